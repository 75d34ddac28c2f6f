/*
 * Checked exception, built with or without a message.
 */
package com.galmebex.android.video;

public class FeedException extends Exception {
    public FeedException() {
        super();
    }
    public FeedException(String str) {
        super(str);
    }
}
