/*
 * Toggles the bottom bar on a double tap, playing an animation when one is set.
 */
package com.belvinia.omonoianews.activities;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

final class BottomBarGestureListener extends GestureDetector.SimpleOnGestureListener {
	BottomBarGestureListener(MainActivity activity) {
		this.activity = activity;
	}

	public final boolean onDoubleTap(MotionEvent event) {
		    activity.tracker.sendEvent("ui_action", "double tap", "pressed", 0L);
		    // A null animation only skips the animation step; the visibility flip still happens.
		    if (activity.bottomBar.getVisibility() == View.VISIBLE) {
		      if (activity.articleOutAnimation != null) {
		        activity.bottomBar.startAnimation(activity.articleOutAnimation);
		      }
		      activity.bottomBar.setVisibility(View.INVISIBLE);
		      activity.bottomBar.setVisibility(View.GONE);
		    } else {
		      if (activity.bounceInAnimation != null) {
		        activity.bottomBar.startAnimation(activity.bounceInAnimation);
		      }
		      activity.bottomBar.setVisibility(View.VISIBLE);
		    }
		return true;
	}

	/**
	 * Returning true claims the down event, and MainActivityTouchListener hands that result back
	 * to the view, so the rest of the gesture keeps arriving and a double tap can be detected.
	 */
	public final boolean onDown(MotionEvent event) {
		return true;
	}

	final MainActivity activity;
}
