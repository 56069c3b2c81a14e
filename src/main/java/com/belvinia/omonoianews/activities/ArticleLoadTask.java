/*
 * Runs a category refresh off the UI thread. onPreExecute marks the activity as refreshing,
 * doInBackground fetches the feed and the cached cursor for the requested channel and posts the
 * new list to the UI, and onPostExecute shows the refresh date or the empty view. filterView
 * carries the branch taken in doInBackground over to onPostExecute, so a call for another channel
 * leaves the list UI untouched.
 */
package com.belvinia.omonoianews.activities;

import android.database.Cursor;
import android.os.AsyncTask;
import android.view.View;

import com.google.analytics.tracking.android.GAServiceManager;
import com.belvinia.omonoianews.classes.Article;
import com.belvinia.omonoianews.util.NewsUtils;

import java.util.ArrayList;

/**
 * Loads a channel's articles, or only drops its cache timestamp when the id is not the current
 * category's.
 */
final class ArticleLoadTask extends AsyncTask {
	 /**
	  * True when the last run only dropped a cache entry; onPostExecute then skips all list
	  * updates.
	  */
	 boolean filterView;

	ArticleLoadTask(MainActivity main) {
		super();
		activity = main;
		currentId = 0;
		filterView = false;
	}

	protected final Object doInBackground(Object[] params) {
		// params must be an Integer[] whose first element is the channel id.
		Integer ids[] = (Integer[]) params;
		GAServiceManager.getInstance().dispatch();

		// Only the category currently shown is loaded; any other id just has its cache entry
		// removed.
		if (ids[0].intValue() == activity.currentCategory.getUrlIndex()) {
			filterView = false;
			currentId = ids[0].intValue();

			ArrayList<Article> articlesList = new ArrayList<Article>();

			Cursor cursor = activity.articleDatabase.fetchChannelArticles(ids[0]);
			NewsUtils.fetchFeed(ids[0], articlesList);

			activity.startManagingCursor(cursor);
			// Published through refreshHandler because this runs off the UI thread.
			activity.articles = articlesList;
			activity.refreshHandler.post(activity.listRefreshRunnable);
			filterView = false;

			NewsUtils.reportCachedArticles(ids[0], this.activity.articleDatabase, cursor, articlesList);

		}
		// filter only
		else {
			filterView = true;
			MainActivity.removeCachedCategory(activity, ids[0]);
		}

		return null;
	}

	protected final void onCancelled() {
		super.onCancelled();
	}

	protected final void onPostExecute(Object result) {

		super.onPostExecute(result);

		if (!this.filterView) {
			MainActivity.setRefreshingState(activity, false);
			if (this.activity.articleAdapter.getCount() > 0) {
				// currentId was set in doInBackground, so the date shown belongs to the channel
				// that was just loaded.
				this.activity.lastRefreshDate = this.activity.getCachedDate(this.currentId);
				this.activity.progressTitle.setText(this.activity.lastRefreshDate);
				this.activity.getSupportActionBar().setSubtitle(activity.lastRefreshDate);

				this.activity.emptyLayout.setVisibility(View.INVISIBLE);
				this.activity.emptyLayout.setVisibility(View.GONE);
			} else {
				this.activity.lastRefreshDate = "";
				this.activity.emptyLayout.setVisibility(View.VISIBLE);
			}
		}

		activity.callGC();

	}

	protected final void onPreExecute() {
		activity.progressTitle.setText("\u0391\u03bd\u03b1\u03bd\u03ad\u03c9\u03c3\u03b7...");
		activity.getSupportActionBar().setSubtitle("\u0391\u03bd\u03b1\u03bd\u03ad\u03c9\u03c3\u03b7...");
		MainActivity.setRefreshingState(activity, true);

		// A refresh the user asked for keeps the old list visible; any other load hides the list
		// while it runs.
		if (!this.activity.refreshRequested) {
			this.activity.newsList.setVisibility(View.INVISIBLE);
			this.activity.newsList.setVisibility(View.GONE);

			activity.callGC();
		}

		super.onPreExecute();
	}

	final MainActivity activity;
	int currentId;
}
