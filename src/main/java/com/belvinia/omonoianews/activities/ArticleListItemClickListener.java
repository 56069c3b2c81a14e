/*
 * Switches the screen from the article list to the detail pager when a list row is tapped. It then
 * builds a new adapter over activity.articles, opens the tapped article and records the tap as an
 * analytics event.
 */
package com.belvinia.omonoianews.activities;

import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the tapped article. It hides the list, shows the detail view, builds a new pager adapter
 * over the activity's articles and moves to the tapped position.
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
		// The list ends up GONE, so it also gives up its layout space to the pager.
		activity.newsList.setVisibility(View.INVISIBLE);
		activity.newsList.setVisibility(View.GONE);
		
		MainActivity.setRefreshingState(activity, false);
		activity.viewPager.setVisibility(View.VISIBLE);
		
		activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		// This is stored before the bounds checks, so it changes even when nothing opens;
		// ShareArticleClickListener shares the article at this index.
		activity.lastSelectedIndex = position;
		
		if(null != activity.articles ){
		
			if(activity.articles.size() > 0){
				
				if(position < activity.articles.size()){
			
					activity.tracker.sendEvent("ui_action", "list selected article", 
							activity.articles.get(position).getTitle(), 0L);
  					
  					final PageIndicatorListener listener = new PageIndicatorListener(activity);
  					activity.pagerAdapter = new ArticlePagerAdapter(activity, activity.articles);
  					activity.pagerAdapter.setTextSizes(activity.textSizes);
  					activity.viewPager.setOnPageChangeListener(listener);
  					// A tap on row 0 may not reach onPageSelected through setCurrentItem(0) on a
  					// fresh adapter, so the listener is called directly for that case.
  					if(position==0)
  					{
  						listener.onPageSelected(0);
  					}
  					activity.viewPager.setAdapter(activity.pagerAdapter);
  					
  					activity.viewPager.setCurrentItem(activity.lastSelectedIndex);

  					// Because getItemPosition returns POSITION_NONE, this makes the pager rebuild
  					// every page from the new adapter.
  					activity.pagerAdapter.notifyDataSetChanged();
  					
  					activity.showFlipperPage(1);
				}
				
			}
		}

	}

}
