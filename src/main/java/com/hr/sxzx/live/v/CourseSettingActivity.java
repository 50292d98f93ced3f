/*
 * Lets the user type a course title of at most 20 characters and returns it to the calling screen.
 * initData binds the views, installs the length limit and wires the listeners. A TextWatcher keeps
 * the live character count and mCourseTitle in step with the field. The title bar's right-hand
 * "保存" action, reported through clickSearch, sets the result with the title only when the title is
 * non-empty, and the screen finishes either way.
 */
package com.hr.sxzx.live.v;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;

import com.hr.sxzx.R;
import com.hr.sxzx.view.CommonTitleView;

/**
 * Description: 课程设置页面
 */
public class CourseSettingActivity extends BaseActivity {

    /**
     * The caller checks this result code to recognise a returned title, read from the extra named
     * below.
     */
    public static final int RESULT_CODE_COURSE_TITLE = 1086;

    public static final String INTENT_EXTRA_COURSE_TITLE = "course_title";

    CommonTitleView commonTitleView;
    EditText edInput;
    ImageView ivClean;
    /**
     * Mirrors the input field; an empty string means there is nothing to return.
     */
    private String mCourseTitle = "";

    TextView tvAllNum;
    TextView tvCodeNum;

    @Override
    public int setViewId() {
        return R.layout.activity_course_setting;
    }

    @Override
    public void initData() {
        initView();
        setTitleData();
        setListen();
    }



    private void initView() {
        commonTitleView = (CommonTitleView) findViewById(R.id.common_title_view);
        edInput = (EditText) findViewById(R.id.ed_input);
        ivClean = (ImageView) findViewById(R.id.iv_clean);
        tvAllNum = (TextView) findViewById(R.id.tv_all_num);
        tvCodeNum = (TextView) findViewById(R.id.tv_code_num);
        commonTitleView.setTitleText("设置标题");
        commonTitleView.setOtherTvText("保存");
    }

    private void setListen() {
        commonTitleView.setOnCommonTitleListener(new CommonTitleView.OnCommonTitleListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickSearch() {
                // With an empty title no result is set, so the caller gets the default result.
                if (!mCourseTitle.equals("")) {
                    // The intent serves only as the result data carrier; its target class plays no
                    // part in delivery.
                    Intent intent = new Intent(CourseSettingActivity.this, CreateCourseActivity.class);
                    intent.putExtra(INTENT_EXTRA_COURSE_TITLE, mCourseTitle);
                    setResult(RESULT_CODE_COURSE_TITLE,intent);
                }
                finish();
            }
        });

        ivClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edInput.setText("");
            }
        });

        edInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against "/20"; typing "abc" shows 3.
                if (!TextUtils.isEmpty(s.toString())) {
                    tvCodeNum.setText(s.length() + "");
                } else {
                    tvCodeNum.setText("0");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().equals("")) {
                    mCourseTitle = s.toString();
                } else {
                    mCourseTitle = "";
                }
            }
        });
    }

    private void setTitleData() {
        // LengthFilter caps both typed and pasted text at 20 characters, so the counter cannot go
        // above 20.
        edInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        tvAllNum.setText("/20");
    }
}
