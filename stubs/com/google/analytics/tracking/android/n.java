// Stand-in for Google Analytics' easy tracker (obfuscated name n): only keeps the app's context.
package com.google.analytics.tracking.android;

import android.content.Context;

public class n {

    private static final n instance = new n();

    Context context;

    public static n a() {
        return instance;
    }

    public void a(Context context) {
        this.context = context;
    }
}
