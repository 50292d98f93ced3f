package com.hr.sxzx.live.v;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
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
import com.hr.sxzx.alivclive.LiveCameraActivity;
import com.hr.sxzx.alivclive.utils.MD5Util;
import com.hr.sxzx.dialog.CommonProgressDialog;
import com.hr.sxzx.live.m.CreateLiveBean;
import com.hr.sxzx.live.m.RoomInfoBean;
import com.hr.sxzx.live.p.LiveNowEvent;
import com.hr.sxzx.live.p.SaveLiveData;
import com.hr.sxzx.live.p.SendTopicIdEvent;
import com.hr.sxzx.utils.CannotCommitRepreatUtils;
import com.hr.sxzx.view.CommonNextView;
import com.lzy.okgo.model.HttpParams;

import de.greenrobot.event.EventBus;

public class LiveNowFragment extends BaseFragment implements View.OnClickListener {
    CommonNextView mSelectTopic;
    CommonNextView mCourseTitle;
    SaveLiveData mSaveLiveData = new SaveLiveData();
    private View mView = null;
    private int topicId = 0 ;
    private String mDesc = "0";
    private String mStatus = "3";
    private String mBeginDate = "";
    private String mSubTime = "1小时30分";
    private String mWatchAuth = "006";
    private String mIsBroadcast = "0";
    private String mPrice = "0";
    private String mBackPrice = "0";
    private int lsnType = 2;
    private String mSerisType = "3";
    private int roomId = 0;
    private String memberName = "";
    private CommonProgressDialog mProgressDialog;
    private CannotCommitRepreatUtils mCannotCommitRepreatUtils;

    private String mTitle;
    private Button mConfirmButton;
    private String roomType;
    private RoomInfoBean roomInfoBean;
    private String topicName;



    @Override
    public View initView(LayoutInflater inflater) {
        mView = inflater.inflate(R.layout.layout_create_course_live_now, null);
        return mView;
    }

    @Override
    public void initData() {
        getSaveData();
        initView();
        initListener();
        mCannotCommitRepreatUtils = new CannotCommitRepreatUtils();
    }

    private void getSaveData() {
        roomType = mSaveLiveData.getRoomType();
        roomInfoBean = mSaveLiveData.getRoomInfoBean(roomType);
        roomId = roomInfoBean.getRoomId();
        memberName = roomInfoBean.getMemberName();
        mTitle = memberName +"的直播";
    }

    private void initView() {
        mSelectTopic = (CommonNextView) mView.findViewById(R.id.select_topic);
        mSelectTopic.setTitleText("选择课题");
        mCourseTitle =  (CommonNextView) mView.findViewById(R.id.course_title);
        mCourseTitle.setTitleText("课程标题");
        mCourseTitle.setContextText(memberName + "的直播");
        mConfirmButton = (Button) mView.findViewById(R.id.confirm);

    }

    private void initListener() {
        mCourseTitle.setOnClickListener(this);
        mSelectTopic.setOnClickListener(this);
        mConfirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(final View v) {
        LogUtils.d("onClick ....");
        if (v.getId() == R.id.course_title) {
            Intent titleIntent = new Intent(getActivity(), CourseSettingActivity.class);
            startActivityForResult(titleIntent, 0x43E);
        }else if (v.getId() == R.id.select_topic) {
            Intent intent = new Intent(getActivity(),SelectTopicActivity.class);
            intent.putExtra("serisType","3");
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.activity_in_from_left,R.anim.activity_out_from_right);
        }else if (v.getId() == R.id.confirm) {
            handleConfirm(mConfirmButton);
        }
    }

    private void handleConfirm(View confirm){
        post(confirm);
    }

    private void post(final View confirm) {
        LogUtils.d("fetchAssistantList");
        if (topicId == 0){
            Toast.makeText(getContext(), "课题是必选项，请选择课题后再提交",0).show();
        } else if (("").equals(mTitle)){
            ToastTools.showToast("请设置课程标题");
        } else if (mCannotCommitRepreatUtils.canCommit(getContext().getApplicationContext())){
            showProgressDialog();
            createLive(confirm);
        }
    }

