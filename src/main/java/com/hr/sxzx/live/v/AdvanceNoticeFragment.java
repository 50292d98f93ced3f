/*
 * A form fragment that creates a live lesson. The user picks a topic in SelectTopicActivity, and
 * the choice comes back through the public setTopicInfo. The title is edited in
 * CourseSettingActivity and the live time comes from SXTimePicker. The audio checkbox switches
 * lsnType between 1 and 2 and clears the chosen topic. Confirm checks the three required fields
 * and calls lesson/auth/create. It stores the new lesson id in SaveLiveData, opens the detail
 * screen chosen by lsnType and serisType, posts an AdvanceNoticeEvent and finishes the host
 * activity.
 */
package com.hr.sxzx.live.v;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.base.BaseFragment;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.utils.LogUtils;
import cn.lanvetix.engine.utils.TimeUtils;

import com.better.appbase.utils.ToastTools;
import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.live.m.CreateLiveBean;
import com.hr.sxzx.live.m.RoomInfoBean;
import com.hr.sxzx.live.p.AdvanceNoticeEvent;
import com.hr.sxzx.live.p.SaveLiveData;
import com.hr.sxzx.live.p.SendTopicIdEvent;
import com.hr.sxzx.utils.CannotCommitRepreatUtils;
import com.hr.sxzx.utils.StringUtils;
import com.hr.sxzx.view.CommonNextView;
import com.hr.sxzx.view.SXTimePicker;
import com.lzy.okgo.model.HttpParams;

import de.greenrobot.event.EventBus;

