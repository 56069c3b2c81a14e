package com.pollfish.webview;

import android.view.View;

import com.pollfish.core.DebugLog;

/**
* On long click listener that disables long click.
*
*/
final class WebViewLongClickListener implements View.OnLongClickListener {
	
	/**
	 * The web view to disable long click.
	 */
	final PollfishWebView webView;

	/**
	 * The constructor of web view on long click listener 
	 * that disables long click on the web view.
	 * 
	 * @param webView the web view to disable long click
	 */
	WebViewLongClickListener(final PollfishWebView webView) {
		this.webView = webView;
	}

    @Override
    public final boolean onLongClick(final View v) { 
        DebugLog.log("PollfishWebView", "onLongClick");
        // Returning true consumes the long click, so the view's default long-press handling, such
        // as text selection, never runs.
        return true; 
    }
}
