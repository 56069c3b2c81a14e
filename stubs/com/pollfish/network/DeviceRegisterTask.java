// Part of a stand-in for the Pollfish survey SDK (no server, placeholder survey): the device
// registration; reaches no server, only logs the registration and tells the request listener.
package com.pollfish.network;

import android.content.Context;

import com.pollfish.core.DebugLog;
import com.pollfish.interfaces.Listeners.OnRequestListener;

import java.util.HashMap;

public final class DeviceRegisterTask {

    final String url;
    final HashMap<String, String> deviceInfo;
    final OnRequestListener requestListener;
    final HashMap<String, String> deviceParams;

    /**
     * The registration passes false and three nulls for the last four arguments; the stand-in
     * ignores them, as it does the context.
     */
    public DeviceRegisterTask(final Context context, final String url, final HashMap<String, String> deviceInfo,
            final OnRequestListener requestListener, final HashMap<String, String> deviceParams,
            final boolean flag, final String extra1, final String extra2, final String extra3) {
        this.url = url;
        this.deviceInfo = deviceInfo;
        this.requestListener = requestListener;
        this.deviceParams = deviceParams;
    }

    public void executeTask() {
        DebugLog.debug("DeviceRegisterTask", "registered locally (no server) " + url + ": " + deviceInfo + " " + deviceParams);
        if (requestListener != null)
            requestListener.onRequestDone(url);
    }

}
