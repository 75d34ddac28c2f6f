/*
 * True for the same reference or both null, else a.equals(b) when a is non-null.
 */
package com.google.checks;

import javax.annotation.Nullable;

public final class Equality {

	public static boolean equal(@Nullable Object a, @Nullable Object b) {
		return a == b || (a != null && a.equals(b));
	}

}