public class AdvanceNoticeFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = AdvanceNoticeFragment.class.getSimpleName() + "  ";
    CommonNextView mSelectTopic;
    CommonNextView mCourseTitle;
    CommonNextView mLiveTimeView;
    private CheckBox mCbAudio;
    private CheckBox mCbVideo;
    private TextView mTvNoting;
    private RelativeLayout rlVideo;
    SaveLiveData mSaveLiveData = new SaveLiveData();

    private View mView = null;
    private Button mConfirmButton;
    private int topicId = 0;

    private CannotCommitRepreatUtils mCannotCommitRepreatUtils;
    private ProgressDialog mProgressDialog;

    private String topicName;
    private double topicPrice;

    private String mTitle = "";
    /**
     * Sent unchanged as lsnDesc and curstatus; nothing in this class edits these two.
     */
    private String mDesc = "0";
    private String mStatus = "0";//0表示正常
    private String mBeginDate = "";
    private String mSubTime = "1时30分";
    private String mWatchAuth = "006";
    private String mIsBroadcast = "0";//0表示不是推流，1表示推流
    private String mPrice = "0";
    private String mBackPrice = "0";

    /**
     * Also fixes the seris type: 1 maps to "2" and 2 maps to "3", both in selectTopic and in the
     * request.
     */
    private int lsnType = 2; // 1表示音频；2记录视频

    private String mLiveTime = "";

    private SXTimePicker timePicker;

    @Override
    public View initView(LayoutInflater inflater) {
        mView = inflater.inflate(R.layout.layout_create_course_advance_notice,null);
        return mView;
    }

    /**
     * getSaveData must come first, since initView shows memberName in the default title.
     */
    @Override
    public void initData() {
        getSaveData();
        initView();
        initListener();
        mCannotCommitRepreatUtils = new CannotCommitRepreatUtils();
    }

    private void initView() {
        //时间设置
        timePicker = new SXTimePicker(getContext());
        rlVideo = (RelativeLayout) mView.findViewById(R.id.video);
        mSelectTopic = (CommonNextView) mView.findViewById(R.id.select_topic);
        mSelectTopic.setTitleText("选择课题");
        mCourseTitle = (CommonNextView) mView.findViewById(R.id.course_title);
        mCourseTitle.setTitleText("课程标题");
        mCourseTitle.setContextText(memberName+"的直播");
        mLiveTimeView = (CommonNextView) mView.findViewById(R.id.live_time);
        mLiveTimeView.setTitleText("直播时间");
        mTvNoting = (TextView) mView.findViewById(R.id.tv_noting);
        String notice = "温馨提示： 当确认该节目为录播节目时，请致电400-555-0100，联系示例学堂平台管理员为该课程上传音视频录播文件哦";
        mTvNoting.setText(StringUtils.getColorString(notice, 0,5,ContextCompat.getColor(mActivity,R.color.main_color)));
        mCbAudio = (CheckBox) mView.findViewById(R.id.cb_audio);
        mCbVideo = (CheckBox) mView.findViewById(R.id.cb_video);
        mCbVideo.setChecked(true);
        mConfirmButton = (Button) mView.findViewById(R.id.confirm);

        // lsnType starts at 2, so both boxes end up unchecked. Listeners are attached only later
        // in initListener, so these calls neither clear the topic nor change lsnType or
        // mIsBroadcast.
        if (lsnType == 2) {
            mCbAudio.setChecked(false);
            mCbVideo.setChecked(false);
        }
    }

    private void initListener() {
        mCourseTitle.setOnClickListener(this);
        mSelectTopic.setOnClickListener(this);
        mConfirmButton.setOnClickListener(this);

        // The topic list depends on serisType, which follows lsnType, so switching between audio
        // and video clears the chosen topic. Checking audio also hides the video row.
        mCbAudio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                resetTopicName();
                if (isChecked) {
                    lsnType = 1;
                } else {
                    lsnType = 2;
                }
                setRlVideoView(isChecked);
            }
        });
        mCbVideo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mIsBroadcast = "1";
                } else {
                    mIsBroadcast = "0";
                }
            }
        });
        mLiveTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timePicker.show();
            }
        });
        timePicker.setTimeSelectedListener(new SXTimePicker.TimeSelectedListener() {
            @Override
            public void onTimeSelected(String time) {
                updateLiveTime(time);
            }
        });
    }

    private void resetTopicName() {
        this.topicId = 0;
        this.topicName = "";
        mSelectTopic.setContextText("");
    }

    private void setRlVideoView(boolean isCheck) {
        if (isCheck) {
            rlVideo.setVisibility(View.GONE);
        }else {
            rlVideo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the shown text changes here; mTitle, which createLive sends, keeps its value.
     */
    public void onSetSettingInfo(String info) {
        LogUtils.d(TAG + "onSetSettingInfo ....");
        if (mCourseTitle != null) {
            mCourseTitle.setContextText(info);
        }
    }

    @Override
    public void onClick(View v) {
        LogUtils.d(TAG + "onClick ....");
        if (v.getId() == R.id.select_topic) {
            selectTopic();

        } else if (v.getId() == R.id.course_title) {
            editCourseTitle();

        } else if (v.getId() == R.id.confirm) {//提交课程
            handleConfirm();

        }
    }

    /**
     * serisType starts as "1" and is changed only here. Its value later decides which detail
     * activity opens after the lesson is created.
     */
    private void selectTopic() {
        Intent intent = new Intent(getActivity(), SelectTopicActivity.class);
        if (lsnType == 1) {
            serisType = "2";
        }else {
            serisType = "3";
        }
        intent.putExtra(KEY_SERIS_TYPE, serisType);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
    }

    private void editCourseTitle() {
        Intent intent = new Intent(getActivity(), CourseSettingActivity.class);
        // onActivityResult tests resultCode, not requestCode, against 1086. CourseSettingActivity
        // must therefore finish with result code 1086 and a "course_title" extra for the title to
        // update.
        startActivityForResult(intent, 1086);
    }

    private void handleConfirm() {
        post();
    }

    /**
     * The first failing check shows its toast and stops. A topic id of 0 means none was chosen.
     * The request goes out only when canCommit returns true.
     */
    private void post() {
        LogUtils.d("fetchAssistantList");
        if(topicId == 0) {
            Toast.makeText(getContext(), "课题是必选项，请选择课题后再提交",Toast.LENGTH_SHORT).show();
        }else if("".equals(mTitle)){
            ToastTools.showToast("请设置课程标题");
        }else if ("".equals(mLiveTime)) {
            ToastTools.showToast("请设置直播时间");
        }else if (mCannotCommitRepreatUtils.canCommit(getContext().getApplicationContext())) {
            showProgressDialog();
            createLive();
        }
    }

    private String roomType;
    private RoomInfoBean roomInfoBean;
    private int roomId=0;
    private int role;
    private int createAuth;
    private String memberName="";
    /**
     * Reads the room info for the stored room type. The default title is "<memberName>的直播", the
     * same text initView puts in the title row.
     */
    private void getSaveData() {
        roomType = mSaveLiveData.getRoomType();
        roomInfoBean = mSaveLiveData.getRoomInfoBean(roomType);
        roomId = roomInfoBean.getRoomId();
        role = roomInfoBean.getRole();
        createAuth = roomInfoBean.getCreateAuth();
        memberName = roomInfoBean.getMemberName();

        mTitle = memberName+"的直播";
    }

    private String serisType = "1"; // 1表示【单品】；2表示【系列-音频】；3表示【系列-视频】

    public static final String SERIS_TYPE_DAN_PIN = "1";
    public static final String SERIS_TYPE_AUDIO = "2";
    public static final String SERIS_TYPE_VIDEO = "3";

    public static final String ROOM_TYPE_JIANG_TANG = "1";
    public static final String ROOM_TYPE_SHANG_XUE_YUAN = "2";

    public static final String KEY_SERIS_TYPE = "serisType";
    public static final String KEY_TITLE = "title";
    public static final String KEY_LSEEION_DESC = "lsnDesc";
    public static final String KEY_COURSE_STATUS = "curstatus"; //0表示正常
    public static final String KEY_SUB_TIME = "subTime";
    public static final String KEY_LESSION_TYPE = "lsnType"; //1表示音频；2表示视频
    public static final String KEY_ROOM_TYPE = "roomType";
    public static final String KEY_ROOM_ID = "roomId";

    /**
     * 1、用户输入课题名、课程标题、直播时间 三个必填项后，点击提交开始请求创建直播；
     */
    private void createLive() {
        LogUtils.d("createLive");
        HttpParams params = new HttpParams();
        params.put(KEY_ROOM_TYPE, roomType);
        params.put(KEY_ROOM_ID, roomId);
        params.put(KEY_TITLE, mTitle);
        params.put(KEY_LSEEION_DESC, mDesc);
        params.put(KEY_COURSE_STATUS, mStatus);
        params.put(KEY_SUB_TIME, mSubTime);
        params.put(KEY_LESSION_TYPE, lsnType);
        // The seris type sent is derived from lsnType (2 for audio, 3 for video), not taken from
        // the serisType field.
        if (lsnType == 1) {
            params.put(KEY_SERIS_TYPE, 2);
        } else {
            params.put(KEY_SERIS_TYPE, 3);
        }
        params.put("isBroadcast", 0); //不是推流
        params.put("watchAuth", mWatchAuth);
        params.put("img", "0");
        // An empty begin date falls back to the current time string.
        if(TextUtils.isEmpty(mBeginDate)) {
            mBeginDate = TimeUtils.getCurTimeString();
        }
        params.put("beginDate", mBeginDate);
        params.put("topicId", topicId);

        // Price fields are added only for room type "1" with a watchAuth other than "006"; with
        // the defaults set above they are never sent.
        if ("1".equals(roomType)) {
            if (!"006".equals(mWatchAuth)) {
                params.put("livePrice", mPrice);
                params.put("backPrice", mBackPrice);
            }
        }
        HttpUtils.requestPost("lesson/auth/create", params ,(BaseActivity) getActivity() ,new IResponse(){
            @Override
            public void onSuccess(String response) {
                hideProgressDialog();
                Gson gson = new Gson();
                CreateLiveBean liveBean = gson.fromJson(response, CreateLiveBean.class);
                // When obj is null, only the dialog is hidden: nothing is saved and the form stays
                // open.
                CreateLiveBean.ObjBean objBean = liveBean.getObj();

                if(objBean != null) {
                    int subId = objBean.getLsnId();
                    mSaveLiveData.saveLenId(subId);

                    // Video with serisType "1" opens VideoDanPinDetailActivity with the lesson id;
                    // video with "3" opens VideoSeriesDetailActivity with the topic id. Audio uses
                    // "1" and "2" the same way. Any other pairing opens nothing, but the event is
                    // still posted and the activity still finishes.
                    if (lsnType == 2) {//视频单品录播和系列课录播
                        if (SERIS_TYPE_DAN_PIN.equals(serisType)) {
                            Intent intent = new Intent(getActivity(), VideoDanPinDetailActivity.class);
                            intent.putExtra("send_lenid_data", subId);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                        }else if (SERIS_TYPE_VIDEO.equals(serisType)) {

                            Intent intent = new Intent(getActivity(), VideoSeriesDetailActivity.class);
                            LogUtils.d("topicId = " + topicId);
                            intent.putExtra("send_topic_data", topicId);
                            intent.putExtra("send_live_finish_data",true);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                        }
                    }else if (lsnType == 1) {//音频课
                        if (SERIS_TYPE_DAN_PIN.equals(serisType)) { //单品录播
                            Intent intent = new Intent(getActivity(), AudioDanPinDetailActivity.class);
                            intent.putExtra("send_lenid_data", subId);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                        }else if (SERIS_TYPE_AUDIO.equals(serisType)) {
                            Intent intent = new Intent(getActivity(), AudioSeriesDetailActivity.class);
                            LogUtils.d("topicId = " + topicId);
                            intent.putExtra("send_topic_data", topicId);
                            intent.putExtra("send_live_finish_data",true);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                        }
                    }

                    // The event carries lsnType so listeners can tell an audio lesson from a video
                    // one. It is posted before the host activity finishes.
                    notifyAdvanceNoticeCreateSuccess();

                    getActivity().finish();
                }
            }

            @Override
            public void onFail(Throwable t, String errMsg) {
                // On failure only the dialog is hidden, so the user can submit the same form
                // again.
                hideProgressDialog();
            }
        });

    }

    private void notifyAdvanceNoticeCreateSuccess() {
        AdvanceNoticeEvent event = new AdvanceNoticeEvent();
        event.setMessage("common_success");
        event.setLsnType(lsnType);
        EventBus.getDefault().post(event);
    }

    private void showProgressDialog() {
        // The dialog is created once on first use and reused for later submits.
        if (null == mProgressDialog) {
            mProgressDialog = new ProgressDialog(getContext());
            mProgressDialog.setMessage("请稍候。。。");
        }
        mProgressDialog.show();
    }

    private void hideProgressDialog() {
        if (null != mProgressDialog) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.d(TAG + "onActivityResult ....resultCode = " + resultCode);
        if (resultCode == 1086) {
            mTitle = data.getStringExtra("course_title");
            mCourseTitle.setContextText(mTitle);
        }
    }

    /**
     * Setting a non-zero topicId here is what lets post pass its first check; topicName is also
     * shown in the topic row.
     */
    public void setTopicInfo(SendTopicIdEvent sendTopicIdEvent) {
        topicId = sendTopicIdEvent.getTopicId();
        topicName = sendTopicIdEvent.getTopicName();
        topicPrice = sendTopicIdEvent.getTopicPrice();
        mSelectTopic.setContextText(topicName);
    }

    private void updateLiveTime(String time) {
        // The single picked string serves as the required-field check in post and as the beginDate
        // parameter.
        mLiveTime = mBeginDate = time;
        mLiveTimeView.setContextText(mLiveTime);
        mLiveTimeView.setContextRight();

    }
}
