/*
 * Checks NewsUtils' pure helpers. They parse RSS dates into a yyyyMMddHHmmss number in the default
 * time zone and format that number back as a date or a time. They also split text on dots,
 * recognise image URLs and pull URLs out of text.
 */
package com.belvinia.omonoianews.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;

public class NewsUtilsTest {

	@Test
	public void parseDateGivesSortableLocalNumberOrZero() throws Exception {
		String pubDate = "Tue, 15 Dec 2026 18:30:05 GMT";
		SimpleDateFormat rss = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.ENGLISH);
		// The expected value is built with the JVM's default zone, so the test holds in any zone:
		// under UTC, 18:30:05 GMT becomes 20261215183005.
		String local = new SimpleDateFormat("yyyyMMddHHmmss").format(rss.parse(pubDate));
		assertEquals(Long.valueOf(local), NewsUtils.parseDate(pubDate));
		// Empty or unparseable input gives 0 rather than an exception.
		assertEquals(Long.valueOf(0), NewsUtils.parseDate(""));
		assertEquals(Long.valueOf(0), NewsUtils.parseDate("yesterday"));
	}

	@Test
	public void formatDateAndTimeReadFourteenDigitsOnly() {
		// 20260905090711 reads as 2026-09-05 09:07:11; the seconds are not shown.
		assertEquals("05 Sept 2026 09:07", NewsUtils.formatDate(20260905090711L));
		// 0, which parseDate gives for bad input, formats to an empty string.
		assertEquals("", NewsUtils.formatDate(0L));
		assertEquals("09:07", NewsUtils.formatTime(20260905090711L));
		assertEquals("", NewsUtils.formatTime(0L));
	}

	@Test
	public void splitByDotKeepsEmptyPieces() {
		assertArrayEquals(new String[] {"a", "b", "c"}, NewsUtils.splitByDot("a.b.c"));
		assertArrayEquals(new String[] {"First sentence", " Second"}, NewsUtils.splitByDot("First sentence. Second"));
		// A trailing dot keeps a trailing empty piece, unlike String.split, which drops it.
		assertArrayEquals(new String[] {"a", ""}, NewsUtils.splitByDot("a."));
		// An empty string gives a one-element array holding null, not an empty string.
		assertArrayEquals(new String[] {null}, NewsUtils.splitByDot(""));
	}

	@Test
	public void imageUrlsAreRecognisedByTheirMarks() {
		assertTrue(NewsUtils.isImageUrl("http://x.example/a.jpg"));
		// A URL without an image extension still counts when it carries imgid.
		assertTrue(NewsUtils.isImageUrl("http://x.example/show?imgid=4"));
		assertFalse(NewsUtils.isImageUrl("http://x.example/page.html"));
		assertFalse(NewsUtils.isImageUrl(""));
	}

	@Test
	public void extractUrlsStripsWrappingParentheses() {
		assertEquals(Arrays.asList("http://x.example/a.png", "www.y.example/b"),
				NewsUtils.extractUrls("see (http://x.example/a.png) and www.y.example/b here"));
	}
}
