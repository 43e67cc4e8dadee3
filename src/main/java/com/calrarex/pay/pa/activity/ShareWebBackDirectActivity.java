/*
 * Shows a single WebView as the whole screen and loads the URL passed in EXTRA_URL, with the
 * WebView's default settings.
 */
package com.calrarex.pay.pa.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * 网页：加载 EXTRA_URL（如帖子视频的原始链接）
 */
public class ShareWebBackDirectActivity extends Activity {

    public static final String EXTRA_URL = "url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
