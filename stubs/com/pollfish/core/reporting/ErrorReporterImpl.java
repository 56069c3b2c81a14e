// Part of a stand-in for the Pollfish survey SDK (no server, placeholder survey): "reports" an
// exception by logging it; nothing is sent anywhere.
package com.pollfish.core.reporting;

import android.util.Log;

public final class ErrorReporterImpl {

    private ErrorReporterImpl() {
    }

    public static void report(final Exception e) {
        Log.e("Pollfish", "error report (not sent)", e);
    }

}
