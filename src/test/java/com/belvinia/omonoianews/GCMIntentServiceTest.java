/*
 * Robolectric tests for GCMIntentService. deliver creates the service with an intent, starts it,
 * drains every looper except the main one, and then waits for the task pool with
 * PhoneStart.settle. One test checks that registering puts the id on the local NewsServer and that
 * unregistering removes it. The other checks that a message becomes a notification carrying the
 * intent's title and text, and that none appears once notifications_new_message is false.
 */
package com.belvinia.omonoianews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import com.google.android.gcm.GCMBaseIntentService;
import com.google.android.gcm.GCMRegistrar;

import replacement.NewsServer;

@RunWith(RobolectricTestRunner.class)
public class GCMIntentServiceTest {

	/** Hands the next service intent the app started to GCMIntentService, as the system does. */
	public static void deliverNextServiceIntent() throws InterruptedException {
		// getNextStartedService removes the oldest recorded startService intent, so each call uses
		// up one intent, and the calls must follow the order of the register and unregister calls.
		deliver(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
	}

	private static void deliver(Intent intent) throws InterruptedException {
		// startCommand(0, 1) passes no flags and start id 1, and every call builds a new service
		// instance.
		Robolectric.buildService(GCMIntentService.class, intent).create().startCommand(0, 1);
		// onHandleIntent runs on the service's own looper thread: wait until it is done.
		for (Looper looper : ShadowLooper.getAllLoopers()) {
			// The main looper is skipped here; PhoneStart.settle idles it below while it polls the
			// task pool.
			if (looper != Looper.getMainLooper()) {
				shadowOf(looper).idle();
			}
		}
		PhoneStart.settle();
	}

	/** Waits up to 5 s for the server to have handled the post. */
	public static void await(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
		}
		// Asserting after the loop turns a timeout into a test failure instead of a silent pass.
		assertTrue(condition.getAsBoolean());
	}

	@Test
	public void registrationPostsTheIdAndUnregistrationDeletesIt() throws Exception {
		// useAsProxy points the JVM's HTTP proxy at the server, so the service's requests reach
		// it.
		NewsServer server = NewsServer.start(new File("stubs/feeds")).useAsProxy();
		try {
			Application app = RuntimeEnvironment.getApplication();
			GCMRegistrar.register(app, "sender");
			String id = app.getSharedPreferences("gcm", 0).getString("regId", null);
			deliverNextServiceIntent();
			// Polling is needed because the server handles the request off the test thread.
			await(() -> server.registeredIds().contains(id));

			GCMRegistrar.unregister(app);
			deliverNextServiceIntent();
			await(() -> server.registeredIds().isEmpty());
		} finally {
			server.stop();
		}
	}

	@Test
	public void messageShowsANotificationUnlessTurnedOff() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// This message intent is built by the test and delivered directly, not taken from the
		// started-service queue.
		Intent message = new Intent(GCMBaseIntentService.ACTION_MESSAGE).putExtra("title", "Γκολ").putExtra("text", "1-0 στο 90'");
		deliver(message);

		// get(0) requires that the first delivery produced at least one notification.
		Notification shown = shadowOf(manager).getAllNotifications().get(0);
		assertEquals("Γκολ", shadowOf(shown).getContentTitle());
		assertEquals("1-0 στο 90'", shadowOf(shown).getContentText());

		// Clearing the manager means the final count reflects only the second delivery.
		manager.cancelAll();
		// commit writes synchronously, so the service already sees the switch off when the message
		// is delivered again.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("notifications_new_message", false).commit();
		deliver(message);
		assertEquals(0, shadowOf(manager).getAllNotifications().size());
	}
}
