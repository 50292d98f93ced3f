/*
 * Small working replacement for the Tencent X5 WebView SDK (not served by any registry): the
 * cookie store of the X5 WebView, handed on to android.webkit.CookieManager.
 */
package com.tencent.smtt.sdk;

public class CookieManager {

    private static CookieManager instance;

    private final android.webkit.CookieManager cookieManager;

    private CookieManager(android.webkit.CookieManager cookieManager) {
        this.cookieManager = cookieManager;
    }

    public static synchronized CookieManager getInstance() {
        if (instance == null) {
            instance = new CookieManager(android.webkit.CookieManager.getInstance());
        }
        return instance;
    }

    public void setAcceptCookie(boolean accept) {
        cookieManager.setAcceptCookie(accept);
    }

    public void setCookie(String url, String value) {
        cookieManager.setCookie(url, value);
    }

    public void removeAllCookie() {
        cookieManager.removeAllCookie();
    }
}
