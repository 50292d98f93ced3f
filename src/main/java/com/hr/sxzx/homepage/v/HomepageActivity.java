/*
 * Hosts three tabs in a ViewPager tied to a TabLayout and, for a logged-in user, loads the user's
 * data at start and again on each LoginEvent. Each resume while logged in also asks MsgSaveData
 * for unread message counts.
 */
package com.hr.sxzx.homepage.v;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import cn.lanvetix.engine.base.BaseActivity;

import com.hr.sxzx.R;
import com.hr.sxzx.homepage.HomePageAdapter;
import com.hr.sxzx.homepage.p.MsgSaveData;
import com.hr.sxzx.login.m.LoginEvent;
import com.hr.sxzx.login.p.PLiveGetData;
import com.hr.sxzx.login.p.SaveUserLogin;

import java.util.Arrays;

/**
 * 首页：首页 / 我的参与 / 我的 三个tab
 */
public class HomepageActivity extends BaseActivity {

    private ViewPager viewPager;
    private TabLayout tabLayout;

    @Override
    public int setViewId() {
        return R.layout.activity_homepage;
    }

    @Override
    public void initData() {
        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tab_layout);
        HomePageAdapter adapter = new HomePageAdapter(getSupportFragmentManager(), this, Arrays.asList("首页", "我的参与", "我的"));
        // The limit equals the page count, 3 here, so no tab fragment is torn down when the user
        // swipes away from it.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // Runs after setupWithViewPager because that call rebuilds the tabs from the adapter
        // titles, which would drop any custom views set earlier.
        for (int i = 0; i < adapter.getCount(); i++) {
            tabLayout.getTabAt(i).setCustomView(adapter.getTabView(i));
        }
        if (SaveUserLogin.getInstance().isLogin()) {
            getUserData();
        }
    }

    /**
     * Runs on the main thread for every LoginEvent without checking its message, unlike
     * MyCollegeFragment, which reloads only on a success message.
     */
    public void onEventMainThread(LoginEvent event) {
        getUserData();
    }

    /**
     * 登录用户的资料和上传凭证
     */
    private void getUserData() {
        PLiveGetData pLiveGetData = new PLiveGetData();
        pLiveGetData.saveUserInfo(this);
        pLiveGetData.getAliSeriKey(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //登录后统计未读消息，首页和我的参与显示：等布局建好各tab（它们接收统计结果）后再请求
        if (SaveUserLogin.getInstance().isLogin()) {
            viewPager.post(new Runnable() {
                @Override
                public void run() {
                    new MsgSaveData(HomepageActivity.this).getMessageCount();
                }
            });
        }
    }
}
