/*
 * Keeps each preference's summary in step with its value and switches push-notification
 * registration on or off. It always returns true, so every change is stored.
 */
package com.belvinia.omonoianews.activities;

import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.RingtonePreference;
import android.text.TextUtils;

import com.google.android.gcm.GCMRegistrar;
import com.belvinia.omonoianews.OmonoiaNewsApp;
import com.belvinia.omonoianews.R;

final class SummaryUpdateListener implements Preference.OnPreferenceChangeListener {
	@Override
	public boolean onPreferenceChange(final Preference preference, final Object value) {
		// value must be non-null, since toString is called before any type check.
		final String stringValue = value.toString();
		if (preference instanceof ListPreference) {
			final ListPreference listPreference = (ListPreference)preference;
			final int index = listPreference.findIndexOfValue(stringValue);
			// A value that is not among the entries gives index -1 and clears the summary.
			preference.setSummary(index >= 0 ? listPreference.getEntries()[index] : null);
		}
		else if (preference instanceof RingtonePreference) {
			// An empty ringtone value means silent.
			if (TextUtils.isEmpty(stringValue)) {
				preference.setSummary(R.string.pref_ringtone_silent);
			}
			else {
				final Ringtone ringtone = RingtoneManager.getRingtone(
						preference.getContext(), Uri.parse(stringValue));
				// A URI that the ringtone manager cannot resolve leaves the summary blank.
				if (ringtone == null) {
					preference.setSummary(null);
				}
				else {
					preference.setSummary(ringtone.getTitle(preference.getContext()));
				}
			}
		} else if (value instanceof Boolean) {
			Boolean boolVal = (Boolean) value;
			// Only the notifications_new_message key, matched ignoring case, acts on a Boolean;
			// other Boolean preferences keep their summary.
			if (preference.getKey().equalsIgnoreCase("notifications_new_message")) {
				if (!boolVal) {
					GCMRegistrar.unregister(OmonoiaNewsApp.getAppContext());
				}
				 else {
					//register device for push notifications
					GCMRegistrar.register(OmonoiaNewsApp.getAppContext(), "GCM_SENDER_ID");
				}
			}
		} else {
			preference.setSummary(stringValue);
		}
		
		return true;
	}
}
