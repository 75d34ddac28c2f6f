/*
 * Three footer styles, each carrying a fixed int code from 0 to 2 that fromValue maps back to its
 * constant.
 */
package com.jakewharton.android.viewpagerindicator;

public enum FooterIndicatorStyle {
        None(0x00),
        Triangle(0x01),
        Underline(0x02);

        public static FooterIndicatorStyle fromValue(int value) {
            for (FooterIndicatorStyle v : FooterIndicatorStyle.values()) {
                if (v.value == value) return v;
            }
            // Any code other than 0, 1 or 2 yields null rather than an exception.
            return null;
        }

        public final int value;

        private FooterIndicatorStyle(int value) {
            this.value = value;
        }
    }
