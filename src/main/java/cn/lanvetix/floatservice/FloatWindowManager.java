/*
 * Checks and requests permission to draw overlay windows. On Android 6.0 (API 23) and above, the
 * check asks Settings.canDrawOverlays. The request either shows a confirmation dialog on a live
 * Activity that leads to this app's overlay settings page, or opens that page directly from any
 * other Context. Below API 23 the permission counts as granted and the request does nothing.
 * Callers reach it through a lazily created shared instance.
 */
package cn.lanvetix.floatservice;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * 悬浮窗权限检查与申请
 */
public class FloatWindowManager {

    /**
     * Volatile so that double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    private static volatile FloatWindowManager instance;

    public static FloatWindowManager getInstance() {
        // The outer check avoids locking once the instance exists; the inner one, under the lock,
        // stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (FloatWindowManager.class) {
                if (instance == null) {
                    instance = new FloatWindowManager();
                }
            }
        }
        return instance;
    }

    /**
     * 是否有悬浮窗权限（6.0以下安装时即授予）
     */
    public boolean checkPermission(Context context) {
        // Below API 23 the overlay permission is granted at install, so the system is not asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        }
        return true;
    }

    /**
     * 提示并跳转到系统悬浮窗权限设置页
     */
    public void applyPermission(final Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        if (context instanceof Activity) {
            // A finishing Activity cannot show a dialog, so the request is dropped.
            if (((Activity) context).isFinishing()) {
                return;
            }
            new AlertDialog.Builder(context)
                    .setMessage("您的手机没有授予悬浮窗权限，请开启后再试")
                    .setPositiveButton("现在去开启", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            openSetting(context);
                        }
                    })
                    .setNegativeButton("暂不开启", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        } else {
            // A Context that is not an Activity cannot host the dialog, so it goes straight to the
            // settings page.
            openSetting(context);
        }
    }

    private void openSetting(Context context) {
        // The package: URI opens the overlay page for this app rather than the list of all apps.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.getPackageName()));
        // Starting an Activity from a Context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, otherwise the platform throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
