/*
 * Creates a WebView in code as the whole screen and loads the URL from the "myUrl" extra; if the
 * extra is missing, loadUrl receives null.
 */
package com.rsoftr.ipinfodetective.library;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Screen showing the page whose URL is given in the "myUrl" extra.
 */
public class MyWebView extends Activity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("myUrl"));
    }
}
