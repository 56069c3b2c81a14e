/*
 * Checks MemoryCache's two tiers and its handling of null bitmaps. On the fifteenth put, the least
 * recently used entry moves from the main tier into softCache, where get still finds it until
 * clearSoftCache. A null bitmap is not stored.
 */
package com.belvinia.omonoianews.imageloader;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MemoryCacheTest {

	@Test
	public void fifteenthEntryMovesTheLeastRecentlyUsedToTheSoftCache() {
		MemoryCache cache = new MemoryCache();
		Bitmap[] bitmaps = new Bitmap[15];
		for (int i = 0; i < 15; i++) {
			bitmaps[i] = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
		}
		for (int i = 0; i < 14; i++) {
			cache.put("u" + i, bitmaps[i]);
		}
		// Reading u0 makes u1 the least recently used.
		cache.get("u0");
		// The fifteenth entry is one more than the 14 held, so u1, now the least recently used,
		// moves out.
		cache.put("u14", bitmaps[14]);

		assertTrue(cache.softCache.containsKey("u1"));
		assertTrue(!cache.softCache.containsKey("u0"));
		// A hit in softCache returns the very same Bitmap object.
		assertSame(bitmaps[1], cache.get("u1"));
		assertSame(bitmaps[14], cache.get("u14"));

		cache.clearSoftCache();
		assertNull(cache.get("u1"));
		// u0 stayed in the main tier, so clearing softCache leaves it in place.
		assertSame(bitmaps[0], cache.get("u0"));
	}

	@Test
	public void nullBitmapsAreNotCached() {
		MemoryCache cache = new MemoryCache();
		cache.put("u", null);
		assertNull(cache.get("u"));
	}
}
