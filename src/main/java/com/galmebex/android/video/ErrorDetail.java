/*
 * Holds one error parsed through Key annotations: domain, code and a nested ErrorLocation, all
 * printed by toString.
 */
package com.galmebex.android.video;

public class ErrorDetail {
	@Override
	public String toString() {
		return "domain: " + domain + "; code: " + code + "; location: (" + location + ")";
	}
	@com.google.api.client.util.Key String domain;
	@com.google.api.client.util.Key String code;
	@com.google.api.client.util.Key ErrorLocation location;
}
