/*
 * Lets the user edit one lesson's title, description, live time and recorded flag, then submit
 * them to the server. initData fills the rows from a lesson passed in the intent, then attaches
 * listeners. The title and description rows open EditorAboutActivity for a result, the time row
 * opens a picker and the checkbox toggles a flag. All edits collect in the m-prefixed fields,
 * which the confirm button sends in one POST; on success the screen posts an EditCourseEvent and
 * closes.
 */
package com.hr.sxzx.setting.v;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.SxResponseHandler;
import cn.lanvetix.engine.utils.LogUtils;

import com.better.appbase.utils.ToastTools;
import com.hr.sxzx.R;
import com.hr.sxzx.setting.m.CommonResultModel;
import com.hr.sxzx.setting.m.CoursesEditorBean;
import com.hr.sxzx.setting.p.EditCourseEvent;
import com.hr.sxzx.utils.StringUtils;
import com.hr.sxzx.view.CommonNextView;
import com.hr.sxzx.view.CommonTitleView;
import com.hr.sxzx.view.SXTimePicker;
import com.lzy.okgo.model.HttpParams;

import de.greenrobot.event.EventBus;

public class JtEditorCourseActivity extends BaseActivity {

    @Bind(R.id.common_title_view)
    CommonTitleView commonTitleView;
    @Bind(R.id.next_title)
    CommonNextView nextTitle;
    @Bind(R.id.next_introduce)
    CommonNextView nextIntroduce;
    @Bind(R.id.next_time)
    CommonNextView nextTime;
    @Bind(R.id.cb_recorded)
    CheckBox cbRecorded;
    @Bind(R.id.rl_recorded)
    RelativeLayout rlRecorded;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;

    private SXTimePicker timePicker;

    /**
     * Request codes for the two editor screens; onActivityResult never reads them and branches on
     * the result code instead.
     */
    private int mIntentTitle = 103;
    private int mIntentInfo = 104;
    private String mTitle = "";
    private String mDesc = "";
    /**
     * Sent as the isBroadcast parameter and kept as the string "0" or "1", in step with the
     * checkbox.
     */
    private String mIsBroadcast = "0";
    /**
     * Stays empty until a time is picked, so confirming without picking a time sends an empty
     * beginDate.
     */
    private String mBeginDate = "";

    /**
     * Copied from the incoming lesson; lsnType goes back as serisType. All three stay 0 when no
     * lesson extra is passed.
     */
    private int lsnType = 0;
    private int roomId = 0;
    private int lsnId = 0;

    @Override
    public int setViewId() {
        return R.layout.activity_jt_editor_course;
    }

    @Override
    public void initData() {
        // initView has to run first because it creates timePicker, and initListener registers a
        // listener on it; in the reverse order that call would throw a NullPointerException.
        initView();
        initListener();
    }

    private void initView() {
        commonTitleView.setTitleText("编辑课程");
        nextTitle.setTitleText("课程标题");
        nextIntroduce.setTitleText("课程介绍");
        nextTime.setTitleText("直播时间");
        timePicker = new SXTimePicker(JtEditorCourseActivity.this);

        // When the course_edit extra is missing, no row is filled in and roomId, lsnId and lsnType
        // remain 0, so the later request carries zeros.
        CoursesEditorBean editorBean = (CoursesEditorBean) getIntent().getSerializableExtra("course_edit");
        if (editorBean != null) {
            // roomId comes from its own intent extra rather than from the bean, but it is read
            // only when the bean is present.
            roomId = StringUtils.getIntentInt(getIntent(),"roomId");
            lsnId = editorBean.getLsnId();
            mTitle = editorBean.getTitle();
            nextTitle.setContextText(mTitle);
            mDesc = editorBean.getLsnDesc();
            nextIntroduce.setContextText(mDesc);
            lsnType = editorBean.getLsnType();
            // Any status other than 0 counts as recorded: status 0 gives an unchecked box and "0",
            // while status 2 gives a checked box and "1". The flag is set here directly because
            // the change listener is only attached later, in initListener.
            if (editorBean.getCurstatus() == 0){
                cbRecorded.setChecked(false);
                mIsBroadcast = "0";
            } else {
                cbRecorded.setChecked(true);
                mIsBroadcast = "1";
            }
        }
    }

