/*
 * Eager singleton that reads device and package details through the application context from
 * MainApplication. The IMEI is cached in a static field once read. The version name and code are
 * read from the package manager on every call and fall back to defaults when the lookup fails.
 */
package com.hr.sxzx.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.lanvetix.engine.utils.LogUtils;

import com.hr.sxzx.MainApplication;

public class DeviceInfoUtils {

    private static final DeviceInfoUtils ourInstance = new DeviceInfoUtils();

    public static DeviceInfoUtils getInstance() {
        return ourInstance;
    }

    private DeviceInfoUtils() {
    }

    /**
     * Static cache shared by every caller, holding null until a read succeeds.
     */
    static String strImei;

    public String getImei() {
        // Queries only when nothing is cached yet; a null result stays uncached, so the next call
        // queries again.
        if (strImei == null) {
            try {
                TelephonyManager tm = (TelephonyManager) MainApplication.getContext().getSystemService(Context.TELEPHONY_SERVICE);
                strImei = tm.getDeviceId();
                if (!TextUtils.isEmpty(strImei)) {
                    return strImei;
                }
            } catch (Exception e) {
                // Any failure is logged and the method returns whatever strImei holds, which is
                // still null here.
                LogUtils.e(e.getMessage(),e);
            }
        }
        return strImei;
    }

    public String getVersionName(){
        String versionName="1.0.0";
        try{
            PackageManager pm=MainApplication.getContext().getPackageManager();
            PackageInfo pi=pm.getPackageInfo(MainApplication.getContext().getPackageName(),0);
            versionName=pi.versionName;
            // A missing or empty versionName falls back to "1.0.0", and so does any lookup
            // exception.
            if(versionName==null||versionName.length()<=0){
                versionName="1.0.0";
            }
        }catch (Exception e) {
            LogUtils.e(e.getMessage(),e);
        }
        return versionName;
    }

    public int getAppVersionCode() {
        // Stays 0 if the package lookup throws.
        int versioncode=0;
        try{
            PackageManager pm=MainApplication.getContext().getPackageManager();
            PackageInfo pi=pm.getPackageInfo(MainApplication.getContext().getPackageName(),0);
            versioncode=pi.versionCode;
        }catch (Exception e) {
            LogUtils.e(e.getMessage(),e);
        }
        return versioncode;
    }
}
