package com.hr.sxzx.message.v;

import android.support.v4.app.Fragment;

import cn.lanvetix.engine.base.BaseActivity;

import com.hr.sxzx.R;
import com.hr.sxzx.view.CommonTitleView;

/**
 * 某一类消息的列表：search_type 1讲堂 2学院 3钱包
 */
public class MessageListActivity extends BaseActivity {

    @Override
    public int setViewId() {
        return R.layout.activity_message_list;
    }

    @Override
    public void initData() {
        int searchType = getIntent().getIntExtra("search_type", 1);

        CommonTitleView commonTitleView = (CommonTitleView) findViewById(R.id.common_title_view);
        commonTitleView.setOnCommonTitleListener(new CommonTitleView.OnCommonTitleListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickSearch() {
            }
        });

        Fragment fragment;
        if (searchType == 3) {
            commonTitleView.setTitleText("钱包消息");
            fragment = new MsgWalletFragment();
        } else if (searchType == 2) {
            commonTitleView.setTitleText("学院消息");
            fragment = new MsgCollegeFragment(2);
        } else {
            commonTitleView.setTitleText("讲堂消息");
            fragment = new MsgCollegeFragment(1);
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, fragment)
                .commit();
    }
}
