package com.zendelia.sdk.adview;

/**
 * Executes a script in the given WebView
 * 
 * 
 */
class ScriptRunnable implements Runnable {

	final MraidWebView webView;
	final String script;

	ScriptRunnable(MraidWebView webView, String script) {
		this.webView = webView;
		this.script = script;
	}

	@Override
	public void run() {
		// Runs the script as a javascript: URL in the currently loaded page.
		webView.loadUrl("javascript:" + script);
	}
}
