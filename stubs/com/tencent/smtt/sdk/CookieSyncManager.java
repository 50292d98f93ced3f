/*
 * Small working replacement for the Tencent X5 WebView SDK (not served by any registry):
 * writes the X5 cookies to storage, handed on to android.webkit.CookieSyncManager.
 */
package com.tencent.smtt.sdk;

import android.content.Context;

public class CookieSyncManager {

    private static CookieSyncManager instance;

    private final android.webkit.CookieSyncManager syncManager;

    private CookieSyncManager(android.webkit.CookieSyncManager syncManager) {
        this.syncManager = syncManager;
    }

    public static synchronized CookieSyncManager createInstance(Context context) {
        if (instance == null) {
            instance = new CookieSyncManager(android.webkit.CookieSyncManager.createInstance(context));
        }
        return instance;
    }

    public static synchronized CookieSyncManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("CookieSyncManager::createInstance() needs to be called before CookieSyncManager::getInstance()");
        }
        return instance;
    }

    public void startSync() {
        syncManager.startSync();
    }

    public void sync() {
        syncManager.sync();
    }
}
