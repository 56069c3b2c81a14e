// Part of a stand-in for the Pollfish survey SDK (no server, placeholder survey): runs the SDK's
// steps for one activity on the main thread: a local advertising id, the "queue" (the main message
// queue), the local-only device registration, then the placeholder survey overlay.
package com.pollfish.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pollfish.constants.Position;
import com.pollfish.interfaces.Listeners.OnRequestListener;
import com.pollfish.overlay.OverlayController;

import java.util.HashMap;
import java.util.UUID;

public final class SdkCore {

    /** A random id standing in for the device's advertising id, kept for the process. */
    private static final String ADVERTISING_ID = UUID.randomUUID().toString();

    public final Activity activity;
    final Context context;
    final String apiKey;
    /** There is no server: the registration path is only logged. */
    final String serverUrl = "";
    final HashMap<String, String> deviceParams = new HashMap<String, String>();
    final OnRequestListener requestListener = new OnRequestListener() {
        @Override
        public void onRequestDone(final String url) {
            showOverlay();
        }
    };

    Position position;
    int padding;
    OverlayController overlay;
    boolean closed;

    public SdkCore(final Activity activity, final String apiKey, final Position position, final int padding) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
        this.apiKey = apiKey;
        this.position = position;
        this.padding = padding;
    }

    public void start() {
        new AdvertisingIdHandler(this).onAdvertisingId(ADVERTISING_ID);
    }

    void continueWithAdvertisingId(final String id) {
        deviceParams.put("api_key", apiKey);
        deviceParams.put("advertising_id", id);
        final QueueReturnHandler queueReturnHandler = new QueueReturnHandler(this);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                queueReturnHandler.onQueueReturn();
            }
        });
    }

    void showOverlay() {
        if (closed || overlay != null)
            return;
        overlay = new OverlayController(activity, position, padding);
    }

    /** Init again for the same activity: moves the existing overlay instead of adding one. */
    public void update(final Position position, final int padding) {
        this.position = position;
        this.padding = padding;
        if (overlay != null)
            overlay.refresh(position, padding);
    }

    /** Init for another activity: this one's overlay is removed (or never shown). */
    public void close() {
        closed = true;
        if (overlay != null)
            overlay.close();
    }

}
