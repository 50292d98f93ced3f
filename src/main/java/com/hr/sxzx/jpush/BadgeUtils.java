/*
 * Sets the app icon's unread badge through a vendor-specific mechanism chosen from
 * Build.MANUFACTURER: a content-provider call on Huawei and Honor, a broadcast on vivo, and a
 * generic broadcast elsewhere. Every path needs the launcher activity's class name, taken from the
 * package's launch intent; without it nothing is sent. Any exception from the chosen path is
 * logged and swallowed, so callers never see a failure.
 */
package com.hr.sxzx.jpush;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import cn.lanvetix.engine.utils.LogUtils;

/**
 * 桌面图标角标（未读消息数）
 * 按厂商桌面的公开接口设置，不支持角标的桌面上没有效果
 */
public class BadgeUtils {

    public static void setBadgeCount(Context context, int count) {
        if (context == null) {
            return;
        }
        // Negative counts are clamped, so -3 is sent as 0.
        if (count < 0) {
            count = 0;
        }
        String launcherClass = getLauncherClassName(context);
        if (launcherClass == null) {
            return;
        }
        // A null manufacturer becomes "" and falls to the default branch; lower-casing makes the
        // match case-insensitive, so "HUAWEI" matches "huawei".
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        try {
            if (manufacturer.contains("huawei") || manufacturer.contains("honor")) {
                setHuaweiBadge(context, launcherClass, count);
            } else if (manufacturer.contains("vivo")) {
                setVivoBadge(context, launcherClass, count);
            } else {
                // 三星、LG 以及支持该广播的第三方桌面
                setDefaultBadge(context, launcherClass, count);
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage(), e);
        }
    }

    /**
     * Returns null when the package has no launchable activity or the launch intent carries no
     * component.
     */
    private static String getLauncherClassName(Context context) {
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launchIntent == null) {
            return null;
        }
        ComponentName component = launchIntent.getComponent();
        return component == null ? null : component.getClassName();
    }

    private static void setDefaultBadge(Context context, String launcherClass, int count) {
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", launcherClass);
        context.sendBroadcast(intent);
    }

    private static void setHuaweiBadge(Context context, String launcherClass, int count) {
        Bundle extra = new Bundle();
        extra.putString("package", context.getPackageName());
        extra.putString("class", launcherClass);
        extra.putInt("badgenumber", count);
        // ContentResolver.call throws if no provider answers this URI, and setBadgeCount catches
        // and logs that.
        context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                "change_badge", null, extra);
    }

    private static void setVivoBadge(Context context, String launcherClass, int count) {
        Intent intent = new Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM");
        intent.putExtra("packageName", context.getPackageName());
        intent.putExtra("className", launcherClass);
        intent.putExtra("notificationNum", count);
        context.sendBroadcast(intent);
    }
}
