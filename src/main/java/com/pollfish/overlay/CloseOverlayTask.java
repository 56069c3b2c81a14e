package com.pollfish.overlay;

/**
 * A class implementing Runnable to close the {@code OverlayController}.
 */
final class CloseOverlayTask implements Runnable {

    final OverlayController overlay;

    CloseOverlayTask(final OverlayController overlay) {
        this.overlay = overlay;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public final void run() {
        // Unlike the closePanel tasks, an exception here is not caught or reported.
        overlay.layout.close(true);
    }

}
