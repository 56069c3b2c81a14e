/*
 * Opens an article's link in an external viewer when its page is tapped, after logging the tap and
 * checking connectivity; each listener is tied to one position in the adapter's articles list.
 */
package com.belvinia.omonoianews.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.belvinia.omonoianews.util.NewsUtils;

final class ArticleClickListener implements View.OnClickListener {
	ArticleClickListener(ArticlePagerAdapter adapter,
			int position) {
		super();
		owner = adapter;
		this.position = position;
	}

	public final void onClick(View view) {
		owner.activity.tracker.sendEvent("ui_action", "visit article ",
				owner.articles.get(position).getTitle(), 0L);

		// Offline, only a short toast is shown and no link is opened, though the event above has
		// already been sent.
		if (!NewsUtils.isNetworkAvailable(this.owner.activity)) {
			Toast.makeText(this.owner.activity.context,
					"\u0394\u03b5\u03bd \u03c5\u03c0\u03ac\u03c1\u03c7\u03b5\u03b9 \u03c3\u03cd\u03bd\u03b4\u03b5\u03c3\u03b7 \u03c3\u03c4\u03bf \u03b4\u03af\u03ba\u03c4\u03c5\u03bf",
					Toast.LENGTH_SHORT).show();
			return;
		}

		// The link is opened only when the position is still inside the list and the link is
		// non-empty.
		if (position < this.owner.articles.size()) {
			if ((this.owner.articles.get(position).getLink() != null)
					&& (this.owner.articles.get(position).getLink()
							.length() > 0)) {
				Uri uri = Uri.parse(this.owner.articles
						.get(position).getLink());
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);

				this.owner.activity.startActivity(intent);
			}
		}
	}

	private final int position;
	final ArticlePagerAdapter owner;
}
