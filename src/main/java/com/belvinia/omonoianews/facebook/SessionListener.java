/*
 * The callback pair that FacebookListeners calls: onSuccess after a login completes, and onError
 * with a message otherwise.
 */
package com.belvinia.omonoianews.facebook;

public interface SessionListener {
	
	public abstract void onSuccess();

	public abstract void onError(String s);

}
