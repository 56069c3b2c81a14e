/*
 * Tests the article pager in MainActivity. Tapping a list row flips to page 1 with the pager on
 * that article, and swiping updates lastSelectedIndex and the grey indicator. Back returns to the
 * list. The text-size buttons step all four sizes within limits, and the sizes carry over to a new
 * activity. A double tap shows or hides the bottom bar with its animations, and the link button
 * starts a browser intent. The helpers read the activity's package-visible fields directly.
 */
package com.belvinia.omonoianews.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.belvinia.omonoianews.R;

@RunWith(RobolectricTestRunner.class)
public class ArticlePagesTest extends MainScreen {

	/**
	 * performItemClick with a null view and id 0 runs the list's item-click listener, as a tap on
	 * that row would.
	 */
	private void open(int position) {
		((ListView) activity.findViewById(R.id.list_news)).performItemClick(null, position, 0);
	}

	/** The indicator shown grey; they are counted from the end. */
	private int greyIndicator() {
		// Returns the first indicator whose background colour is not black, or -1 if all are
		// black; a background that is not a ColorDrawable would throw a ClassCastException.
		for (int i = 0; i < activity.circleIndicators.size(); i++) {
			if (((ColorDrawable) activity.circleIndicators.get(i).getBackground()).getColor() != Color.BLACK) {
				return i;
			}
		}
		return -1;
	}

	private View shownPage() {
		// The pager keeps only a few pages as children, in no set order, so the shown page is
		// found by matching its title against the current article's title.
		for (int i = 0; i < activity.viewPager.getChildCount(); i++) {
			View page = activity.viewPager.getChildAt(i);
			TextView title = (TextView) page.findViewById(R.id.news_title_text);
			if (title.getText().toString().equals(activity.articles.get(activity.viewPager.getCurrentItem()).getTitle())) {
				return page;
			}
		}
		throw new AssertionError("no page for the current article");
	}

	@Test
	public void tapOpensTheArticleSwipeMovesTheIndicatorBackReturns() throws Exception {
		start();
		// The description is given with doubly escaped quote entities; the assertion below expects
		// the page to show it with those quotes removed.
		activity.articles.get(1).setDescription("Ο προπονητής &amp;ldquo;ευχαριστημένος&amp;rdquo; μετά το ματς");
		open(1);
		assertEquals(1, page());
		assertEquals(1, activity.viewPager.getCurrentItem());
		assertEquals("Νίκη εκτός έδρας με 2-1", ((TextView) shownPage().findViewById(R.id.news_title_text)).getText().toString());
		assertEquals("Ο προπονητής ευχαριστημένος μετά το ματς", ((TextView) shownPage().findViewById(R.id.news_screen_text)).getText().toString());
		// With three articles, pager item p greys indicator 2 - p: item 1 gives 1, and item 2
		// gives 0.
		assertEquals(1, greyIndicator());

		activity.viewPager.setCurrentItem(2);
		// setCurrentItem calls the page-change listener at once, so lastSelectedIndex is updated
		// without idling.
		assertEquals(2, activity.lastSelectedIndex);
		assertEquals(0, greyIndicator());

		activity.onBackPressed();
		assertEquals(0, page());
	}

	@Test
	public void textSizesGrowAndShrinkWithinBoundsAndAreKept() throws Exception {
		start();
		open(0);
		activity.findViewById(R.id.button_big).performClick();
		// One click on the bigger button adds 1 to all four sizes, so the starting sizes were 16,
		// 13, 11 and 10.
		assertArrayEquals(new int[] {17, 14, 12, 11}, activity.textSizes);
		// getTextSize returns pixels, so the expected value is 17 sp times scaledDensity.
		assertEquals(17 * activity.getResources().getDisplayMetrics().scaledDensity,
				((TextView) shownPage().findViewById(R.id.news_title_text)).getTextSize(), 0.01);

		// Starting at 32, two clicks leave the title at 33 and the other sizes only one step up,
		// so the second click was refused as a whole at the upper limit.
		activity.textSizes = new int[] {32, 13, 11, 10};
		activity.findViewById(R.id.button_big).performClick();
		activity.findViewById(R.id.button_big).performClick();
		assertArrayEquals(new int[] {33, 14, 12, 11}, activity.textSizes);

		// The lower limit works the same way: from 11, the first smaller click gives 10 and the
		// second is refused, leaving 10, 12, 10 and 9.
		activity.textSizes = new int[] {11, 13, 11, 10};
		activity.findViewById(R.id.button_small).performClick();
		activity.findViewById(R.id.button_small).performClick();
		assertArrayEquals(new int[] {10, 12, 10, 9}, activity.textSizes);

		// The sizes must outlive the activity, so it is destroyed and a fresh MainActivity has to
		// read the same array.
		controller.pause().stop().destroy();
		MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertArrayEquals(new int[] {10, 12, 10, 9}, next.textSizes);
	}

	@Test
	public void doubleTapTogglesTheBottomBar() throws Exception {
		start();
		open(0);
		View title = shownPage().findViewById(R.id.news_title_text);
		View bar = activity.findViewById(R.id.the__bottom_bar);
		// The bar starts hidden when an article opens.
		assertEquals(View.GONE, bar.getVisibility());

		doubleTap(title);
		assertEquals(View.VISIBLE, bar.getVisibility());
		// Showing the bar attaches the activity's own bounceInAnimation instance, and hiding it
		// attaches articleOutAnimation.
		assertSame(activity.bounceInAnimation, bar.getAnimation());
		doubleTap(title);
		assertEquals(View.GONE, bar.getVisibility());
		assertSame(activity.articleOutAnimation, bar.getAnimation());
	}

	private void doubleTap(View view) {
		// Moves the clock forward 1 s, so the taps below start well after any earlier touch.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		long t = SystemClock.uptimeMillis();
		// Two taps 150 ms apart, each 50 ms long, all at (5, 5), are sent straight to the
		// activity's touchListener rather than through view dispatch.
		activity.touchListener.onTouch(view, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
		activity.touchListener.onTouch(view, MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
		activity.touchListener.onTouch(view, MotionEvent.obtain(t + 150, t + 150, MotionEvent.ACTION_DOWN, 5, 5, 0));
		activity.touchListener.onTouch(view, MotionEvent.obtain(t + 150, t + 200, MotionEvent.ACTION_UP, 5, 5, 0));
	}

	@Test
	public void goToLinkOpensTheArticleInTheBrowser() throws Exception {
		start();
		open(2);
		shownPage().findViewById(R.id.go_to_link).performClick();
		// Robolectric only records the browser intent, so it can be read back here.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://feeds.example/2026/12/programma/", intent.getDataString());
	}
}
