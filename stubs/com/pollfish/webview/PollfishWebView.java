// Part of a stand-in for the Pollfish survey SDK (no server, placeholder survey): the survey
// panel's web view, with the back-key, long-click and input-connection handlers.
package com.pollfish.webview;

import android.content.Context;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.WebView;

import com.pollfish.interfaces.Listeners.OnWebViewListener;

public final class PollfishWebView extends WebView {

    public OnWebViewListener listener;

    public PollfishWebView(final Context context) {
        super(context);
        setOnKeyListener(new WebViewKeyListener(this));
        setOnLongClickListener(new WebViewLongClickListener(this));
    }

    @Override
    public InputConnection onCreateInputConnection(final EditorInfo outAttrs) {
        final InputConnection target = super.onCreateInputConnection(outAttrs);
        return target == null ? null : new WebViewInputConnection(this, target);
    }

}
