/*
 * Closes the overlay's panel through its layout; any exception is logged and reported rather than
 * thrown out of run.
 */
package com.pollfish.overlay;

import com.pollfish.core.DebugLog;
import com.pollfish.core.reporting.ErrorReporterImpl;

/**
 * A class implementing Runnable to close the {@code OverlayController} with no animation.
 */
final class CloseOverlayInstantTask implements Runnable {

    final OverlayController overlay;

    CloseOverlayInstantTask(final OverlayController overlay) {
        this.overlay = overlay;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void run() {
        try {
            // Same call as CloseOverlayAnimatedTask except that the second closePanel argument is
            // false.
            overlay.layout.closePanel(true, false);
        } catch (Exception e) {
            DebugLog.error("OverlayLayout", "closePanel() error: " + e);
            ErrorReporterImpl.report(e);
        }
    }

}
