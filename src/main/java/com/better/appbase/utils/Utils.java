/*
 * Holds a few process-wide static values (role, agent, wxAppToken, freshen) behind plain getters
 * and setters, and extracts a file extension from a URL. The static values live only as long as
 * the process and start at 0, false or null.
 */
package com.better.appbase.utils;

import android.text.TextUtils;

/**
 * 全局小工具：当前用户的部分信息缓存 + 字符串处理
 */
public class Utils {

    private static int role;
    private static int agent;
    private static String wxAppToken;
    private static boolean freshen;

    private Utils() {
    }

    public static int getRole() {
        return role;
    }

    public static void setRole(int role) {
        Utils.role = role;
    }

    public static void setAgent(int agent) {
        Utils.agent = agent;
    }

    public static String getWxAppToken() {
        return wxAppToken;
    }

    /**
     * 接口里 wxAppToken 可能为 null 或非字符串，统一转成字符串保存
     */
    public static void setWxAppToken(Object wxAppToken) {
        // String.valueOf keeps a non-String value as its text, e.g. 123 becomes "123"; null stays
        // null rather than becoming "null".
        Utils.wxAppToken = wxAppToken == null ? null : String.valueOf(wxAppToken);
    }

    /**
     * 是否需要刷新(如驿站活动有改动)
     */
    public static boolean isFreshen() {
        return freshen;
    }

    public static void setFreshen(boolean freshen) {
        Utils.freshen = freshen;
    }

    /**
     * 取文件地址的后缀名(不含点)，如 http://a.com/b/c.mp4?x=1 -> mp4
     */
    public static String getExtension(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String path = url;
        // The query is cut first and then the fragment, so dots inside them are ignored:
        // a/b.c?x=1#y becomes a/b.c.
        int index = path.indexOf('?');
        if (index >= 0) {
            path = path.substring(0, index);
        }
        index = path.indexOf('#');
        if (index >= 0) {
            path = path.substring(0, index);
        }
        int slash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        if (dot <= slash || dot == path.length() - 1) {
            return "";
        }
        return path.substring(dot + 1);
    }
}
