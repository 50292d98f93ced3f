/*
 * initData first wires the title bar's back button to finish. It then adds the caller's fragment
 * only if the container is still empty. onTitleChanged forwards each title into the custom title
 * view once that view has been found.
 */
package com.hr.sxzx.mydown.base;

import android.support.v4.app.Fragment;

import cn.lanvetix.engine.base.BaseActivity;

import com.hr.sxzx.R;
import com.hr.sxzx.view.CommonTitleView;

/**
 * 装载一个Fragment的页面：Fragment类由启动方通过 "key.fragmentClass" 传入，
 * 标题由Fragment调用 getActivity().setTitle() 设置
 */
public class SxZxContainerActivity extends BaseActivity {

    private CommonTitleView common_title_view = null;

    @Override
    public int setViewId() {
        return R.layout.activity_sxzx_container;
    }

    @Override
    public void initData() {
        common_title_view = (CommonTitleView) findViewById(R.id.common_title_view);
        common_title_view.setOnCommonTitleListener(new CommonTitleView.OnCommonTitleListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickSearch() {
            }
        });
        //页面重建时Fragment已由系统恢复
        if (getSupportFragmentManager().findFragmentById(R.id.fl_container) == null) {
            Class<?> fragmentClass = (Class<?>) getIntent().getSerializableExtra("key.fragmentClass");
            // Fragment.instantiate needs a public no-argument constructor on that class. The
            // key.fragmentClass extra must be present, or getName runs on null.
            Fragment fragment = Fragment.instantiate(this, fragmentClass.getName());
            // commit schedules the add rather than running it at once, so the fragment's views
            // appear after this method returns.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment).commit();
        }
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Guards against a title change arriving before initData has assigned the title view.
        if (common_title_view != null) {
            common_title_view.setTitleText(title.toString());
        }
    }
}
