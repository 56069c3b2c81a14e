/*
 * Routes the chosen share target to one of three paths. The Facebook target goes through
 * activity.postToFacebook, the Twitter target gets a short plain-text intent, and any other target
 * gets an intent with the subject and a built message. Both the Facebook and Twitter paths first
 * check for a non-empty title and a network connection, showing a toast if either fails.
 */
package com.belvinia.omonoianews.activities;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.widget.Toast;

import com.belvinia.omonoianews.util.NewsUtils;

/**
 * Handles a tap in the share-target dialog. `which` indexes activity.targets, so the dialog
 * items must be listed in the same order as that list.
 */
final class ShareTargetClickListener implements DialogInterface.OnClickListener
{
	final MainActivity activity;
	
	private final String title;
	
	private final String subject;
	
	private final String text;
	
	private final String link;
	
	private final String imageUrl;

	ShareTargetClickListener( final MainActivity activity, final String sharedTitle, final String sharedSubject, final String sharedText, final String sharedLink, final String sharedURL) 
	{
		this.activity = activity;
		this.title   = sharedTitle;
		this.subject = sharedSubject;
		this.text    = sharedText;
		this.link    = sharedLink;
		this.imageUrl = sharedURL;
	}
	
    @Override
    public final void onClick(  final DialogInterface dialog, final int which ) 
    {
    	// Reset here so the scan below decides it afresh: it ends true whenever a Facebook target
    	// comes before the first Twitter target, whichever item was tapped.
    	activity.pendingShare = false;
  		// The component is built from the tapped target, so every intent below goes straight to
  		// that app.
  		ActivityInfo activityInfo = activity.targets.get(which).activityInfo;
  		ComponentName name = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
  		boolean foundFacebook = false, foundTwitter = false;
  		int i = 0, g = 0;
  		// Scan until the first Twitter target; the last Facebook target seen before it is remembered
  		for (final ResolveInfo ri : activity.targets) 
  		{
  			if (ri.activityInfo.name.contains("facebook")) 
  			{
  				activity.pendingShare = true;
  				foundFacebook = true;
  				// g is the index of the current target, so i records where the Facebook target
  				// sits.
  				i = g;
  			}
  			if (ri.activityInfo.name.contains("tweet") || ri.activityInfo.name.contains("twit"))
  			{
  				foundTwitter = true;
  				break;
  			}
  			g++;
  		}
  		// Without a Twitter target, g would equal the list size; it is reset, but the Twitter
  		// branch needs foundTwitter anyway. For example, with targets [mail, facebook, twitter,
  		// sms], i becomes 1 and g becomes 2.
  		if (!foundTwitter)
  		{
  			g = 0;
  		}
		
    	// Name matching is case-sensitive and uses the activity class name, not the package name.
    	if(foundFacebook && which == i)
  		{
    		if (title.length() == 0 ){
    			Toast.makeText(activity.context, "\u03a5\u03c0\u03ac\u03c1\u03c7\u03b5\u03b9 \u03c0\u03c1\u03cc\u03b2\u03bb\u03b7\u03bc\u03b1 \u03bc\u03b5 \u03c4\u03bf \u03c3\u03cd\u03bd\u03b4\u03b5\u03c3\u03bc\u03bf \u03c4\u03bf\u03c5 \u03ac\u03c1\u03b8\u03c1\u03bf\u03c5!", Toast.LENGTH_SHORT).show();
    		}else {
    		
    			if(!NewsUtils.isNetworkAvailable(activity.context)){
    				Toast.makeText(activity.context, "\u0394\u03b5\u03bd \u03c5\u03c0\u03ac\u03c1\u03c7\u03b5\u03b9 \u03c3\u03cd\u03bd\u03b4\u03b5\u03c3\u03b7 \u03c3\u03c4\u03bf \u03b4\u03af\u03ba\u03c4\u03c5\u03bf", Toast.LENGTH_SHORT).show();
    			}else {
    				// Hands the values to postToFacebook in the order subject, text, title, link,
    				// image URL.
    				activity.postToFacebook(subject, text, title, link, imageUrl);
    			}
    			
    		}
  			
  		}else if(foundTwitter && which == g)
  		{
  				// An empty title stops the Twitter share with a toast.
  				if (title.length() == 0 ){
	    			Toast.makeText(activity.context, "\u03a5\u03c0\u03ac\u03c1\u03c7\u03b5\u03b9 \u03c0\u03c1\u03cc\u03b2\u03bb\u03b7\u03bc\u03b1 \u03bc\u03b5 \u03c4\u03bf \u03c3\u03cd\u03bd\u03b4\u03b5\u03c3\u03bc\u03bf \u03c4\u03bf\u03c5 \u03ac\u03b8\u03c1\u03bf\u03c5!", Toast.LENGTH_SHORT).show();
	    		}else {
	    		
	    			if(!NewsUtils.isNetworkAvailable(activity.context)){
	    				Toast.makeText(activity.context, "\u0394\u03b5\u03bd \u03c5\u03c0\u03ac\u03c1\u03c7\u03b5\u03b9 \u03c3\u03cd\u03bd\u03b4\u03b5\u03c3\u03b7 \u03c3\u03c4\u03bf \u03b4\u03af\u03ba\u03c4\u03c5\u03bf", Toast.LENGTH_SHORT).show();
	    			}else {
	    				Intent shareIntent = new Intent(Intent.ACTION_SEND);
	    				shareIntent.setType("text/plain");
	    				// Only the title and a fixed suffix are sent; the subject, text and link
	    				// are not used on this path.
	    				shareIntent.putExtra(Intent.EXTRA_TEXT, title+" \u039c\u03bf\u03b9\u03c1\u03ac\u03c3\u03c4\u03b7\u03ba\u03b5 \u03b1\u03c0\u03bf \u03c4\u03bf Grooky Reader Android App");
	    				shareIntent.setComponent(name);
	    				activity.startActivity(shareIntent);
	    			}
	    			
	    		}
  						
  			} else
  			{
  				// If the text is empty, or its first piece from splitByDot is empty, the raw text
  				// is shared unchanged.
  				String theActualShareText = text;
  				
  				if (theActualShareText.length() > 0){
  				
  					final String [] theSplitted = NewsUtils.splitByDot(theActualShareText);

	  	  			if (theSplitted.length > 0){
						if(theSplitted[0].length() > 0 ){
							// For example, if splitByDot returns {"First point", ...}, the message
							// starts "First point." and then has the title, the link line and the
							// suffix, separated by blank lines.
							theActualShareText = theSplitted[0] +"."+"\n\n"+ title  +"\n\n\u03a0\u03b7\u03b3\u03ae \u0386\u03c1\u03b8\u03c1\u03bf\u03c5: "+ link +" \n\n\u039c\u03bf\u03b9\u03c1\u03ac\u03c3\u03c4\u03b7\u03ba\u03b5 \u03b1\u03c0\u03bf \u03c4\u03bf Harbor Daily Android App";
	  	  				}
	  	  				
					}
  				}
  				
  	  				 // Every target that is not the matched Facebook or Twitter one lands here,
  	  				 // including a second Facebook or Twitter entry.
  	  				 final Intent shareIntent = new Intent( Intent.ACTION_SEND );
  	  				 shareIntent.setType("text/plain");
  	  				 shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
  	  				 shareIntent.putExtra(Intent.EXTRA_TEXT, theActualShareText);
  	  				 shareIntent.setComponent( name );
  	  				 
  	  				 activity.startActivity(shareIntent);
  			}
  		
        }

}
