/*
 * Focusable PopupWindow that closes on an outside touch and dims its host Activity's window while
 * shown. showAsDropDown lowers the window alpha to mShowAlpha after showing, and dismiss restores
 * it to 1.0. Both go through setWindowAlpha, which does nothing unless the Context is an Activity.
 * The other show methods are not overridden, so they do not dim.
 */
package com.better.appbase.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 通用弹窗：点外部关闭，显示时把所在Activity窗口调暗到 mShowAlpha，关闭时恢复
 */
public class BasePopupWind extends PopupWindow {

    private final Context context;
    private float mShowAlpha = 0.6f;

    public BasePopupWind(Context context, View contentView, int width, int height) {
        // The final true makes the popup focusable, so it receives key events such as Back.
        super(contentView, width, height, true);
        this.context = context;
        // Gives the popup a transparent background without changing its look; on older platform
        // versions, outside-touch dismissal works only when a background is set.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    /**
     * 弹窗显示时背景窗口的透明度，1.0 为不变暗
     */
    public void setmShowAlpha(float mShowAlpha) {
        this.mShowAlpha = mShowAlpha;
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        setWindowAlpha(mShowAlpha);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        setWindowAlpha(1.0f);
    }

    private void setWindowAlpha(float alpha) {
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // Skips setAttributes when the alpha already matches, so a repeated dismiss does not
        // reapply the window attributes.
        if (params.alpha == alpha) {
            return;
        }
        params.alpha = alpha;
        // The changed params take effect only once passed back through setAttributes.
        activity.getWindow().setAttributes(params);
    }
}
