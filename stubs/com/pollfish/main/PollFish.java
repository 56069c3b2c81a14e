// Part of a stand-in for the Pollfish survey SDK (no server, placeholder survey): the entry point;
// keeps one SdkCore, reused for the same activity and replaced (old overlay closed) for another.
package com.pollfish.main;

import android.app.Activity;

import com.pollfish.constants.Position;
import com.pollfish.core.SdkCore;

public final class PollFish {

    private static SdkCore core;

    private PollFish() {
    }

    public static void init(final Activity activity, final String apiKey, final Position position, final int padding) {
        if (core != null && core.activity == activity) {
            core.update(position, padding);
            return;
        }
        if (core != null)
            core.close();
        core = new SdkCore(activity, apiKey, position, padding);
        core.start();
    }

}
