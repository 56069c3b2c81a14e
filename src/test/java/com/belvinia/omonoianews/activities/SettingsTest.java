package com.belvinia.omonoianews.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.belvinia.omonoianews.R;
import com.google.android.gcm.GCMBaseIntentService;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	private final Application app = RuntimeEnvironment.getApplication();

	private Intent nextService() {
		return shadowOf(app).getNextStartedService();
	}

	@Test
	public void screenShowsPreferencesAndTheSwitchRegistersOrUnregisters() {
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		Preference ringtone = settings.findPreference("notifications_new_message_ringtone");
		Preference push = settings.findPreference("notifications_new_message");

		assertEquals(app.getString(R.string.pref_ringtone_silent), ringtone.getSummary());
		// Building the screen registers, as push is on by default.
		String id = nextService().getStringExtra(GCMBaseIntentService.EXTRA_REGISTRATION_ID);

		ListView list = settings.getListView();
		int row = 2; // the display name, the notifications header, then the switch
		assertEquals(push, list.getAdapter().getItem(row));
		list.performItemClick(null, row, 0);
		assertEquals(id, nextService().getStringExtra(GCMBaseIntentService.EXTRA_UNREGISTERED));
		list.performItemClick(null, row, 0);
		assertEquals(GCMBaseIntentService.ACTION_REGISTRATION, nextService().getAction());
	}

	@Test
	public void summariesFollowTheValueByPreferenceKind() {
		SummaryUpdateListener listener = new SummaryUpdateListener();
		ListPreference list = new ListPreference(app);
		list.setEntries(new CharSequence[] { "Κάθε ώρα", "Ποτέ" });
		list.setEntryValues(new CharSequence[] { "60", "-1" });
		listener.onPreferenceChange(list, "-1");
		assertEquals("Ποτέ", list.getSummary());
		listener.onPreferenceChange(list, "5");
		assertNull(list.getSummary());

		EditTextPreference name = new EditTextPreference(app);
		listener.onPreferenceChange(name, "Άννα");
		assertEquals("Άννα", name.getSummary());
	}
}
