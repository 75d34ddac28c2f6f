package com.galmebex.android.video;

public class ErrorDetail {
	@Override
	public String toString() {
		// location prints through ErrorLocation.toString, or as "null" when absent.
		return "domain: " + domain + "; code: " + code + "; location: (" + location + ")";
	}
	@com.google.b.a.d.s String domain;
	@com.google.b.a.d.s String code;
	@com.google.b.a.d.s ErrorLocation location;
}
