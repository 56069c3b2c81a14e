/*
 * Switches to the category tab at index 5, the sixth, then calls the activity's toggle.
 */
package com.belvinia.omonoianews.activities;

import android.view.View;

final class SixthTabClickListener implements View.OnClickListener {
  SixthTabClickListener(MainActivity activity) {
    this.activity = activity;
  }
  public final void onClick(View view) {
    this.activity.selectCategoryTab(5);
    this.activity.toggle();
  }

  final MainActivity activity;
}
