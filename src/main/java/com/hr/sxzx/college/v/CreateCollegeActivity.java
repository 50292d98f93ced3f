/*
 * Shows only the layout_create_college_activity layout; initData sets up nothing further.
 */
package com.hr.sxzx.college.v;

import cn.lanvetix.engine.base.BaseActivity;

import com.hr.sxzx.R;

public class CreateCollegeActivity extends BaseActivity {
    @Override
    public int setViewId() {
        return R.layout.layout_create_college_activity;
    }

    @Override
    public void initData() {
    }
}
