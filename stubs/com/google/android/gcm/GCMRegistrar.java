// Stand-in for the GCM library's registrar: the push service can't be reached, so it issues a
// registration id itself (kept in the "gcm" preferences) and sends the registration or
// unregistration intent to the app's GCMIntentService.
package com.google.android.gcm;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public final class GCMRegistrar {

    private GCMRegistrar() {
    }

    public static void register(Context context, String... senderIds) {
        SharedPreferences prefs = context.getSharedPreferences("gcm", 0);
        String regId = prefs.getString("regId", null);
        if (regId == null) {
            // Makes up its own id and, below, starts the app's service directly; the library asks
            // the GCM service, which sends the id back.
            regId = "standin-" + UUID.randomUUID();
            prefs.edit().putString("regId", regId).commit();
        }
        context.startService(serviceIntent(context).putExtra(GCMBaseIntentService.EXTRA_REGISTRATION_ID, regId));
    }

    /** Does nothing when no id was issued. */
    public static void unregister(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("gcm", 0);
        String regId = prefs.getString("regId", null);
        if (regId == null) {
            return;
        }
        prefs.edit().remove("regId").commit();
        context.startService(serviceIntent(context).putExtra(GCMBaseIntentService.EXTRA_UNREGISTERED, regId));
    }

    private static Intent serviceIntent(Context context) {
        Intent intent = new Intent(GCMBaseIntentService.ACTION_REGISTRATION);
        intent.setComponent(new ComponentName(context.getPackageName(), context.getPackageName() + ".GCMIntentService"));
        return intent;
    }
}
