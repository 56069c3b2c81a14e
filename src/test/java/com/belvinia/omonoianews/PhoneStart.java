/*
 * Drives a whole app start under Robolectric, with native graphics on a 360x640 dp xhdpi screen.
 * It also provides settle, the wait that the other tests reuse after any step that starts
 * AsyncTasks. start builds the launcher activity found through the package manager and lets its
 * background work finish. It then moves the main clock forward by 10 s so that delayed posts run,
 * and builds whatever activity was started next. Robolectric only records that activity, so it has
 * to be built by hand.
 */
package com.belvinia.omonoianews;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;

import replacement.NewsServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a start, as a phone does it: launches the manifest's launcher activity, lets
 * the splash time pass, starts the activity the app asks for, waits for the first category and
 * prints the main screen and saves a picture of it (target/main-screen.png). The feeds come from
 * the replacement server in stubs/, reached through the JVM's HTTP proxy setting.
 * Run: mvn -q test -Dtest=PhoneStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PhoneStart {

	@Test
	public void start() throws Exception {
		NewsServer server = NewsServer.start(new File("stubs/feeds"));
		server.useAsProxy();
		try {
			Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
					.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
			// Class.forName on the component name means the test never names the launcher class;
			// setup takes the activity through create to resumed and visible.
			Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
			settle();
			// The main looper's clock is paused, so delayed posts such as the launch only fire
			// when idleFor moves it forward.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
			settle();

			System.out.println("Header: " + ((TextView) main.findViewById(R.id.header_econ)).getText());
			System.out.println("Status: " + ((TextView) main.findViewById(R.id.progress_title)).getText());
			ListView list = (ListView) main.findViewById(R.id.list_news);
			ListAdapter adapter = list.getAdapter();
			// If the list has no adapter, the loop prints no rows.
			for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
				View row = adapter.getView(i, null, list);
				// Row 0 uses the featured row's title id and every other row uses the plain one; a
				// row without that id would throw a NullPointerException here.
				TextView title = (TextView) row.findViewById(i == 0 ? R.id.titleLine_main : R.id.titleLine);
				System.out.println("  " + (i + 1) + ". " + title.getText());
			}

			View screen = main.getWindow().getDecorView();
			// The decor view must already be laid out, because a width or height of 0 makes
			// createBitmap throw.
			Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
			screen.draw(new Canvas(picture));
			File file = new File("target/main-screen.png");
			try (FileOutputStream out = new FileOutputStream(file)) {
				// PNG is lossless, so the quality value of 100 has no effect.
				picture.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("Picture: " + file.getAbsolutePath());
		} finally {
			server.stop();
		}
	}

	/** Runs the main looper until the background work it waits on is done. */
	public static void settle() throws InterruptedException {
		// AsyncTask's shared executor is a ThreadPoolExecutor, so its active count and queue show
		// whether any work is still pending.
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		int quiet = 0;
		// Stops after five quiet passes in a row, at least 250 ms, or after 400 passes, at least
		// 20 s. A timeout does not fail; the caller's own assertions decide.
		for (int i = 0; i < 400 && quiet < 5; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			// Any busy pass resets the count to 0, so a task started from another task's result is
			// also waited for, with five quiet passes of its own.
			quiet = pool.getActiveCount() == 0 && pool.getQueue().isEmpty() ? quiet + 1 : 0;
			Thread.sleep(50);
		}
	}
}
