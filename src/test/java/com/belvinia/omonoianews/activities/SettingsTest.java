/*
 * Tests SettingsActivity on phone and tablet layouts, and the summaries set by
 * SummaryUpdateListener. On both layouts, building the screen records a registration intent
 * because push is on by default. Clicking the push switch then gives an unregister intent carrying
 * that same id, and a second click gives a new registration. The listener test shows how a list
 * preference and a text preference take their summaries.
 */
package com.belvinia.omonoianews.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.belvinia.omonoianews.R;
import com.google.android.gcm.GCMBaseIntentService;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Each call removes the next recorded startService intent, so the calls must follow the order
	 * in which the screen started them.
	 */
	private Intent nextService() {
		return shadowOf(app).getNextStartedService();
	}

	@Test
	public void screenShowsPreferencesAndTheSwitchRegistersOrUnregisters() {
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		Preference ringtone = settings.findPreference("notifications_new_message_ringtone");
		Preference push = settings.findPreference("notifications_new_message");

		// With no ringtone chosen, the summary is the silent string.
		assertEquals(app.getString(R.string.pref_ringtone_silent), ringtone.getSummary());
		// Building the screen registers, as push is on by default.
		String id = nextService().getStringExtra(GCMBaseIntentService.EXTRA_REGISTRATION_ID);

		ListView list = settings.getListView();
		int row = 2; // the display name, the notifications header, then the switch
		assertEquals(push, list.getAdapter().getItem(row));
		// A click on the row toggles the switch, as a tap would.
		list.performItemClick(null, row, 0);
		// The unregister intent carries the same id as the registration made at startup.
		assertEquals(id, nextService().getStringExtra(GCMBaseIntentService.EXTRA_UNREGISTERED));
		list.performItemClick(null, row, 0);
		assertEquals(GCMBaseIntentService.ACTION_REGISTRATION, nextService().getAction());
	}

	@Test
	@Config(qualifiers = "xlarge-land")
	public void tabletHeadersOpenTheirFragmentsWiredAsOnThePhone() {
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		// On an xlarge landscape screen the list shows two headers, and row 1 opens the
		// notifications fragment.
		assertEquals(2, settings.getListView().getAdapter().getCount());
		settings.getListView().performItemClick(null, 1, 0);
		// Idling runs the fragment transaction that the header click queued.
		shadowOf(Looper.getMainLooper()).idle();
		PreferenceFragment page = (PreferenceFragment) settings.getFragmentManager().getFragments().get(0);
		assertTrue(page instanceof SettingsActivity.NotificationPreferenceFragment);
		assertEquals(app.getString(R.string.pref_ringtone_silent), page.findPreference("notifications_new_message_ringtone").getSummary());
		String id = nextService().getStringExtra(GCMBaseIntentService.EXTRA_REGISTRATION_ID);

		ListView list = (ListView) page.getView().findViewById(android.R.id.list);
		// Here the switch is the first row of the fragment's own list.
		assertEquals(page.findPreference("notifications_new_message"), list.getAdapter().getItem(0));
		list.performItemClick(null, 0, 0);
		assertEquals(id, nextService().getStringExtra(GCMBaseIntentService.EXTRA_UNREGISTERED));
		list.performItemClick(null, 0, 0);
		assertEquals(GCMBaseIntentService.ACTION_REGISTRATION, nextService().getAction());
	}

	@Test
	public void summariesFollowTheValueByPreferenceKind() {
		SummaryUpdateListener listener = new SummaryUpdateListener();
		ListPreference list = new ListPreference(app);
		list.setEntries(new CharSequence[] { "Κάθε ώρα", "Ποτέ" });
		list.setEntryValues(new CharSequence[] { "60", "-1" });
		// A list preference's summary is the entry whose value matches: -1 gives its second entry,
		// and 5 matches nothing, so the summary becomes null.
		listener.onPreferenceChange(list, "-1");
		assertEquals("Ποτέ", list.getSummary());
		listener.onPreferenceChange(list, "5");
		assertNull(list.getSummary());

		EditTextPreference name = new EditTextPreference(app);
		// A text preference takes the new value itself as its summary.
		listener.onPreferenceChange(name, "Άννα");
		assertEquals("Άννα", name.getSummary());
	}
}
