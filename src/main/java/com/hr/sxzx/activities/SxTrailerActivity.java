/*
 * Drives the trailer screen: its widgets are bound by the generated binder, and every clickable
 * one funnels into onClick. The back icon closes the screen. The more icon and the share, edit and
 * delete entries toggle the control panel. The bottom text sends a text share through the
 * WXShareUtil instance that initData obtains.
 */
package com.hr.sxzx.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.lanvetix.engine.base.BaseActivity;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hr.sxzx.R;
import com.hr.sxzx.wxapi.WXShareUtil;

public class SxTrailerActivity extends BaseActivity {

    //以下为定义的控件
    @Bind(R.id.view_tag)
    View viewTag;
    @Bind(R.id.sdv_conver)
    SimpleDraweeView sdvConver;
    @Bind(R.id.tv_what_type)
    TextView tvWhatType;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_start_time)
    TextView tvStartTime;
    @Bind(R.id.rl_create_title)
    RelativeLayout rlCreateTitle;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_more)
    ImageView ivMore;
    @Bind(R.id.rl_title_tag)
    RelativeLayout rlTitleTag;
    @Bind(R.id.rl_crtl_panel)
    RelativeLayout rlCrtlPanel;
    @Bind(R.id.tv_tag)
    TextView tvTag;
    @Bind(R.id.tv_info)
    TextView tvInfo;
    @Bind(R.id.tv_botom)
    TextView tvBotom;
    @Bind(R.id.trailer_share_tv)
    TextView trailer_share_tv = null;
    @Bind(R.id.trailer_edit_tv)
    TextView trailer_edit_tv = null;
    @Bind(R.id.trailer_delete_tv)
    TextView trailer_delete_tv = null;


    /**
     * Assigned in initData and null before that, so the tv_botom branch relies on initData having
     * run first.
     */
    private WXShareUtil shareUtil = null;

    @Override
    public int setViewId() {
        return R.layout.activity_sx_trailer;
    }

    @Override
    public void initData() {
        shareUtil = WXShareUtil.getInstance();
    }

    @OnClick({R.id.iv_back, R.id.iv_more, R.id.tv_what_type,R.id.sdv_conver, R.id.tv_info, R.id.tv_title,R.id.tv_tag,R.id.tv_start_time,
            R.id.rl_title_tag,R.id.rl_create_title,R.id.tv_botom,R.id.trailer_share_tv,R.id.trailer_edit_tv,R.id.trailer_delete_tv,R.id.view_tag})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.iv_more:
                viewShowOrNot(rlCrtlPanel);
                break;
            // Share, edit and delete only toggle the control panel, exactly as iv_more does.
            case R.id.trailer_share_tv:
                viewShowOrNot(rlCrtlPanel);
                break;
            case R.id.trailer_edit_tv:
                viewShowOrNot(rlCrtlPanel);
                break;
            case R.id.trailer_delete_tv:
                viewShowOrNot(rlCrtlPanel);
                break;
            case R.id.tv_botom:
                shareUtil.shareTextToWX("123456",101);
                break;
            default:
                break;
        }
    }

    /**
     * Flips a view between GONE and VISIBLE; a view that is INVISIBLE matches neither branch and
     * stays as it is. For example, rlCrtlPanel at GONE becomes VISIBLE on the first iv_more tap
     * and GONE again on the second.
     */
    private void viewShowOrNot(View view) {
        if (view.getVisibility() == View.GONE) {
            view.setVisibility(View.VISIBLE);
        } else if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
        }
    }
}
