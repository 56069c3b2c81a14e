/*
 * Takes the result of the Facebook login dialog started by FacebookHelper.authorize and passes it
 * on to FacebookListeners. Completion becomes notifySuccess, which saves the session through
 * SessionCallback. Dialog errors, Facebook errors and cancellation all become notifyError with a
 * message string.
 */
package com.belvinia.omonoianews.facebook;

import android.os.Bundle;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;

final class FacebookAuthListener implements Facebook.DialogListener {

	@Override
	public final void onComplete(Bundle response) {
	
	    try{
	    	FacebookListeners.notifySuccess();
	    }
	    catch(NullPointerException np) {}

	}
  
	@Override
	public final void onFacebookError(FacebookError e) {
		
		FacebookListeners.notifyError(e.getMessage());

	}

	final FacebookHelper owner;
	
	FacebookAuthListener(FacebookHelper owner) {
		this.owner = owner;
	}

	@Override
	public final void onCancel() {
		
		// Cancellation is reported as an error with a fixed message, so listeners learn of it
		// through onError.
		FacebookListeners.notifyError("Action Canceled");

	}

	@Override
	public final void onError(DialogError e) {
		FacebookListeners.notifyError(e.getMessage());

	}
	
}
