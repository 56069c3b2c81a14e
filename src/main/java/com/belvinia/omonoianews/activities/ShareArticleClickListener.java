package com.belvinia.omonoianews.activities;

import android.text.Html;
import android.view.View;

/**
 * Shares the article at activity.lastSelectedIndex and closes the menu first.
 */
final class ShareArticleClickListener implements View.OnClickListener 
{
	final ArticlePagerAdapter pagerAdapter;
	
	ShareArticleClickListener( final ArticlePagerAdapter pagerAdapter )
	{
		this.pagerAdapter = pagerAdapter;
		
	}
	
	@Override
	public final void onClick( final View v ) 
	{
		pagerAdapter.activity.showContent();
		
		if(null != pagerAdapter.activity.articles ){
			
			if(pagerAdapter.activity.articles.size() > 0){
				
				// Only the upper bound is checked; lastSelectedIndex is assumed to be non-negative.
				if(pagerAdapter.activity.lastSelectedIndex < pagerAdapter.activity.articles.size()){

    				final String theTitle = Html.fromHtml(pagerAdapter.activity.articles.get( pagerAdapter.activity.lastSelectedIndex ).getTitle()).toString();
    				// The suffix is added inside the HTML before fromHtml, so its tags become line
    				// breaks and do not appear in the shared text.
    				final String theDescription = Html.fromHtml(pagerAdapter.activity.articles.get( pagerAdapter.activity.lastSelectedIndex ).getDescription()+"</br></br> \u039c\u03bf\u03b9\u03c1\u03ac\u03c3\u03c4\u03b7\u03ba\u03b5 \u03b1\u03c0\u03bf \u03c4\u03bf Harbor Daily Android App.</br></br></p>").toString(); 
    				final String theLink = pagerAdapter.activity.articles.get( pagerAdapter.activity.lastSelectedIndex ).getLink(); 
    				final String theImageURL = pagerAdapter.activity.articles.get( pagerAdapter.activity.lastSelectedIndex ).getImageUrl(); 
    				// Passed to showShareDialog as the caption argument.
    				final String theCaption = "http://www.harbordaily.example"; 

    				pagerAdapter.activity.tracker.sendEvent("ui_action", "share btn", theTitle, 0L);
    				pagerAdapter.activity.showShareDialog( theTitle, theDescription, theLink, theCaption, theImageURL, pagerAdapter.activity.packageManager );
    				
    				// After sharing, a visible list is hidden, animated first when articleOutAnimation
    				// is set. Its final state is GONE.
    				if(pagerAdapter.activity.newsList.getVisibility() == View.VISIBLE){
						if(pagerAdapter.activity.articleOutAnimation != null){
							pagerAdapter.activity.newsList.startAnimation(pagerAdapter.activity.articleOutAnimation);
				    	 }
					
						pagerAdapter.activity.newsList.setVisibility(View.INVISIBLE);
						pagerAdapter.activity.newsList.setVisibility(View.GONE);
					 }
    				
				}
				
			}
		}

	}

}
