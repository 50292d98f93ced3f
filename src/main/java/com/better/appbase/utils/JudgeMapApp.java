/*
 * Checks whether an app is installed by package name, and opens one of two map apps through their
 * URI schemes. Each Intent is pinned to its app's package with setPackage. isAvilible lets a
 * caller check first, because startActivity throws ActivityNotFoundException when no app handles
 * the Intent.
 */
package com.better.appbase.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * 判断手机是否安装了地图应用，并调起导航
 */
public class JudgeMapApp {

    private static final String GAODE_PACKAGE = "com.autonavi.minimap";
    private static final String BAIDU_PACKAGE = "com.baidu.BaiduMap";

    private JudgeMapApp() {
    }

    /**
     * 是否安装了指定包名的应用
     */
    public static boolean isAvilible(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, and
            // that becomes false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 高德地图按经纬度打开
     */
    public static void jumpGaodeMap(Context context, String latitude, String longitude) {
        // The marker label is percent-encoded; the latitude and longitude strings are appended as
        // given.
        String uri = "androidamap://viewMap?sourceApplication=" + context.getPackageName()
                + "&poiname=" + Uri.encode("活动地点")
                + "&lat=" + latitude
                + "&lon=" + longitude
                + "&dev=0";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Limits the Intent to that one package, so no chooser or other map app takes it.
        intent.setPackage(GAODE_PACKAGE);
        context.startActivity(intent);
    }

    /**
     * 百度地图按地址打开
     */
    public static void jumpBaiduMap(Context context, String address) {
        String uri = "baidumap://map/geocoder?src=" + context.getPackageName()
                + "&address=" + Uri.encode(address == null ? "" : address);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(BAIDU_PACKAGE);
        context.startActivity(intent);
    }
}
