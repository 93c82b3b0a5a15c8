/*
 * Handles the run button. Content of type 7 or 8 opens contentUrl with an ACTION_VIEW intent, so
 * the system picks the handling app. Every other type opens in ShowWebViewContentActivity with the
 * title, cache flag, URL and orientation as extras. Both paths may call interstitialAd.b() first.
 * The in-app path also reports a playGame usage for logged-in users.
 */
package app.content.link;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.socialtune.stplaybox.activities.MainActivity;
import com.socialtune.stplaybox.activities.ShowWebViewContentActivity;
import com.socialtune.stplaybox.utils.AppController;

public class RunContentClickListener implements View.OnClickListener {

    public final ContentDetailsListener parent;

    public RunContentClickListener(ContentDetailsListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {

        Intent i;
        // Content types 7 and 8 open in an external viewer
        if (parent.activity.contentTypeId.equals("7") ||  parent.activity.contentTypeId.equals("8")) {
            // b() is called only when a() returns true.
            if (parent.activity.interstitialAd.a()) {
                parent.activity.interstitialAd.b();
            }
            i = new Intent(Intent.ACTION_VIEW , Uri.parse(parent.activity.contentUrl));
        } else {
            // The usage is reported before the activity starts, and only when the user is not the
            // "Not Login" marker.
            if (!MainActivity.currentUserId.equals("Not Login")) {

                String user_google_id = MainActivity.currentUserId;
                String user_android_id = ((AppController)parent.activity.getApplication()).getGameUserKey();
                String action = "playGame";
                String contentKey = ((AppController)parent.activity.getApplication()).getGameContentKey();
                String game = "ST Play Box";
                parent.activity.reportUsage(user_google_id, user_android_id, action, contentKey, game);

            }
            if (parent.activity.interstitialAd.a()) {
                parent.activity.interstitialAd.b();
            }
            // The extras are read from the activity fields at click time, so they reflect the last
            // record ContentDetailsListener handled.
            i = new Intent(parent.activity.context, ShowWebViewContentActivity.class);
            i.putExtra("contentTitle", parent.activity.contentTitle);
            i.putExtra("contentCached", parent.activity.contentCached);
            i.putExtra("contentUrl", parent.activity.contentUrl);
            i.putExtra("contentOrientation", parent.activity.contentOrientation);

        }
        parent.activity.startActivity(i);
    }
}
