/*
 * Builds and posts one status-bar notification that opens the given intent's activity when tapped
 * and then dismisses itself. The caller fills the intent's extras. showNotification sets its
 * launch flags, wraps it in a PendingIntent and uses one time-based id for both that PendingIntent
 * and the notification.
 */
package br.com.solvovia.ifood.mechanism.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import br.com.paparango.R;

public class NotificationHelper {

    /**
     * Log entries are tagged with the push service's class name, so output from both classes
     * appears under one tag.
     */
    private static final String TAG = PushwooshGCMIntentService.class.getSimpleName();

    public static void showNotification(final Context context, String title, String pushText, String handshakeCode, final Intent notificationIntent) {
        Log.d(TAG, "Notification Created (title): " + title);
        Log.d(TAG, "Notification Created (content): " + pushText);
        // A null or empty title is replaced by a formatted resource string that takes the
        // application name as its argument.
        if (title == null || title.isEmpty()) {
            title = context.getString(R.string.push_notification_title, context.getString(R.string.application_name));
        }
        // The low 32 bits of the clock serve as both notification id and request code. Two posts a
        // millisecond or more apart get distinct ids, so neither replaces the other. The cast can
        // yield a negative int.
        int notId = (int) System.currentTimeMillis();

        if (handshakeCode == null)
            handshakeCode = String.valueOf(notId);

        // NEW_TASK is required to start an activity from a non-activity context. Combined with
        // CLEAR_TASK, the opened activity starts in a fresh task.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, notId, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        NotificationCompat.Builder notBuilder = new NotificationCompat.Builder(context);
        notBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher));
        notBuilder.setSmallIcon(R.drawable.ic_small_icon).setColor(context.getResources().getColor(R.color.red));
        notBuilder.setContentIntent(resultPendingIntent);
        notBuilder.setContentTitle(title);
        notBuilder.setContentText(pushText);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(pushText);
        notBuilder.setStyle(bigTextStyle);
        notBuilder.setAutoCancel(true);
        notBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS | Notification.FLAG_AUTO_CANCEL);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(notId, notBuilder.build());
    }
}
