package com.pollfish.webview;

import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import com.pollfish.core.DebugLog;

/**
* Custom web view input connection.
*
*/
final class WebViewInputConnection extends InputConnectionWrapper {
	
	/**
	 * The web view to custom.
	 */
	final PollfishWebView webView;

	/**
	 * The constructor of web view input connection.
	 * 
	 * @param webView the web view to custom
	 * @param target the target input connection
	 */
	public WebViewInputConnection(final PollfishWebView webView, final InputConnection target) {
		// Passing false makes the wrapper immutable, so a later setTarget call throws instead of
		// swapping the target.
		super(target, false);
		this.webView = webView;
		DebugLog.log("PollfishWebView", "MyConnection wrapped: " + target);
	}

	@Override
	public final boolean commitCompletion(final CompletionInfo text) {
		DebugLog.log("PollfishWebView", "commitCompletion: " + text);
		webView.loadUrl("javascript:Pollfish.nativeAccess.loseFocus(true);");
		// The completion is not passed on to the target. Only the page is told to drop focus.
		return true;
	}
	
	@Override
	public final boolean performEditorAction(final int actionCode) {
		DebugLog.log("PollfishWebView", "performEditorAction: " + actionCode);
		webView.loadUrl("javascript:Pollfish.nativeAccess.loseFocus(true);");
		// Editor actions never reach the target. The page drops focus instead, and true reports
		// the action as handled.
		return true;
	}
}
