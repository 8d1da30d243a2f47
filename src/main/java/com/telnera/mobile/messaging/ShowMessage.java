/*
 * Turns a received message into a system notification. Tapping it opens the app's base activity
 * and passes the message link as the "link" extra. The message id is used both as the pending
 * intent's request code and as the notification id. A later message with the same id therefore
 * replaces both the shown notification and its tap target.
 */
package com.telnera.mobile.messaging;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.telnera.mobile.diagnostic.mdmax5.R;
import com.telnera.mobile.util.AppUtil;

import org.apache.cordova.LOG;

public class ShowMessage extends Message
{
    private static final String TAG = "Testing";
    /**
     * Read once for each notification built; a subclass can override it to show a different small
     * icon.
     */
    protected int getSmallIconId() {
        return R.mipmap.ic_launcher;
    }

    public void sendNotification(Message message, Context context)
    {
        Class baseClass = AppUtil.getBaseClass();
        Intent launchAppIntent = new Intent(context, baseClass);
        launchAppIntent.putExtra("link", message.getLink());
        LOG.d(TAG, message.getLink());
        // If the target activity is already in the task, the activities above it are cleared so
        // the link reaches it rather than a new copy stacked on top.
        launchAppIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Each message id has its own intent, updated by a repeat; it fires only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, message.getId(), launchAppIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // Auto-cancel removes the notification from the shade once the user taps it and the
        // pending intent fires.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(getSmallIconId())
                .setContentTitle(message.getTitle())
                .setContentText(message.getDescription())
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);
        if(AppUtil.isMinOSLollipop())
        {
            // The accent colour is set only when the version check passes; otherwise the system
            // default is kept.
            mBuilder.setColor(Color.BLACK);
        }


        NotificationManager mNotificationManager =  (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        mNotificationManager.notify(message.getId(), mBuilder.build());

    }
}
