/*
 * Screen for searching courses. It looks up its search field, empty-state views and refreshable
 * list, and finishes when the cancel text is tapped.
 */
package com.hr.sxzx.courselib.v;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;

import com.hr.sxzx.R;
import com.liaoinstan.springview.widget.SpringView;

public class CourseSearchActivity extends BaseActivity {

    private TextView tv_cancel =null;
    private EditText et_search =null;
    private ImageView iv_nothing = null;
    private TextView tv_nothing = null;
    private SpringView sv_course = null;
    private ListView lv_course =null;

    @Override
    public int setViewId() {
        return R.layout.activity_course_search;
    }

    @Override
    public void initData() {
        findViewById();
        initView();
        getDatas();
        initListener();
    }

    /**
     * No-argument overload of the Activity lookup method; it fills every view field once.
     */
    private void findViewById(){
        tv_cancel = findViewById(R.id.tv_cancel);
        et_search = findViewById(R.id.et_search);
        iv_nothing = findViewById(R.id.iv_nothing);
        tv_nothing = findViewById(R.id.tv_noting);
        sv_course = findViewById(R.id.sv_course);
        lv_course = findViewById(R.id.lv_course);
    }

    private void initView(){

    }

    private void getDatas(){

    }

    private void initListener(){
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish closes this screen and returns to the activity that started it.
                finish();
            }
        });
    }
}
