package com.belvinia.omonoianews.facebook;

import android.content.SharedPreferences;

final class SessionCallback implements SessionListener, FacebookDialogListener {

	final FacebookHelper	helper;

	SessionCallback(FacebookHelper helper) {

		this.helper = helper;
	}

	/**
	 * Writes to the keys FacebookHelper reads at construction. commit writes synchronously before
	 * returning.
	 */
	@Override
	public final void onSuccess() {
		
		com.a.a.b session = helper.session;
		
		 SharedPreferences.Editor editor = helper.context.getSharedPreferences("facebook-session", 0).edit();
         editor.putString("access_token", session.b());
         editor.putLong("expires_in", session.c());
         editor.commit();

	}

	@Override
	public final void onError(String error) {

	}


}
