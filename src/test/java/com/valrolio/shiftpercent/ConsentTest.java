/*
 * Robolectric tests of the consent form the main screen starts: what the form loads into its web
 * view, and the ten-second wait that reports a timeout. Each test finds the form's controller as
 * the target of the kind 13 PostedTask still waiting in the main looper's queue.
 */
package com.valrolio.shiftpercent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;
import android.util.Log;

import app.shift.ui.DatePickerHandler;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
    u2.j_2 form;

    @Before
    public void start() {
        Robolectric.buildActivity(ShiftPercent.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The form's controller is the target of the time-out showWebForm queued.
        Message m = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages");
        // Walks the queue's linked messages by reflection, because the time-out is a delayed
        // message that has not run yet.
        for (; m != null; m = ReflectionHelpers.getField(m, "next")) {
            if (m.getCallback() instanceof app.shift.ui.PostedTask wait && wait.kind == 13) {
                form = (u2.j_2) wait.target;
            }
        }
        assertNotNull("no consent form is waiting", form);
    }

    /**
     * Messages logged at warning level or above under ConsentErrorListener's tag, where
     * onConsentError writes.
     */
    static List<String> consentErrors() {
        return ShadowLog.getLogsForTag("ConsentErrorListener").stream()
                .filter(log -> log.type >= Log.WARN).map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void theFormIsLoadedAndItsFinishedPageReachesThePickerListener() {
        u2.l_2 made = ((u2.k_2) u2.d_2.a(RuntimeEnvironment.getApplication()).e.d()).b.get();
        ShadowWebView web = shadowOf(form.g);
        ShadowWebView.LoadDataWithBaseURL load = web.getLastLoadDataWithBaseURL();
        assertEquals(made.a, load.baseUrl);
        assertEquals(made.b, load.data);
        assertTrue(form.i.get().b instanceof DatePickerHandler);

        // A finished page empties form.i, so the later time-out task finds null and reports
        // nothing, even after 11 s.
        web.getWebViewClient().onPageFinished(form.g, load.baseUrl);
        assertNull(form.i.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(List.of(), consentErrors());
    }

    @Test
    public void aFormThatHasNotReportedTimesOutAfterTenSeconds() {
        // Start-up moves the clock a little past the moment loading began.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(List.of(), consentErrors());
        // The tenth second reaches the deadline, so the kind 13 task reports the web view timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("Web view timeout."), consentErrors());
    }
}
