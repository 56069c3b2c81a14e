// Stand-in for Google Analytics' EasyTracker: only keeps the app's context.
package com.google.analytics.tracking.android;

import android.content.Context;

public class EasyTracker {

    private static final EasyTracker instance = new EasyTracker();

    Context context;

    public static EasyTracker getInstance() {
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
