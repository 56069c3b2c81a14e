/*
 * Delivers the layout's current survey result to the layout's listener, reading it when the task
 * runs rather than when it was created. A failure in getResult or the listener is reported and
 * swallowed.
 */
package com.pollfish.overlay;

import com.pollfish.core.DebugLog;
import com.pollfish.core.reporting.ErrorReporterImpl;

/**
 * A class implementing Runnable to pass the layout's current result to its listener.
 */
final class NotifyResultTask implements Runnable {

    final OverlayLayout layout;

    NotifyResultTask(final OverlayLayout layout) {
        this.layout = layout;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void run() {
        // With no listener or no survey there is nothing to report, so the task silently does
        // nothing.
        if (layout.listener == null || layout.survey == null) {
            return;
        }

        try {
            layout.listener.onResult(layout.survey.getResult());
        } catch (Exception e) {
            ErrorReporterImpl.report(e);
            DebugLog.error("OverlayLayout", "e: " + e);
        }
    }

}
