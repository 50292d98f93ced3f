/*
 * Stores and reads values in Android SharedPreferences files chosen by name. Each value goes to
 * the typed setter or getter that matches its runtime type, and any other type is stored as Gson
 * JSON text. Every access goes through getSharePreaference, which takes the Context from
 * MainApplication and records each file it opens in a static map. clearAll empties only the files
 * recorded there, so a file not touched since the process started is left as it is. Writes use
 * commit, so put and clearAll block until the data is written.
 */
package cn.lanvetix.engine.dataSave;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.hr.sxzx.MainApplication;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * SharePreferences工具类
 */
public abstract class SharedPreferencesUtil {

    /**
     * Assigned on each call to getSharePreaference, and put reads it only after that call has run.
     */
    private static Context context = null;
    /**
     * Maps file name to preferences handle, filled as files are opened, and is the only list
     * clearAll walks.
     */
    private static Map<String, SharedPreferences> sharedPreferencesMap = new HashMap<>();

    /**
     * The handle is requested from the Context on every call, and the map entry for keyH is
     * overwritten each time.
     */
    private static SharedPreferences getSharePreaference(String keyH) {
        context = MainApplication.getContext();
        SharedPreferences sharedPreferences = null;
        if (null == sharedPreferences) {
            sharedPreferences = context.getSharedPreferences(keyH, Context.MODE_PRIVATE);
            sharedPreferencesMap.put(keyH, sharedPreferences);
        }
        return sharedPreferences;
    }

    /**
     * 添加数据
     *
     * @param keyH 文件名称
     * @param key  键值
     * @param data 数据内容
     */
    @SuppressLint("NewApi")
    public static void put(String keyH, String key, Object data) {
        SharedPreferences.Editor editor = getSharePreaference(keyH).edit();
        // Null data logs an error and writes nothing; the editor opened above is never committed.
        if ((data == null) || (context == null)) {
            Log.e("SharedPreferencesUtils", "data or context is null");
        } else {
            if (data instanceof Boolean) {
                editor.putBoolean(key, (Boolean) data);
            } else if (data instanceof Float) {
                editor.putFloat(key, (Float) data);
            } else if (data instanceof Integer) {
                editor.putInt(key, (Integer) data);
            } else if (data instanceof Long) {
                editor.putLong(key, (Long) data);
            } else if (data instanceof String) {
                editor.putString(key, (String) data);
            } else if (data instanceof Set) {
                editor.putStringSet(key, (Set<String>) data);
            } else {
                Gson gson = new Gson();
                String jsonString = gson.toJson(data);
                editor.putString(key, jsonString);
            }
            editor.commit();
        }
    }

    /**
     * 获取存储的数据
     *
     * @param keyH         文件名称
     * @param key          键值
     * @param defaultValue 缺省值
     * @return 存储内容
     */
    @SuppressLint("NewApi")
    @SuppressWarnings("unchecked")
    public static <T> T get(String keyH, String key, T defaultValue, Class<T> dataType) {
        // The getter is chosen by exact class match, so int.class does not equal Integer.class and
        // falls to the JSON branch. For Boolean, Float, Integer and Long the default is unboxed,
        // so it must not be null.
        T result;
        if (dataType.equals(Boolean.class)) {
            result = (T) (Boolean) getSharePreaference(keyH).getBoolean(key, (Boolean) defaultValue);
        } else if (dataType.equals(String.class)) {
            result = (T) getSharePreaference(keyH).getString(key, (String) defaultValue);
        } else if (dataType.equals(Float.class)) {
            result = (T) (Float) getSharePreaference(keyH).getFloat(key, (Float) defaultValue);
        } else if (dataType.equals(Integer.class)) {
            result = (T) (Integer) getSharePreaference(keyH).getInt(key, (Integer) defaultValue);
        } else if (dataType.equals(Long.class)) {
            result = (T) (Long) getSharePreaference(keyH).getLong(key, (Long) defaultValue);
        } else if (dataType.equals(Set.class)) {
            result = (T) getSharePreaference(keyH).getStringSet(key, (Set<String>) defaultValue);
        } else {
            Gson gson = new Gson();
            String jsonStr = getSharePreaference(keyH).getString(key, (String) defaultValue);
            result = (T) gson.fromJson(jsonStr, dataType);
        }
        if (result == null) {
            result = null;
        }
        return result;
    }

    /**
     * 获取存储的数据
     *
     * @param keyH         文件名称
     * @param key          键值
     * @param defaultValue 缺省值
     * @return 存储内容
     */
    @SuppressLint("NewApi")
    @SuppressWarnings("unchecked")
    public static <T> T get(String keyH, String key, T defaultValue, Type dataType) {
        // Follows the same routing as the Class overload; a parameterized Type such as one for
        // List of String never equals the listed classes, so it always takes the JSON branch and
        // lets Gson rebuild generic objects.
        T result;
        if (dataType.equals(Boolean.class)) {
            result = (T) (Boolean) getSharePreaference(keyH).getBoolean(key, (Boolean) defaultValue);
        } else if (dataType.equals(String.class)) {
            result = (T) getSharePreaference(keyH).getString(key, (String) defaultValue);
        } else if (dataType.equals(Float.class)) {
            result = (T) (Float) getSharePreaference(keyH).getFloat(key, (Float) defaultValue);
        } else if (dataType.equals(Integer.class)) {
            result = (T) (Integer) getSharePreaference(keyH).getInt(key, (Integer) defaultValue);
        } else if (dataType.equals(Long.class)) {
            result = (T) (Long) getSharePreaference(keyH).getLong(key, (Long) defaultValue);
        } else if (dataType.equals(Set.class)) {
            result = (T) getSharePreaference(keyH).getStringSet(key, (Set<String>) defaultValue);
        } else {
            Gson gson = new Gson();
            String jsonStr = getSharePreaference(keyH).getString(key, (String) defaultValue);
            result = (T) gson.fromJson(jsonStr, dataType);
        }
        if (result == null) {
            result = null;
        }
        return result;
    }

    // 清除所有数据
    private static void clear(String keyH) {
        // Going through getSharePreaference also records keyH in the map that clearAll uses.
        getSharePreaference(keyH).edit().clear().commit();
    }

    /**
     * Clears each file opened through getSharePreaference during this process, with one commit per
     * file.
     */
    public static void clearAll() {
        for (String what : sharedPreferencesMap.keySet()) {
            SharedPreferences sharedPreferences = sharedPreferencesMap.get(what);
            sharedPreferences.edit().clear().commit();
        }
    }
}
