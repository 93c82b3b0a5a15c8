/*
 * Presses the run button of a content page and checks where it leads. For content 1 it starts
 * ShowWebViewContentActivity with the content's title, URL and flags, and it posts one usage
 * report only when a user is signed in. For content 3 it sends an ACTION_VIEW intent for the
 * content's URL.
 */
package com.socialtune.stplaybox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubs.Start.await;
import static stubs.Start.open;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.socialtune.stplaybox.activities.MainActivity;
import com.socialtune.stplaybox.activities.OneContentLinkActivity;
import com.socialtune.stplaybox.activities.ShowWebViewContentActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.Server;

@RunWith(RobolectricTestRunner.class)
public class RunContentTest {

    @Before
    public void startServer() throws Exception {
        Server.start();
    }

    @After
    public void stopServer() {
        Server.stop();
    }

    /**
     * The click comes only after the details have filled in the run button's text.
     */
    static OneContentLinkActivity runContent(String contentId) throws Exception {
        OneContentLinkActivity page = open(contentId, "7");
        await(() -> page.runButton.getText().length() > 0);
        page.runButton.performClick();
        return page;
    }

    @Test
    public void signedInRunReportsThePlayAndShowsTheContent() throws Exception {
        MainActivity.currentUserId = "google-42";
        OneContentLinkActivity page = runContent("1");
        // Robolectric records the started intent without launching it, so the test builds the
        // activity from that intent below.
        Intent started = shadowOf(page).getNextStartedActivity();
        await(() -> !Server.reports.isEmpty());

        assertEquals(ShowWebViewContentActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Space Run", started.getStringExtra("contentTitle"));
        assertEquals("1", started.getStringExtra("contentCached"));
        assertEquals("1", started.getStringExtra("contentOrientation"));
        assertEquals("https://games.example.com/space-run/", started.getStringExtra("contentUrl"));
        // Only the play report is there, because the ad reports wait for a minute of looper time,
        // which this test never idles.
        assertEquals("[report_usage {action=playGame, content_key=YOUR_GAME_CONTENT_KEY, game=ST Play Box, "
                + "user_android_id=YOUR_GAME_USER_KEY, user_google_id=google-42}]", Server.reports.toString());

        ShowWebViewContentActivity content = Robolectric.buildActivity(ShowWebViewContentActivity.class, started).setup().get();
        // setContentView(webView) makes the WebView the only child of the android.R.id.content
        // frame.
        WebView webView = (WebView) ((ViewGroup) content.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Space Run", content.getTitle().toString());
        assertEquals("https://games.example.com/space-run/", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void runWithoutUserReportsNothing() throws Exception {
        MainActivity.currentUserId = "Not Login";
        OneContentLinkActivity page = runContent("1");
        // Two minutes of looper time and a real half-second pause let any delayed ad or usage
        // report reach Server; with no signed-in user none arrives, though the viewer still
        // starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        Thread.sleep(500);

        assertEquals(ShowWebViewContentActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(Server.reports.isEmpty());
    }

    @Test
    public void runOfType7OpensTheViewer() throws Exception {
        MainActivity.currentUserId = "Not Login";
        // Content 3 is run through an ACTION_VIEW intent on its URL instead of through the in-app
        // viewer.
        Intent started = shadowOf(runContent("3")).getNextStartedActivity();

        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("https://videos.example.com/making-of-space-run"), started.getData());
    }
}
