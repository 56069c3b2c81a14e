/*
 * Forwards every touch to the activity's shared gesture detector and returns its result, so the
 * detector decides whether the view consumes each event.
 */
package com.belvinia.omonoianews.activities;

import android.view.MotionEvent;
import android.view.View;

final class MainActivityTouchListener implements View.OnTouchListener {
  MainActivityTouchListener(MainActivity activity) {
    this.activity = activity;
  }
  public final boolean onTouch(View view, MotionEvent event) {
    return this.activity.gestureDetector.onTouchEvent(event);
  }


  final MainActivity activity;
}
