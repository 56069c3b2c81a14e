package com.belvinia.omonoianews.activities;

import android.widget.Toast;

/**
 * Runs the Facebook share off the UI thread. On success it posts shareSuccessRunnable to
 * shareHandler. On any exception it shows a message and records a failure event.
 */
final class FacebookShareThread extends Thread
{
	final MainActivity activity;
	
	private final String title;
	
	private final String subject;
	
	private final String text;
	
	private final String link;
	
	private final String imageUrl;
	
	FacebookShareThread( final MainActivity activity, String theTitle, String theSubject, String theText, String theLink, String theImage )
	{
		super();
		
		this.activity = activity;
		
		this.title = theTitle;
		this.subject = theSubject;
		this.text = theText;
		this.link = theLink;
		this.imageUrl = theImage;
		
	}
	
	@Override
	public final void run()
	{
		try 
		{
		    activity.facebookConnector.publishFeed(title, subject, text, link, imageUrl);
		    // Posted only after publishFeed returns normally, so success feedback never follows a
		    // thrown exception.
		    activity.shareHandler.post(activity.shareSuccessRunnable);
		} catch (Exception e) 
		{
			// Toasts must be shown from the UI thread
			activity.runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					Toast.makeText(activity.getBaseContext(), "\u0391\u03c0\u03bf\u03c4\u03c5\u03c7\u03af\u03b1 \u03b1\u03c0\u03bf\u03c3\u03c4\u03bf\u03bb\u03ae\u03c2 \u03bc\u03b7\u03bd\u03cd\u03bc\u03b1\u03c4\u03bf\u03c2", Toast.LENGTH_LONG).show();
				}
			});
			
			// Recorded from this worker thread, not the UI thread.
			activity.tracker.sendEvent("ui_action", "share on facebook", "failure", 0L);
			
		}	
		
	}

}
