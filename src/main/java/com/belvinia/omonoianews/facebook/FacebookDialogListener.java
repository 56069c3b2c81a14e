/*
 * A marker type with no methods; FacebookListeners stores an instance as the single dialog
 * listener.
 */
package com.belvinia.omonoianews.facebook;

public interface FacebookDialogListener {
	
}
