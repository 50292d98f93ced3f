/*
 * Shows a short Toast with the context from MainApplication.getContext(). Empty or null messages
 * are skipped. Calls from other threads are posted to the main looper, so the Toast is always
 * created on the main thread.
 */
package com.better.appbase.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.hr.sxzx.MainApplication;

/**
 * 全局Toast
 */
public class ToastTools {

    /**
     * Bound to the main looper, so posted runnables run on the UI thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ToastTools() {
    }

    public static void showToast(final String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(msg);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    show(msg);
                }
            });
        }
    }

    private static void show(String msg) {
        Toast.makeText(MainApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
