package com.belvinia.omonoianews.activities;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ActivityWebViewClient extends WebViewClient {
	ActivityWebViewClient(MainActivity activity) {
		this.activity = activity;
	}

	public final void onPageFinished(WebView view, String url) {
	}

	/**
	 * Hides the content and starts the loading animation at level 1. pageLoading stays true until
	 * ActivityPictureListener clears it.
	 */
	public final void onPageStarted(WebView view, String url,
			Bitmap favicon) {
		activity.webContent.setVisibility(View.INVISIBLE);
		activity.webContent.setVisibility(View.GONE);
		activity.loadingView.setVisibility(View.VISIBLE);
		activity.loadingView.setVisibility(View.GONE);
		this.activity.loadingLevel = 1;
		this.activity.loadingDrawable.setLevel(this.activity.loadingLevel);
		// The posted runnable is removed again in ActivityPictureListener.
		this.activity.loadingHandler.post(this.activity.loadingRunnable);
		activity.pageLoading = true;
	}

	public final boolean shouldOverrideUrlLoading(WebView view,
			String url) {
		return super.shouldOverrideUrlLoading(view, url);
	}

	final MainActivity activity;
}
