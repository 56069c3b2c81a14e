/*
 * When the owning SdkCore's queue returns, starts a device registration task against the owner's
 * server URL, sending freshly collected device info together with the owner's request listener and
 * device parameters.
 */
package com.pollfish.core;

import com.pollfish.interfaces.Listeners.OnQueueReturnListener;
import com.pollfish.network.DeviceRegisterTask;

/**
 * Registers the device once the queue returns.
 *
 * @see DeviceRegisterTask
 * @see SdkCore
 */
final class QueueReturnHandler implements OnQueueReturnListener {

    final SdkCore owner;

    QueueReturnHandler(final SdkCore owner) {
        this.owner = owner;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onQueueReturn() {
        DebugLog.debug("LifeCycle", "onReturnFromQueueProceedToRegister...");

        DebugLog.debug("LifeCycle", "registering...");
        // Device info is re-collected on every call, so each queue return sends a new registration
        // with current values.
        new DeviceRegisterTask(owner.context, owner.serverUrl + "/v2/device/register", DeviceInfo.collect(owner.context), owner.requestListener, owner.deviceParams, false, null, null, null)
                .executeTask();
    }

}
