/*
 * Drives the launcher's splash screen under Robolectric and checks when, and whether, it opens
 * MainActivity. Each test starts the splash from the package's launch intent and calls
 * PhoneStart.settle(). It then moves the paused main looper's clock forward with startedAfter and
 * reads the next activity the application started. One test expects the normal launch at ten
 * seconds, one leaves the splash at two stages and expects no launch at all, and one re-runs the
 * post-load step with a start time already three seconds old.
 */
package com.belvinia.omonoianews.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import com.belvinia.omonoianews.PhoneStart;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	private final Application app = RuntimeEnvironment.getApplication();

	private ActivityController<SplashActivity> launch() {
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Fails early if the manifest's launcher entry is not SplashActivity, so these tests cover
		// the screen that is really opened first.
		assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
		return Robolectric.buildActivity(SplashActivity.class, launcher).setup();
	}

	private Intent startedAfter(int seconds) {
		// Time moves only when idleFor is called, so delays are measured on the looper's clock,
		// not wall time; getNextStartedActivity consumes the intent, so each call sees only starts
		// made since the previous call.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void launcherSplashOpensTheMainScreenAfterTenSeconds() throws Exception {
		launch();
		PhoneStart.settle();
		assertNull(startedAfter(8));
		// This is 8 + 2 = 10 seconds in total: nothing at 8, MainActivity by 10.
		assertEquals(MainActivity.class.getName(), startedAfter(2).getComponent().getClassName());
	}

	@Test
	public void leavingTheSplashCancelsTheLaunch() throws Exception {
		// Left while still loading (its task held back): the task is cancelled before it posts.
		List<Runnable> held = new ArrayList<>();
		// Tasks are collected in held instead of running, so the activity can be destroyed while
		// its load is still pending.
		ShadowPausedAsyncTask.overrideExecutor(held::add);
		launch().pause().stop().destroy();
		ShadowPausedAsyncTask.reset();
		// The held tasks run only after destroy and the executor reset, showing that a cancelled
		// task posts no launch.
		held.forEach(Runnable::run);
		assertNull(startedAfter(20));

		// Left after the launch was posted: the posted launch is removed.
		ActivityController<SplashActivity> posted = launch();
		PhoneStart.settle();
		posted.pause().stop().destroy();
		assertNull(startedAfter(20));
	}

	@Test
	public void launchIsPaddedByTheTimeAlreadySpent() throws Exception {
		SplashActivity splash = launch().get();
		PhoneStart.settle();
		// Drains the normal launch so the reads below see only the one from the re-run
		// onPostExecute.
		startedAfter(10);

		// With 3 of the 10 seconds counted as spent, the launch should come 7 seconds later:
		// nothing at 6, MainActivity at 6 + 1.
		splash.startTime = System.currentTimeMillis() - 3000;
		new SplashLoadTask(splash).onPostExecute(true);
		assertNull(startedAfter(6));
		assertEquals(MainActivity.class.getName(), startedAfter(1).getComponent().getClassName());
	}
}
