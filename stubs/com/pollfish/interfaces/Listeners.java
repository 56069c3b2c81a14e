// Part of a stand-in for the Pollfish survey SDK (no server, placeholder survey): the callback
// interfaces the SDK's classes hand to each other.
package com.pollfish.interfaces;

import java.util.HashMap;

public final class Listeners {

    private Listeners() {
    }

    public interface OnAdvertisingIdListener {
        void onAdvertisingId(String id);
    }

    public interface OnQueueReturnListener {
        void onQueueReturn();
    }

    /** Told when a (local-only) request such as the device registration is done. */
    public interface OnRequestListener {
        void onRequestDone(String url);
    }

    /** Told when the back key is pressed in the survey panel. */
    public interface OnWebViewListener {
        void onBackPressed();
    }

    /** Told the survey's result; the app sets none. */
    public interface OnSurveyResultListener {
        void onResult(String result);

        void onResultWithParams(HashMap params, String result);
    }

}
