package com.belvinia.omonoianews.imageloader;

import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Two levels: a bounded LRU hard cache, and a soft cache that holds the entries evicted from it,
 * which the garbage collector may reclaim.
 */
public final class MemoryCache {
  
    // Hard cache, with a fixed maximum capacity
    private final HashMap hardCache;
    
    // Soft cache for bitmaps kicked out of hard cache
    ConcurrentHashMap softCache = new ConcurrentHashMap();
    
    private final Handler handler = new Handler();     
    private final Runnable clearRunnable = new ClearCacheRunnable(this);  

    public MemoryCache() {
        hardCache = new HardBitmapCache(this);
    }

    public final Bitmap get(String url) {
        Bitmap bitmap = null;

        // hardCache is an access-ordered LinkedHashMap, so even get() changes it; every access
        // must hold this lock. softCache is concurrent and needs no lock.
        synchronized (this.hardCache) {
            // First try the hard reference cache
            bitmap = (Bitmap) this.hardCache.get(url);
            if (bitmap != null) {
                // Bitmap found in hard cache
                // Move element to the most recently used position, so that it is removed last
                this.hardCache.remove(url);
                this.hardCache.put(url, bitmap);
                return bitmap;
            }
        }

        // Then try the soft reference cache
        SoftReference bitmapReference = (SoftReference) this.softCache.get(url);
        if (bitmapReference != null) {
            bitmap = (Bitmap) bitmapReference.get();
            if (bitmap != null) {
                // Bitmap found in soft cache
                return bitmap;
            } else {
                // Soft reference has been Garbage Collected
                this.softCache.remove(url);
            }
        }
        return null;

    }

    /**
     * Empties both levels. downloadBitmap calls this on OutOfMemoryError.
     */
    public final void clear() {
        synchronized (this.hardCache) {
            this.hardCache.clear();
        }
        this.softCache.clear();
    }

    public final void put(String url, Bitmap bitmap) {
        // Null is never stored, so a failed or cancelled download is not cached and is retried on
        // the next display.
        if (bitmap != null) {
            synchronized (this.hardCache) {
                Log.w("MemoryCache", "Add Bitmap to Hard Cache");
                this.hardCache.put(url, bitmap);
            }
        }
    }

    public final void clearSoftCache() {
        this.softCache.clear();
    }
    

}
