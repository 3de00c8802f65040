/*
 * Turns a delivered broadcast into a status-bar notification. It reads the id and message extras,
 * builds a notification titled with the app's label that opens MainActivity when tapped, and posts
 * it under that id, so a later broadcast with the same id replaces the shown one.
 */
package com.telvadex.flight;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class LocalNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without this extra falls back to id 0.
        int ids = intent.getIntExtra("notification_id", 0);
        String message = intent.getStringExtra("message");
        // Passing the id as request code keeps the tap intents of different ids apart as separate
        // PendingIntents.
        PendingIntent open = PendingIntent.getActivity(context, ids,
                new Intent(context, MainActivity.class), 0);
        Notification notification = new Notification.Builder(context)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentText(message)
                .setContentIntent(open)
                .build();
        NotificationManager nm = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        nm.notify(ids, notification);
    }
}
