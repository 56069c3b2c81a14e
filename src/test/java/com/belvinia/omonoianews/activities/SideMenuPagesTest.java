/*
 * Tests the side menu's other pages. The Facebook entry closes the menu, flips to page 2 and loads
 * the page in the WebView. Its loading bar shows while the page loads and goes once a picture is
 * drawn. The about entry flips to page 3, and its two buttons start browser intents.
 */
package com.belvinia.omonoianews.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.belvinia.omonoianews.R;

@RunWith(RobolectricTestRunner.class)
public class SideMenuPagesTest extends MainScreen {

	@Test
	public void facebookPageLoadsInTheWebViewWithItsLoadingBar() throws Exception {
		start();
		activity.getSlidingMenu().toggle();
		activity.findViewById(R.id.other_img1).performClick();
		assertEquals(2, page());
		assertFalse(activity.getSlidingMenu().isMenuShowing());
		WebView web = (WebView) activity.findViewById(R.id.webview_facebook);
		assertEquals("https://www.facebook.com/examplenewspage", shadowOf(web).getLastLoadedUrl());

		// The phone's part: the page starts loading, then its first picture is drawn.
		shadowOf(web).getWebViewClient().onPageStarted(web, "https://www.facebook.com/examplenewspage", null);
		// Half a second lets the loading animation run, so the drawable's level has risen above 1.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.loading_layout2).getVisibility());
		assertTrue(activity.adPlace4Drawable.getLevel() > 1);
		// ActivityPictureListener is called directly, as the WebView would call it when its first
		// picture is drawn.
		new ActivityPictureListener(activity).onNewPicture(web, null);
		// One more second lets the hide run; after it the bar is gone, the WebView is shown and
		// the level is back at 0.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.GONE, activity.findViewById(R.id.loading_layout2).getVisibility());
		assertEquals(View.VISIBLE, web.getVisibility());
		assertEquals(0, activity.adPlace4Drawable.getLevel());
	}

	@Test
	public void aboutPageOpensBothWebsites() throws Exception {
		start();
		activity.findViewById(R.id.other_img3).performClick();
		assertEquals(3, page());

		activity.findViewById(R.id.go_to_website).performClick();
		// Each button's ACTION_VIEW intent is recorded, so they are read back in click order.
		Intent developer = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, developer.getAction());
		assertEquals("http://www.devstudio.example", developer.getDataString());
		activity.findViewById(R.id.go_to_website_omo).performClick();
		assertEquals("http://www.newssite.example", shadowOf(activity).getNextStartedActivity().getDataString());
	}
}
