/*
 * Ends the banner's loading state whenever the web view draws new content, undoing what
 * ActivityWebViewClient.onPageStarted set up.
 */
package com.belvinia.omonoianews.activities;

import android.graphics.Picture;
import android.view.View;
import android.webkit.WebView;

final class ActivityPictureListener implements WebView.PictureListener {
	ActivityPictureListener(MainActivity activity) {
		this.activity = activity;
	}

	public final void onNewPicture(WebView view,
			Picture picture) {
		// The loading layout ends GONE and the web view ends VISIBLE, so the drawn page replaces
		// the placeholder.
		activity.loadingLayout2.setVisibility(View.INVISIBLE);
		activity.loadingLayout2.setVisibility(View.GONE);
		activity.facebookWebView.setVisibility(View.VISIBLE);
		activity.bannerLoading = false;
		this.activity.bannerLoadingProgress = 0;
		// Resets the drawable level to 0 when loading ends; onPageStarted starts it again at 1.
		this.activity.adPlace4Drawable.setLevel(this.activity.bannerLoadingProgress);
		// Stops the bannerLoadingTicker that onPageStarted posted.
		this.activity.bannerLoadingHandler.removeCallbacks(this.activity.bannerLoadingTicker);
	}

	final MainActivity activity;
}
