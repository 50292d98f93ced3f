/*
 * Minimal activity whose initData runs four empty steps in order (find views, init view, load
 * data, attach listeners), and whose setViewId returns 0.
 */
package com.hr.sxzx.activities;

import cn.lanvetix.engine.base.BaseActivity;

public class CommonActivity extends BaseActivity {

    @Override
    public int setViewId() {
        return 0;
    }

    @Override
    public void initData() {
        findViewById();
        initView();
        getDatas();
        initListener();
    }

    private void findViewById() {

    }

    private void initView() {

    }

    private void getDatas() {
    }

    private void initListener() {
    }
}
