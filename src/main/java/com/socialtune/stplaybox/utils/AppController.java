/*
 * An Application subclass that stores itself in a static field in onCreate. Any code can then
 * reach one request queue, which is made on the first addToRequestQueue and reused after that, and
 * the ad and game keys, which are read from string resources.
 */
package com.socialtune.stplaybox.utils;

import android.app.Application;

import c.a.b.RequestQueue;
import c.a.b.o;

import com.socialtune.stplaybox.R;

public class AppController extends Application {

    private static AppController instance;

    private RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * Gives null until the application's onCreate has run.
     */
    public static synchronized AppController getInstance() {
        return instance;
    }

    public void addToRequestQueue(o request) {
        if (requestQueue == null) {
            requestQueue = new RequestQueue();
        }
        requestQueue.add(request);
    }

    /**
     * The reports checked in AdsTest and RunContentTest carry the user keys as user_android_id and
     * the content keys as content_key.
     */
    public String getBannerUserKey() {
        return getString(R.string.banner_user_key);
    }

    public String getBannerContentKey() {
        return getString(R.string.banner_content_key);
    }

    public String getInterstitialUserKey() {
        return getString(R.string.interstitial_user_key);
    }

    public String getInterstitialContentKey() {
        return getString(R.string.interstitial_content_key);
    }

    public String getGameUserKey() {
        return getString(R.string.game_user_key);
    }

    public String getGameContentKey() {
        return getString(R.string.game_content_key);
    }
}
