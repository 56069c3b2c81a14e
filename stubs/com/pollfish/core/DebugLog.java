// Part of a stand-in for the Pollfish survey SDK (no server, placeholder survey): writes the SDK's
// messages to the Android log.
package com.pollfish.core;

import android.util.Log;

public final class DebugLog {

    private DebugLog() {
    }

    public static void debug(final String tag, final String message) {
        Log.d(tag, message);
    }

    public static void error(final String tag, final String message) {
        Log.e(tag, message);
    }

    public static void log(final String tag, final String message) {
        Log.v(tag, message);
    }

}
