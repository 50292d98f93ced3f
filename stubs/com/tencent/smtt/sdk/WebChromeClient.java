/*
 * Small working replacement for the Tencent X5 WebView SDK (not served by any registry):
 * progress and title callbacks of the X5 WebView; WebView.setWebChromeClient forwards the
 * platform's calls here.
 */
package com.tencent.smtt.sdk;

public class WebChromeClient {

    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }
}
