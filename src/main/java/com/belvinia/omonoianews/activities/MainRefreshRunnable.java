package com.belvinia.omonoianews.activities;

/**
 * Wraps activity.showArticles() so it can be posted or run later.
 */
final class MainRefreshRunnable implements Runnable
{
	final MainActivity activity;
	
	MainRefreshRunnable( final MainActivity activity )
	{
		this.activity = activity;
		
	}
	
	@Override
	public final void run() 
	{
		activity.showArticles();
	
	}

}
