/*
 * Orders Article objects newest first by comparing the second item's pubDate to the first's; both
 * items must be Articles with non-null dates.
 */
package com.belvinia.omonoianews.activities;

import java.util.Comparator;

import com.belvinia.omonoianews.classes.Article;

final class ArticleDateComparator implements Comparator {
	ArticleDateComparator(MainActivity activity) {
		this.activity = activity;
	}

	public final int compare(Object first, Object second) {
		return ((Article) second).getPubDate().compareTo(
				((Article) first).getPubDate());
	}

	final MainActivity activity;
}
