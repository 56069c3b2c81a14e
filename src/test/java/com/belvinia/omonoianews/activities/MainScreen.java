/*
 * Shared base for the MainActivity tests. A new server is started before each test and stopped
 * after it. start() must be called first, because page() and goOffline() read the activity that it
 * sets.
 */
package com.belvinia.omonoianews.activities;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.ViewFlipper;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import com.belvinia.omonoianews.PhoneStart;
import com.belvinia.omonoianews.R;

import replacement.NewsServer;

/**
 * Base of the tests that run MainActivity: the replacement server serves stubs/feeds through the
 * JVM's proxy setting, and start() creates the activity as the splash screen's launch does.
 */
public abstract class MainScreen {

	protected NewsServer server;
	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;

	@Before
	public void startServer() throws Exception {
		server = NewsServer.start(new File("stubs/feeds")).useAsProxy();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	protected MainActivity start() throws InterruptedException {
		// setup takes the activity to resumed, and settle then waits for the first category's
		// background load.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		PhoneStart.settle();
		return activity;
	}

	/** The page the content flipper shows. */
	protected int page() {
		// Throws a NullPointerException if start() has not set the activity yet.
		return ((ViewFlipper) activity.findViewById(R.id.flipper)).getDisplayedChild();
	}

	protected void goOffline() {
		// A null active network makes the ConnectivityManager report no connection for the rest of
		// the test.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}
}
