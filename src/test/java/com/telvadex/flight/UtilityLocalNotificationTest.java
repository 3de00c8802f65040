/*
 * Tests UtilityLocalNotification's static push and unpush methods by reading the alarms left in
 * Robolectric's AlarmManager shadow. Firing an alarm's PendingIntent then checks the text of the
 * notification posted under its id. Each test first builds a fresh MainActivity and calls
 * TimeAdsClass.cancelTime.
 */
package com.telvadex.flight;

import static com.telvadex.flight.UtilityLocalNotification.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class UtilityLocalNotificationTest {

    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TimeAdsClass.cancelTime();
    }

    private List<ScheduledAlarm> alarms() {
        return shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE))
                .getScheduledAlarms();
    }

    /**
     * Sending the operation and idling the main looper lets the broadcast reach its receiver
     * before the posted notification is read by id.
     */
    private CharSequence fire(ScheduledAlarm alarm, int ids) throws Exception {
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(ids).extras.getCharSequence(Notification.EXTRA_TEXT);
    }

    @Test
    public void dailyIsDueAtNextHrsMinsAndShowsMessage() throws Exception {
        // Two cases. At 14:00, +2 gives 14:02, due later today. -90 gives 12:30, already past, so
        // the expected time moves to tomorrow.
        for (int minutes : new int[] {2, -90}) {
            Calendar due = Calendar.getInstance();
            due.add(Calendar.MINUTE, minutes);
            // Only hour and minute are passed, so seconds are zeroed, and the 1000 ms tolerance
            // absorbs the leftover milliseconds.
            due.set(Calendar.SECOND, 0);
            pushDailyNotification("daily", due.get(Calendar.HOUR_OF_DAY), due.get(Calendar.MINUTE), 4);
            if (minutes < 0) due.add(Calendar.DAY_OF_MONTH, 1);
            // Both rounds use id 4, so the second push replaces the first alarm and index 0 holds
            // the new one.
            ScheduledAlarm alarm = alarms().get(0);
            assertEquals(due.getTimeInMillis(), alarm.triggerAtTime, 1000);
            assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
            assertEquals("daily", fire(alarm, 4).toString());
        }
    }

    @Test
    public void datedUsesZeroBasedMonthAndInterval() {
        // Month 0 is January, as in Calendar, and 3600000 ms is a one-hour repeat.
        pushLocalNotification("dated", 2031, 0, 15, 10, 30, 5, 3600000, 9);
        Calendar due = Calendar.getInstance();
        due.set(2031, Calendar.JANUARY, 15, 10, 30, 5);
        assertEquals(due.getTimeInMillis(), alarms().get(0).triggerAtTime, 1000);
        assertEquals(3600000, alarms().get(0).interval);
    }

    @Test
    public void repushedIdShowsNewMessage() throws Exception {
        pushLocalNotification("A", 2031, 0, 15, 10, 30, 0, 60000, 3);
        // Same id 3, so only one alarm is left, and it carries the later message B.
        pushLocalNotification("B", 2031, 0, 16, 10, 30, 0, 60000, 3);
        assertEquals(1, alarms().size());
        assertEquals("B", fire(alarms().get(0), 3).toString());
    }

    @Test
    public void unPushRemovesOnlyItsId() {
        pushLocalNotification("one", 2031, 0, 15, 10, 30, 0, 60000, 1);
        pushLocalNotification("two", 2031, 0, 15, 10, 30, 0, 60000, 2);
        unPushLocalNotification(1);
        // Unpushing id 99, which was never pushed, throws nothing and leaves id 2 in place.
        unPushLocalNotification(99);
        assertEquals(1, alarms().size());
        // The remaining PendingIntent's request code equals the notification id.
        assertEquals(2, shadowOf(alarms().get(0).operation).getRequestCode());
    }
}
