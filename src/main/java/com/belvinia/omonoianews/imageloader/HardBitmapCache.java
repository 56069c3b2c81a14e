package com.belvinia.omonoianews.imageloader;

import android.graphics.Bitmap;
import android.util.Log;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;

final class HardBitmapCache extends
        LinkedHashMap {

    final MemoryCache cache;

    HardBitmapCache(MemoryCache memoryCache) {

        // Access order is true, so the eldest entry is always the least recently used one.
        super(7, 0.75F, true);
        cache = memoryCache;
    }

    // Please be aware that this is a customized LinkedHashMap !!!!
    @Override
    protected final boolean removeEldestEntry(Map.Entry entry) {

        Log.w("MemoryCache", "size()  : " + size());
        Log.w("MemoryCache", "HARD_CACHE_CAPACITY  : " + 14);

        // Holds at most 14 entries. Putting a 15th moves the least recently used one into the soft
        // cache and drops it here.
        if (size() > 14)
        {
            // Entries push-out of hard reference cache are transferred to soft
            // reference cache
            cache.softCache.put(entry.getKey(), new SoftReference(entry.getValue()));
            return true;
        } else
            return false;
    }
}
