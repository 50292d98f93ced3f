package com.better.appbase.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.hr.sxzx.MainApplication;

/**
 * 全局Toast，复用同一个Toast避免连续弹出排队
 */
public class ToastTools {

    private static Toast toast;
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
        if (toast == null) {
            toast = Toast.makeText(MainApplication.getContext(), msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }
}
