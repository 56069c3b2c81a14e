/*
 * Receives Google Cloud Messaging callbacks. Registration and unregistration IDs are handed to
 * RegisterTask and UnregisterTask. Each incoming message becomes a status-bar notification, if the
 * notifications_new_message preference allows it; the notification has sound, lights and vibration
 * and opens MainActivity when tapped. The preference is read through OmonoiaNewsApp's static
 * context, so that application must already be created.
 */
package com.belvinia.omonoianews;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gcm.GCMBaseIntentService;
import com.belvinia.omonoianews.activities.MainActivity;
import com.belvinia.omonoianews.registration.RegisterTask;
import com.belvinia.omonoianews.registration.UnregisterTask;

import java.io.UnsupportedEncodingException;

public class GCMIntentService extends GCMBaseIntentService {

    public GCMIntentService() {
        super("YOUR_GCM_SENDER_ID");//sender ID
    }

    @Override
    protected void onRegistered(Context context, String registrationId) {
        RegisterTask registerTask = new RegisterTask(registrationId);
        registerTask.execute();
    }

    @Override
    protected void onUnregistered(Context context, String registrationId) {
        UnregisterTask unregisterTask = new UnregisterTask(registrationId);
        unregisterTask.execute();
    }

    @Override
    protected void onMessage(Context context, Intent intent) {
        SharedPreferences settings =
                PreferenceManager.getDefaultSharedPreferences(OmonoiaNewsApp.getAppContext());
        // The default of true means notifications are shown until the user turns the preference
        // off.
        boolean enableNotifications = settings.getBoolean("notifications_new_message", true);
        if (enableNotifications) {


            String title = intent.getExtras().getString("title");

            String message = intent.getExtras().getString("text");

            // Starts as the raw text, so if the UTF-8 conversion throws, the notification still
            // shows the original message.
            String decodedMessage = message;

            try {
                byte[] bytes = message.getBytes("UTF-8");
                decodedMessage = new String(bytes, "UTF-8");

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            int icon = R.drawable.status_icon;
            long when = System.currentTimeMillis();
            CharSequence tickerText = title;

            Intent notificationIntent = new Intent(this, MainActivity.class);

            // Request code 0 and flags 0, so every message reuses the same pending intent that
            // launches MainActivity.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);

            // setLatestEventInfo is gone from the SDK; the builder sets the same title and text.
            Notification notification = new Notification.Builder(context).setSmallIcon(icon).setTicker(tickerText).setWhen(when)
                    .setContentTitle(title).setContentText(decodedMessage).build();
            // The builder leaves these fields open, so the tap action, defaults, LED and flags are
            // set on the built Notification.
            notification.contentIntent = pendingIntent;
            notification.defaults |= Notification.DEFAULT_SOUND;
            notification.defaults |= Notification.DEFAULT_LIGHTS;
            notification.defaults |= Notification.DEFAULT_VIBRATE;
            // Green LED that blinks on for 300 ms and off for 1000 ms; FLAG_SHOW_LIGHTS below
            // enables it.
            notification.ledARGB = 0xff00ff00;
            notification.ledOnMS = 300;
            notification.ledOffMS = 1000;
            notification.flags |= Notification.FLAG_SHOW_LIGHTS;
            // Removes the notification once the user taps it.
            notification.flags |= Notification.FLAG_AUTO_CANCEL;

            // A fixed id means a new message replaces the previous notification instead of adding
            // another one.
            int NEW_MESSAGE = 10001;

            notificationManager.notify(NEW_MESSAGE, notification);

        }
    }

    @Override
    protected boolean onRecoverableError(Context context, String errorId) {
        // Leaves the retry decision for recoverable errors to GCMBaseIntentService.
        return super.onRecoverableError(context, errorId);
    }

	@Override
    protected void onError(Context context, String errorId) {
    }
}
