/*
 * Tests BackgroundTask's run-once rule and its hand-off between threads with Echo, a task whose
 * background step blocks on a latch until the test releases it and then returns its first
 * argument. The test waits on started to know the worker is running, then tries a second execute.
 * It releases the latch and idles the main looper until status is FINISHED. Cancellation is
 * checked by cancelling while the worker is blocked and showing that onPostExecute never stores a
 * result.
 */
package com.belvinia.omonoianews.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTaskTest {

	static final class Echo extends BackgroundTask {
		final CountDownLatch started = new CountDownLatch(1);
		final CountDownLatch release = new CountDownLatch(1);
		/**
		 * Written on the worker thread and read on the test thread, so volatile makes the write
		 * visible there.
		 */
		volatile Thread worker;
		Object delivered;
		Thread deliveredOn;

		@Override
		protected Object doInBackground(Object... args) {
			worker = Thread.currentThread();
			started.countDown();
			try {
				// Waits at most 5 seconds, so a test that never releases still ends; after that,
				// args[0] is returned anyway.
				release.await(5, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
				// An interrupt ends the wait early and gives null.
				return null;
			}
			return args[0];
		}

		@Override
		protected void onPostExecute(Object result) {
			delivered = result;
			deliveredOn = Thread.currentThread();
		}
	}

	private static void deliver(Echo task) throws InterruptedException {
		// Polls up to 100 times, 20 ms apart (about 2 seconds), since the result reaches
		// onPostExecute only when the main looper is idled on the test thread.
		for (int i = 0; i < 100 && task.status != Status.FINISHED; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void runsOffTheMainThreadOnceAndDeliversOnIt() throws Exception {
		Echo task = new Echo();
		task.execute("result");
		assertTrue(task.started.await(5, TimeUnit.SECONDS));
		try {
			// A second execute while the first is still running must throw IllegalStateException.
			task.execute("again");
			fail("a running task ran twice");
		} catch (IllegalStateException expected) {
		}
		task.release.countDown();
		deliver(task);

		assertEquals("result", task.delivered);
		assertEquals(Looper.getMainLooper().getThread(), task.deliveredOn);
		// doInBackground ran on a thread other than the main looper's.
		assertFalse(task.worker == task.deliveredOn);
		try {
			task.execute("again");
			fail("a finished task ran twice");
		} catch (IllegalStateException expected) {
		}
	}

	@Test
	public void cancelledTaskDeliversNothing() throws Exception {
		Echo task = new Echo();
		task.execute("result");
		assertTrue(task.started.await(5, TimeUnit.SECONDS));
		// Cancelled while the worker is still blocked on release.
		assertTrue(task.cancel());
		assertTrue(task.isCancelled());
		// Nothing signals that delivery was skipped, so the looper is idled ten times over about
		// 200 ms to give a late result a chance to appear.
		for (int i = 0; i < 10; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertNull(task.delivered);
	}
}
