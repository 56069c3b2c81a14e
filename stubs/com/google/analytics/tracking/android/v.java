// Stand-in for Google Analytics' service manager (obfuscated name v): dispatch only logs, the hits
// stay in bm.hits.
package com.google.analytics.tracking.android;

import android.util.Log;

public class v {

    private static final v instance = new v();

    public static v a() {
        return instance;
    }

    public void c() {
        Log.i("Analytics", "dispatch: " + bm.hits.size() + " hits kept, none sent");
    }
}
