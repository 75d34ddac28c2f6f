/*
 * Empty final class with no members, so it holds no state.
 */
package com.jakewharton.android.viewpagerindicator;

public final class Indicators {
}
