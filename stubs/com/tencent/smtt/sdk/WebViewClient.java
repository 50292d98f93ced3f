/*
 * Small working replacement for the Tencent X5 WebView SDK (not served by any registry): page
 * callbacks of the X5 WebView; WebView.setWebViewClient forwards the platform's calls here.
 */
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;

public class WebViewClient {

    /** 返回true表示由应用自己处理该url，WebView不再加载 */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }
}
