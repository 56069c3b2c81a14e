/*
 * Saves a successful login. On success it copies the helper's current Facebook access token and
 * expiry into the "facebook-session" preferences, under the keys that FacebookHelper's constructor
 * reads to restore the session. onError does nothing.
 */
package com.belvinia.omonoianews.facebook;

import android.content.SharedPreferences;

import com.facebook.android.Facebook;

final class SessionCallback implements SessionListener, FacebookDialogListener {

	final FacebookHelper	helper;

	SessionCallback(FacebookHelper helper) {

		this.helper = helper;
	}

	@Override
	public final void onSuccess() {
		
		Facebook session = helper.session;
		
		 SharedPreferences.Editor editor = helper.context.getSharedPreferences("facebook-session", 0).edit();
         editor.putString("access_token", session.getAccessToken());
         editor.putLong("expires_in", session.getAccessExpires());
         editor.commit();

	}

	@Override
	public final void onError(String error) {

	}


}
