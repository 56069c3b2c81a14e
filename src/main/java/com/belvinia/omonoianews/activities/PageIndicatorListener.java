/*
 * Updates the circle indicators when the article pager changes page, highlighting one dot and
 * recording the selection in the activity.
 */
package com.belvinia.omonoianews.activities;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;

public final class PageIndicatorListener extends ViewPager.SimpleOnPageChangeListener {
	public PageIndicatorListener(MainActivity activity) {
		this.activity = activity;
	}

	public final void onPageSelected(int position) {
		activity.pendingFlipperPage = position;
	    activity.lastSelectedIndex = activity.pendingFlipperPage;
	    activity.pendingFlipperPage = position;
	    // circleIndicators needs at least as many entries as articles.
	    for (int i = 0; i < activity.articles.size(); i++) {
	      activity.circleIndicators.get(i).setVisibility(View.VISIBLE);
	      activity.circleIndicators.get(i).setBackgroundColor(Color.BLACK);
	    }
	    // Indicators run in reverse order to pages: with 5 articles, page 0 lights indicator 4 and
	    // page 4 lights indicator 0, so articles must not be empty.
	    activity.circleIndicators.get(activity.articles.size() - 1 - position).setBackgroundColor(Color.parseColor("#9c9a9c"));
	    activity.lastSelectedIndex = activity.pendingFlipperPage;
	}

	final MainActivity activity;
}
