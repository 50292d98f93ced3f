/*
 * Static page for an authentication that is in progress: it sets the title text and lets the title
 * bar's back button finish the activity, while the right-hand button callback is left empty.
 */
package com.hr.sxzx.setting.v;

import cn.lanvetix.engine.base.BaseActivity;

import com.hr.sxzx.R;
import com.hr.sxzx.view.CommonTitleView;

/**
 * 认证中状态页面
 */
public class ConfirmingActivity extends BaseActivity {

    private CommonTitleView common_title_view = null;

    @Override
    public int setViewId() {
        return R.layout.activity_confirming;
    }

    @Override
    public void initData() {
        common_title_view = (CommonTitleView) findViewById(R.id.common_title_view);
        common_title_view.setTitleText("认证状态");

        common_title_view.setOnCommonTitleListener(new CommonTitleView.OnCommonTitleListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickSearch() {

            }
        });
    }
}
