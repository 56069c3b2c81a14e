package com.belvinia.omonoianews.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import com.facebook.android.Facebook;

import java.io.IOException;

public final class FacebookHelper {

	private Handler			   handler;

	private Activity		   activity;

	Facebook		   session		= null;
	private SessionCallback	sessionCallback	= new SessionCallback(this);
	private String[]   permissions;

	Context			   context;

	/**
	 * Reads the "facebook-session" preferences that SessionCallback writes. Missing values fall
	 * back to null and 0.
	 */
	public FacebookHelper(String appId, Activity act, Context ctx, String[] permis) {

		// Instantiate the Facebook api
		session = new Facebook(appId);

		// Restore the session saved in the preferences
		SharedPreferences savedSession = ctx.getSharedPreferences("facebook-session", 0);
		session.setAccessToken(savedSession.getString("access_token", null));
		session.setAccessExpires(savedSession.getLong("expires_in", 0L));
		session.isSessionValid();
		
		// This replaces any earlier session and dialog listener, so the newest helper gets the
		// callbacks.
		FacebookListeners.setSessionListener(sessionCallback);
		FacebookListeners.addDialogListener(sessionCallback);

		context = ctx;
		permissions = permis;
		// Create the handler
		handler = new Handler();

		this.activity = act;

	}

	// Checks if he has been logged in before and if not invokes the facebook
	// login activity
	public final void authorize() {

		if (!session.isSessionValid()) {

			session.authorize(activity, permissions, new FacebookAuthListener(this));
		
		}
	}

	public final void publishFeed(String message, String description, String link, String caption, String picture) {

		String log1 = "facebook.isSessionValid()? : "
			+ session.isSessionValid();

		if (session.isSessionValid()) { // if already logged in

			Bundle parameters = new Bundle();

			// Picture is optional. With a link, message and caption are left out; without one they
			// are sent.
			if(picture != null)
        		parameters.putString("picture", picture);
        	  if(link != null) 
        		parameters.putString("link", link);
        	else {
        		parameters.putString("message", message);	
        		parameters.putString("caption", caption);	
        	}

			// Sent in every case, even when null.
			parameters.putString("description", description);

			try {
				String response = session.request("me/feed", parameters,
						"POST");
				System.out.println(response);
			} catch (IOException e) {

				e.printStackTrace();
				throw new RuntimeException(e);
			}
		} else {

			// When not logged in, authorization starts and this post is not sent.
			authorize();

		}

	}
	
	public final Facebook getSession() {
		return session;
	}


}
