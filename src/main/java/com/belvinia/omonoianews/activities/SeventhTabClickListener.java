/*
 * Switches to the category tab at index 6, the seventh, then calls the activity's toggle.
 */
package com.belvinia.omonoianews.activities;

import android.view.View;

final class SeventhTabClickListener implements View.OnClickListener {
  SeventhTabClickListener(MainActivity activity) {
    this.activity = activity;
  }
  public final void onClick(View view) {
    this.activity.selectCategoryTab(6);
    this.activity.toggle();
  }


  final MainActivity activity;
}
