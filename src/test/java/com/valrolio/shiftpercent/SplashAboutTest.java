/*
 * Drives the Splash, ShiftPercent and ShftPercAbb activities under Robolectric and checks which
 * intents they start. The splash's time passes only when the test idles the main looper, so its
 * progress checks depend on how long each idle lasts. After each touch the test reads the next
 * started intent from the shadow, which takes it off the queue, so a touch must come before its
 * read.
 */
package com.valrolio.shiftpercent;

import static com.valrolio.shiftpercent.RecordsTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashAboutTest {

    @Test
    public void splashFillsItsBarThenOpensTheMainScreen() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // The looper clock advances only here, so 2500 ms in, the bar must be near half (45 to 55)
        // and the splash must still be open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertTrue(splash.progressBar.getProgress() >= 45 && splash.progressBar.getProgress() <= 55);
        assertFalse(splash.isFinishing());
        // Another 2600 ms makes 5100 ms in all, and by then the bar must be full and the main
        // screen must have been started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        assertEquals(100, splash.progressBar.getProgress());
        assertEquals(ShiftPercent.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aboutShowsTheVersionAndStartsItsFourAreas() {
        ShiftPercent main = Robolectric.buildActivity(ShiftPercent.class).setup().get();
        touch(main.abbLayout);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ShftPercAbb.class.getName(), opened.getComponent().getClassName());
        // The about screen is built with the intent that main sent.
        ShftPercAbb about = Robolectric.buildActivity(ShftPercAbb.class, opened).setup().get();
        assertEquals("V 1.0", about.versionText.getText().toString());

        touch(about.adsLayout);
        // With no check on activities, the store app's market link is accepted as started.
        assertEquals("market://details?id=com.valrolio.shiftpercentpro", shadowOf(about).getNextStartedActivity().getDataString());
        touch(about.tubeLayout);
        assertEquals(about.getString(R.string.strtub), shadowOf(about).getNextStartedActivity().getDataString());
        touch(about.shareLayout);
        // The share intent arrives wrapped, so the inner ACTION_SEND intent is read from
        // EXTRA_INTENT.
        Intent share = shadowOf(about).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.valrolio.shiftpercent", share.getStringExtra(Intent.EXTRA_TEXT));
        touch(about.mailLayout);
        // The mail intent is wrapped the same way.
        Intent mail = shadowOf(about).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        // The scheme-specific part is the recipient address that follows the scheme.
        assertEquals("postmaster@mail.example", mail.getData().getSchemeSpecificPart());
    }

    @Test
    public void withNoStoreAppTheProPageOpensOnTheWeb() {
        // With this on, starting an intent that no activity resolves fails, so the market link has
        // no handler here.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.valrolio.shiftpercentpro"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the https page resolves, to this fake browser.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
        ShftPercAbb about = Robolectric.buildActivity(ShftPercAbb.class).setup().get();
        touch(about.adsLayout);
        // So the click must end on the web address.
        assertEquals(web.getData(), shadowOf(about).getNextStartedActivity().getData());
    }
}
