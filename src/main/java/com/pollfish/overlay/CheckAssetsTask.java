/*
 * Checks once whether the layout already has cached assets and, only if not, starts a new Timer
 * that runs AssetCheckTimerTask immediately and then every 500 ms until that task cancels it.
 * Exceptions from the check are reported and swallowed.
 */
package com.pollfish.overlay;

import com.pollfish.core.DebugLog;
import com.pollfish.core.reporting.ErrorReporterImpl;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Checks we have the assets in the cache and, if not, starts a timer that keeps checking.
 */
final class CheckAssetsTask implements Runnable {

    final OverlayLayout layout;

    CheckAssetsTask(final OverlayLayout layout) {
        this.layout = layout;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void run() {
        try {
            DebugLog.debug("OverlayLayout", "check if files/assets exist!!");
            if (layout.findCachedAssets() == null) {
                DebugLog.debug("OverlayLayout", "check if files/assets exist- create timer!!");

                // Each run that finds no assets creates its own Timer and thread, and every such
                // task shares the layout's single counter.
                final Timer timer = new Timer();
                final TimerTask assetCheckTimerTask = new AssetCheckTimerTask(this, timer);
                timer.schedule(assetCheckTimerTask, 0, 500);
            }
        } catch (Exception e) {
            DebugLog.error("OverlayLayout", "exception while writing webviewcontent in cache:" + e);
            ErrorReporterImpl.report(e);
        }
    }

}
