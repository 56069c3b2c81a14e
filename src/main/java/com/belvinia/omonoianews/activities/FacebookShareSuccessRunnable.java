/*
 * Reports a successful Facebook post by recording an analytics event and showing a long toast.
 * Because it shows a Toast, it must run on a thread with a Looper, such as the UI thread.
 */
package com.belvinia.omonoianews.activities;

import android.widget.Toast;

final class FacebookShareSuccessRunnable implements Runnable 
{
	
	final MainActivity activity;
	
	FacebookShareSuccessRunnable( final MainActivity activity )
	{
		this.activity = activity;
		
	}
	
	@Override
	public final void run() 
	{
		activity.tracker.sendEvent("ui_action", "shared on facebook ", "sucess", 0L);
		Toast.makeText(activity.getBaseContext(), "\u039c\u03bf\u03b9\u03c1\u03ac\u03c3\u03c4\u03b7\u03ba\u03b5 \u03c3\u03c4\u03bf Facebook!", Toast.LENGTH_LONG).show();
	}
}
