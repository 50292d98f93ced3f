/*
 * Uses a Context's display metrics to convert dp to pixels and to report screen and status bar
 * sizes.
 */
package cn.lanvetix.engine.utils;

import android.content.Context;

/**
 * 屏幕工具类
 */
public class ScreenUtils {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest instead of truncating; at density 1.5,
        // 15dp gives 22.5 + 0.5 = 23 pixels.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        // The height is looked up by name among the framework's dimen resources; id 0 means not
        // found, so 0 is returned.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
