/*
 * Holds the title, subject, text, link and image URL of a Facebook share while a session is being
 * set up. On success it passes these values, in the same order, to activity.doFacebookShare; on
 * error it does nothing.
 */
package com.belvinia.omonoianews.activities;

import com.belvinia.omonoianews.facebook.SessionListener;

final class FacebookAuthListener implements SessionListener
{
	final MainActivity activity;
	
	private final String title;
	
	private final String subject;
	
	private final String text;
	
	private final String link;
	
	private final String imageUrl;
	
	FacebookAuthListener( final MainActivity activity, String sharedTitle, String sharedSubject, String sharedText, String sharedlink, String sharedimageUrl )
	{
		this.activity = activity;
		
		this.title = sharedTitle;
		this.subject = sharedSubject;
		this.text = sharedText;
		this.link = sharedlink;
		this.imageUrl = sharedimageUrl;
		
	}
	
	@Override
	public final void onSuccess() 
	{
		activity.doFacebookShare(title, subject, text, link, imageUrl);
	}

	@Override
	public final void onError(final String error) 
	{
		// The user sees nothing on failure.
		
	}

}
