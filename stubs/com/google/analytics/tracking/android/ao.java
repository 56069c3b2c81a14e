// Stand-in for Google Analytics' GoogleAnalytics (obfuscated name ao): hands out trackers, no network.
package com.google.analytics.tracking.android;

import android.content.Context;

public class ao {

    private static final ao instance = new ao();

    public static ao a(Context context) {
        return instance;
    }

    public bm a(String trackingId) {
        return new bm(trackingId);
    }
}
