/*
 * Receives the advertising id lookup result and hands a non-null id to the owning SdkCore's
 * continueWithAdvertisingId; a null result is only logged, so startup does not continue from here.
 */
package com.pollfish.core;

import com.pollfish.interfaces.Listeners.OnAdvertisingIdListener;

/**
 * Handles the result of the advertising id retrieval.
 *
 * @see SdkCore
 */
final class AdvertisingIdHandler implements OnAdvertisingIdListener {

    final SdkCore owner;

    AdvertisingIdHandler(final SdkCore owner) {
        this.owner = owner;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onAdvertisingId(final String result) {
        DebugLog.debug("LifeCycle", "onReturnFromAdvertisingId...: " + result);

        // Only null halts the flow here; every other value is forwarded unchanged.
        if (result != null) {
            DebugLog.debug("LifeCycle", "Advertising id is not null, proceed...");
            owner.continueWithAdvertisingId(result);
        } else
            DebugLog.debug("LifeCycle", "Advertising id is null, cannot proceed");
    }

}
