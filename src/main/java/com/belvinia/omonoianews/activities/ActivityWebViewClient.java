/*
 * Starts the banner's loading state when the web view begins a page, and ActivityPictureListener
 * ends it when a picture arrives. The two share bannerLoading, bannerLoadingProgress and the
 * ticker posted on bannerLoadingHandler.
 */
package com.belvinia.omonoianews.activities;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ActivityWebViewClient extends WebViewClient {
	ActivityWebViewClient(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * Left empty, because the loading state is ended from the picture callback and not here.
	 */
	public final void onPageFinished(WebView view, String url) {
	}

	/**
	 * Hides the content and starts the loading animation at level 1. bannerLoading stays true until
	 * ActivityPictureListener clears it.
	 */
	public final void onPageStarted(WebView view, String url,
			Bitmap favicon) {
		activity.facebookWebView.setVisibility(View.INVISIBLE);
		activity.facebookWebView.setVisibility(View.GONE);
		activity.loadingLayout2.setVisibility(View.VISIBLE);
		activity.loadingLayout2.setVisibility(View.GONE);
		this.activity.bannerLoadingProgress = 1;
		this.activity.adPlace4Drawable.setLevel(this.activity.bannerLoadingProgress);
		// The ticker keeps running on bannerLoadingHandler until ActivityPictureListener removes
		// its callbacks.
		this.activity.bannerLoadingHandler.post(this.activity.bannerLoadingTicker);
		activity.bannerLoading = true;
	}

	public final boolean shouldOverrideUrlLoading(WebView view,
			String url) {
		return super.shouldOverrideUrlLoading(view, url);
	}

	final MainActivity activity;
}
