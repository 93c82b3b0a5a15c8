/*
 * Interstitial ad listener for the content screen, in which only l() does anything. For a
 * logged-in user, l() starts a one-minute timer. When the timer finishes, it reports an
 * interstitialAd usage through OneContentLinkActivity.reportAdUsage with the interstitial keys
 * held by AppController.
 */
package app.content.link;

import android.os.CountDownTimer;

import c.d.b.a.a.b_2;

import com.socialtune.stplaybox.activities.MainActivity;
import com.socialtune.stplaybox.activities.OneContentLinkActivity;
import com.socialtune.stplaybox.utils.AppController;

public class InterstitialAdListener extends b_2 {
    public final OneContentLinkActivity activity;

    public InterstitialAdListener(OneContentLinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c() {
    }

    @Override
    public void a(int i) {
    }

    @Override
    public void e() {
    }

    @Override
    public void a() {
    }

    @Override
    public void l() {
        // No timer starts when currentUserId is the "Not Login" marker.
        if (!MainActivity.currentUserId.equals("Not Login")) {
            // Report the interstitial usage after one minute
            new CountDownTimer(60000, 1000) {

                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {

                    String user_google_id = MainActivity.currentUserId;
                    // Both keys are read when the minute ends, so any value AppController holds at
                    // that moment is the one reported.
                    String user_android_id = ((AppController)activity.getApplication()).getInterstitialUserKey();
                    String type = "interstitialAd";
                    String contentKey = ((AppController)activity.getApplication()).getInterstitialContentKey();
                    String game = "ST Play Box";
                    OneContentLinkActivity.reportAdUsage(activity, user_google_id, user_android_id, type, contentKey, game);
                }
            }.start();

        }
    }

    @Override
    public void d() {
    }

}
