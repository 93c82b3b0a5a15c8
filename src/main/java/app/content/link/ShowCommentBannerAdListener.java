/*
 * Banner ad listener for the comment screen, in which only e() does anything. For a logged-in
 * user, e() starts a one-minute timer. When the timer finishes, it reports a bannerAd usage
 * through ShowComment.reportAdUsage with the banner keys held by AppController.
 */
package app.content.link;

import android.os.CountDownTimer;

import c.d.b.a.a.b_2;

import com.socialtune.stplaybox.activities.MainActivity;
import com.socialtune.stplaybox.activities.ShowComment;
import com.socialtune.stplaybox.utils.AppController;

public class ShowCommentBannerAdListener extends b_2 {
    public final ShowComment comment;

    public ShowCommentBannerAdListener(ShowComment comment) {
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
        // No timer starts when currentUserId is the "Not Login" marker.
        if (!MainActivity.currentUserId.equals("Not Login")) {

            // Report the banner usage after one minute
            new CountDownTimer(60000, 1000) {

                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {

                    String user_google_id = MainActivity.currentUserId;
                    // Both keys are read when the minute ends, not when e() was called.
                    String user_android_id = ((AppController)comment.getApplication()).getBannerUserKey();
                    String type = "bannerAd";
                    String contentKey = ((AppController)comment.getApplication()).getBannerContentKey();
                    String game = "ST Play Box";
                    ShowComment.reportAdUsage(comment, user_google_id, user_android_id, type, contentKey, game);
                }
            }.start();
        }
    }

    @Override
    public void a() {
    }

    @Override
    public void l() {

    }
    @Override
    public void d() {
    }

}
