/*
 * Tests the share button of an open article. Before each test, installTargets registers three
 * ACTION_SEND text/plain targets, and share() opens the second article and taps the button. The
 * dialog's rows lead to a mail intent with subject and body, a Twitter intent with the link, or a
 * Facebook graph post that is only made after sign-in. ShareTargetClickListener is also called
 * directly to check the empty-link and offline guards. Facebook keeps its last graph call in
 * static fields, so these are cleared before each test and sign-in is refused after it.
 */
package com.belvinia.omonoianews.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.facebook.android.Facebook;
import com.belvinia.omonoianews.PhoneStart;
import com.belvinia.omonoianews.R;

/** Job 9: button_share lists the ACTION_SEND apps; each kind of target gets its share. */
@RunWith(RobolectricTestRunner.class)
public class ShareJobTest extends MainScreen {

	/**
	 * The second article's link, and its first paragraph as the share texts embed it, with a
	 * leading newline.
	 */
	static final String LINK = "http://feeds.example/2026/12/niki-ektos-edras/";
	static final String FIRST = "\nΗ ομάδα πήρε τη νίκη στο φινάλε.";

	@Before
	public void installTargets() {
		// Sorted by label in onCreate: Email 0, Facebook 1, Twitter 2.
		target("Email", "com.example.mail", "com.example.mail.Compose");
		target("Twitter", "com.twitter.android", "com.twitter.android.TweetActivity");
		target("Facebook", "com.facebook.katana", "com.facebook.katana.ShareActivity");
		// Static state survives between tests, so it is cleared here.
		Facebook.lastGraphPath = null;
	}

	@After
	public void refuseSignIn() {
		// allowSignIn(null, 0) refuses sign-in, so the next test starts signed out.
		Facebook.allowSignIn(null, 0);
	}

	/**
	 * All three targets are added for the same intent, so a query for ACTION_SEND text/plain
	 * returns them; the label is what the dialog sorts and shows.
	 */
	static void target(String label, String pkg, String name) {
		ResolveInfo info = new ResolveInfo();
		info.nonLocalizedLabel = label;
		info.activityInfo = new ActivityInfo();
		info.activityInfo.name = name;
		info.activityInfo.packageName = pkg;
		info.activityInfo.applicationInfo = new ApplicationInfo();
		info.activityInfo.applicationInfo.packageName = pkg;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), info);
	}

	/** Opens the second article from the list (first time) and taps share. */
	ShadowAlertDialog share() throws InterruptedException {
		ListView list = (ListView) activity.findViewById(R.id.list_news);
		// After the first share the article page stays shown and the flipper hides the list, so
		// later calls skip the row click and reuse the open article.
		if (list.getVisibility() == ListView.VISIBLE) {
			list.performItemClick(null, 1, 1);
		}
		activity.findViewById(R.id.button_share).performClick();
		PhoneStart.settle();
		// settle lets any work the click started finish before the latest dialog is read.
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void plainAndTwitterTargetsGetTheirIntents() throws Exception {
		start();
		ShadowAlertDialog dialog = share();
		assertEquals(3, dialog.getAdapter().getCount());
		dialog.clickOnItem(0);
		Intent mail = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("com.example.mail.Compose", mail.getComponent().getClassName());
		assertEquals("Νίκη εκτός έδρας με 2-1", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		// The mail body is the first paragraph, the link, the source line and a sign-off, with
		// blank lines between them.
		assertEquals(FIRST + "\n\n" + LINK + "\n\nΠηγή Άρθρου: http://www.harbordaily.example \n\n"
				+ "Μοιράστηκε απο το Harbor Daily Android App", mail.getStringExtra(Intent.EXTRA_TEXT));

		// Twitter gets only the link followed by a sign-off.
		share().clickOnItem(2);
		Intent tweet = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.twitter.android.TweetActivity", tweet.getComponent().getClassName());
		assertEquals(LINK + " Μοιράστηκε απο το Grooky Reader Android App", tweet.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void facebookTargetPostsOnlyAfterSignIn() throws Exception {
		start();
		// Without sign-in, the Facebook row makes no graph call.
		share().clickOnItem(1);
		PhoneStart.settle();
		assertNull(Facebook.lastGraphPath);

		Facebook.allowSignIn("token", 0);
		share().clickOnItem(1);
		String done = "Μοιράστηκε στο Facebook!";
		// The post finishes off the main thread, so this polls for up to 5 s and idles the main
		// looper on each pass so the toast can appear.
		for (int i = 0; i < 100 && !done.equals(ShadowToast.getTextOfLatestToast()); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(done, ShadowToast.getTextOfLatestToast());
		assertEquals("me/feed", Facebook.lastGraphPath);
		assertEquals("POST", Facebook.lastGraphMethod);
		Bundle params = Facebook.lastGraphParams;
		assertEquals(LINK, params.getString("link"));
		assertEquals("http://feeds.example/img/match.png", params.getString("picture"));
		// The description starts with the first paragraph and goes on with the article text after
		// a space.
		assertTrue(params.getString("description").startsWith(FIRST + " Ο προπονητής"));
	}

	@Test
	public void facebookAndTwitterNeedALinkAndTheNetwork() throws Exception {
		start();
		// An empty link is refused with its own toast while the network is still up.
		new ShareTargetClickListener(activity, "", "s", "t", "l", "i").onClick(null, 1);
		assertEquals("Υπάρχει πρόβλημα με το σύνδεσμο του άρθρου!", ShadowToast.getTextOfLatestToast());

		goOffline();
		// In the sorted dialog, which 1 is Facebook and 2 is Twitter. Offline, both stop at the
		// no-network toast, and the reset before each pass makes sure the toast read is the new
		// one.
		for (int which = 1; which <= 2; which++) {
			ShadowToast.reset();
			new ShareTargetClickListener(activity, LINK, "s", "t", "l", "i").onClick(null, which);
			assertEquals("Δεν υπάρχει σύνδεση στο δίκτυο", ShadowToast.getTextOfLatestToast());
		}
		// Neither guard started an activity or made a graph call.
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertNull(Facebook.lastGraphPath);
	}
}
