/*
 * Checks FacebookListeners' static registry. A new session listener replaces the previous one, and
 * notifySuccess and notifyError reach only that listener, not dialog listeners. Adding a second
 * dialog listener leaves the list at one entry.
 */
package com.belvinia.omonoianews.facebook;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;

public class FacebookListenersTest {

	static class Recorder implements SessionListener, FacebookDialogListener {
		/**
		 * Each callback appends to calls, so the string records both the order and the number of
		 * calls.
		 */
		String calls = "";

		public void onSuccess() {
			calls += "ok;";
		}

		public void onError(String s) {
			calls += s + ";";
		}
	}

	@Test
	public void onlyTheLatestSessionListenerHearsOutcomes() throws Exception {
		Recorder first = new Recorder(), latest = new Recorder(), dialog = new Recorder();
		FacebookListeners.setSessionListener(first);
		FacebookListeners.setSessionListener(latest);
		FacebookListeners.addDialogListener(dialog);
		FacebookListeners.notifySuccess();
		FacebookListeners.notifyError("denied");
		assertEquals("", first.calls);
		// One success followed by the error text, in that order.
		assertEquals("ok;denied;", latest.calls);
		assertEquals("", dialog.calls);

		// A helper made per share dialog must not leave its dialog listener behind.
		FacebookListeners.addDialogListener(latest);
		// Reads the private static field by reflection; the state is static, so it persists
		// between tests in the same JVM.
		Field held = FacebookListeners.class.getDeclaredField("dialogListeners");
		held.setAccessible(true);
		assertEquals(1, ((List) held.get(null)).size());
	}
}
