/*
 * Converts dp to pixels with rounding and reports the screen width in pixels, both from the
 * Context's display metrics.
 */
package cn.lanvetix.engine.utils;

import android.content.Context;

/**
 * 尺寸工具类
 */
public class SxUtils {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to nearest: 10dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 屏幕宽度（像素）
     */
    public static int screenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
