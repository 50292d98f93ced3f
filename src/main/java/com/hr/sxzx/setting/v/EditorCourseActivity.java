package com.hr.sxzx.setting.v;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.SxResponseHandler;
import cn.lanvetix.engine.utils.LogUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.better.appbase.utils.ToastTools;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.dialog.GetImageDialog;
import com.hr.sxzx.live.p.TopicLabelEvent;
import com.hr.sxzx.live.v.SxWatchTypeActivity;
import com.hr.sxzx.live.v.TopicLabelsActivity;
import com.hr.sxzx.setting.m.CommonResultModel;
import com.hr.sxzx.setting.m.CoursesEditorBean;
import com.hr.sxzx.setting.p.EditCourseEvent;
import com.hr.sxzx.setting.p.EditTopicEvent;
import com.hr.sxzx.setting.p.TopicEditorBean;
import com.hr.sxzx.utils.AliOSSUtils;
import com.hr.sxzx.utils.Compress;
import com.hr.sxzx.utils.GetImageUtils;
import com.hr.sxzx.utils.StringUtils;
import com.hr.sxzx.view.CommonNextView;
import com.hr.sxzx.view.SXTimePicker;
import com.lzy.okgo.model.HttpParams;

import de.greenrobot.event.EventBus;

import java.io.File;

