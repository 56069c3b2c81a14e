package com.belvinia.omonoianews.activities;

/**
 * Wraps updateBannerLoadingProgress as a Runnable so it can be posted.
 */
final class MainActivityUpdateRunnable implements Runnable {
	MainActivityUpdateRunnable(MainActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		MainActivity.updateBannerLoadingProgress(this.activity);
	}

	final MainActivity activity;
}
