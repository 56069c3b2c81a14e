/*
 * Keeps the splash screen up for about ten seconds, counted from when the background step runs,
 * then posts the activity's launch runnable.
 */
package com.belvinia.omonoianews.activities;

import android.os.AsyncTask;

final class SplashLoadTask extends AsyncTask {
  SplashLoadTask(SplashActivity activity)
  {
    super();
    this.activity = activity;
  }
  protected final Object doInBackground(Object[] params) {
    this.activity.startTime = System.currentTimeMillis();
    return Boolean.valueOf(true);
  }
  protected final void onCancelled() {
    this.activity.isLoading = false;
  }
  protected final void onPostExecute(Object result) {
    long now = System.currentTimeMillis();
    long startTime = this.activity.startTime;
    long delay = 0L;
    // For example, 2500 ms elapsed gives a delay of 7500 ms, and 10000 ms or more gives 0.
    if (now - startTime < 10000L)
     delay = 10000L - (now - startTime);
    // The launch is posted only while isLoading holds; onPreExecute sets it and onCancelled clears
    // it.
    if (this.activity.isLoading)
      this.activity.handler.postDelayed(this.activity.launchRunnable, delay);
  }
  protected final void onPreExecute() {
    this.activity.isLoading = true;
  }
  protected final void onProgressUpdate(Object[] values) {
  }

  final SplashActivity activity;
}
