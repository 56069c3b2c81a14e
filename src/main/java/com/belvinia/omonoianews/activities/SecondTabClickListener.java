/*
 * Switches to the category tab at index 1, the second, then calls the activity's toggle.
 */
package com.belvinia.omonoianews.activities;

import android.view.View;

final class SecondTabClickListener implements View.OnClickListener {
  SecondTabClickListener(MainActivity activity) {
    this.activity = activity;
  }
  public final void onClick(View view) {
    this.activity.selectCategoryTab(1);
    this.activity.toggle();
  }

  final MainActivity activity;
}
