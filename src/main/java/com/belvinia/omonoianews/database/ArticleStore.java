/*
 * Reads and writes rows of the rss_article table through DatabaseHelper. Callers must call open()
 * first, which builds the helper and a writable database; the other methods use those fields and
 * throw NullPointerException if open() was skipped. Both write methods run all their inserts in
 * one transaction. replaceArticles first deletes the channel's existing rows, while
 * createArticlesForCategory only appends. fetchChannelArticles returns a cursor over one channel's
 * rows, newest first.
 */
package com.belvinia.omonoianews.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.belvinia.omonoianews.classes.Article;

import java.util.ArrayList;

public final class ArticleStore {

	private final Context	   context;
	private DatabaseHelper	   dbHelper;
	private SQLiteDatabase	   database;


	public ArticleStore(Context context) {

		this.context = context;
	}

	/**
	 * Runs a distinct query limited to one channel_id and sorted by pub_date descending; for
	 * example, channel 5 gives the where clause "channel_id=5".
	 */
	public final Cursor fetchChannelArticles(long channelID){

		Cursor cursor = database.query(true, DatabaseHelper.TABLE_ARTICLES, new String[] {
        				DatabaseHelper.KEY_ROWID,
                        DatabaseHelper.KEY_TITLE,
                        DatabaseHelper.KEY_DESCRIPTION,
                        DatabaseHelper.KEY_CATEGORY,
                        DatabaseHelper.KEY_CHANNEL_ID,
                        DatabaseHelper.KEY_URL_IMAGE,
                        DatabaseHelper.KEY_PUBDATE,
                        DatabaseHelper.KEY_SOURCE,
                        DatabaseHelper.KEY_LINK,
                        DatabaseHelper.KEY_SUMMARY,
                        DatabaseHelper.KEY_SUBTITLE,
                        DatabaseHelper.KEY_VIDEO_URL,
                        DatabaseHelper.KEY_CONTENT,
                        DatabaseHelper.KEY_ARTICLE_TAG}, 
                        DatabaseHelper.KEY_CHANNEL_ID +"="+ channelID, null,
                        		null, null, DatabaseHelper.KEY_PUBDATE +" DESC", null);
		// Moving to the first row here lets callers read row 0 at once; on an empty result
		// moveToFirst returns false and the cursor has no row to read.
		if(cursor != null){
			cursor.moveToFirst();
		}

		return cursor;

	}

	/**
	 * Each call makes a new helper and database handle that replace those from any earlier call;
	 * it returns this so calls can be chained.
	 */
	public final ArticleStore open() {

		dbHelper = new DatabaseHelper(context);
		database = dbHelper.getWritableDatabase();
		return this;
	}
	/**
	 * Adds every article under channel category_id and leaves older rows in place, so calling it
	 * twice with the same list stores each article twice. It returns true whenever the loop
	 * completes; the insert() results are not checked.
	 */
	public final boolean createArticlesForCategory(ArrayList<Article> newItemlist, int category_id) {
		
		database.beginTransaction();

		for (int i = 0; i < newItemlist.size(); i++) {

				Article article = newItemlist.get(i);
	
				// ContentValues contains a set of (name/value) pairs.
				ContentValues initialValues = new ContentValues();
	
				initialValues.put(DatabaseHelper.KEY_TITLE, article.getTitle());
				initialValues.put(DatabaseHelper.KEY_DESCRIPTION, article.getDescription());
				initialValues.put(DatabaseHelper.KEY_CATEGORY, article.getCategory());
				// The channel comes from the parameter, not from the article, so the whole list is
				// filed under one channel.
				initialValues.put(DatabaseHelper.KEY_CHANNEL_ID, category_id);
				initialValues.put(DatabaseHelper.KEY_URL_IMAGE, article.getImageUrl());
				initialValues.put(DatabaseHelper.KEY_PUBDATE,article.getPubDate());
				initialValues.put(DatabaseHelper.KEY_LINK, article.getLink());
				initialValues.put(DatabaseHelper.KEY_SOURCE, article.getSource());
				initialValues.put(DatabaseHelper.KEY_SUMMARY, article.getSummary());
				initialValues.put(DatabaseHelper.KEY_SUBTITLE, article.getSubtitle());
				initialValues.put(DatabaseHelper.KEY_VIDEO_URL, article.getVideoUrl());
				// KEY_CONTENT is the "author" column, so this stores the author.
				initialValues.put(DatabaseHelper.KEY_CONTENT, article.getAuthor());
				initialValues.put(DatabaseHelper.KEY_ARTICLE_TAG, article.getArticleTag());
				
				/*
				 * Insert it into the database.
				 */
				database.insert(DatabaseHelper.TABLE_ARTICLES, null, initialValues);
			
		}
		// Marking success before endTransaction is what commits the batch; without it,
		// endTransaction would roll back every insert.
		database.setTransactionSuccessful();
		database.endTransaction();
		return true;
	}
	public final void close() {

		dbHelper.close();
	}

	/**
	 * Deletes the channel's rows and inserts the new list in one transaction, so the delete and
	 * the inserts commit together. An empty list leaves the channel with no rows.
	 */
	public final boolean replaceArticles(ArrayList<Article> newItemlist, int category_id) {
		
		database.beginTransaction();

	// remove any existing articles affiliated with this category
		long channel_id = category_id;

		// For category_id 3 the where clause is "channel_id=3", which removes only that channel's
		// rows before the inserts.
		database.delete(DatabaseHelper.TABLE_ARTICLES,DatabaseHelper.KEY_CHANNEL_ID + "=" + channel_id, null);		
		
		for (int i = 0; i < newItemlist.size(); i++) {

				Article article = newItemlist.get(i);
	
				// ContentValues contains a set of (name/value) pairs.
				ContentValues initialValues = new ContentValues();
	
				initialValues.put(DatabaseHelper.KEY_TITLE, article.getTitle());
				initialValues.put(DatabaseHelper.KEY_DESCRIPTION, article.getDescription());
				initialValues.put(DatabaseHelper.KEY_CATEGORY, article.getCategory());
				initialValues.put(DatabaseHelper.KEY_CHANNEL_ID, category_id);
				initialValues.put(DatabaseHelper.KEY_URL_IMAGE, article.getImageUrl());
				initialValues.put(DatabaseHelper.KEY_PUBDATE,article.getPubDate());
				initialValues.put(DatabaseHelper.KEY_LINK, article.getLink());
				initialValues.put(DatabaseHelper.KEY_SOURCE, article.getSource());
				initialValues.put(DatabaseHelper.KEY_SUMMARY, article.getSummary());
				initialValues.put(DatabaseHelper.KEY_SUBTITLE, article.getSubtitle());
				initialValues.put(DatabaseHelper.KEY_VIDEO_URL, article.getVideoUrl());
				initialValues.put(DatabaseHelper.KEY_CONTENT, article.getAuthor());
				initialValues.put(DatabaseHelper.KEY_ARTICLE_TAG, article.getArticleTag());
				
				database.insert(DatabaseHelper.TABLE_ARTICLES, null, initialValues);
			
		}
		database.setTransactionSuccessful();
		database.endTransaction();
		return true;
	}	
	
}
