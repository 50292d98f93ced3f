/*
 * Screen for editing an activity's description. initData looks up the views, fills the editor from
 * the intent extra "intro" and then attaches the listeners. The title's right-hand "保存" action
 * posts an ActivityIntroEvent with the current text on the default EventBus and closes the screen.
 * Back closes without posting. A text watcher keeps a counter label in the form count/1000.
 */
package com.hr.sxzx.yizhan.v;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;

import com.hr.sxzx.R;
import com.hr.sxzx.utils.StringUtils;
import com.hr.sxzx.view.CommonTitleView;
import com.hr.sxzx.yizhan.p.ActivityIntroEvent;

import de.greenrobot.event.EventBus;

public class ActivityDescriptionActivity extends BaseActivity {

    private CommonTitleView mTitle;

    private EditText mActivityDetails;

    private TextView mDescriptionCharacters;

    /**
     * Buffer reused for the counter text; it is created on the first update.
     */
    private StringBuilder mCharacters;

    @Override
    public int setViewId() {
        return R.layout.activity_activity_description;
    }

    @Override
    public void initData() {
        initView();
        initListener();
    }

    private void initView() {
        mTitle = findViewById(R.id.title_view_activity_description);
        mTitle.setTitleText(getString(R.string.title_activity_description));
        mTitle.setOtherTvText("保存");

        mActivityDetails = findViewById(R.id.activity_details);
        // Limits input to 1000 characters, the same limit shown in the counter.
        mActivityDetails.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1000)});
        mDescriptionCharacters = findViewById(R.id.description_characters);

        // The text watcher is only attached later, in initListener, so this prefill does not run
        // updateActivityTitleCharactersView.
        mActivityDetails.setText(StringUtils.getIntentString(getIntent(), "intro"));
    }

    private void initListener() {
        mTitle.setOnCommonTitleListener(new CommonTitleView.OnCommonTitleListener() {
            @Override
            public void clickBack() {
                finish();
            }

            // This callback handles the title's right-hand text, which is set to "保存" above. The
            // text is posted even when it is empty.
            @Override
            public void clickSearch() {
                ActivityIntroEvent event = new ActivityIntroEvent();
                event.setIntro(mActivityDetails.getText().toString());
                EventBus.getDefault().post(event);
                finish();
            }
        });

        mActivityDetails.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int charactersNum = 0;
                // Empty text counts as 0; otherwise the length is used, so typing "abc" shows
                // "3/1000".
                if (!TextUtils.isEmpty(s.toString())) {
                    charactersNum = s.length();
                }
                updateActivityTitleCharactersView(charactersNum);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 动态更新活动简介字数
     */
    private void updateActivityTitleCharactersView(int charactersNum) {
        if (mCharacters == null) {
            mCharacters = new StringBuilder();
        }
        // The buffer is cleared before appending, so earlier counts do not pile up in the label.
        mCharacters.delete(0, mCharacters.length());
        mCharacters.append(charactersNum).append("/").append(1000);
        mDescriptionCharacters.setText(mCharacters.toString());
    }

}
