// Stand-in for the Facebook SDK's Facebook class and its DialogListener: no network. Sign-in is
// refused (the listener gets a FacebookError "sign-in unavailable") unless a test has called
// allowSignIn; graph requests are only kept in lastGraphPath/lastGraphParams/lastGraphMethod.
package com.facebook.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.IOException;
import java.net.MalformedURLException;

public class Facebook {

    /** The outcome of a sign-in dialog. */
    public interface DialogListener {

        void onComplete(Bundle values);

        void onFacebookError(FacebookError error);

        void onError(DialogError error);

        void onCancel();
    }

    private static String allowedToken;
    private static long allowedExpires;

    public static String lastGraphPath;
    public static Bundle lastGraphParams;
    public static String lastGraphMethod;

    private String accessToken;
    private long expires;

    public Facebook(String appId) {
    }

    /** For tests: the next sign-ins succeed with this token and expiry (ms since epoch, 0 = never). */
    public static void allowSignIn(String token, long expiresAt) {
        allowedToken = token;
        allowedExpires = expiresAt;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAccessExpires(long expires) {
        this.expires = expires;
    }

    public boolean isSessionValid() {
        return accessToken != null && (expires == 0 || System.currentTimeMillis() < expires);
    }

    /**
     * Calls the listener at once, with no dialog; the SDK first shows a sign-in dialog or the
     * Facebook app.
     */
    public void authorize(Activity activity, String[] permissions, DialogListener listener) {
        if (allowedToken == null) {
            listener.onFacebookError(new FacebookError("sign-in unavailable"));
            return;
        }
        accessToken = allowedToken;
        expires = allowedExpires;
        Bundle values = new Bundle();
        values.putString("access_token", accessToken);
        values.putString("expires_in", String.valueOf(expires));
        listener.onComplete(values);
    }

    /** Graph request: kept, not sent. */
    public String request(String graphPath, Bundle params, String httpMethod) throws MalformedURLException, IOException {
        lastGraphPath = graphPath;
        lastGraphParams = params;
        lastGraphMethod = httpMethod;
        // A fixed reply; the SDK returns the Graph API's response.
        return "{\"id\":\"1\"}";
    }

    /**
     * Returns a fixed "true"; the SDK's logout also sends a request to expire the session.
     */
    public String logout(Context context) throws MalformedURLException, IOException {
        accessToken = null;
        expires = 0;
        return "true";
    }

    /** Nothing to do: sign-in finishes in authorize. */
    public void authorizeCallback(int requestCode, int resultCode, Intent data) {
    }

    public String getAccessToken() {
        return accessToken;
    }

    public long getAccessExpires() {
        return expires;
    }
}
