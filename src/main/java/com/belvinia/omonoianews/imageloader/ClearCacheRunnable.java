/*
 * Runnable that empties only the soft-reference layer of the given MemoryCache when it runs.
 */
package com.belvinia.omonoianews.imageloader;

final class ClearCacheRunnable implements Runnable {
    final MemoryCache cache;

    ClearCacheRunnable(MemoryCache memoryCache) {
        cache = memoryCache;
    }

    @Override
    public final void run() {
        cache.clearSoftCache();
    }
}
