// Stand-in for Google Analytics' GAServiceManager: dispatch only logs, the hits stay in
// Tracker.hits.
package com.google.analytics.tracking.android;

import android.util.Log;

public class GAServiceManager {

    private static final GAServiceManager instance = new GAServiceManager();

    public static GAServiceManager getInstance() {
        return instance;
    }

    public void dispatch() {
        // Only logs; the SDK would send the queued hits.
        Log.i("Analytics", "dispatch: " + Tracker.hits.size() + " hits kept, none sent");
    }
}
