/*
 * Opens OneContentLinkActivity against Server and checks what the page shows from each request:
 * the details, the rating panel, the view count, and the bookmark button's state, its add and
 * remove round trips and its error path. Each check first waits for the answer it depends on.
 */
package com.socialtune.stplaybox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubs.Start.await;
import static stubs.Start.open;
import static stubs.Start.text;

import android.content.Intent;
import android.view.View;

import com.socialtune.stplaybox.activities.MainActivity;
import com.socialtune.stplaybox.activities.OneContentLinkActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.Server;

@RunWith(RobolectricTestRunner.class)
public class ContentPageTest {

    @Before
    public void startServer() throws Exception {
        Server.start();
        MainActivity.currentUserId = "Not Login";
    }

    @After
    public void stopServer() {
        Server.stop();
    }

    @Test
    public void showsTheContentDetails() throws Exception {
        // open takes the content id and then the user id; Server's bookmark key "7:1" below is
        // user:content.
        OneContentLinkActivity page = open("1", "7");
        // The run button's text is filled when the details arrive, so it serves as the sign that
        // they have.
        await(() -> page.runButton.getText().length() > 0);

        assertEquals("Space Run", text(page, R.id.tv_one_content_title));
        assertEquals("Arcade", text(page, R.id.tv_one_content_category));
        assertEquals("14 Mar 2025", text(page, R.id.tv_one_content_date));
        assertEquals("Nova Studio", text(page, R.id.tv_one_published_by));
        // the view that this page counts may reach the server before or after the details are read
        assertTrue(text(page, R.id.tv_one_content_viewed).matches("12,34[56]"));
        assertEquals("Run", page.runButton.getText().toString());
        // The description goes through loadDataWithBaseURL with its HTML tags kept, while
        // JavaScript stays off in this view, unlike the full-screen content view.
        assertTrue(shadowOf(page.descriptionWebView).getLastLoadDataWithBaseURL().data.contains("the <b>asteroids</b>"));
        assertFalse(page.descriptionWebView.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void unknownContentHidesProgressAndToastsError() throws Exception {
        // Content 99 is unknown to Server: reading it throws, the catch turns that into a 404, and
        // the request queue passes any status of 400 or more to the error listener.
        OneContentLinkActivity page = open("99", "7");
        await(() -> ShadowToast.getLatestToast() != null);

        assertEquals(page.getString(R.string.txt_error), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, page.progressBar.getVisibility());
    }

    @Test
    public void showsTheRatingPanel() throws Exception {
        OneContentLinkActivity page = open("1", "7");
        await(() -> text(page, R.id.txt_row_rate).length() > 0);

        // The expected numbers fit seven ratings of 5, 5, 5, 4, 4, 3 and 1. Their sum of 27 over 7
        // is 3.857, shown as 3.9, and the bars get 3/7, 2/7, 1/7, 0 and 1/7 of 100 rounded, which
        // gives 43, 29, 14, 0 and 14.
        assertEquals(3.9f, page.ratingBar.getRating(), 0.01f);
        assertEquals("3.9", text(page, R.id.txt_rate_average));
        assertEquals("7", text(page, R.id.txt_row_rate));
        assertEquals(43, page.fiveStarBar.getProgress());
        assertEquals(29, page.fourStarBar.getProgress());
        assertEquals(14, page.threeStarBar.getProgress());
        assertEquals(0, page.twoStarBar.getProgress());
        assertEquals(14, page.oneStarBar.getProgress());
    }

    @Test
    public void openingCountsAView() throws Exception {
        open("3", "7");
        // Server stores the new count as a string, which optInt still reads as a number; the wait
        // ends at the first change, and that change must be exactly one view.
        await(() -> Server.contents.get("3").optInt("content_viewed") != 1500000);

        assertEquals(1500001, Server.contents.get("3").optInt("content_viewed"));
    }

    @Test
    public void bookmarkButtonShowsTheStateAndAddsThenRemoves() throws Exception {
        OneContentLinkActivity page = open("1", "7");
        await(() -> page.bookmarkButton.getTitle() != null);
        // Content 1 starts out not bookmarked for user 7, so the button offers to add it.
        assertEquals(page.getString(R.string.txt_add_bookmark), page.bookmarkButton.getTitle());
        assertEquals(R.drawable.ic_bookmark_border_white_24dp, shadowOf(page.bookmarkButton.getDrawable()).getCreatedFromResId());
        page.bookmarkButton.performClick();
        await(() -> ShadowToast.getLatestToast() != null);

        assertTrue(Server.bookmarks.contains("7:1"));
        assertEquals("The content was added to your bookmarks", ShadowToast.getTextOfLatestToast());
        // After an add, the page finishes and starts itself again with the intent it was opened
        // with; the test opens that intent to see the new state.
        assertTrue(page.isFinishing());
        Intent reopened = shadowOf(page).getNextStartedActivity();
        assertEquals(page.getIntent(), reopened);

        OneContentLinkActivity again = Robolectric.buildActivity(OneContentLinkActivity.class, reopened).setup().get();
        await(() -> again.bookmarkButton.getTitle() != null);
        assertEquals(again.getString(R.string.txt_remove_bookmark), again.bookmarkButton.getTitle());
        assertEquals(R.drawable.ic_bookmark_white_24dp, shadowOf(again.bookmarkButton.getDrawable()).getCreatedFromResId());
        // The toasts are cleared so that the await below waits for the remove's toast and not the
        // add's.
        ShadowToast.reset();
        again.bookmarkButton.performClick();
        await(() -> ShadowToast.getLatestToast() != null);

        assertFalse(Server.bookmarks.contains("7:1"));
        assertEquals("The content was removed from your bookmarks", ShadowToast.getTextOfLatestToast());
        assertEquals(again.getIntent(), shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void bookmarkClickToastsErrorWhenTheServerFails() throws Exception {
        OneContentLinkActivity page = open("1", "7");
        // Waiting for both the bookmark state and the rating means no earlier request is still
        // running when the server stops, so the only failure is the click's.
        await(() -> page.bookmarkButton.getTitle() != null && text(page, R.id.txt_row_rate).length() > 0);
        Server.stop();
        page.bookmarkButton.performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        // The server is restarted so that stopServer has a running server to stop.
        Server.start();

        assertEquals(page.getString(R.string.txt_error), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, page.progressBar.getVisibility());
        assertFalse(page.isFinishing());
    }
}
