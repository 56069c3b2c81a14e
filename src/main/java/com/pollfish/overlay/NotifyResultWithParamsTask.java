/*
 * Like NotifyResultTask, but passes the params map given at construction, along with the survey
 * result read at run time, to the listener's onResultWithParams. A missing listener or survey
 * makes the task a no-op, and exceptions are reported instead of thrown.
 */
package com.pollfish.overlay;

import com.pollfish.core.DebugLog;
import com.pollfish.core.reporting.ErrorReporterImpl;

import java.util.HashMap;

/**
 * A class implementing Runnable to pass the given params and the layout's current result to its listener.
 */
final class NotifyResultWithParamsTask implements Runnable {

    final OverlayLayout layout;
    /**
     * Held by reference, so changes made to the map before the task runs are what the listener
     * sees.
     */
    final HashMap params;

    NotifyResultWithParamsTask(final OverlayLayout layout, final HashMap params) {
        this.layout = layout;
        this.params = params;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void run() {
        if (layout.listener == null || layout.survey == null) {
            return;
        }

        try {
            if (layout.listener != null && layout.survey != null) {
                layout.listener.onResultWithParams(params, layout.survey.getResult());
            }
        } catch (Exception e) {
            ErrorReporterImpl.report(e);
            DebugLog.error("OverlayLayout", "e: " + e);
        }
    }

}
