/*
 * Keeps one static counter that onAddWebView raises and onRemoveWebView lowers, and
 * getCurrentWebViewCount reports it.
 */
package cn.lanvetix.engine.utils;

public class WebViewHelper {
    private static int sCounter = 0;

    public static void onAddWebView() {
        ++sCounter;
    }

    public static void onRemoveWebView() {
        --sCounter;
    }

    public static int getCurrentWebViewCount() {
        return sCounter;
    }
}