public class EditorCourseActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;
    @Bind(R.id.sdv_conver)
    SimpleDraweeView sdvConver;
    @Bind(R.id.tv_type)
    CommonNextView tvType;
    @Bind(R.id.next_title)
    CommonNextView nextTitle;
    @Bind(R.id.next_introduce)
    CommonNextView nextIntroduce;
    @Bind(R.id.next_price)
    CommonNextView nextPrice;
    @Bind(R.id.cb_recorded)
    CheckBox cbRecorded;
    @Bind(R.id.rl_recorded)
    RelativeLayout rlRecorded;
    @Bind(R.id.cb_move_lib)
    CheckBox cbMoveLib;
    @Bind(R.id.rl_move_lib)
    RelativeLayout rlMoveLib;
    @Bind(R.id.et_price)
    EditText etPrice;
    @Bind(R.id.rl_lib_price)
    RelativeLayout rlLibPrice;
    @Bind(R.id.et_topic_price)
    EditText etTopicPrice;
    @Bind(R.id.ll_price)
    LinearLayout llPrice;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.next_label)
    CommonNextView nextLabel;
    @Bind(R.id.next_time)
    CommonNextView nextTime;
    @Bind(R.id.ll_show_popup)
    LinearLayout llShowPopup;
    @Bind(R.id.tv_tag_upload)
    TextView tvTagUpload;
    private SXTimePicker timePicker;
    private ProgressDialog progressDialog = null;
    private GetImageDialog getImageDialog = null;
    private GetImageUtils imageUtils = null;
    private int mIntentTitle = 103;
    private int mIntentInfo = 104;
    private int mIntentModel = 105;

    private int lsnId = 0;
    private String mTitle = "";
    private String mDesc = "";
    private String mIsBroadcast = "0";
    private String mWatchAuth = "006";
    private String mLivePrice = "0";
    private String mBackPrice = "0";
    private String mBeginDate = "";

    //是否扩展课程,0：否，1：是,默认不是
    private int isLessonExtend = 0;

    //课程等级,1-蓝领,2-白领.3-金领
    private int lsnGrade = 0;
    private String gradePrice = "";

    //课题id
    private int topicId = 0;
    private double seriesPrice = 0;
    //标签id
    private int labelId = 0;

    //直播间id
    private int roomId = 0;

    //课程类型
    private int courseType = 0;
    //编辑的类型
    private String editType = "";
    //课堂还是课程库
    private String type = "";

    private NumberManagerPopup popup = null;
    private AliOSSUtils aliOSSUtils = null;

    //上传图片的objectkey
    private String mObjectKey = "";

    @Override
    public int setViewId() {
        return R.layout.activity_editor_course;
    }

    @Override
    public void initData() {
        getDatas();
        initView();
        initListener();
    }

    private void initView() {
        timePicker = new SXTimePicker(this);
        getImageDialog = new GetImageDialog(this);
        getImageDialog.setCanceledOnTouchOutside(true);
        imageUtils = new GetImageUtils(this);
        popup = new NumberManagerPopup(this);
        aliOSSUtils = new AliOSSUtils(getApplicationContext());

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("请稍候。。。");
    }

    private void getDatas() {
        roomId = StringUtils.getIntentInt(getIntent(), "roomId");
        editType = StringUtils.getIntentString(getIntent(), "editType");
        type = StringUtils.getIntentString(getIntent(), "type");
        LogUtils.d("EditorCourse + editType: " + editType + " roomId: " + roomId);
        showTypeView(editType);
    }

    private void showTypeView(String editType) {
        Intent intent = getIntent();
        if (editType.equals("single_edit")) {
            CoursesEditorBean editorBean = (CoursesEditorBean) intent.getSerializableExtra("course_edit");
            LogUtils.d("EditorCourse + editorBean: " + new Gson().toJson(editorBean));
            lsnId = editorBean.getLsnId();
            mTitle = editorBean.getTitle(); mDesc = editorBean.getLsnDesc();
            courseType = editorBean.getCourseType();
            if (editorBean.getCurstatus() == 0) {
                nextTime.setVisibility(View.VISIBLE);
                nextTime.setTitleText("直播时间");
                nextTime.setContextText(editorBean.getCreateTime());
                rlRecorded.setVisibility(View.VISIBLE);
                if (editorBean.getIsBroadcast() == 0) {
                    cbRecorded.setChecked(false);
                    mIsBroadcast = "0";
                } else {
                    cbRecorded.setChecked(true);
                    mIsBroadcast = "1";
                }
            }
            sdvConver.setImageURI(editorBean.getImg());

            nextTitle.setTitleText("课程标题");
            nextTitle.setContextText(editorBean.getTitle());
            nextIntroduce.setTitleText("课程介绍");
            nextIntroduce.setContextText(editorBean.getLsnDesc());

            nextPrice.setVisibility(View.VISIBLE);
            nextPrice.setTitleText("课程价格");
            if (editorBean.getBackPrice() > 0 || editorBean.getLivePrice() > 0) {
                nextPrice.setContextText("收费");
                mBackPrice = editorBean.getBackPrice() + "";
                mWatchAuth = "007";
                mLivePrice = editorBean.getLivePrice() + "";
            } else {
                nextPrice.setContextText("免费");
                TextView tvPrice = nextPrice.getTvContent();
                if (tvPrice != null) {
                    tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
            }

            if ("class_room".equals(type)) {
                rlMoveLib.setVisibility(View.VISIBLE);
                isLessonExtend = editorBean.getIsLessonExtend();
                if (isLessonExtend == 1) {
                    cbMoveLib.setChecked(true);
                    courseType = 1;
                    showMoveLib(true);
                    lsnGrade = editorBean.getLsnGrade();
                    gradePrice = editorBean.getGradePrice() + "";
                }
            }
        } else if (editType.equals("serires_edit")) {//专题编辑
            TopicEditorBean editorBean = (TopicEditorBean) intent.getSerializableExtra("course_edit");
            LogUtils.d("EditorCourse + editorBean: " + new Gson().toJson(editorBean));
            topicId = editorBean.getTopicId();
            mTitle = editorBean.getTopicTitle(); mDesc = editorBean.getTopicDesc();
            nextTitle.setTitleText("课题名称");
            nextTitle.setContextText(editorBean.getTopicTitle());
            nextIntroduce.setTitleText("课题介绍");
            nextIntroduce.setContextText(editorBean.getTopicDesc());

            llPrice.setVisibility(View.VISIBLE);
            tvPrice.setText("课题价格");
            seriesPrice = editorBean.getTopicPrice();
            etTopicPrice.setHint(seriesPrice + "");

            sdvConver.setImageURI(editorBean.getTopicImg());
            if ("class_room".equals(type)) {
                rlMoveLib.setVisibility(View.VISIBLE);
                isLessonExtend = editorBean.getIsLessonExtend();
                if (isLessonExtend == 1) {
                    cbMoveLib.setChecked(true);
                    courseType = 1;
                    showMoveLib(true);
                    lsnGrade = editorBean.getLsnGrade();
                    gradePrice = editorBean.getGradePrice() + "";
                }
            }

            nextTime.setVisibility(View.GONE);
            rlRecorded.setVisibility(View.GONE);
            //编辑课题专题
            labelId = editorBean.getLabelId();
            nextLabel.setTitleText("课题标签");
            nextLabel.setContextText(editorBean.getLabelName());
            nextLabel.setVisibility(View.VISIBLE);
        }
    }

    private void showMoveLib(boolean flag) {
        if (flag) {
            tvType.setVisibility(View.VISIBLE);
            tvType.setTitleText("蓝白金类型");

            rlLibPrice.setVisibility(View.VISIBLE);

            isLessonExtend = 1;
            courseType = 1;
        } else {
            tvType.setVisibility(View.GONE);
            rlLibPrice.setVisibility(View.GONE);

            isLessonExtend = 0;
        }
    }

    private void initListener() {
        ivBack.setOnClickListener(this);
        tvTagUpload.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);

        getImageDialog.setOnGetImageListener(new GetImageDialog.OnGetImageListener() {
            @Override
            public void fromPhotos() {
                Intent intent_album = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent_album, 3);
            }

            @Override
            public void fromCamera() {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent, 4);
            }
        });

        nextTitle.setOnCommonNexListener(new CommonNextView.OnCommonNexListener() {
            @Override
            public void clickCommonNext() {
                Intent titleIntent = new Intent(EditorCourseActivity.this, EditorAboutActivity.class);
                titleIntent.putExtra("title", "设置标题");
                startActivityForResult(titleIntent, mIntentTitle);
            }
        });

        nextLabel.setOnCommonNexListener(new CommonNextView.OnCommonNexListener() {
            @Override
            public void clickCommonNext() {
                Intent labelIntent = new Intent(EditorCourseActivity.this, TopicLabelsActivity.class);
                labelIntent.putExtra("labelId", labelId);
                startActivity(labelIntent);
                overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });

        nextIntroduce.setOnCommonNexListener(new CommonNextView.OnCommonNexListener() {
            @Override
            public void clickCommonNext() {
                Intent infoIntent = new Intent(EditorCourseActivity.this, EditorAboutActivity.class);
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

        timePicker.setTimeSelectedListener(new SXTimePicker.TimeSelectedListener() {
            @Override
            public void onTimeSelected(String time) {
                nextTime.setContextText(time);
                mBeginDate = time;
            }
        });

        nextPrice.setOnCommonNexListener(new CommonNextView.OnCommonNexListener() {
            @Override
            public void clickCommonNext() {
                Intent modelIntent = new Intent(EditorCourseActivity.this, SxWatchTypeActivity.class);
                startActivityForResult(modelIntent, mIntentModel);
            }
        });

        tvType.setOnCommonNexListener(new CommonNextView.OnCommonNexListener() {
            @Override
            public void clickCommonNext() {
                popup.showPopupWindow();
            }
        });

        cbRecorded.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mIsBroadcast = "1";
                } else {
                    mIsBroadcast = "0";
                }
            }
        });

        cbMoveLib.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showMoveLib(isChecked);
            }
        });

        popup.setOnTypeCourseListener(new NumberManagerPopup.OnTypeCourseListener() {
            @Override
            public void typeCourse(String type) {
                tvType.setContextText(type);
                if ("金领课程".equals(type)) {
                    lsnGrade = 3;
                } else if ("白领课程".equals(type)) {
                    lsnGrade = 2;
                } else if ("蓝领课程".equals(type)) {
                    lsnGrade = 1;
                }
            }
        });

        //系列课程修改的edittext
        etTopicPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!"".equals(s.toString().trim())) {
                    try {
                        seriesPrice = Double.parseDouble(s.toString().trim());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!"".equals(s.toString().trim())) {
                    gradePrice = s.toString().trim();
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_tag_upload:
                getImageDialog.show();
                break;

            case R.id.tv_confirm:
                if (editType.equals("serires_edit")) {
                    getEditToipcDatas();
                } else {
                    getEditDatas();
                }
                break;

        }
    }

    //获取页面返回数据
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d("EditorCourse + onActivityResult: ");
        if (resultCode == 91) {
            mTitle = data.getStringExtra("getText");
            nextTitle.setContextText(mTitle);
        } else if (resultCode == 92) {
            mDesc = data.getStringExtra("getText");
            nextIntroduce.setContextText(mDesc);
        } else if (resultCode == 93) {
            mWatchAuth = data.getStringExtra("mWatchAuth");
            mLivePrice = data.getStringExtra("mPrice");
            mBackPrice = data.getStringExtra("mBackPrice");
            LogUtils.d("mWatchAuth = " + mWatchAuth + ",mPrice = " + mLivePrice + ",mBackPrice = " + mBackPrice);
            if (mWatchAuth == null || "".equals(mWatchAuth)) {
                mWatchAuth = "006";
            }
            if (mLivePrice == null || "".equals(mLivePrice)) {
                mLivePrice = "0";
            }
            if (mBackPrice == null || "".equals(mBackPrice)) {
                mBackPrice = "0";
            }
            if (mWatchAuth.equals("007")) {
                nextPrice.setContextText("收费");
            } else if (mWatchAuth.equals("006")) {
                nextPrice.setContextText("免费");
            }
        }
        String picturePath = "";
        if (requestCode == 3) {
            picturePath = imageUtils.getPhotosImage(resultCode, data);
        } else if (requestCode == 4) {
            picturePath = imageUtils.getCameraImage(resultCode, data);
        }
        if (!"".equals(picturePath)) {

            progressDialog.show();

            try {
                Bitmap bitmap = Compress.compressPicToBitmap(new File(picturePath));
                sdvConver.setImageBitmap(bitmap);

                //开始上传oss
                final String previousKey = mObjectKey;
                final String objectKey = roomId + "/" + (System.currentTimeMillis()) + "courseImg.jpg";
                mObjectKey = objectKey;
                aliOSSUtils.upLoadImageViewCallBack(objectKey, picturePath, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(PutObjectRequest putObjectRequest, ClientException e, ServiceException e1) {
                        if (objectKey.equals(mObjectKey)) {
                            mObjectKey = previousKey;
                        }
                        dismissDialog();
                        ToastTools.showToast("图片上传失败，请重新选择");
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
                dismissDialog();
                ToastTools.showToast("图片上传失败，请重新选择");
            }
        }
    }

    private void dismissDialog() {
        if (progressDialog != null) {
            LogUtils.d("dismiss dialog");
            progressDialog.dismiss();
        }
    }

    //编辑课堂课程
    private void getEditDatas() {

        HttpParams params = new HttpParams();
        params.put("lsnId", lsnId);
        params.put("type", courseType);
        params.put("title", mTitle);
        params.put("lsnDesc", mDesc);
        if (!TextUtils.isEmpty(mObjectKey)) {
            params.put("img", mObjectKey);
        }
        params.put("watchAuth", mWatchAuth);
        if (!"006".equals(mWatchAuth)) {
            params.put("livePrice", mLivePrice);
            params.put("backPrice", mBackPrice);
        }
        params.put("isBroadcast", mIsBroadcast);
        params.put("beginDate", mBeginDate);
        //白金领课程有用
        if (isLessonExtend == 1) {
            params.put("istLessonExtend", isLessonExtend);
            if (lsnGrade == 0) {
                ToastTools.showToast("请选择蓝白金类型");
                return;
            }
            params.put("lsnGrade", lsnGrade);
            params.put("gradePrice", gradePrice);
        } else {
            params.put("istLessonExtend", isLessonExtend);
            params.put("lsnGrade", lsnGrade);
            params.put("gradePrice", gradePrice);
        }

        HttpUtils.requestPost("lesson/auth/updateBussinessroomSingleLesson", params, this, new SxResponseHandler<CommonResultModel>(CommonResultModel.class) {
            @Override
            public void sxSuccess(String response) {
                LogUtils.d("EditorCourse + response: " + response);
                if (model.getCode() == 0) {
                    ToastTools.showToast("编辑课程成功");
                    final EditCourseEvent event = new EditCourseEvent();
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

    //编辑课题
    private void getEditToipcDatas() {
        HttpParams params = new HttpParams();
        params.put("topicId", topicId);
        params.put("topicTitle", mTitle);
        params.put("topicDesc", mDesc);
        params.put("labelId", labelId);
        if (!TextUtils.isEmpty(mObjectKey)) {
            params.put("topicImg", mObjectKey);
        }
        params.put("seriesPrice", seriesPrice);
        if (isLessonExtend == 1) {
            params.put("istLessonExtend", isLessonExtend);
            if (lsnGrade == 0) {
                ToastTools.showToast("请选择蓝白金类型");
                return;
            }
            params.put("topicGrade", lsnGrade);
            params.put("gradePrice", gradePrice);
        } else {
            params.put("topicGrade", lsnGrade);
            params.put("gradePrice", gradePrice);
        }
        HttpUtils.requestPost("topic/auth/edit", params, this, new SxResponseHandler<CommonResultModel>(CommonResultModel.class) {
            @Override
            public void sxSuccess(String response) {
                LogUtils.d("EditorCourse + EditToipc + response: " + response);
                if (model.getCode() == 0) {
                    ToastTools.showToast("编辑课题成功");
                    final EditTopicEvent event = new EditTopicEvent();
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

    public void onEventMainThread(TopicLabelEvent event) {
        if (event != null) {
            labelId = event.getLabelId();
            nextLabel.setContextText(event.getLabelTitle());
            LogUtils.d("labelId: " + labelId + " labelTitle: " + event.getLabelTitle());
        }
    }
}
