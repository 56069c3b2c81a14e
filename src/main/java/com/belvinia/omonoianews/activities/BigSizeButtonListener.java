/*
 * Enlarges article text by one step per tap and pushes the new sizes to the pager.
 */
package com.belvinia.omonoianews.activities;

import android.view.View;

final class BigSizeButtonListener implements View.OnClickListener {
	BigSizeButtonListener(ArticlePagerAdapter adapter) {
		owner = adapter;
	}

	public final void onClick(View view) {
			    owner.activity.tracker.sendEvent("ui_action", "big size Button", "pressed", 0L);
			    // Decide once so that all sizes grow together up to the limit
			    boolean canGrow = owner.activity.textSizes.length > 0 && owner.activity.textSizes[0] < 33;
			    // For example, with textSizes[0] at 32 every entry grows once; at 33 nothing
			    // changes, though the pager is still updated.
			    for (int i = 0; i < owner.activity.textSizes.length; i++) {
			      if (canGrow) {
			    	  owner.activity.textSizes[i]++;
			      }
			    }
			    owner.activity.pagerAdapter.updateTextSizes(owner.activity.viewPager, owner.activity.textSizes);
	}

	final ArticlePagerAdapter owner;
}
