/*
 * Defines the SQLite schema of the app's local database and lets Android's SQLiteOpenHelper create
 * or rebuild it. The KEY_ and COL_ constants name the columns that ArticleStore uses in its
 * queries. The CREATE strings build four tables from them: articles, teams, photos and categories.
 * onCreate runs the four statements when the database is first created. onUpgrade runs when
 * DATABASE_VERSION is higher than the stored version; it drops all four tables and recreates them,
 * which discards every stored row.
 */
package com.belvinia.omonoianews.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class DatabaseHelper extends SQLiteOpenHelper {

	private static final String	DATABASE_NAME			 = "TFSDatabase";
	/**
	 * Raising this number makes the next open call onUpgrade, which wipes every table.
	 */
	private static final int DATABASE_VERSION = 1;
	
	//RSS Table
	static final String TABLE_ARTICLES = "rss_article";
	/**
	 * Each table's primary key is named _id, the column name Android's CursorAdapter requires.
	 */
	static final String KEY_ROWID = "_id";
	static final String KEY_TITLE = "title";
	static final String KEY_LINK = "link";
	static final String KEY_DESCRIPTION = "description";
	static final String KEY_CATEGORY = "category";
	static final String KEY_CHANNEL_ID = "channel_id";
	static final String KEY_URL_IMAGE = "url_image";
	static final String KEY_PUBDATE = "pub_date";
	static final String KEY_SOURCE = "source";
	static final String KEY_SUMMARY = "summary";
	static final String KEY_VIDEO_URL = "video_url";
	static final String KEY_SUBTITLE = "subtitle";
	/**
	 * The column is named "author" whatever the constant's name; ArticleStore writes
	 * Article.getAuthor() into it.
	 */
	static final String KEY_CONTENT = "author";
	static final String KEY_ARTICLE_TAG = "article_tag";
	
	static final String	TEAM_TABLE			 = "teams_array";
	static final String	TEAM_ID				 = "_id";
	static final String	COL_TEAMID			 = "team_id";
	static final String	COL_TEAMNAME			 = "title";
	static final String	COL_LOGOLINK			 = "logo_url";
	static final String	COL_NEWSLINK			 = "news_url";
	static final String	COL_TEAMIMAGE			 = "image_team";
	
	static final String	PHOTOS_TABLE		 = "photos_array";
	static final String	PHOTO_ID			 = "_id";
	static final String	COL_PHOTOID			 = "photo_id";
	static final String	COL_PHOTOCAT		 = "category";
	static final String	COL_PHOTOTHUMB		 = "photo_thumb";
	static final String	COL_PHOTOLINK		 = "image_url";
	
	static final String	CATEG_TABLE				 = "categories_array";
	static final String	CATEG_ID				 = "_id";
	static final String	COL_GALLERYID			 = "gallery_id";
	static final String	COL_TITLE				 = "title";
	static final String	COL_TAGGROUP			 = "tag_group";
	static final String	COL_PUBDATE				 = "pub_date";
	static final String	COL_IMAGE				 = "image";
	static final String	COL_SECTION				 = "section";

	//all tables
	//RSS Table
	private static final String	TABLE_CREATE_ARTICLES	 	 = "create table if not exists "
		+ TABLE_ARTICLES
		+ " ("
		+ KEY_ROWID
		+ " integer primary key autoincrement,  "
		+ KEY_TITLE
		+ " text, "
		+ KEY_DESCRIPTION
		+ " text, "
		+ KEY_CATEGORY
		+ " text, "
		+ KEY_CHANNEL_ID
		+ " int not null, "
		+ KEY_URL_IMAGE
		+ " text not null, "
		+ KEY_PUBDATE
		+ " bigint, "
		+ KEY_SOURCE
		+ " text, "
		+ KEY_SUMMARY
		+ " text, "
		+ KEY_VIDEO_URL
		+ " text, "
		+ KEY_SUBTITLE
		+ " text, "
		+ KEY_LINK
		+ " text, "
		+ KEY_CONTENT
		+ " text, "
		+ KEY_ARTICLE_TAG
		+ " text);";
	
	/**
	 * The teams table keeps its image as a non-null blob, while the other tables store image
	 * references as text.
	 */
	private static final String	TABLE_CREATE_TEAMS	 = "create table if not exists "
		+ TEAM_TABLE
		+ " ("
		+ TEAM_ID
		+ " integer primary key autoincrement,"
		+ COL_TEAMID
		+ " int not null, "
		+ COL_TEAMNAME
		+ " text not null, "
		+ COL_LOGOLINK
		+ " text not null, "
		+ COL_NEWSLINK
		+ " text not null, "
		+ COL_TEAMIMAGE
		+ " blob not null);";
	/**
	 * The photos title column uses COL_TITLE ("title") from the category constants; the photos
	 * table has no title constant of its own.
	 */
	private static final String	TABLE_CREATE_PHOTOS	= "create table if not exists "
		+ PHOTOS_TABLE
		+ " ("
		+ PHOTO_ID
		+ " integer primary key autoincrement,"
		+ COL_PHOTOID
		+ " int not null, "
		+ COL_TITLE
		+ " text not null, "
		+ COL_PHOTOCAT
		+ " int not null, "
		+ COL_PHOTOTHUMB
		+ " text not null, "
		+ COL_PHOTOLINK
		+ " text not null);";
	private static final String	TABLE_CREATE_CATEG		 = "create table if not exists "
		+ CATEG_TABLE
		+ " ("
		+ CATEG_ID
		+ " integer primary key autoincrement,"
		+ COL_GALLERYID
		+ " int not null, "
		+ COL_TITLE
		+ " text, "
		+ COL_TAGGROUP
		+ " text not null, "
		+ COL_PUBDATE
		+ " bigint, "
		+ COL_IMAGE
		+ " text, "
		+ COL_SECTION
		+ " int not null);";
	
	
	DatabaseHelper(Context context) {

		// A null CursorFactory selects the default cursor. The file is opened on the first
		// getWritableDatabase call, and that is when onCreate or onUpgrade runs.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {

		// Each statement uses "if not exists", so it does not fail when the table is already
		// there.
		db.execSQL(TABLE_CREATE_ARTICLES);
		db.execSQL(TABLE_CREATE_TEAMS);
		db.execSQL(TABLE_CREATE_PHOTOS);
		db.execSQL(TABLE_CREATE_CATEG);
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		// Dropping all four tables before onCreate gives a clean schema after a version bump, at
		// the cost of all stored data.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_ARTICLES);
		db.execSQL("DROP TABLE IF EXISTS " + TEAM_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + PHOTOS_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + CATEG_TABLE);
		onCreate(db);
	}
}