    private void createLive(final View confirm) {
        LogUtils.d("createLive");
        HttpParams params = new HttpParams();
        params.put("roomType",roomType,new boolean[0]);
        params.put("roomId",roomId,new boolean[0]);
        params.put("title",mTitle,new boolean[0]);
        params.put("lsnDesc",mDesc,new boolean[0]);
        params.put("curstatus", mStatus,new boolean[0]);
        params.put("subTime",mSubTime,new boolean[0]);
        params.put("lsnType",lsnType,new boolean[0]);
        if (lsnType == 1) {
            params.put("isBroadcast",1,new boolean[0]);
        } else {
            params.put("isBroadcast",mIsBroadcast,new boolean[0]);
        }
        params.put("watchAuth",mWatchAuth,new boolean[0]);
        params.put("serisType",Integer.parseInt(mSerisType),new boolean[0]);
        params.put("img","0",new boolean[0]);
        if(TextUtils.isEmpty(mBeginDate)){
            mBeginDate = TimeUtils.getCurTimeString();
        }
        params.put("beginDate",mBeginDate,new boolean[0]);
        params.put("topicId",topicId,new boolean[0]);
        if ("1".equals(roomType) && !("006").equals(mWatchAuth)) {
            params.put("livePrice",mPrice,new boolean[0]);
            params.put("backPrice",mBackPrice,new boolean[0]);
        }

        HttpUtils.requestPost("lesson/auth/create",params,(BaseActivity)getActivity(), new IResponse() {
            @Override
            public void onSuccess(String response) {
                hideProgressDialog();
                Gson gson = new Gson();
                CreateLiveBean liveBean = gson.fromJson(response, CreateLiveBean.class);
                CreateLiveBean.ObjBean objBean = liveBean.getObj();
                if (objBean != null) {
                    int subId = objBean.getLsnId();
                    mSaveLiveData.saveLenId(subId);
                    String url = "rtmp://video-center.alivecdn.com/sxzx/" + subId + "?vhost=push.streaming.example";

                    // 推流鉴权：对路径、时间戳和私钥取MD5
                    // 鉴权URL的失效时间：生成后一天
                    String expireTime = String.valueOf(System.currentTimeMillis() / 1000 + 24 * 60 * 60);
                    String Md5 = MD5Util.getMD5("/sxzx/" + subId + "-" + expireTime + "-0-0-PUSH_AUTH_KEY_PLACEHOLDER");
                    String auth_key = expireTime + "-0-0-" + Md5;
                    String urlET = url + "&auth_key=" + auth_key;
                    Log.e("LiveNowFragment", "urlET===" + url);
                    if ("3".equals(mSerisType)) {
                        LiveCameraActivity.RequestBuilder builder = new LiveCameraActivity.RequestBuilder()
                                .rtmpUrl(urlET.toString())
                                .mCourseType(2).topicId(topicId).lenId(subId);
                        LiveCameraActivity.startActivity(confirm.getContext(), builder);
                        getActivity().overridePendingTransition(R.anim.activity_in_from_left,R.anim.activity_out_from_right);
                        notifyLiveNowCreateSuccess();
                        getActivity().finish();
                    } else if ("1".equals(mSerisType)) {
                        LiveCameraActivity.RequestBuilder builder = new LiveCameraActivity.RequestBuilder()
                                .rtmpUrl(urlET.toString())
                                .mCourseType(1).lenId(subId);
                        LiveCameraActivity.startActivity(confirm.getContext(), builder);
                        getActivity().overridePendingTransition(R.anim.activity_in_from_left,R.anim.activity_out_from_right);
                        notifyLiveNowCreateSuccess();
                        getActivity().finish();
                    }
                }
            }

            @Override
            public void onFail(Throwable throwable, String errMsg) {
                hideProgressDialog();
            }
        });
    }

    private void notifyLiveNowCreateSuccess() {
        LiveNowEvent event = new LiveNowEvent();
        event.setMessage("common_success");
        EventBus.getDefault().post(event);
    }


    private void showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new CommonProgressDialog(getContext());
        }
        mProgressDialog.show();
    }

    private void hideProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.d("onActivityResult ....");
        if (resultCode == 0x43E) {
            mTitle = data.getStringExtra("course_title");
            mCourseTitle.setContextText(mTitle);
        }
    }

    public void onSetSettingInfo(String info) {
        LogUtils.d("onSetSettingInfo ....");
        if (mCourseTitle != null) {
            mCourseTitle.setContextText(info);
        }
    }

    /**
     * 接受从选择课题界面传递过来的课题信息
     */
    public void setTopicInfo(SendTopicIdEvent sendTopicIdEvent) {
        topicId = sendTopicIdEvent.getTopicId();
        topicName = sendTopicIdEvent.getTopicName();
        mSelectTopic.setContextText(topicName);
    }



}
