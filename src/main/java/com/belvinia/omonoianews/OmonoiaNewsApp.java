/*
 * Holds process-wide state. On startup it opens an ArticleStore, creates a MemoryCache and hands
 * the tracker this context, then exposes the store and cache through getters. The application
 * context is also kept in a static field for classes that have no Context. Low memory clears the
 * memory cache; termination also closes the store.
 */
package com.belvinia.omonoianews;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.google.analytics.tracking.android.EasyTracker;
import com.belvinia.omonoianews.database.ArticleStore;
import com.belvinia.omonoianews.imageloader.MemoryCache;

public class OmonoiaNewsApp extends Application {
	private ArticleStore cache = null;
    private MemoryCache dataStore;
    private static Context appContext;




    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getAppContext returns a usable context to later callers such as the
        // messaging service.
        appContext = this.getApplicationContext();


        // Create the cache for this time in our ArticleStore
        cache = new ArticleStore(this);
        cache.open();
        dataStore = new MemoryCache();


        EasyTracker.getInstance().setContext(this);


    }

    public static Context getAppContext() {
        return appContext;
    }


    /**
	 * Get the cache
	 * 
	 * @return the article store
	 */
	public ArticleStore getCache() {
		return cache;
	}

	@Override
	public void onTerminate() {
		super.onTerminate();

		cache.close();
        dataStore.clear();
	}


	@Override
    public void onLowMemory() {
        super.onLowMemory();
        dataStore.clear();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);


    }
	
	public MemoryCache getDataStore() {
		return dataStore;
	}


}
