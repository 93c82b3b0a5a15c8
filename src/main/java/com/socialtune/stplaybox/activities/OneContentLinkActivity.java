/*
 * Shows one content item. onCreate reads the content id and user id from the launching intent and
 * shows a progress bar. It then loads a banner ad and an interstitial ad and queues four requests
 * on the shared AppController queue, for the details, the rating, the bookmark state and a view
 * count; their listeners fill in the page. reportUsage, reportAdUsage and sendAdUsage all go
 * through post, which sends named fields to a report endpoint. sendAdUsage is package-visible so
 * that ShowComment can reuse it with its own error handler.
 */
package com.socialtune.stplaybox.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RatingBar;

import app.content.link.BannerAdListener;
import app.content.link.BookmarkStateListener;
import app.content.link.ContentDetailsListener;
import app.content.link.ContentIdRequest;
import app.content.link.ErrorToastListener;
import app.content.link.HideProgressErrorListener;
import app.content.link.InterstitialAdListener;
import app.content.link.NoOpErrorListener;
import app.content.link.ProgressHideErrorListener;
import app.content.link.RatingListener;
import app.content.link.StringResponseListener;
import app.main.common.AppConfig;

import c.a.b.q.a_2;
import c.a.b.w.JsonArrayRequest;
import c.a.b.w.k;
import c.d.b.a.g.a.ae;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.socialtune.stplaybox.R;
import com.socialtune.stplaybox.utils.AppController;

import java.util.HashMap;
import java.util.Map;

public class OneContentLinkActivity extends Activity {

    /**
     * Both ids come straight from intent extras and go into query strings as they are, so a
     * missing extra becomes the text "null" in the URL.
     */
    public String userId, contentId;
    public Context context;
    public ProgressBar progressBar;
    public FloatingActionButton bookmarkButton;
    public Button runButton;
    public WebView descriptionWebView;
    public RatingBar ratingBar;
    public ProgressBar fiveStarBar, fourStarBar, threeStarBar, twoStarBar, oneStarBar;
    public ae interstitialAd;

    public String contentOwner, contentDescription, contentDescriptionText, contentTitle, categoryTitle,
            contentImage, contentImageThumb, contentUrl, contentDuration, contentViewed, contentPublishDate,
            publishedBy, contentTitleText, contentTypeId, contentUserRoleId, contentOrientation, contentCached;

    public String totalRate, rowRate, rateAverage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_content_link);

        contentId = getIntent().getStringExtra("contentId");
        userId = getIntent().getStringExtra("userId");
        context = this;

        progressBar = findViewById(R.id.progress_bar);
        bookmarkButton = findViewById(R.id.bookmark_button);
        runButton = findViewById(R.id.run_button);
        descriptionWebView = findViewById(R.id.description_web_view);
        ratingBar = findViewById(R.id.rating_bar);
        fiveStarBar = findViewById(R.id.five_star_bar);
        fourStarBar = findViewById(R.id.four_star_bar);
        threeStarBar = findViewById(R.id.three_star_bar);
        twoStarBar = findViewById(R.id.two_star_bar);
        oneStarBar = findViewById(R.id.one_star_bar);
        // The bar is shown before any request is queued; after a failed load it ends up GONE, as
        // ContentPageTest checks.
        progressBar.setVisibility(View.VISIBLE);

        new ae(new BannerAdListener(this)).load();
        interstitialAd = new ae(new InterstitialAdListener(this));
        interstitialAd.load();

        String apiKey = "?api_key=" + "YOUR_API_KEY";
        AppController controller = AppController.getInstance();
        // Each request is queued without waiting for another's answer, so the answers, and the
        // view count, can come back in any order.
        controller.addToRequestQueue(new JsonArrayRequest(AppConfig.CONTENT_URL + apiKey + "&content_id=" + contentId,
                new ContentDetailsListener(this), new ProgressHideErrorListener(this)));
        controller.addToRequestQueue(new JsonArrayRequest(AppConfig.RATING_URL + apiKey + "&content_id=" + contentId,
                new RatingListener(this), new HideProgressErrorListener(this)));
        // The bookmark check is a string request with method 0 that carries both the user id and
        // the content id in its URL.
        controller.addToRequestQueue(new k(0, AppConfig.CHECK_BOOKMARK_URL + apiKey + "&user_id=" + userId + "&content_id=" + contentId,
                new BookmarkStateListener(this), new NoOpErrorListener(this)));
        // The view count uses method 1 with only api_key in the URL, and ContentIdRequest is given
        // this activity; each opening counts exactly one view, as
        // ContentPageTest.openingCountsAView checks.
        controller.addToRequestQueue(new ContentIdRequest(this, 1, AppConfig.UPDATE_VIEWED_URL + apiKey,
                new StringResponseListener(this), new NoOpErrorListener(this)));
    }

    /**
     * A usage report goes out under five fixed field names, and a failure goes to an
     * ErrorToastListener for this activity.
     */
    public void reportUsage(String user_google_id, String user_android_id, String action, String contentKey, String game) {
        post(AppConfig.REPORT_USAGE_URL, new ErrorToastListener(this), "user_google_id", user_google_id,
                "user_android_id", user_android_id, "action", action, "content_key", contentKey, "game", game);
    }

    public static void reportAdUsage(OneContentLinkActivity activity, String user_google_id, String user_android_id, String type, String contentKey, String game) {
        sendAdUsage(new ErrorToastListener(activity), user_google_id, user_android_id, type, contentKey, game);
    }

    /**
     * The fields match reportUsage, except that type takes the place of action; the caller chooses
     * the error listener.
     */
    static void sendAdUsage(a_2 errorListener, String user_google_id, String user_android_id, String type, String contentKey, String game) {
        post(AppConfig.REPORT_AD_USAGE_URL, errorListener, "user_google_id", user_google_id,
                "user_android_id", user_android_id, "type", type, "content_key", contentKey, "game", game);
    }

    // Posts the form fields, given as name, value, name, value...
    private static void post(String url, a_2 errorListener, String... fields) {
        // The request uses method 1 with api_key in the URL and the fields returned from i(); for
        // example, post(url, l, "type", "bannerAd", "game", "x") sends type=bannerAd and game=x.
        AppController.getInstance().addToRequestQueue(new k(1, url + "?api_key=" + "YOUR_API_KEY", new StringResponseListener(null), errorListener) {
            @Override
            public Map<String, String> i() {
                Map<String, String> params = new HashMap<>();
                // Fields are read as name, value pairs, so their count must be even: an odd count
                // makes fields[f + 1] throw ArrayIndexOutOfBoundsException when i() runs, and a
                // repeated name keeps its last value.
                for (int f = 0; f < fields.length; f += 2) {
                    params.put(fields[f], fields[f + 1]);
                }
                return params;
            }
        });
    }
}
