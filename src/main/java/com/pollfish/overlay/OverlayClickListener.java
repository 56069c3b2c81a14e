/*
 * Reacts to a tap on the overlay view: when the view is visible it notifies the layout's listener
 * once and then opens the panel, with or without animation depending on the layout's settings.
 * Exceptions are reported and swallowed.
 */
package com.pollfish.overlay;

import android.view.View;

import com.pollfish.core.reporting.ErrorReporterImpl;

/**
 * Handles click events on the overlay.
 */
final class OverlayClickListener implements View.OnClickListener {

    final OverlayLayout layout;

    private OverlayClickListener(final OverlayLayout layout) {
        this.layout = layout;
    }

    // Package-visible constructor; the byte argument is ignored.
    OverlayClickListener(final OverlayLayout layout, final byte unused) {
        this(layout);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onClick(final View view) {
        try {
            if (layout.overlayView.getVisibility() == View.VISIBLE) {
                // listenerNotified is static on OverlayLayout, so the once-only notice holds
                // across all layouts, not per instance.
                if (layout.listener != null && !OverlayLayout.listenerNotified)
                    layout.notifyListener();

                if (!layout.settings.shouldSkipAnimation())
                    layout.showPanel(true);
                else
                    layout.showPanel(false);
            }
        } catch (Exception e) {
            ErrorReporterImpl.report(e);
        }
    }

}
