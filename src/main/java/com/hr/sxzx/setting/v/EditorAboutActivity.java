/*
 * Edits a single text value and returns it to the caller. The "title" extra picks the title-bar
 * text, the length limit and the result code. A TextWatcher keeps a live character count and
 * copies the latest text into mGetText. Save returns that text in a "getText" extra, but only if
 * it is non-empty. Back, or save with empty text, finishes without setting a result.
 */
package com.hr.sxzx.setting.v;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.lanvetix.engine.base.BaseActivity;

import com.hr.sxzx.R;
import com.hr.sxzx.live.v.SxzxCreateLiveActivity;
import com.hr.sxzx.view.CommonTitleView;

//编辑直播间：标题，简介
public class EditorAboutActivity extends BaseActivity{
    @Bind(R.id.common_title_view)
    CommonTitleView commonTitleView;
    @Bind(R.id.ed_input)
    EditText edInput;
    @Bind(R.id.view_below_line)
    View viewBelowLine;
    @Bind(R.id.iv_clean)
    ImageView ivClean;
    @Bind(R.id.tv_all_num)
    TextView tvAllNum;
    @Bind(R.id.tv_code_num)
    TextView tvCodeNum;

    String title;
    /**
     * Stays 0 when the title matches neither label. 0 equals Activity.RESULT_CANCELED, so a save
     * in that case is still sent with the cancel code.
     */
    private int mResultCode = 0;
    /**
     * Mirrors the field after every edit. An empty string means there is nothing to save.
     */
    private String mGetText = "";


    @Override
    public int setViewId() {
        return R.layout.activity_live_setting;
    }

    @Override
    public void initData() {
        setTitleData();
        setListen();
    }


    private void setListen (){
        edInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString())){
                    // The counter shows the current length, so typing "abc" displays "3" next to
                    // the "/20" or "/200" total.
                    tvCodeNum.setText(s.length()+"");
                }else {
                    tvCodeNum.setText("0");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs for programmatic changes too, so clearing via ivClean also resets mGetText
                // to "".
                mGetText = s.toString();
            }
        });

        commonTitleView.setOnCommonTitleListener(new CommonTitleView.OnCommonTitleListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickSearch() {//编辑完成
                // With empty text no result is set, and the caller receives the default cancel
                // code with no data.
                if (!mGetText.equals("")){
                    // The explicit class does not route anything. setResult hands this Intent back
                    // to whichever activity started this one for a result.
                    Intent intent = new Intent(EditorAboutActivity.this,SxzxCreateLiveActivity.class);
                    intent.putExtra("getText",mGetText);
                    setResult(mResultCode,intent);
                }

                finish();
            }
        });

        ivClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Triggers the watcher, so the counter drops to "0" and mGetText becomes empty.
                edInput.setText("");
            }
        });

    }

    private void setTitleData(){
        title = getIntent().getStringExtra("title");

        commonTitleView.setTitleText(title);
        commonTitleView.setOtherTvText("保存");

        // The comparison is called on the literal, so a missing "title" extra (null) matches
        // neither branch instead of throwing.
        if ("设置标题".equals(title)){
            // LengthFilter rejects typed or pasted characters beyond 20.
            edInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            tvAllNum.setText("/20");
            mResultCode = 91;

        }else if ("课程介绍".equals(title)){
            edInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
            tvAllNum.setText("/200");
            // The caller can tell which value came back by this code (91 or 92).
            mResultCode = 92;
        }

    }
}
