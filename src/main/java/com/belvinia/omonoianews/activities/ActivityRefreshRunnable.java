package com.belvinia.omonoianews.activities;

/**
 * Wraps updateListLoadingProgress so it can be posted as a Runnable.
 */
final class ActivityRefreshRunnable implements Runnable {
	ActivityRefreshRunnable(MainActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		MainActivity.updateListLoadingProgress(activity);
	}

	final MainActivity activity;
}
