/*
 * Shows the splash layout and starts a SplashLoadTask when created. The task and the
 * SplashLaunchRunnable are both given this activity, so they can reach its package-visible
 * handler, startTime and isLoading fields. onDestroy stops both, so no launch happens once the
 * screen is gone.
 */
package com.belvinia.omonoianews.activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.belvinia.omonoianews.R;

/**
 * The launcher screen. SplashLoadTask pads it to 10 s, then launchRunnable opens MainActivity.
 */
public class SplashActivity extends Activity {
	long startTime;
	boolean isLoading;
	final Handler handler = new Handler();
	final SplashLaunchRunnable launchRunnable = new SplashLaunchRunnable(this);
	private SplashLoadTask loadTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		// A new task is made on every onCreate, because an AsyncTask can be executed only once;
		// onDestroy cancels this instance.
		loadTask = new SplashLoadTask(this);
		loadTask.execute();
	}

	/**
	 * Leaving the splash first cancels the launch, whether it is still loading or already posted.
	 */
	@Override
	protected void onDestroy() {
		loadTask.cancel(true);
		handler.removeCallbacks(launchRunnable);
		super.onDestroy();
	}
}
