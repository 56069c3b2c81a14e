/*
 * Polls the layout's findCachedAssets on the Timer thread started by CheckAssetsTask until it
 * returns non-null or the retry limit passes. The attempt counter lives on the shared
 * OverlayLayout and is reset to zero whenever polling stops.
 */
package com.pollfish.overlay;

import com.pollfish.core.DebugLog;
import com.pollfish.core.reporting.ErrorReporterImpl;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Repeatedly checks whether the assets a {@code CheckAssetsTask} looks for exist, giving up after 100 tries.
 */
final class AssetCheckTimerTask extends TimerTask {

    final CheckAssetsTask parent;
    final Timer timer;

    AssetCheckTimerTask(final CheckAssetsTask parent, final Timer timer) {
        this.parent = parent;
        this.timer = timer;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void run() {
        parent.layout.assetCheckCount++;
        DebugLog.debug("OverlayLayout", "timer: wait a liitlecheck if files/assets exist!! numTimes: " + parent.layout.assetCheckCount);

        try {
            // Starting at once with a 500 ms period, the 101st run makes the count 101 and stops
            // polling about 50 seconds in.
            if (parent.layout.findCachedAssets() != null || parent.layout.assetCheckCount > 100) {
                timer.cancel(); //Terminate the timer thread
                parent.layout.assetCheckCount = 0;
            }
        } catch (Exception e) {
            // Errors also end polling rather than retrying.
            DebugLog.error("OverlayLayout", "timer: e: " + e);
            ErrorReporterImpl.report(e);
            timer.cancel();
            parent.layout.assetCheckCount = 0;
        }
    }

}
