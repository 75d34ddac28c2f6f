/*
 * Precondition helpers that throw NullPointerException, IllegalArgumentException or
 * IllegalStateException when a check fails, and otherwise return the checked reference or nothing.
 * The template overloads pass their message through format only on failure, so the string is built
 * just when an exception is thrown. A null message or null template is turned into the text "null"
 * by String.valueOf.
 */
package com.google.checks;

import javax.annotation.Nullable;

public final class Checks {
	public static <T> T checkNotNull(T reference) {
		if (reference == null) {
			throw new NullPointerException();
		}
		return reference;
	}

	public static <T> T checkNotNull(T reference, @Nullable Object errorMessage) {
		if (reference == null) {
			throw new NullPointerException(String.valueOf(errorMessage));
		}
		return reference;
	}

	public static <T> T checkNotNull(T reference, @Nullable String errorMessageTemplate, @Nullable Object... errorMessageArgs) {
		if (reference == null) {
			throw new NullPointerException(format(errorMessageTemplate, errorMessageArgs));
		}
		return reference;
	}

	static String format(String template, @Nullable Object... args) {
		// a null template is formatted as "null"
		template = String.valueOf(template);

		// start substituting the arguments into the '%s' placeholders
		StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);
		int templateStart = 0;
		int i = 0;
		// Each %s is replaced by the next argument in order, e.g. format("%s of %s", 3, 5) gives
		// "3 of 5".
		while (i < args.length) {
			int placeholderStart = template.indexOf("%s", templateStart);
			if (placeholderStart == -1) {
				break;
			}
			builder.append(template.substring(templateStart, placeholderStart));
			builder.append(args[i++]);
			// Adding 2 skips the two placeholder characters, so the next search starts after them.
			templateStart = placeholderStart + 2;
		}
		// Text after the last used placeholder is kept as is, including unused %s when args run
		// short: format("%s-%s", 1) gives "1-%s".
		builder.append(template.substring(templateStart));

		// if we run out of placeholders, append the extra args in square braces
		if (i < args.length) {
			// Arguments left over after the placeholders run out are appended in brackets:
			// format("x", 1, 2) gives "x [1, 2]".
			builder.append(" [");
			builder.append(args[i++]);
			while (i < args.length) {
				builder.append(", ");
				builder.append(args[i++]);
			}
			builder.append(']');
		}

		return builder.toString();
	}

	public static void checkArgument(boolean expression) {
		if (!expression) {
			throw new IllegalArgumentException();
		}
	}

	public static void checkArgument(boolean expression, @Nullable Object errorMessage) {
		if (!expression) {
			throw new IllegalArgumentException(String.valueOf(errorMessage));
		}
	}

	public static void checkArgument(boolean expression, @Nullable String errorMessageTemplate, @Nullable Object... errorMessageArgs) {
		if (!expression) {
			throw new IllegalArgumentException(format(errorMessageTemplate, errorMessageArgs));
		}
	}

	public static void checkState(boolean expression) {
		if (!expression) {
			throw new IllegalStateException();
		}
	}

	public static void checkState(boolean expression, @Nullable String errorMessageTemplate, @Nullable Object... errorMessageArgs) {
		if (!expression) {
			throw new IllegalStateException(format(errorMessageTemplate, errorMessageArgs));
		}
	}
}
