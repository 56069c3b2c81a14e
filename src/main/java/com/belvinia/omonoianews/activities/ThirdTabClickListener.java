/*
 * Switches to the category tab at index 2, the third, then calls the activity's toggle.
 */
package com.belvinia.omonoianews.activities;

import android.view.View;

final class ThirdTabClickListener implements View.OnClickListener {
  ThirdTabClickListener(MainActivity activity) {
    this.activity = activity;
  }
  public final void onClick(View view) {
    this.activity.selectCategoryTab(2);
    this.activity.toggle();
  }

  final MainActivity activity;
}
