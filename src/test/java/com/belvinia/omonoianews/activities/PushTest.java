/*
 * Checks the push checkbox on the side menu's settings page. With notifications_new_message false,
 * the checkbox starts unchecked. Checking it registers with the server and unchecking it
 * unregisters, and each service intent is handed to GCMIntentService by hand.
 */
package com.belvinia.omonoianews.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.belvinia.omonoianews.GCMIntentServiceTest;
import com.belvinia.omonoianews.R;

@RunWith(RobolectricTestRunner.class)
public class PushTest extends MainScreen {

	@Test
	public void sideMenuSettingsCheckboxRegistersAndUnregisters() throws Exception {
		start();
		// The preference is cleared before the page opens, so the checkbox starts unchecked.
		PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("notifications_new_message", false).commit();
		activity.findViewById(R.id.other_img2).performClick();

		assertEquals(4, page());
		CheckBox push = (CheckBox) activity.findViewById(R.id.res_pref);
		assertFalse(push.isChecked());

		push.performClick();
		GCMIntentServiceTest.deliverNextServiceIntent();
		// After registering, exactly one id must be on the server.
		GCMIntentServiceTest.await(() -> server.registeredIds().size() == 1);

		push.performClick();
		GCMIntentServiceTest.deliverNextServiceIntent();
		GCMIntentServiceTest.await(() -> server.registeredIds().isEmpty());
	}
}
