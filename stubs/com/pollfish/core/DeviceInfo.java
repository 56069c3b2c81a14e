// Part of a stand-in for the Pollfish survey SDK (no server, placeholder survey): collects a few
// device facts for the (local-only) device registration.
package com.pollfish.core;

import android.content.Context;
import android.os.Build;

import java.util.HashMap;

public final class DeviceInfo {

    private DeviceInfo() {
    }

    public static HashMap<String, String> collect(final Context context) {
        final HashMap<String, String> info = new HashMap<String, String>();
        info.put("app", context.getPackageName());
        info.put("model", Build.MODEL);
        info.put("os", Build.VERSION.RELEASE);
        return info;
    }

}
