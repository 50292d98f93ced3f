/*
 * Static helpers that read and write single values in private SharedPreferences files, reopening
 * the file by name on each call. The boolean and string methods take a file name and a key
 * separately, and their setters save with commit. The int helpers use keyName as both the file
 * name and the key, and save with apply.
 */
package com.hr.sxzx.myabout.v;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 偏好设置
 * */
public class SharedPreUtils {
    /**
     *Boolean
     */
    public static void setBoolean(Context context, boolean result, String filename, String keyword) {
        SharedPreferences sp = context.getSharedPreferences(filename,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(keyword, result);
        // commit writes to disk before returning; its boolean result is ignored here.
        editor.commit();
    }

    public static boolean getBoolean(Context context, boolean default_result, String filename, String keyword) {
        SharedPreferences sp = context.getSharedPreferences(filename,
                Context.MODE_PRIVATE);
        // default_result is returned when the key is absent from the file.
        boolean result = sp.getBoolean(keyword, default_result);
        return result;

    }
    /**
     *String
     */
    public static void setString(Context context, String result, String filename, String keyword) {
        SharedPreferences sp = context.getSharedPreferences(filename,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(keyword, result);
        editor.commit();
    }

    public static String getString(Context context, String filename, String keyword) {
        String result = context.getSharedPreferences(filename,
                Context.MODE_PRIVATE).getString(keyword, "");
        return result;
    }


    /**
     * Int
     */
    public static void putInt(Context context, String keyName, int value){
        // keyName is both the file name and the key: putInt(ctx, "a", 1) writes key "a" in file
        // "a", so only getInt with the same name reads it back.
        SharedPreferences sp = context.getSharedPreferences(keyName,
                context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(keyName, value);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a getInt straight after sees the new value.
        editor.apply();
    }

    public static int getInt(Context context, String keyName, int defaultValue){
        SharedPreferences sp = context.getSharedPreferences(keyName,
                context.MODE_PRIVATE);
        return sp.getInt(keyName,defaultValue);
    }
}
