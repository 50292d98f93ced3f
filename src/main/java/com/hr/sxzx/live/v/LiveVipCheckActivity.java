/*
 * Entry screen for VIP settings. It reads vipPrice from the launching intent and opens either
 * CourseVipActivity for the current room or LiveVipSetActivity with the current price. It updates
 * that price when a VipSetEvent arrives. The three bound fields must be filled before initData,
 * since initView and setListen use them straight away.
 */
package com.hr.sxzx.live.v;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.utils.LogUtils;

import com.hr.sxzx.R;
import com.hr.sxzx.live.p.SaveLiveData;
import com.hr.sxzx.setting.p.VipSetEvent;
import com.hr.sxzx.utils.StringUtils;
import com.hr.sxzx.view.CommonTitleView;

public class LiveVipCheckActivity extends BaseActivity{
    @Bind(R.id.vip_title)
    CommonTitleView vip_title;
    @Bind(R.id.ll_year_vip)
    LinearLayout ll_year_vip;
    @Bind(R.id.ll_vip_edit)
    LinearLayout ll_vip_edit;

    /**
     * Last known price; it is forwarded to the edit screen so that screen opens with the latest
     * value.
     */
    private double vipPrice = 0;

    @Override
    public int setViewId() {
        return R.layout.activity_vip_check;
    }

    @Override
    public void initData() {
        initView();
        setListen();
    }

    private void initView(){
        vip_title.setTitleText("VIP设置");
        // The initial price comes from the launching intent's vipPrice extra; later VipSetEvents
        // overwrite it.
        vipPrice = StringUtils.getIntentDouble(getIntent(),"vipPrice");
    }

    private void setListen(){
        ll_year_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LiveVipCheckActivity.this,CourseVipActivity.class);
                // The room id is looked up for the saved room type at click time, so it follows
                // any later change in SaveLiveData.
                intent.putExtra("mId", SaveLiveData.getInstance().getRoomId(SaveLiveData.getInstance().getRoomType()));
                startActivity(intent);
                overridePendingTransition(R.anim.activity_in_from_left,R.anim.activity_out_from_right);
            }
        });

        ll_vip_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LiveVipCheckActivity.this,LiveVipSetActivity.class);
                intent.putExtra("vipPrice",vipPrice);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_in_from_left,R.anim.activity_out_from_right);
            }
        });

        vip_title.setOnCommonTitleListener(new CommonTitleView.OnCommonTitleListener() {
            @Override
            public void clickBack() {
                LiveVipCheckActivity.this.finish();
            }

            @Override
            public void clickSearch() {

            }
        });
    }

    /**
     * Keeps the stored price current so the next tap on the edit row sends the new value; no view
     * on this screen is refreshed.
     */
    public void onEventMainThread(VipSetEvent event) {
        if (event != null) {
            vipPrice = event.getVipPrice();
            LogUtils.d("LiveVipCheckActivity + event + vipPrice: " + vipPrice);
           }
    }

}
