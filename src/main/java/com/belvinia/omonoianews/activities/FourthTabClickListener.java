/*
 * Switches to the category tab at index 3, the fourth, then calls the activity's toggle.
 */
package com.belvinia.omonoianews.activities;

import android.view.View;

final class FourthTabClickListener implements View.OnClickListener {
  FourthTabClickListener(MainActivity activity) {
    this.activity = activity;
  }
  public final void onClick(View view) {
    this.activity.selectCategoryTab(3);
    this.activity.toggle();
  }

  final MainActivity activity;
}
