/*
 * Switches to the category tab at index 4, the fifth, then calls the activity's toggle.
 */
package com.belvinia.omonoianews.activities;

import android.view.View;

final class FifthTabClickListener implements View.OnClickListener {
  FifthTabClickListener(MainActivity activity) {
    this.activity = activity;
  }
  public final void onClick(View view) {
    this.activity.selectCategoryTab(4);
    this.activity.toggle();
  }

  final MainActivity activity;
}
