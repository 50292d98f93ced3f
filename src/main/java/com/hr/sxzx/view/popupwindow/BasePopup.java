package com.hr.sxzx.view.popupwindow;

import android.view.View;

/**
 * 自定义动画popup的接口
 */
public interface BasePopup {

    //定义Popup中的View
    View onCreatePopupView();

    //定义初始化动画的View
    View initAnimaView();

}
