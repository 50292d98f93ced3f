/*
 * Toast helpers; the resource-id overload looks up the text through the context and hands it to
 * the String overload.
 */
package com.hr.sxzx.alivclive.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static Toast toast;

    public static void showToast(Context context, int resofWord) {

        showToast(context, context.getString(resofWord));

    }

    public static void showToast(Context context, String message) {
    }
}
