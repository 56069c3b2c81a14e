package com.belvinia.omonoianews.activities;

import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the tapped article. It hides the list, shows the detail view, builds a new pager adapter
 * over currentArticles and moves to the tapped position.
 */
final class ArticleListItemClickListener implements AdapterView.OnItemClickListener 
{
	final MainActivity activity;
	
	ArticleListItemClickListener( final MainActivity activity )
	{
		this.activity = activity;
		
	}
	
	@Override
	public final void onItemClick( final AdapterView parent, final View view, final int position, final long id ) 
	{
		activity.articleList.setVisibility(View.INVISIBLE);
		activity.articleList.setVisibility(View.GONE);
		
		activity.setArticleDetailVisible( false );
		activity.articleDetail.setVisibility(View.VISIBLE);
		
		activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		final String theListClickAction = "selected article at position  : "+ position;
		final String theListClickAction2 = "currentListOfArticles.size()  : "+ activity.currentArticles.size();
		final String theListClickAction3 = "currentViewS  : "+ activity.viewState.getState();
		
		
		// Stored even when position is out of range; in that case the pager is not rebuilt.
		activity.selectedPosition = position;
		
		if(null != activity.currentArticles ){
		
			if(activity.currentArticles.size() > 0){
				
				if(position < activity.currentArticles.size()){
			
  					final String theListClickAction1 = "-----currentListOfArticles.size(): "+ activity.currentArticles.size();

					activity.analytics.trackEvent("ui_action", "list selected article", 
							activity.currentArticles.get(position).getTitle(), 0L);
  					
  					final PageIndicatorListener listener = new PageIndicatorListener(activity);
  					activity.pagerAdapter = new ArticlePagerAdapter(activity, activity.currentArticles);
  					activity.pagerAdapter.setTextSizes(activity.textSizes);
  					activity.articlePager.setOnPageChangeListener(listener);
  					// setCurrentItem(0) on a fresh pager selects no new page, so onPageSelected is
  					// called directly for position 0.
  					if(position==0)
  					{
  						listener.onPageSelected(0);
  					}
  					activity.articlePager.setAdapter(activity.pagerAdapter);
  					
  					activity.articlePager.setCurrentItem(activity.selectedPosition);

  					activity.pagerAdapter.notifyDataSetChanged();
  					
  					activity.showView(1);
				}
				
			}
		}

	}

}
