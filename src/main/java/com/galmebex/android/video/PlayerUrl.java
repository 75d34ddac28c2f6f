package com.galmebex.android.video;

public class PlayerUrl {
	@Override
	public String toString() {
		// Shows only defaultUrl, printed as "null" when unset.
		return "DefaultURL: " + defaultUrl;
	}
	@com.google.b.a.d.s(a="default") String defaultUrl;
}
