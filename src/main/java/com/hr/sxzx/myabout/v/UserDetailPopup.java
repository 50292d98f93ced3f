/*
 * Builds a popup view from a layout and, only when the shared static agent equals 1, fills six
 * text views with three question-and-answer pairs about the spokesperson role, its QR code and its
 * benefits. The overridden hooks share popupView: onCreatePopupView inflates and stores it, and
 * the dismiss-click and animation-view hooks look up children of that stored view. Those two hooks
 * therefore need onCreatePopupView to have run first.
 */
package com.hr.sxzx.myabout.v;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import cn.lanvetix.engine.utils.LogUtils;

import com.hr.sxzx.R;
import com.hr.sxzx.view.popupwindow.BasePopupWindow;

public class UserDetailPopup extends BasePopupWindow {

    private View popupView = null;
    /**
     * Static, so one value is shared by every instance and must be set before a popup's view is
     * created, because onCreatePopupView reads it only at that point.
     */
    public static int agent;
    private TextView tv_user = null;
    private TextView tv_user_intro = null;
    private TextView tv_qr = null;
    private TextView tv_qr_intro = null;
    private TextView tv_good = null;
    private TextView tv_good_intro = null;

    public UserDetailPopup(Activity context) {
        super(context);
    }

    @Override
    protected Animation initShowAnimation() {
        return getTranslateAnimation(500,0,300);
    }

    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.tv_use_detail);
    }

    @Override
    public View onCreatePopupView() {
        LogUtils.d("onCreatePopupView hashcode = " + hashCode() + ",agent = " + agent);
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_use_detail, null);
        // Any other agent value, including the default 0, leaves the layout's own texts untouched
        // and the six view fields null.
        if (agent==1) {
            LogUtils.d("UserDetailPopup + popupView：" + popupView);
            tv_user = popupView.findViewById(R.id.tv_user);
            tv_user_intro = popupView.findViewById(R.id.tv_user_intro);
            tv_qr = popupView.findViewById(R.id.tv_qr);
            tv_qr_intro = popupView.findViewById(R.id.tv_qr_intro);
            tv_good = popupView.findViewById(R.id.tv_good);
            tv_good_intro = popupView.findViewById(R.id.tv_good_intro);
            tv_user.setText("1.什么是代言人？");
            tv_user_intro.setText("师兄在线代言人始终以帮助中小企业成就基业为使命，负责传播企业家思想，弘扬企业家精神，我们时刻以你为荣哦。");
            tv_qr.setText("2.我该如何使用我的代言二维码？");
            tv_qr_intro.setText("长按图片即可保存您的二维码图片至手机相册。如果您想邀请他人注册师兄在线，可以通过微信或QQ发送二维码图片，对方长按识别二维码并填写信息，按照提示操作就可以成功注册了。您也可点击右上角的“分享”按钮，一键将您的二维码名片发送给微信好友。");
            tv_good.setText("3.成为代言人的好处是？");
            tv_good_intro.setText("您不仅可以免费学习平台上的所有课程，还可以从您所邀请加入平台的用户的每一笔消费中，获得一定的收益。");
        }
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.ll_parent);
    }
}
