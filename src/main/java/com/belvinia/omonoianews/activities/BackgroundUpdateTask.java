package com.belvinia.omonoianews.activities;

import android.os.AsyncTask;

/**
 * Runs logoutFacebook on a worker thread and returns no result.
 */
final class BackgroundUpdateTask extends AsyncTask {
	BackgroundUpdateTask(MainActivity activity) {
		this.activity = activity;
	}

	protected final Object doInBackground(Object[] params) {
		MainActivity.logoutFacebook(activity);
		return null;
	}

	final MainActivity activity;
}
