package com.telvadex.flight;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Calendar;

public class UtilityLocalNotification {

    private static final String TAG = "Push Local";

    public static void pushDailyNotification(String message,
                                             int hrs, int mins, int ids ) {
        Calendar now = Calendar.getInstance();
        Log.d("Alarm Manager", "Before: " + now.getTimeInMillis());
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH);
        int day = now.get(Calendar.DAY_OF_MONTH);
        // Sets the time to hrs:mins:00 today, while milliseconds keep their current value. If that
        // time has already passed today, the first alarm is tomorrow; it repeats every 24 hours.
        now.set(year, month, day, hrs, mins, 0);
        if (now.before(Calendar.getInstance())) now.add(Calendar.DAY_OF_MONTH, 1);
        Log.d("Alarm Manager", "After: " + now.getTimeInMillis());
        PendingIntent pendingIntent = getPendingIntent(message, ids);
        AlarmManager am = (AlarmManager) MainActivity
                .GetInstance().getSystemService(Context.ALARM_SERVICE);
        am.setRepeating(AlarmManager.RTC_WAKEUP, now.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, pendingIntent);
    }

    /**
     * Push local notify
     *
     * @param message: message notify to show
     * @param year: time (year format)
     * @param month: time (month format)
     * @param day: time (day format)
     * @param hrs: time (hours format)
     * @param mins: time (min format)
     * @param seconds: time (sec format)
     * @param timeNotifyNext: time for notify next
     * @param ids: id of notification
     */
    public static void pushLocalNotification(String message, int year,
                                             int month, int day, int hrs, int mins, int seconds, int timeNotifyNext,
                                             int ids) {
        Log.d(TAG, "pushLocalNotification tag: " + ids);
        Calendar now = Calendar.getInstance();
        // month is zero-based as in Calendar, so 0 is January.
        now.set(year, month, day, hrs, mins, seconds);

        PendingIntent pendingIntent = getPendingIntent(message, ids);

        AlarmManager am = (AlarmManager) MainActivity
                .GetInstance().getSystemService(Context.ALARM_SERVICE);
        // timeNotifyNext is the repeat interval in milliseconds.
        am.setRepeating(AlarmManager.RTC_WAKEUP, now.getTimeInMillis(),
                timeNotifyNext, pendingIntent);

    }

    /**
     * UnPush local notify
     *
     * @param ids: id of notification need to remove
     */
    public static void unPushLocalNotification(int ids) {
        Log.v(TAG, "unPushLocalNotification tag: " + ids);
        // Extras are not part of PendingIntent matching, so a null message still finds the alarm
        // that was set with the same ids.
        PendingIntent pendingIntent = getPendingIntent(null, ids);
        AlarmManager am = (AlarmManager) MainActivity
                .GetInstance().getSystemService(Context.ALARM_SERVICE);
        am.cancel(pendingIntent);
    }

    private static PendingIntent getPendingIntent(String message, int ids) {
        Intent myIntent = new Intent(MainActivity.GetInstance(), LocalNotificationReceiver.class);
        myIntent.putExtra("notification_id", ids);
        myIntent.putExtra("message", message);
        // ids is the request code, so each id owns one alarm. FLAG_UPDATE_CURRENT puts the new
        // message into an existing PendingIntent for that id.
        return PendingIntent.getBroadcast(
                MainActivity.GetInstance(), ids, myIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

}
