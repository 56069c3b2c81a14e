package com.belvinia.omonoianews.facebook;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FacebookListenersTest {

	static class Recorder implements SessionListener, FacebookDialogListener {
		String calls = "";

		public void onSuccess() {
			calls += "ok;";
		}

		public void onError(String s) {
			calls += s + ";";
		}
	}

	@Test
	public void onlyTheLatestSessionListenerHearsOutcomes() {
		Recorder first = new Recorder(), latest = new Recorder(), dialog = new Recorder();
		FacebookListeners.setSessionListener(first);
		FacebookListeners.setSessionListener(latest);
		FacebookListeners.addDialogListener(dialog);
		FacebookListeners.notifySuccess();
		FacebookListeners.notifyError("denied");
		assertEquals("", first.calls);
		assertEquals("ok;denied;", latest.calls);
		assertEquals("", dialog.calls);
	}
}
