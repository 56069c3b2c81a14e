/*
 * Checks that the placeholder Pollfish survey overlay is added to the main screen's content view
 * exactly once. A rotation must leave it single, and an open panel must be put back to its closed
 * state.
 */
package com.belvinia.omonoianews.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SurveyTest extends MainScreen {

	/**
	 * Runs pending main-looper work first, because the overlay is added from a posted step rather
	 * than at once, then counts the content frame's direct children tagged PollfishOverlay.
	 */
	private int overlays() {
		shadowOf(Looper.getMainLooper()).idle();
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		int count = 0;
		for (int i = 0; i < content.getChildCount(); i++) {
			count += "PollfishOverlay".equals(content.getChildAt(i).getTag()) ? 1 : 0;
		}
		return count;
	}

	@Test
	public void surveyOverlayAppearsOnceAndStaysSingleOnRotation() throws Exception {
		start();
		assertEquals(1, overlays());
		ViewGroup overlay = (ViewGroup) activity.findViewById(android.R.id.content).findViewWithTag("PollfishOverlay");
		// Child 1 is the indicator labelled Survey; clicking it makes child 0, the panel, visible.
		assertEquals("Survey", ((TextView) overlay.getChildAt(1)).getText().toString());

		// An open panel is closed again when the rotation runs the survey's init once more.
		overlay.getChildAt(1).performClick();
		assertEquals(View.VISIBLE, overlay.getChildAt(0).getVisibility());
		Configuration landscape = new Configuration(activity.getResources().getConfiguration());
		landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
		// Feeds the new configuration to the activity; the checks below still read the overlay
		// found before the change, so the same view must remain, closed again with the indicator
		// showing.
		controller.configurationChange(landscape);
		assertEquals(1, overlays());
		assertEquals(View.GONE, overlay.getChildAt(0).getVisibility());
		assertEquals(View.VISIBLE, overlay.getChildAt(1).getVisibility());
	}
}
