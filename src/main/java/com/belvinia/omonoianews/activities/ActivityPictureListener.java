package com.belvinia.omonoianews.activities;

import android.graphics.Picture;
import android.view.View;
import android.webkit.WebView;

final class ActivityPictureListener implements WebView.PictureListener {
	ActivityPictureListener(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * The first drawn picture ends the loading state that onPageStarted began.
	 */
	public final void onNewPicture(WebView view,
			Picture picture) {
		activity.loadingView.setVisibility(View.INVISIBLE);
		activity.loadingView.setVisibility(View.GONE);
		activity.webContent.setVisibility(View.VISIBLE);
		activity.pageLoading = false;
		this.activity.loadingLevel = 0;
		this.activity.loadingDrawable.setLevel(this.activity.loadingLevel);
		// Stops the loadingRunnable that onPageStarted posted.
		this.activity.loadingHandler.removeCallbacks(this.activity.loadingRunnable);
	}

	final MainActivity activity;
}
