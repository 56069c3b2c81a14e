/*
 * Opens a fixed external website in a browser when tapped, as long as a network is available.
 */
package com.belvinia.omonoianews.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.belvinia.omonoianews.util.NewsUtils;

final class DeveloperWebsiteClickListener implements View.OnClickListener {
	DeveloperWebsiteClickListener(MainActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		// Offline, nothing is tracked or opened and only a short toast is shown.
		if (NewsUtils.isNetworkAvailable(this.activity)) {
			this.activity.tracker.sendEvent("ui_action", "devstudio website", "visit", 0L);
			Uri uri = Uri.parse("http://www.devstudio.example");
			// ACTION_VIEW with an http URI lets the system choose a browser to handle it.
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);

			this.activity.startActivity(intent);
		} else {
			Toast.makeText(
					this.activity,
					"\u0394\u03b5\u03bd \u03c5\u03c0\u03ac\u03c1\u03c7\u03b5\u03b9 \u03c3\u03cd\u03bd\u03b4\u03b5\u03c3\u03b7 \u03c3\u03c4\u03bf \u03b4\u03af\u03ba\u03c4\u03c5\u03bf",
					Toast.LENGTH_SHORT).show();
		}
	}

	final MainActivity activity;
}
