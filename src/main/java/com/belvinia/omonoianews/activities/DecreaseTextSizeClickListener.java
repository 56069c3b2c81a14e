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
		 
			pagerAdapter.activity.tracker.a("ui_action", "small size Button", "pressed", 0L);

			for(int i = 0; i < pagerAdapter.activity.textSizes.length; i ++){
		
			// Only textSizes[0] is tested, and it is tested on every pass. With a title of 12, all
			// sizes drop by one. With 11, the title drops to 10 and the rest stay unchanged.
			if(	pagerAdapter.activity.textSizes[0] > 10){
		    		pagerAdapter.activity.textSizes[i]--;
		    		
		    		final String value = "sizesNewsScreen["+i+"] : "+pagerAdapter.activity.textSizes[i];
		    		
		    	}   	 
			}
			
			pagerAdapter.activity.pagerAdapter.updateTextSizes(pagerAdapter.activity.viewPager,pagerAdapter.activity.textSizes);

	}

}
