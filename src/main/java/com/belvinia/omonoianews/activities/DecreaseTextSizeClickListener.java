/*
 * Handles the smaller-text button: it records an analytics event, lowers each size in
 * activity.textSizes by one while the title size is above 10, and applies the result to the pages
 * the pager holds.
 */
package com.belvinia.omonoianews.activities;

import android.view.View;

final class DecreaseTextSizeClickListener implements View.OnClickListener
{
	final ArticlePagerAdapter pagerAdapter;
	
	DecreaseTextSizeClickListener( final ArticlePagerAdapter pagerAdapter )
	{
		this.pagerAdapter = pagerAdapter;
		
	}
	
	@Override
	public final void onClick( final View v ) 
	{
		 
			pagerAdapter.activity.tracker.sendEvent("ui_action", "small size Button", "pressed", 0L);

			// Decided once from textSizes[0], so all sizes drop by one together down to a title of 10.
			boolean canShrink = pagerAdapter.activity.textSizes[0] > 10;
			for(int i = 0; i < pagerAdapter.activity.textSizes.length; i ++){
		
			if(	canShrink){
		    		// For example, sizes {14, 12, 11, 9} become {13, 11, 10, 8}; at a title size
		    		// of 10 nothing changes.
		    		pagerAdapter.activity.textSizes[i]--;
		    	}   	 
			}
			
			// The array is changed in place, so an adapter holding the same reference also builds
			// later pages at the new sizes.
			pagerAdapter.activity.pagerAdapter.updateTextSizes(pagerAdapter.activity.viewPager,pagerAdapter.activity.textSizes);

	}

}
