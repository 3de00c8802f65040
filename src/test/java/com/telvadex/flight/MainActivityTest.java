/*
 * Robolectric tests for the timed ad path. One checks that creating MainActivity registers it as
 * the static instance, gives exactly one logged ad request and leaves TimeAdsClass.timer null. The
 * other checks that cancelling right after construction gives none. Each test sets
 * TimeAdsClass.pos and adsType first so the expected log line can be matched.
 */
package com.telvadex.flight;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Waits a second past the 60 ms tick, then counts the ad requests for pos 7, adsType 2. */
    static long adRequests() throws InterruptedException {
        // Fifty rounds of 20 ms sleeps give about one second, and idling the main looper in each
        // round lets posted work run on it.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // AdsClass logs each request under its own tag, so counting matching lines counts
        // requests.
        return ShadowLog.getLogsForTag("AdsClass").stream()
                .filter(item -> item.msg.equals("ad request pos=7 adsType=2")).count();
    }

    @Test
    public void startRunsTimedAdOnce() throws Exception {
        TimeAdsClass.pos = "7";
        TimeAdsClass.adsType = "2";
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertSame(activity, MainActivity.GetInstance());
        assertEquals(1, adRequests());
        assertNull(TimeAdsClass.timer);
    }

    @Test
    public void cancelBeforeTickRequestsNoAd() throws Exception {
        TimeAdsClass.pos = "7";
        TimeAdsClass.adsType = "2";
        new TimeAdsClass(Robolectric.buildActivity(Activity.class).get());
        TimeAdsClass.cancelTime();
        // A second cancelTime checks that cancelling twice throws nothing.
        TimeAdsClass.cancelTime();
        assertEquals(0, adRequests());
    }
}
