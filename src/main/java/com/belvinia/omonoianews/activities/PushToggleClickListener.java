/*
 * Keeps GCM push registration in step with the notifications check box. When clicked, an unchecked
 * box unregisters the app context and a checked box registers it with the sender ID string; each
 * branch records an event.
 */
package com.belvinia.omonoianews.activities;

import android.view.View;

import com.google.android.gcm.GCMRegistrar;
import com.belvinia.omonoianews.OmonoiaNewsApp;

final class PushToggleClickListener implements View.OnClickListener 
{
	final MainActivity activity;
	
	PushToggleClickListener( final MainActivity activity )
	{
		this.activity = activity;
		
	}
	
	@Override
	public final void onClick( final View v )
	{
		// If this listener sits on the check box itself, isChecked() already gives the new state,
		// because a CompoundButton toggles before its click listener runs.
		if (!activity.notificationsCheckBox.isChecked()) {
			
			GCMRegistrar.unregister(OmonoiaNewsApp.getAppContext());
			activity.tracker.sendEvent("ui_action", "push notifications settings", "unregister", 0L);
		} else {
			
			GCMRegistrar.register(OmonoiaNewsApp.getAppContext(), "YOUR_GCM_SENDER_ID");
			activity.tracker.sendEvent("ui_action", "push notifications settings", "register", 0L);
		}
	}

}
