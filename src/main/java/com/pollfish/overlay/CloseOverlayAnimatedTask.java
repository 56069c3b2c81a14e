/*
 * Closes the overlay's panel through its layout, reporting any exception to ErrorReporterImpl
 * rather than letting it escape run.
 */
package com.pollfish.overlay;

import com.pollfish.core.DebugLog;
import com.pollfish.core.reporting.ErrorReporterImpl;

/**
 * A class implementing Runnable to close the {@code OverlayController} with an animation.
 */
final class CloseOverlayAnimatedTask implements Runnable {

    final OverlayController overlay;

    CloseOverlayAnimatedTask(final OverlayController overlay) {
        this.overlay = overlay;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void run() {
        try {
            // Differs from CloseOverlayInstantTask only in passing true as the second closePanel
            // argument.
            overlay.layout.closePanel(true, true);
        } catch (Exception e) {
            DebugLog.error("OverlayLayout", "closePanel() error: " + e);
            ErrorReporterImpl.report(e);
        }
    }

}
