/*
 * Single-field text editor reused for several profile fields; the field is chosen by the numeric
 * string passed as the editactivity extra. The mode id sets the box height, the maximum length and
 * the counter's total: 0 allows 6 characters, 1 allows 20, 2 allows 160 and 5 allows 120, while
 * any other id leaves the field unlimited. The text watcher stores the trimmed text into the field
 * for the current mode. The title bar's right-hand save action returns that text as
 * editActivityResult with RESULT_OK, so the caller has to start this screen for a result to
 * receive it.
 */
package com.hr.sxzx.myabout.v;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;

import com.better.appbase.utils.ToastTools;
import com.better.appbase.view.MClearEditText;
import com.hr.sxzx.R;
import com.hr.sxzx.view.CommonTitleView;

import java.util.Timer;
import java.util.TimerTask;

public class EditActivity extends BaseActivity {
    private CommonTitleView common_title_view = null;
    private MClearEditText et_content;
    private TextView tv_total_num;
    private TextView tv_num;
    /**
     * Initial text from the caller; it is shown in the box and used for the first counter value.
     */
    private String formActivityName = "";
    private String mtitle = "";
    private String editactivity = "";
    /**
     * Editing mode parsed from the editactivity extra; it also selects which of the per-mode
     * fields receives the text.
     */
    private int id;
    /**
     * The per-mode values below are filled only by the text watcher, and save refuses to return
     * while the current mode's value is empty.
     */
    private String memberName = "";
    private LinearLayout ln_introduce;
    private String motto = "";
    private String introduction = "";
    private String title = "";

    @Override
    public int setViewId() {
        return R.layout.activity_edit_sxzx;
    }

    @Override
    public void initData() {
        Intent data = getIntent();
        mtitle = data.getStringExtra("activity_title");
        formActivityName = data.getStringExtra("formActivityName");
        Log.e("lyz", "formActivityName==" + formActivityName);
        editactivity = data.getStringExtra("editactivity");
        // Integer.parseInt throws NumberFormatException for a null or non-numeric extra, so
        // callers must pass a numeric string.
        id = Integer.parseInt(editactivity);
        common_title_view = (CommonTitleView) findViewById(R.id.common_title_view);
        common_title_view.setTitleText(mtitle);
        common_title_view.setOtherTvText("保存");
        ln_introduce = (LinearLayout) findViewById(R.id.ln_introduce);
        et_content = (MClearEditText) findViewById(R.id.et_content);
        tv_total_num = (TextView) findViewById(R.id.tv_total_num);
        tv_num = (TextView) findViewById(R.id.tv_num);
        // The text is set before the length filters are installed, so an overlong initial value is
        // not cut. The watcher is attached further down, so this setText does not fill the
        // per-mode fields.
        et_content.setText(formActivityName);
        if (id == 0) {
            // Heights are raw pixels, not dp, written into the view's existing LayoutParams.
            ln_introduce.getLayoutParams().height = 120;
            et_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            if (formActivityName != null) {
                // The counter starts from the untrimmed incoming length, e.g. "ab " shows 3, while
                // the watcher later counts trimmed text.
                tv_num.setText(formActivityName.length() + "");
            } else {
                tv_num.setText("0");
            }
            tv_total_num.setText("/6");
        } else if (id == 1) {
            ln_introduce.getLayoutParams().height = 250;
            et_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            if (formActivityName != null) {
                tv_num.setText(formActivityName.length() + "");
            } else {
                tv_num.setText("0");
            }
            tv_total_num.setText("/20");
        } else if (id == 2) {
            ln_introduce.getLayoutParams().height = 350;
            et_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(160)});
            if (formActivityName != null) {
                tv_num.setText(formActivityName.length() + "");
            } else {
                tv_num.setText("0");
            }
            tv_total_num.setText("/160");
        } else if (id == 5) {
            ln_introduce.getLayoutParams().height = 300;
            et_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(120)});
            if (formActivityName != null) {
                tv_num.setText(formActivityName.length() + "");
            } else {
                tv_num.setText("0");
            }
            tv_total_num.setText("/120");
        }
        // Asks for the soft keyboard once, 500 ms later, from the Timer's own thread.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager =
                        (InputMethodManager) et_content.getContext().getSystemService(INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et_content, 0);
            }
        }, 500);
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts trimmed text, so typing "  ab  " shows 2 and stores "ab", while the
                // length filter still counts the spaces.
                String curStr = editable.toString().trim();
                int length = curStr.length();
                if (id == 0) {
                    memberName = curStr;
                    tv_num.setText(length + "");

                } else if (id == 1) {
                    motto = curStr;
                    tv_num.setText(length + "");
                } else if (id == 2) {
                    introduction = curStr;
                    tv_num.setText(length + "");
                } else if (id == 5) {
                    title = curStr;
                    tv_num.setText(length + "");
                }


            }
        });
        common_title_view.setOnCommonTitleListener(new CommonTitleView.OnCommonTitleListener() {
            @Override
            public void clickBack() {
                EditActivity.this.finish();
            }

            @Override
            public void clickSearch() {
                // The mode fields are set only by the watcher, so pressing save without editing
                // shows the toast even when the box holds the initial text.
                if (id == 0) {
                    if ("".equals(memberName)) {
                        ToastTools.showToast("请输入昵称或者需要更改昵称信息");
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("editActivityResult", memberName);
                        // setResult is called before finish so the result goes back with this
                        // activity's close.
                        EditActivity.this.setResult(RESULT_OK, intent);
                        EditActivity.this.finish();
                    }

                } else if (id == 1) {
                    if ("".equals(motto)) {
                        ToastTools.showToast("请输入座右铭或者需要更改座右铭信息");
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("editActivityResult", motto);
                        EditActivity.this.setResult(RESULT_OK, intent);
                        EditActivity.this.finish();
                    }
                } else if (id == 2) {
                    if ("".equals(introduction)) {
                        ToastTools.showToast("请输入简介或者需要更改简介信息");
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("editActivityResult", introduction);
                        EditActivity.this.setResult(RESULT_OK, intent);
                        EditActivity.this.finish();
                    }
                } else if (id == 5) {
                    if ("".equals(title)) {
                        ToastTools.showToast("请输入头衔或者需要更改头衔信息");
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("editActivityResult", title);
                        EditActivity.this.setResult(RESULT_OK, intent);
                        EditActivity.this.finish();
                    }
                }
            }
        });

    }

}