    private void initListener() {
        commonTitleView.setOnCommonTitleListener(new CommonTitleView.OnCommonTitleListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickSearch() {

            }
        });

        nextTitle.setOnCommonNexListener(new CommonNextView.OnCommonNexListener() {
            @Override
            public void clickCommonNext() {
                Intent titleIntent = new Intent(JtEditorCourseActivity.this, EditorAboutActivity.class);
                titleIntent.putExtra("title", "设置标题");
                startActivityForResult(titleIntent, mIntentTitle);
            }
        });

        nextIntroduce.setOnCommonNexListener(new CommonNextView.OnCommonNexListener() {
            @Override
            public void clickCommonNext() {
                Intent infoIntent = new Intent(JtEditorCourseActivity.this, EditorAboutActivity.class);
                infoIntent.putExtra("title", "课程介绍");
                startActivityForResult(infoIntent, mIntentInfo);
            }
        });

        nextTime.setOnCommonNexListener(new CommonNextView.OnCommonNexListener() {
            @Override
            public void clickCommonNext() {
                timePicker.show();
            }
        });

        //获取选择的结果
        timePicker.setTimeSelectedListener(new SXTimePicker.TimeSelectedListener() {
            @Override
            public void onTimeSelected(String time) {
                // Shows the picked string on the row and keeps that same string as the beginDate
                // sent on confirm.
                nextTime.setContextText(time);
                mBeginDate = time;
            }
        });

        cbRecorded.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Keeps mIsBroadcast matching the box, so the request sends whatever state the box
                // has when confirm is pressed.
                if (isChecked) {
                    mIsBroadcast = "1";
                } else {
                    mIsBroadcast = "0";
                }
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getEditDatas();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        LogUtils.d("EditorCourse + onActivityResult: ");

        // The branch follows resultCode, not requestCode. Code 91 updates the title and 92 the
        // description, each from the getText extra, and any other code leaves both unchanged.
        if (resultCode == 91) {
            mTitle = data.getStringExtra("getText");
            nextTitle.setContextText(mTitle);
        } else if (resultCode == 92) {
            mDesc = data.getStringExtra("getText");
            nextIntroduce.setContextText(mDesc);
        }
    }

    /**
     * Reads the fields at click time, so the request carries the latest edits; roomType and type
     * are always sent as the fixed values 1 and 3.
     */
    private void getEditDatas() {
        HttpParams params = new HttpParams();
        params.put("roomId", roomId);
        params.put("roomType", 1);
        params.put("lsnId", lsnId);
        params.put("type", 3);
        params.put("title", mTitle);
        params.put("lsnDesc", mDesc);
        params.put("isBroadcast", mIsBroadcast);
        params.put("beginDate", mBeginDate);
        params.put("serisType", lsnType);

        HttpUtils.requestPost("lesson/auth/updateBussinessroomSingleLesson", params, this,
                new SxResponseHandler<CommonResultModel>(CommonResultModel.class) {
                    @Override
                    public void sxSuccess(String response) {

                        LogUtils.d("EditorCourse + response: " + response);

                        // Only code 0 counts as success: it shows a toast, posts an
                        // EditCourseEvent with status "success" on the default EventBus and
                        // finishes. Any other code, or the empty failure callback, leaves the
                        // screen open with no message.
                        if (model.getCode() == 0) {
                            ToastTools.showToast("编辑课程成功");
                            EditCourseEvent event = new EditCourseEvent();
                            event.setStatus("success");
                            EventBus.getDefault().post(event);
                            finish();
                        }
                    }

                    @Override
                    public void sxFail(String e) {

                    }

                    @Override
                    public void sxBefor() {

                    }

                    @Override
                    public void sxAfter() {

                    }
                });
    }
}
