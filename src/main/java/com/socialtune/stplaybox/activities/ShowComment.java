/*
 * A screen that only loads a banner ad and an interstitial ad when created. On a back press it
 * shows the interstitial if it has loaded, and it sends its ad reports through
 * OneContentLinkActivity.sendAdUsage.
 */
package com.socialtune.stplaybox.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import app.content.link.ShowCommentBannerAdListener;
import app.content.link.ShowCommentInterstitialAdListener;

import c.d.b.a.g.a.ae;

public class ShowComment extends Activity {

    public ae interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new ae(new ShowCommentBannerAdListener(this)).load();
        interstitialAd = new ae(new ShowCommentInterstitialAdListener(this));
        interstitialAd.load();
    }

    @Override
    public void onBackPressed() {
        // b() is called only when a() reports the ad as loaded, and the back press finishes the
        // screen either way.
        if (interstitialAd.a()) {
            interstitialAd.b();
        }
        super.onBackPressed();
    }

    public static void reportAdUsage(ShowComment comment, String user_google_id, String user_android_id, String type, String contentKey, String game) {
        // The error listener is a lambda that toasts the error's text using the application
        // context.
        OneContentLinkActivity.sendAdUsage(error -> Toast.makeText(comment.getApplicationContext(), error.toString(), Toast.LENGTH_LONG).show(),
                user_google_id, user_android_id, type, contentKey, game);
    }
}
