/*
 * Popup that shows a statement page in an embedded WebView: the constructor stores the URL, then
 * loads it into the view inflated from popup_qr_user_tips, and tapping tv_use_detail dismisses the
 * popup.
 */
package com.hr.sxzx.myabout.v;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;

import cn.lanvetix.engine.utils.LogUtils;

import com.hr.sxzx.R;
import com.hr.sxzx.view.popupwindow.BasePopupWindow;
import com.tencent.smtt.sdk.WebView;

/**
 * 二维码 用户声明
 */

public class QRUserTips extends BasePopupWindow {

    private View popupView;
    private WebView webView;

    private String webUrl = "";

    public QRUserTips(Activity context,String webUrl) {
        super(context);
        this.webUrl = webUrl;
        // Must run after webUrl is assigned because it loads that URL; it relies on popupView
        // having been created during super(context).
        bindEvent();
    }

    @Override
    protected Animation initShowAnimation() {
        return getTranslateAnimation(500, 0, 300);
    }

    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.tv_use_detail);
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext())
                .inflate(R.layout.popup_qr_user_tips, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.ll_parent);
    }


    private void bindEvent() {
        // If the popup view has not been inflated, nothing is loaded.
        if (null != popupView) {
            //声明内容
            webView = (WebView) popupView.findViewById(R.id.web_view);
            LogUtils.d("webUrl: " + webUrl);
            webView.loadUrl(webUrl);
            // JavaScript is switched on only after the load has been requested.
            webView.getSettings().setJavaScriptEnabled(true);
        }
    }
}
