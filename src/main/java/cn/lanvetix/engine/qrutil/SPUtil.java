/*
 * Stores and reads strings in the app-private preferences file named config through the
 * application instance. putString commits in the background with apply, and getString returns
 * defValue when the key is absent.
 */
package cn.lanvetix.engine.qrutil;

import android.content.Context;
import android.content.SharedPreferences;

import com.hr.sxzx.MainApplication;

public class SPUtil {
    private static final String CONFIG = "config";

    private static SharedPreferences getSharedPreference(String fileName) {
        return MainApplication.getInstance().getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        SharedPreferences mSps = getSharedPreference(CONFIG);
        SharedPreferences.Editor sp = mSps.edit();
        sp.putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        SharedPreferences mSps = getSharedPreference(CONFIG);
        return mSps.getString(key, defValue);
    }
}
