/*
 * Dialog that shows one guest's round-cropped avatar, name, title and introduction. setGuestInfo
 * sets the layout, finds its views and fills them from the given guest, then returns the dialog so
 * show() can be chained. The layout is set only in setGuestInfo, so it must be called before the
 * dialog is displayed.
 */
package com.hr.sxzx.yizhan.v;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanvetix.engine.utils.ImageLoadUtils;

import com.bumptech.glide.RequestManager;
import com.hr.sxzx.R;
import com.hr.sxzx.yizhan.m.ActivityDetailsBean;

public class SpecialGuestDetailDialog extends Dialog {
    private RequestManager mGlideRequest = null;
    private Activity mBaseActivity;
    private ActivityDetailsBean.DataBean.GuestVosBean mGuestInfo;
    private ImageView mGuestAvatar; //嘉宾头像
    private TextView mGuestname;  //嘉宾名字
    private TextView mGuestTitle; //嘉宾职称
    private TextView mGuestIntroduction; //嘉宾简介

    public SpecialGuestDetailDialog(Activity activity, RequestManager glideRequest) {
        super(activity, R.style.dialog_style);
        mBaseActivity = activity;
        mGlideRequest = glideRequest;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Each call sets the content view again before filling it, so the same dialog can be reused
     * for another guest.
     */
    public SpecialGuestDetailDialog setGuestInfo(ActivityDetailsBean.DataBean.GuestVosBean guestInfo) {
        mGuestInfo = guestInfo;
        initView();
        updateInfoToView();
        return this;
    }

    private void initView() {
        setContentView(R.layout.dialog_special_guest_detail);
        mGuestAvatar = (ImageView)findViewById(R.id.guest_avatar);
        mGuestname = (TextView)findViewById(R.id.guest_name);
        mGuestTitle = (TextView)findViewById(R.id.guest_title);
        mGuestIntroduction = (TextView)findViewById(R.id.guest_introduction);
    }


    /**
     * Reads the image, name, title and intro straight from the guest set in setGuestInfo, so that
     * guest must not be null.
     */
    private void updateInfoToView() {
        ImageLoadUtils.loadCropCircleImage(mBaseActivity,mGuestInfo.getImg(), mGuestAvatar);
        mGuestname.setText(mGuestInfo.getName());
        mGuestTitle.setText(mGuestInfo.getTitle());
        mGuestIntroduction.setText(mGuestInfo.getIntro());
    }

}
