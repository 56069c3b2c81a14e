package com.pollfish.webview;

import android.view.KeyEvent;
import android.view.View;

import com.pollfish.core.DebugLog;

/**
* On key event listener that handles back key press events.
*
*/
final class WebViewKeyListener implements View.OnKeyListener {
	
	/**
	 * The web view to get a callback on key event.
	 */
	final PollfishWebView webView;

	/**
	 * The constructor of web view on key event listener that
	 * handles back key press events.
	 * 
	 * @param webView the web view to get a callback on key event
	 */
	WebViewKeyListener(final PollfishWebView webView) {
		this.webView = webView;
	}

	@Override
    public final boolean onKey(final View v, final int keyCode, final KeyEvent event) {
        DebugLog.log("PollfishWebView", "onKeyDown: " + keyCode + " event.getAction(): " + event.getAction());
        // Enter and Back are handled only on key-down. Their key-up events fall through to return
        // false.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_ENTER:
                    webView.loadUrl("javascript:Pollfish.nativeAccess.loseFocus(true);");
                    return true;
                case KeyEvent.KEYCODE_BACK:
                    // The listener is told first, then the page drops focus. Returning true stops
                    // the view's own back handling.
                    webView.listener.onBackPressed();
                    webView.loadUrl("javascript:Pollfish.nativeAccess.loseFocus(true);");
                    return true;
            }
        } else if ((event.getAction() == 3) || (event.getAction() == 6)) { 
            webView.loadUrl("javascript:Pollfish.nativeAccess.loseFocus(true);");
            return true;
        }
        // Other keys and actions return false so the view handles them normally.
        return false;
    }
};
