package com.belvinia.omonoianews.facebook;

import android.os.Bundle;

/**
 * Reports every outcome through FacebookListeners. Cancellation counts as an error with the text
 * "Action Canceled".
 */
final class FacebookAuthListener implements com.a.a.d {

	@Override
	public final void a(Bundle response) {
	
	    try{
	    	FacebookListeners.notifySuccess();
	    }
	    catch(NullPointerException np) {}

	}
  
	@Override
	public final void a(com.a.a.a e) {
		
		FacebookListeners.notifyError(e.getMessage());

	}

	final FacebookHelper owner;
	
	FacebookAuthListener(FacebookHelper owner) {
		this.owner = owner;
	}

	@Override
	public final void a() {
		
		FacebookListeners.notifyError("Action Canceled");

	}

	@Override
	public final void a(com.a.a.e e) {
		FacebookListeners.notifyError(e.getMessage());

	}
	
}
