/*
 * Shows the app's settings either as one scrolling list or as headers that each open a fragment.
 * isSinglePane decides the layout: below Honeycomb or on screens smaller than xlarge, onPostCreate
 * fills one screen with the general and notification preferences, and otherwise onBuildHeaders
 * loads headers whose fragments fill each pane. Both layouts attach the same static
 * SummaryUpdateListener to the notification preferences through bindNotificationPreferences.
 */
package com.belvinia.omonoianews.activities;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;

import com.actionbarsherlock.app.SherlockPreferenceActivity;
import com.belvinia.omonoianews.R;

import java.util.List;

public class SettingsActivity extends SherlockPreferenceActivity {
	private void setupSimplePreferencesScreen() {
		// In multi pane the header fragments supply the preferences, so nothing is added here.
		if (!isSinglePane(this)) {
			return;
		}
		addPreferencesFromResource(R.xml.pref_general);
		// A plain category is added between the two resources to act as the notifications heading.
		PreferenceCategory fakeHeader = new PreferenceCategory(this);
		fakeHeader.setTitle(R.string.pref_header_notifications);
		getPreferenceScreen().addPreference(fakeHeader);
		addPreferencesFromResource(R.xml.pref_notification);

		bindNotificationPreferences(getPreferenceScreen());
	}

	/**
	 * Attaches the shared listener to the notification preferences on the given screen, in either
	 * pane.
	 */
	private static void bindNotificationPreferences(final PreferenceScreen screen) {
		// The ringtone preference is bound only while notifications are on, which is the default;
		// findPreference must find both keys on the screen.
		if (PreferenceManager.getDefaultSharedPreferences(screen.getContext()).getBoolean("notifications_new_message", true)) {
			// Keep the ringtone summary up to date
			Preference ringPref = screen.findPreference("notifications_new_message_ringtone");
			ringPref.setOnPreferenceChangeListener(changeListener);
			// Calling the listener once directly sets the summary from the stored value before any
			// change happens.
			changeListener.onPreferenceChange(ringPref,
					PreferenceManager.getDefaultSharedPreferences(ringPref.getContext()).getString(ringPref.getKey(), ""));
		}

		// Handle on/off
		Preference notificationOnOffPref = screen.findPreference("notifications_new_message");
		notificationOnOffPref.setOnPreferenceChangeListener(changeListener);
		// This first call also runs the listener's register or unregister step with the stored
		// flag; for example, true registers the device.
		changeListener.onPreferenceChange(notificationOnOffPref, PreferenceManager.getDefaultSharedPreferences(notificationOnOffPref.getContext())
				.getBoolean(notificationOnOffPref.getKey(), true));
	}


	@Override
	public boolean onIsMultiPane() {
		// Equals !isSinglePane, because single pane is false only on an xlarge screen at Honeycomb
		// or later.
		return isXLargeScreen(this) && !isSinglePane(this);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public void onBuildHeaders(final List<Header> target) {
		if (!isSinglePane(this)) {
			loadHeadersFromResource(R.xml.pref_headers, target);
		}
	}

	@Override
	protected void onPostCreate(final Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		setupSimplePreferencesScreen();
	}

	private static boolean isXLargeScreen(final Context context) {
		// The masked size bits are compared as numbers, so an xlarge screen (4) passes and a large
		// one (3) does not.
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_XLARGE;
	}

	private static boolean isSinglePane(final Context context) {
		return Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB || !isXLargeScreen(context);
	}

	/**
	 * One listener instance serves both layouts and every fragment.
	 */
	private static Preference.OnPreferenceChangeListener changeListener = new SummaryUpdateListener();

	/**
	 * The general header's content in multi pane.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public static class GeneralPreferenceFragment extends PreferenceFragment {
		@Override
		public void onCreate(final Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			addPreferencesFromResource(R.xml.pref_general);
		}
	}

	/**
	 * The notifications header's content in multi pane, wired as the single pane wires it.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public static class NotificationPreferenceFragment extends PreferenceFragment {
		@Override
		public void onCreate(final Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			addPreferencesFromResource(R.xml.pref_notification);
			bindNotificationPreferences(getPreferenceScreen());
		}
	}
}
