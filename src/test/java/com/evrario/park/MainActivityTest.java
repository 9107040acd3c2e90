/*
 * Robolectric tests for the home screen's launch state, its interstitial gate on menu taps and its
 * repeating status check. Each test starts the activity through launch(), which runs the lifecycle
 * and drains the main looper, and reads the private interstitial by reflection. The interstitial
 * here only counts as loaded once the main looper runs after loadAd, and show() uses it up and
 * closes it at once. So the tests step the looper by hand to decide whether an ad is ready at each
 * tap.
 */
package com.evrario.park;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts MainActivity from the launch Intent that the manifest gives, as the launcher does. */
    static ActivityController<MainActivity> launch() {
        // Going through the manifest's launch Intent tests the same entry path the device launcher
        // takes.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.evrario.park");
        return Robolectric.buildActivity(MainActivity.class, launcher).setup();
    }

    /**
     * Reflection reaches the private field; a renamed field makes getDeclaredField throw
     * NoSuchFieldException and fails every test that calls this.
     */
    static InterstitialAd interstitial(MainActivity activity) throws Exception {
        Field field = MainActivity.class.getDeclaredField("mInterstitialAd");
        field.setAccessible(true);
        return (InterstitialAd) field.get(activity);
    }

    /**
     * ShadowLog keeps collecting logs during a test, so callers compare counts before and after a
     * tap rather than absolute values.
     */
    static long notLoadedLogs() {
        return ShadowLog.getLogsForTag("TAG").stream()
                .filter(log -> log.msg.equals("The interstitial wasn't loaded yet.")).count();
    }

    @Test
    public void launchShowsTheJoinedHomeMenu() throws Exception {
        MainActivity activity = launch().get();
        for (int i = 1; i <= 14; i++) {
            assertTrue("entry " + i, activity.ll[i].isShown() && activity.ll[i].hasOnClickListeners());
        }
        assertEquals(1, ShadowLog.getLogsForTag("Pushe").size());
        assertTrue(activity.findViewById(R.id.adView).isShown());
        assertEquals(1, ShadowLog.getLogsForTag("AdView").size());
        // setup() drained the looper, running the load that loadAd posted.
        assertTrue(interstitial(activity).isLoaded());
        // The status check ran at once, before the interstitial had loaded, and posted its next run.
        assertEquals(1, notLoadedLogs());
        assertNotEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void entries3To12ShowTheInterstitialWhenOneHasLoaded() throws Exception {
        MainActivity activity = launch().get();
        InterstitialAd ad = interstitial(activity);
        // Entry 1 should leave the ad unused.
        activity.ll[1].performClick();
        assertTrue("entry 1 shows none", ad.isLoaded());
        for (int entry : new int[] {3, 12}) {
            activity.ll[entry].performClick();
            assertFalse("entry " + entry + " shows the ad", ad.isLoaded());
            // Running the looper completes the reload expected after onAdClosed.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("a new one loads after it closes", ad.isLoaded());
        }
        // Entry 9 uses up the fresh ad without idling, and the clear drops its started page so the
        // next one read is entry 6's.
        activity.ll[9].performClick();
        shadowOf(activity).clearNextStartedActivities();
        long logs = notLoadedLogs();
        activity.ll[6].performClick();
        assertEquals("entry 6 before the new ad has loaded", logs + 1, notLoadedLogs());
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Showweb.class.getName(), page.getComponent().getClassName());
    }

    @Test
    public void statusCheckRepostsEvery37000msUntilDestroyed() {
        // Robolectric's clock does not advance by itself, so uptime at launch equals this reading.
        long firstRun = SystemClock.uptimeMillis();
        ActivityController<MainActivity> controller = launch();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long next = looper.getNextScheduledTaskTime().toMillis();
        assertEquals(firstRun + 37000, next);
        for (int run = 1; run <= 2; run++) {
            // idleFor moves the clock exactly to the scheduled run; with firstRun T the checks
            // fire at T+37000 and T+74000, and the next is expected at T+111000.
            looper.idleFor(Duration.ofMillis(next - SystemClock.uptimeMillis()));
            assertEquals(next += 37000, looper.getNextScheduledTaskTime().toMillis());
        }
        controller.destroy();
        looper.idle();
        // Duration.ZERO means nothing is left scheduled, so destroy removed the pending repost.
        assertEquals(Duration.ZERO, looper.getNextScheduledTaskTime());
    }
}
