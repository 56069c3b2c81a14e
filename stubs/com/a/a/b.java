// Stand-in for the Facebook SDK's session (obfuscated name b): no network. Sign-in is refused
// (listener gets a com.a.a.a "sign-in unavailable") unless a test has called allowSignIn; graph
// requests are only kept in lastGraphPath/lastGraphParams/lastGraphMethod.
package com.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.IOException;
import java.net.MalformedURLException;

public class b {

    private static String allowedToken;
    private static long allowedExpires;

    public static String lastGraphPath;
    public static Bundle lastGraphParams;
    public static String lastGraphMethod;

    private String accessToken;
    private long expires;

    public b(String appId) {
    }

    /** For tests: the next sign-ins succeed with this token and expiry (ms since epoch, 0 = never). */
    public static void allowSignIn(String token, long expiresAt) {
        allowedToken = token;
        allowedExpires = expiresAt;
    }

    public void a(String accessToken) {
        this.accessToken = accessToken;
    }

    public void a(long expires) {
        this.expires = expires;
    }

    /** Session valid. */
    public boolean a() {
        return accessToken != null && (expires == 0 || System.currentTimeMillis() < expires);
    }

    /** Sign-in. */
    public void a(Activity activity, String[] permissions, d listener) {
        if (allowedToken == null) {
            listener.a(new a("sign-in unavailable"));
            return;
        }
        accessToken = allowedToken;
        expires = allowedExpires;
        Bundle values = new Bundle();
        values.putString("access_token", accessToken);
        values.putString("expires_in", String.valueOf(expires));
        listener.a(values);
    }

    /** Graph request: kept, not sent. */
    public String a(String graphPath, Bundle params, String httpMethod) throws MalformedURLException, IOException {
        lastGraphPath = graphPath;
        lastGraphParams = params;
        lastGraphMethod = httpMethod;
        return "{\"id\":\"1\"}";
    }

    /** Log out. */
    public String a(Context context) throws MalformedURLException, IOException {
        accessToken = null;
        expires = 0;
        return "true";
    }

    /** Sign-in activity result: nothing to do, sign-in finishes in a(Activity, String[], d). */
    public void a(int requestCode, int resultCode, Intent data) {
    }

    public String b() {
        return accessToken;
    }

    public long c() {
        return expires;
    }
}
