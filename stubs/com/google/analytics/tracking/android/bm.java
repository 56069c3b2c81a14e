// Stand-in for Google Analytics' tracker (obfuscated name bm): keeps every hit in bm.hits and logs
// it; nothing is sent.
package com.google.analytics.tracking.android;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class bm {

    /** Every hit of every tracker, e.g. "event ui_action|back button|pressed|0" or "view /Blogs". */
    public static final List<String> hits = Collections.synchronizedList(new ArrayList<String>());

    private final String trackingId;

    bm(String trackingId) {
        this.trackingId = trackingId;
    }

    /** An event. */
    public void a(String category, String action, String label, Long value) {
        hit("event " + category + "|" + action + "|" + label + "|" + value);
    }

    /** A view of a screen. */
    public void c(String path) {
        hit("view " + path);
    }

    private void hit(String hit) {
        hits.add(hit);
        Log.i("Analytics", trackingId + " " + hit);
    }
}
