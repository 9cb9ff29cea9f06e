/*
 * Robolectric tests of the main screen's banner, the app-open ad manager's load, show and expiry
 * rules, and the show callback's failure path. Each test drives activity lifecycles through
 * ActivityController and moves the main looper by hand, so queued work such as a finished ad load
 * or a closed ad runs only when idle() or runOneTask runs it.
 */
package com.valrolio.shiftpercent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import app.shift.ui.AppOpenAdManager;
import app.shift.ui.AppOpenShowCallback;

import ads.OpenAd;
import adtypes.ErrorInfo;

import b2.z_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Runs every task queued on the main looper, which is how pending ad loads and closings
     * complete in these tests.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bannerFillsTheContainerAndFollowsTheScreen() {
        // setup runs create, start and resume and lays the screen out, so the banner task the
        // screen posts finds a container with a measured width.
        ActivityController<ShiftPercent> controller = Robolectric.buildActivity(ShiftPercent.class).setup();
        ShiftPercent main = controller.get();
        FrameLayout container = main.findViewById(R.id.ad_view_container);
        assertTrue(container.getWidth() > 0);
        assertSame(container, main.adView.getParent());
        assertEquals(container.getWidth(), main.adView.getWidth());
        z_2 client = main.adView.c.i;
        assertNotNull(client);

        // The client must follow the activity: it is paused on pause, unpaused on resume, and
        // destroyed only on destroy.
        controller.pause();
        assertTrue(client.paused);
        assertFalse(client.destroyed);
        controller.resume();
        assertFalse(client.paused);
        controller.pause().stop().destroy();
        assertTrue(client.destroyed);
    }

    @Test
    public void appOpenAdShowsWhenTheAppComesBack() {
        ShifPerCle app = (ShifPerCle) RuntimeEnvironment.getApplication();
        AppOpenAdManager manager = app.appOpenAdManager;
        // Lets the application's own start-up work finish before any activity starts.
        idle();

        // First start: no ad yet, so the app goes on and a load begins.
        ActivityController<ShftPercAbb> about = Robolectric.buildActivity(ShftPercAbb.class).create().start();
        assertSame(about.get(), app.currentActivity);
        assertFalse(manager.isShowing);
        assertTrue(manager.isLoading);
        idle();
        // The idle above completed the load that the first start began.
        OpenAd ad = manager.appOpenAd;
        assertNotNull(ad);

        // Back in the foreground: the loaded ad shows on the recorded activity.
        about.stop().restart();
        assertTrue(manager.isShowing);
        // The show callback keeps the activity the ad was shown on.
        assertSame(about.get(), ((AppOpenShowCallback) ad.callbacks.contentCallback).activity);
        // An activity started while the ad is up is not recorded.
        Robolectric.buildActivity(ShftPercAbb.class).create().start();
        assertSame(about.get(), app.currentActivity);

        // The user closes the ad: it is cleared and the next one loads.
        idle();
        assertFalse(manager.isShowing);
        assertNotNull(manager.appOpenAd);
        assertNotSame(ad, manager.appOpenAd);
    }

    @Test
    public void managerLoadsOnceAtATimeAndDropsAdsOlderThanFourHours() {
        ShftPercAbb activity = Robolectric.buildActivity(ShftPercAbb.class).setup().get();
        idle();
        AppOpenAdManager manager = new AppOpenAdManager();
        manager.loadAd(activity);
        // A second call while the first load is pending must not queue another load.
        manager.loadAd(activity);
        assertTrue(manager.isLoading);
        // One task completes the load, and an idle queue afterwards shows that only one load was
        // started.
        shadowOf(Looper.getMainLooper()).runOneTask();
        OpenAd first = manager.appOpenAd;
        assertNotNull(first);
        assertTrue("a second load was queued", shadowOf(Looper.getMainLooper()).isIdle());

        // Four hours is 14,400,000 ms; moving loadTime back by 14,340,000 ms makes the ad 3 h 59
        // min old, which is still usable.
        manager.loadTime -= 4 * 3_600_000L - 60_000;
        assertTrue(manager.isAdAvailable());
        // Two more minutes make the ad 4 h 1 min old, so showAdIfAvailable drops it: nothing
        // shows, the completion runs once and a new load starts.
        manager.loadTime -= 120_000;
        int[] done = {0};
        manager.showAdIfAvailable(activity, () -> done[0]++);
        assertFalse(manager.isShowing);
        assertEquals(1, done[0]);
        assertTrue(manager.isLoading);
        idle();
        assertNotSame(first, manager.appOpenAd);
        assertTrue(manager.isAdAvailable());
    }

    @Test
    public void failedShowClearsTheAdAndLoadsAnother() {
        ShftPercAbb activity = Robolectric.buildActivity(ShftPercAbb.class).setup().get();
        AppOpenAdManager manager = new AppOpenAdManager();
        manager.loadAd(activity);
        idle();
        OpenAd ad = manager.appOpenAd;
        // Marks an ad as on screen, as a real show would, so the failure path has state to reset.
        manager.isShowing = true;
        int[] done = {0};

        // The failure must clear the ad, end the showing state, run the completion once and start
        // a fresh load.
        new AppOpenShowCallback(activity, manager, () -> done[0]++).onFailedToShow(new ErrorInfo("Internal error."));
        assertNull(manager.appOpenAd);
        assertFalse(manager.isShowing);
        assertEquals(1, done[0]);
        idle();
        assertNotNull(manager.appOpenAd);
        assertNotSame(ad, manager.appOpenAd);
    }
}
