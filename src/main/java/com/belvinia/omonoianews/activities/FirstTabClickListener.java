/*
 * Switches to the category tab at index 0, the first, then calls the activity's toggle.
 */
package com.belvinia.omonoianews.activities;

import android.view.View;

final class FirstTabClickListener implements View.OnClickListener {
  FirstTabClickListener(MainActivity main) {
    this.activity = main;
  }
  public final void onClick(View view) {
	this.activity.selectCategoryTab(0);
    this.activity.toggle();
  }

  final MainActivity activity;
}
