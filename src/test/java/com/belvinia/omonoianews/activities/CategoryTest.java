/*
 * Tests category switching in MainActivity against the feeds served locally. A first visit to a
 * category downloads it, stores it in articleDatabase and lists it with a NewsListAdapter. A later
 * visit, while its cached date is set, reads the database through a NewsCursorAdapter, and
 * removeCachedCategory forces a new download. Offline visits show a toast and hide the status
 * line. The refresh, menu and home items are also checked.
 */
package com.belvinia.omonoianews.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.belvinia.omonoianews.PhoneStart;
import com.belvinia.omonoianews.R;
import com.belvinia.omonoianews.adapters.NewsCursorAdapter;
import com.belvinia.omonoianews.adapters.NewsListAdapter;
import com.belvinia.omonoianews.classes.Article;

@RunWith(RobolectricTestRunner.class)
public class CategoryTest extends MainScreen {

	/**
	 * The entry is clicked and then settled, because switching categories may start background
	 * loads.
	 */
	private void select(int entry) throws InterruptedException {
		activity.findViewById(entry).performClick();
		PhoneStart.settle();
	}

	private ListView list() {
		return (ListView) activity.findViewById(R.id.list_news);
	}

	@Test
	public void firstVisitDownloadsStoresAndListsNewestFirst() throws Exception {
		start();
		select(R.id.cat2_lay);

		// cat2 is category index 1; its header, row count, order and stored count all come from
		// the served feed.
		assertEquals("Μπάσκετ", ((TextView) activity.findViewById(R.id.header_econ)).getText().toString());
		assertTrue(list().getAdapter() instanceof NewsListAdapter);
		assertEquals(2, list().getAdapter().getCount());
		assertEquals("Πρόκριση στους οκτώ", ((Article) list().getAdapter().getItem(0)).getTitle());
		assertEquals("Τραυματισμός του αρχηγού", ((Article) list().getAdapter().getItem(1)).getTitle());
		assertEquals(2, activity.articleDatabase.fetchChannelArticles(1).getCount());
		// Once the download finishes, the status line shows the date cached for channel 1.
		assertEquals(activity.getCachedDate(1), ((TextView) activity.findViewById(R.id.progress_title)).getText().toString());
		assertEquals(View.VISIBLE, list().getVisibility());

		// Offline, the featured row hides its icon but keeps its title.
		goOffline();
		View featured = list().getAdapter().getView(0, null, list());
		assertEquals(View.GONE, featured.findViewById(R.id.news_icon_main).getVisibility());
		assertEquals("Πρόκριση στους οκτώ", ((TextView) featured.findViewById(R.id.titleLine_main)).getText().toString());
	}

	@Test
	public void laterVisitReadsTheDatabaseAndOfflineVisitWarns() throws Exception {
		start();
		select(R.id.cat2_lay);
		// start() already loaded cat1, so coming back to it reads the database and not the
		// network.
		select(R.id.cat1_lay);

		assertTrue(list().getAdapter() instanceof NewsCursorAdapter);
		assertEquals(3, list().getAdapter().getCount());
		assertEquals(activity.getCachedDate(0), ((TextView) activity.findViewById(R.id.progress_title)).getText().toString());
		// articles is filled from the stored rows too, newest first.
		assertEquals("Νέα μεταγραφή στη μεσαία γραμμή", activity.articles.get(0).getTitle());

		goOffline();
		// An unvisited category opened offline gives the no-network toast and hides the status
		// line.
		select(R.id.cat3_lay);
		assertEquals("Δεν υπάρχει σύνδεση στο δίκτυο", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, activity.findViewById(R.id.progress_title).getVisibility());
	}

	@Test
	public void removedTimestampMakesTheNextVisitDownloadAgain() throws Exception {
		start();
		select(R.id.cat2_lay);
		// Removing category 0's timestamp makes its next visit download again, even though its
		// rows are stored.
		MainActivity.removeCachedCategory(activity, 0);
		select(R.id.cat1_lay);

		assertTrue(list().getAdapter() instanceof NewsListAdapter);
		// The count stays at 3 after the second download, so the reload does not add duplicate
		// rows.
		assertEquals(3, activity.articleDatabase.fetchChannelArticles(0).getCount());
	}

	@Test
	public void refreshReloadsWithTheLoadingBarAndMenuItemsToggleAndGoHome() throws Exception {
		start();
		// refreshing and the level-1 drawable are checked before settle, while the reload is still
		// running.
		shadowOf(activity).clickMenuItem(R.id.refresh);
		assertTrue(activity.refreshing);
		assertEquals(1, activity.adPlace3Drawable.getLevel());
		PhoneStart.settle();
		assertFalse(activity.refreshing);
		assertEquals(0, activity.adPlace3Drawable.getLevel());
		assertEquals(3, list().getAdapter().getCount());
		assertEquals(3, activity.articleDatabase.fetchChannelArticles(0).getCount());

		// Each click on the_menu toggles the sliding menu.
		shadowOf(activity).clickMenuItem(R.id.the_menu);
		assertTrue(activity.getSlidingMenu().isMenuShowing());
		shadowOf(activity).clickMenuItem(R.id.the_menu);
		assertFalse(activity.getSlidingMenu().isMenuShowing());

		// Opening an article and then pressing home returns the flipper to page 0.
		list().performItemClick(null, 0, 0);
		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertEquals(0, page());
	}
}
