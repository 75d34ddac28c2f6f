package com.galmebex.android.video;

public class ErrorLocation {
	@Override
	public String toString() {
		// type and location print as "null" when not filled.
		return "type: " + type + "; location: " + location;
	}
	@com.google.b.a.d.s(a="@type") String type;
	@com.google.b.a.d.s(a="text()") String location;
}
