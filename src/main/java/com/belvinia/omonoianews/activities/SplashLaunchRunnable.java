/*
 * Starts MainActivity from the splash screen with the no-animation flag, so the switch shows no
 * transition.
 */
package com.belvinia.omonoianews.activities;

import android.content.Intent;

final class SplashLaunchRunnable implements Runnable {
  SplashLaunchRunnable(SplashActivity activity)
  {
    this.activity = activity;
  }
  public void run()
  {
    Intent intent = new Intent();
    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
    intent.setClass(this.activity, MainActivity.class);
    this.activity.startActivity(intent);
  }


  final SplashActivity activity;
}
