package com.pollfish.overlay;

/**
 * A class implementing Runnable to refresh the {@code OverlayController}'s layout.
 */
final class RefreshOverlayTask implements Runnable {

    final OverlayController overlay;

    RefreshOverlayTask(final OverlayController overlay) {
        this.overlay = overlay;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void run() {
        // No try/catch here: an exception from refresh() propagates out of run().
        overlay.layout.refresh();
    }

}
