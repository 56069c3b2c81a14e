package com.belvinia.omonoianews.activities;

import android.text.Html;
import android.view.View;

/**
 * Shares the article at activity.selectedPosition and closes the menu first.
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
		pagerAdapter.activity.menuController.close();
		
		if(null != pagerAdapter.activity.currentArticles ){
			
			if(pagerAdapter.activity.currentArticles.size() > 0){
				
				// Only the upper bound is checked; selectedPosition is assumed to be non-negative.
				if(pagerAdapter.activity.selectedPosition < pagerAdapter.activity.currentArticles.size()){

    				final String theTitle = Html.fromHtml(pagerAdapter.activity.currentArticles.get( pagerAdapter.activity.selectedPosition ).getTitle()).toString();
    				// The suffix is added inside the HTML before fromHtml, so its tags become line
    				// breaks and do not appear in the shared text.
    				final String theDescritpion = Html.fromHtml(pagerAdapter.activity.currentArticles.get( pagerAdapter.activity.selectedPosition ).getDescription()+"</br></br> \u039c\u03bf\u03b9\u03c1\u03ac\u03c3\u03c4\u03b7\u03ba\u03b5 \u03b1\u03c0\u03bf \u03c4\u03bf Harbor Daily Android App.</br></br></p>").toString(); 
    				final String theLink = pagerAdapter.activity.currentArticles.get( pagerAdapter.activity.selectedPosition ).getLink(); 
    				final String theImageURL = pagerAdapter.activity.currentArticles.get( pagerAdapter.activity.selectedPosition ).getImageUrl(); 
    				// Passed to shareArticle as the caption argument.
    				final String theCaption = "http://www.harbordaily.example"; 

    				final String theShareTitle 	= "share theTitle : "+theTitle;
    				final String theShareDescription = "share theDescritpion : "+ theDescritpion;
    				final String theShareLink = "share link : "+ theLink; 
    				final String theShareImage = "share theImageURL : "+ theImageURL; 
   
    				final String theShareCaption = "share theCaption : "+theCaption;
    				
    				pagerAdapter.activity.analytics.trackEvent("ui_action", "share btn", theTitle, 0L);
    				pagerAdapter.activity.shareArticle( theTitle, theDescritpion, theLink, theCaption, theImageURL, pagerAdapter.activity.authCallback );
    				
    				// After sharing, a visible list is hidden, animated first when hideAnimation
    				// is set. Its final state is GONE.
    				if(pagerAdapter.activity.articleList.getVisibility() == View.VISIBLE){
						if(pagerAdapter.activity.hideAnimation != null){
							pagerAdapter.activity.articleList.startAnimation(pagerAdapter.activity.hideAnimation);
				    	 }
					
						pagerAdapter.activity.articleList.setVisibility(View.INVISIBLE);
						pagerAdapter.activity.articleList.setVisibility(View.GONE);
					 }
    				
				}
				
			}
		}

	}

}
