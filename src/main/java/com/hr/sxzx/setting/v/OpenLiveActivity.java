/*
 * Screen for turning on the live-stream feature. The consult button opens a LiveConsultDialog. The
 * open button starts a payment through WXPayManager, but only if a saved "open_alreay" flag is not
 * set. When an OpenLiveEvent says the feature is open, the flag is saved and the button changes to
 * a label with no click action.
 */
package com.hr.sxzx.setting.v;

import android.view.View;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.dataSave.SharedPreferencesUtil;

import com.hr.sxzx.R;
import com.hr.sxzx.dialog.LiveConsultDialog;
import com.hr.sxzx.live.p.WXPayManager;
import com.hr.sxzx.setting.p.OpenLiveEvent;
import com.hr.sxzx.view.CommonTitleView;

/**
 * 开通直播 Activity
 */

public class OpenLiveActivity extends BaseActivity implements View.OnClickListener {

    private CommonTitleView common_title_view = null;
    private TextView tv_consult = null;
    private TextView tv_open_now = null;

    private LiveConsultDialog liveConsultDialog = null;

    /**
     * Room id taken from the intent; it stays 0 when the extra is missing.
     */
    private int roomId = 0;

    @Override
    public int setViewId() {
        return R.layout.activity_open_live;
    }

    @Override
    public void initData() {
        findViewById();
        initView();
        initListener();
    }

    /**
     * 1.findViewById
     */
    private void findViewById() {
        common_title_view = findViewById(R.id.common_title_view);
        tv_consult = findViewById(R.id.tv_consult);
        tv_open_now = findViewById(R.id.tv_open_now);
    }

    /**
     * 2.initView
     */
    private void initView() {
        common_title_view.setTitleText("开通直播功能");

        liveConsultDialog = new LiveConsultDialog(this);//将弹框初始化
        // The dialog is built once here and shown again on each consult tap.
        liveConsultDialog.setCanceledOnTouchOutside(true);//触摸外部弹框消失

        if (getIntent().hasExtra("roomId")){
            roomId = getIntent().getIntExtra("roomId",0);
        }
    }

    /**
     * 3.initListener
     */
    private void initListener() {
        common_title_view.setOnCommonTitleListener(new CommonTitleView.OnCommonTitleListener() {
            @Override
            public void clickBack() {
                //返回按钮
                finish();
            }

            @Override
            public void clickSearch() {
            }
        });
        tv_consult.setOnClickListener(this);

        // The flag is read from the "sxzx_config_info" store and is false by default. When it is
        // true, tv_open_now only shows the opened label and never gets a click listener.
        boolean isOpen = SharedPreferencesUtil.get("sxzx_config_info", "open_alreay", false, Boolean.class);
        if (isOpen){
            tv_open_now.setText("已开通");
        }else{
            tv_open_now.setOnClickListener(this);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_consult:
                liveConsultDialog.show();//弹框
                break;
            case R.id.tv_open_now:
                WXPayManager wxPayManager = new WXPayManager(this);
                // Starts the purchase with WXPayManager, labelled as opening a live account.
                wxPayManager.wxBuySomething(OpenLiveActivity.this,0.0,"开通直播号",4);
                break;
        }
    }

    /**
     * EventBus 开通直播成功后更新按钮状态
     * @param event
     */
    public void onEventMainThread(OpenLiveEvent event) {
        if (event != null) {
            // Only a true isOpenLive is handled. The flag is saved so later visits show the opened
            // state, and the listener is removed so the user cannot pay again. A false event
            // changes nothing, so the saved flag is never cleared here.
            if (event.isOpenLive()){
                SharedPreferencesUtil.put("sxzx_config_info", "open_alreay", event.isOpenLive());
                tv_open_now.setText("已开通");
                tv_open_now.setOnClickListener(null);
            }
        }

    }
}
