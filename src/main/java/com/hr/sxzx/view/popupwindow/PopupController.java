package com.hr.sxzx.view.popupwindow;

/**
 * BasePopupWindow的接口
 */
interface PopupController {

    /**
     * dismiss是否立即隐藏
     *
     * @return true 立即隐藏
     */
    boolean callDismissAtOnce();

    //在dismiss前操作，用来做一些同步操作等
    boolean onBeforeDismiss();


}
