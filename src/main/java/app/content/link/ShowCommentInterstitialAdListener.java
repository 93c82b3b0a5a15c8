/*
 * Interstitial ad listener for the comment screen, in which only l() does anything. For a
 * logged-in user, l() starts a one-minute timer. When the timer finishes, it reports an
 * interstitialAd usage through ShowComment.reportAdUsage with the interstitial keys held by
 * AppController.
 */
package app.content.link;

import android.os.CountDownTimer;

import c.d.b.a.a.b_2;

import com.socialtune.stplaybox.activities.MainActivity;
import com.socialtune.stplaybox.activities.ShowComment;
import com.socialtune.stplaybox.utils.AppController;

public class ShowCommentInterstitialAdListener extends b_2 {
    public final ShowComment comment;

    public ShowCommentInterstitialAdListener(ShowComment comment) {
        this.comment = comment;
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
                    // Both keys are read when the minute ends, not when l() was called.
                    String user_android_id = ((AppController)comment.getApplication()).getInterstitialUserKey();
                    String type = "interstitialAd";
                    String contentKey = ((AppController)comment.getApplication()).getInterstitialContentKey();
                    String game = "ST Play Box";
                    ShowComment.reportAdUsage(comment, user_google_id, user_android_id, type, contentKey, game);
                }
            }.start();

        }
    }


    @Override
    public void d() {
    }

}
