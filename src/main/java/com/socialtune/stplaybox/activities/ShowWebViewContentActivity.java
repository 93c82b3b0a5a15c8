/*
 * Fills the screen with a WebView made in code, with JavaScript on, sets the title from the
 * contentTitle extra and loads the contentUrl extra.
 */
package com.socialtune.stplaybox.activities;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class ShowWebViewContentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        setTitle(getIntent().getStringExtra("contentTitle"));
        webView.loadUrl(getIntent().getStringExtra("contentUrl"));
    }
}
