/*
 * Exercises ArticleStore with a store opened before and closed after each test, reading back
 * titles per channel in cursor order. Articles are built from title and date pairs, where a date
 * is either a 14-digit yyyyMMddHHmmss number or any small number that still sorts. The tests check
 * newest-first order, that a replace touches only its own channel, and how
 * NewsUtils.reportCachedArticles chooses between creating, replacing and keeping stored rows.
 */
package com.belvinia.omonoianews.database;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.belvinia.omonoianews.classes.Article;
import com.belvinia.omonoianews.util.NewsUtils;

@RunWith(RobolectricTestRunner.class)
public class ArticleStoreTest {

	private ArticleStore store;

	@Before
	public void open() {
		store = new ArticleStore(RuntimeEnvironment.getApplication()).open();
	}

	@After
	public void close() {
		store.close();
	}

	private static ArrayList<Article> articles(String... titlesAndDates) {
		ArrayList<Article> list = new ArrayList<Article>();
		// Arguments come in pairs, title then date, so an odd count throws at titlesAndDates[i +
		// 1].
		for (int i = 0; i < titlesAndDates.length; i += 2) {
			Article article = new Article();
			article.setTitle(titlesAndDates[i]);
			// Long.valueOf throws NumberFormatException for a date that is not a number.
			article.setPubDate(Long.valueOf(titlesAndDates[i + 1]));
			list.add(article);
		}
		return list;
	}

	private ArrayList<String> titles(int channel) {
		ArrayList<String> titles = new ArrayList<String>();
		Cursor cursor = store.fetchChannelArticles(channel);
		// Reads before moving, so the cursor from fetchChannelArticles must already be on its
		// first row; an empty cursor skips the loop.
		for (int i = 0; i < cursor.getCount(); i++, cursor.moveToNext()) {
			titles.add(cursor.getString(cursor.getColumnIndex("title")));
		}
		cursor.close();
		return titles;
	}

	@Test
	public void createKeepsEachChannelNewestFirst() {
		// Inserted oldest first but read back newest first, so the order comes from pubDate, not
		// from insertion.
		store.createArticlesForCategory(articles("old", "20260101000000", "new", "20261201000000"), 1);
		store.createArticlesForCategory(articles("other", "20261101000000"), 2);
		assertEquals(Arrays.asList("new", "old"), titles(1));
		assertEquals(Arrays.asList("other"), titles(2));
	}

	@Test
	public void replaceSwapsOnlyItsChannel() {
		store.createArticlesForCategory(articles("a", "1", "b", "2"), 1);
		store.createArticlesForCategory(articles("other", "3"), 2);
		store.replaceArticles(articles("c", "4"), 1);
		assertEquals(Arrays.asList("c"), titles(1));
		assertEquals(Arrays.asList("other"), titles(2));
	}

	@Test
	public void reportCachedArticlesCreatesThenReplacesAndKeepsOnEmptyFeed() {
		Cursor empty = store.fetchChannelArticles(4);
		// With an empty cursor the articles are created, and they come back as b, a because date 2
		// is newer than 1.
		NewsUtils.reportCachedArticles(4, store, empty, articles("a", "1", "b", "2"));
		assertEquals(Arrays.asList("b", "a"), titles(4));

		Cursor stored = store.fetchChannelArticles(4);
		// With stored rows and a non-empty feed, the channel's rows are replaced.
		NewsUtils.reportCachedArticles(4, store, stored, articles("c", "3"));
		assertEquals(Arrays.asList("c"), titles(4));

		stored = store.fetchChannelArticles(4);
		// With an empty feed, the stored row c is kept rather than wiped.
		NewsUtils.reportCachedArticles(4, store, stored, new ArrayList<Article>());
		assertEquals(Arrays.asList("c"), titles(4));
	}
}
