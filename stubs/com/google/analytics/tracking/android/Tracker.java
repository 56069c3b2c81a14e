// Stand-in for Google Analytics' Tracker: keeps every hit in Tracker.hits and logs it; nothing is
// sent.
package com.google.analytics.tracking.android;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Tracker {

    /** Every hit of every tracker, e.g. "event ui_action|back button|pressed|0" or "view /Blogs". */
    public static final List<String> hits = Collections.synchronizedList(new ArrayList<String>());

    private final String trackingId;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void sendEvent(String category, String action, String label, Long value) {
        hit("event " + category + "|" + action + "|" + label + "|" + value);
    }

    public void sendView(String path) {
        hit("view " + path);
    }

    private void hit(String hit) {
        // The hit is only kept and logged; the SDK would queue it for sending.
        hits.add(hit);
        Log.i("Analytics", trackingId + " " + hit);
    }
}
