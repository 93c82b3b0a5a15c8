/*
 * Checks the ad reports. A content page and the comment screen each report their banner after
 * about a minute of main-looper time, and their interstitial once it has been shown. The looper
 * clock is moved by hand while the HTTP calls run on real threads, so each step idles the looper
 * and then waits in real time.
 */
package com.socialtune.stplaybox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubs.Start.await;
import static stubs.Start.open;

import android.os.Looper;

import com.socialtune.stplaybox.activities.MainActivity;
import com.socialtune.stplaybox.activities.OneContentLinkActivity;
import com.socialtune.stplaybox.activities.ShowComment;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.Server;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Server records a report as the path after "/api/" followed by its parameters in a TreeMap,
     * so the names appear sorted and api_key is gone.
     */
    private static final String BANNER = "report_ad_usage {content_key=YOUR_BANNER_CONTENT_KEY, game=ST Play Box, "
            + "type=bannerAd, user_android_id=YOUR_BANNER_USER_KEY, user_google_id=google-42}";
    private static final String INTERSTITIAL = "report_ad_usage {content_key=YOUR_INTERSTITIAL_CONTENT_KEY, game=ST Play Box, "
            + "type=interstitialAd, user_android_id=YOUR_INTERSTITIAL_USER_KEY, user_google_id=google-42}";

    @Before
    public void startServer() throws Exception {
        Server.start();
        // A signed-in id is needed, because RunContentTest shows that nothing is reported for "Not
        // Login".
        MainActivity.currentUserId = "google-42";
    }

    @After
    public void stopServer() {
        Server.stop();
    }

    private static void aMinuteLater(int reports) throws Exception {
        // Sixty-one seconds lets the minute-long wait before an ad report run out, and the await
        // then covers the HTTP round trip.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        await(() -> Server.reports.size() >= reports);
    }

    @Test
    public void contentPageReportsBannerThenInterstitial() throws Exception {
        OneContentLinkActivity page = open("2", "7");
        await(() -> page.runButton.getText().length() > 0);
        // Fifty-nine seconds plus a real 300 ms pause would let an early report arrive, so a count
        // of zero below means none has been sent yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        Thread.sleep(300);
        assertEquals(0, Server.reports.size());
        aMinuteLater(1);
        assertEquals(BANNER, Server.reports.get(0));

        page.runButton.performClick();
        // Besides the banner and the interstitial, the run click leads to a third report; contains
        // is used because the order of arrival is not fixed.
        aMinuteLater(3);
        assertTrue(Server.reports.contains(INTERSTITIAL));
        assertEquals(3, Server.reports.size());
    }

    @Test
    public void showCommentReportsBannerThenInterstitialOnBack() throws Exception {
        ShowComment comment = Robolectric.buildActivity(ShowComment.class).setup().get();
        aMinuteLater(1);
        assertEquals(BANNER, Server.reports.get(0));

        comment.onBackPressed();
        aMinuteLater(2);
        assertEquals(INTERSTITIAL, Server.reports.get(1));
        assertEquals(2, Server.reports.size());
    }
}
