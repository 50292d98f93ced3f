/*
 * Collects the settings for a new meeting session in a classroom and submits them to the server.
 * initData reads the classroom id, role and member name from the intent, checks the classroom's
 * authentication status and sets the default texts. The user picks immediate start or advance
 * notice, edits the title and description on a settings screen, picks a duration, chooses
 * invitees, and picks a cover that is compressed, previewed and uploaded. All choices live in
 * member fields that createLive posts. On success it either opens the live screen or posts a
 * BuildSuccessEvent.
 */
package com.hr.sxzx.live.v;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.SxResponseHandler;
import cn.lanvetix.engine.utils.LogUtils;

import com.hr.sxzx.R;
import com.hr.sxzx.live.m.SxCreatedModel;
import com.hr.sxzx.live.p.BuildSuccessEvent;
import com.hr.sxzx.live.p.MeetingPeopleEvent;
import com.hr.sxzx.model.SxAuthModel;
import com.hr.sxzx.utils.AliOSSUtils;
import com.hr.sxzx.utils.Compress;
import com.hr.sxzx.utils.PictureUtils;
import com.hr.sxzx.utils.TimeUtil;
import com.hr.sxzx.view.TimePickDialog;
import com.lzy.okgo.model.HttpParams;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.Date;

/**
 * 创建会议
 */
public class CreateMeetingActivity extends BaseActivity implements View.OnClickListener {

    //相册
    private static final int GET_PHOTOS_IMAGE = 101;
    //摄像头
    private static final int GET_CAMERA_IMAGE = 102;
    // 标题
    private static final int INTENT_TITLE = 103;
    // 介绍
    private static final int INTENE_INFO = 104;
    // 模型
    private static final int INTENT_MODEL = 105;

    /**
     * View references are filled once by findViewById() in initData; later methods use them
     * without null checks, so initData must run first.
     */
    private RelativeLayout rl_auth = null; //认证
    private TextView tv_auth_time = null;
    private ImageView sdv_conver = null;//封面
    private ImageView iv_back = null;
    private ImageView iv_upload_conver = null; //上传封面
    private RelativeLayout create_live_now = null;//立即开课
    private TextView tv_live_now = null;//立即开课
    private View live_now_line = null;//立即开课
    private RelativeLayout create_live_trailer = null;//预告
    private TextView tv_live_trailer = null;//预告
    private View live_trailer_line = null;//预告
    private RelativeLayout rl_live_title = null;//标题
    private TextView tv_into_info = null;//标题
    private RelativeLayout rl_live_info = null;//课程介绍
    private TextView tv_class = null;//课程介绍
    private RelativeLayout rl_live_length = null;//课程时长
    private TextView tv_class_length = null;//课程时长
    private RelativeLayout rl_live_peoples = null; //预告人数
    private TextView tv_live_peoples = null;//预告人数
    private TextView live_create_tv = null;

    /**
     * Duration picker; the callback set in initListener updates both the duration label and
     * mSubTime.
     */
    private TimePickDialog mTimeDialog = null;
    /**
     * Created in initData with the application context; compassPic skips the upload while this is
     * still null.
     */
    private AliOSSUtils mAliOSSUtils = null;
    /**
     * Key of the last uploaded cover; it stays empty until an image is picked, and createLive
     * sends img only when it is non-empty.
     */
    private String mObjectKey = "";
    /**
     * Classroom id from the intent; 0 means none was given, so mId stays 0 and no authentication
     * check runs.
     */
    private int mClassRoomId = 0;
    /**
     * Sent as classroomId by createLive and passed to MeetingPeopleActivity as mId.
     */
    private int mId = 0;
    private String mTitle = "";
    private String mDesc = "";
    /**
     * Sent as status: "3" for immediate start (default) and "0" for advance notice; the success
     * handler branches on the same value.
     */
    private String mStatus = "3";
    /**
     * This initial value is not sent, because createLive overwrites it with the current time
     * formatted by TimeUtil before each request.
     */
    private String mBeginDate = "2017-4-13 18:00:00";
    /**
     * Duration sent as subTime; the time dialog replaces it, so 1 hour 15 minutes becomes "1时
     * 15分".
     */
    private String mSubTime = "0时30分";
    /**
     * mType, mWatchAuth, mIsBroadcast and mBizType are sent by createLive as they are; nothing on
     * this screen changes them.
     */
    private String mType = "2";
    private String mWatchAuth = "006";
    private String mIsBroadcast = "0";
    /**
     * Invitee ids from the last MeetingPeopleEvent; sent as appointments only when non-empty.
     */
    private String mAppointments = "";
    private int mBizType = 1;

    @Override
    public int setViewId() {
        return R.layout.activity_create_meeting;
    }

    @Override
    public void initData() {
        // findViewById must run first because the role handling, the labels and initListener all
        // use the view fields; initListener also needs mTimeDialog, so it runs last.
        findViewById();
        mTimeDialog = new TimePickDialog(CreateMeetingActivity.this,
                R.style.time_dialog);
        mTimeDialog.setCanceledOnTouchOutside(true);
        mClassRoomId = (int) getIntent().getIntExtra("id", 0);
        // 标识
        if (mClassRoomId != 0) {
            mId = mClassRoomId;
            getNeedAuth(mClassRoomId);
        }
        // 角色
        if (getIntent().hasExtra("role")) {
            int role = getIntent().getIntExtra("role", 0);
            LogUtils.d("role = " +role);
            if (role == 1) { //预告
                setManageYuGao();
            }
        }
        // 标题 mDesc 默认标题
        mTitle = getIntent().getStringExtra("memberName");
        mDesc = mTitle;
        tv_into_info.setText(mTitle +"的会议");
        tv_class.setText(mDesc + "的会议");
        mAliOSSUtils = new AliOSSUtils(getApplicationContext());
        initListener();
    }

    private void findViewById() {
        rl_auth = (RelativeLayout) findViewById(R.id.rl_auth);
        tv_auth_time = (TextView) findViewById(R.id.tv_auth_time);
        sdv_conver = (ImageView) findViewById(R.id.sdv_conver);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_upload_conver = (ImageView) findViewById(R.id.iv_upload_conver);
        create_live_now = (RelativeLayout) findViewById(R.id.create_live_now);
        tv_live_now = (TextView) findViewById(R.id.tv_live_now);
        live_now_line = (View) findViewById(R.id.live_now_line);
        create_live_trailer = (RelativeLayout) findViewById(R.id.create_live_trailer);
        tv_live_trailer = (TextView) findViewById(R.id.tv_live_trailer);
        live_trailer_line = (View) findViewById(R.id.live_trailer_line);
        rl_live_title = (RelativeLayout) findViewById(R.id.rl_live_title);
        tv_into_info = (TextView) findViewById(R.id.tv_into_info);
        rl_live_info = (RelativeLayout) findViewById(R.id.rl_live_info);
        tv_class = (TextView) findViewById(R.id.tv_class);
        rl_live_length = (RelativeLayout) findViewById(R.id.rl_live_length);
        tv_class_length = (TextView) findViewById(R.id.tv_class_length);
        rl_live_peoples = (RelativeLayout) findViewById(R.id.rl_live_peoples);
        tv_live_peoples = (TextView) findViewById(R.id.tv_live_peoples);
        live_create_tv = (TextView) findViewById(R.id.live_create_tv);
    }

    private void initListener() {
        iv_back.setOnClickListener(this);
        iv_upload_conver.setOnClickListener(this);
        create_live_now.setOnClickListener(this);//立即开课
        create_live_trailer.setOnClickListener(this); //课程预告
        rl_live_title.setOnClickListener(this); //课程标题
        rl_live_info.setOnClickListener(this); //课程介绍
        rl_live_length.setOnClickListener(this); //课程时长
        rl_live_peoples.setOnClickListener(this); //预告人数
        live_create_tv.setOnClickListener(this);
        // 时间 houre 小时 min 分钟
        mTimeDialog.setmOnChooseTimeClickLis(new TimePickDialog.onChooseTime() {
            @Override
            public void onChooseTimeClick(String houre, String min) {
                mTimeDialog.dismiss();
                if ("0".equals(houre) && "0".equals(min)) {
                    Toast.makeText(CreateMeetingActivity.this, "请重新选择授课时长", Toast.LENGTH_SHORT).show();
                } else if ("0".equals(houre)) {
                    tv_class_length.setText(min + "分钟");
                    mSubTime = houre + "时 "+min + "分";
                } else {
                    tv_class_length.setText(houre + "时 "+min + "分");
                    mSubTime = houre + "时 "+min + "分";
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Title and description open SxLiveSettingActivity for a result handled in
        // onActivityResult; the invitee screen starts without a result and reports back through
        // MeetingPeopleEvent.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_upload_conver:
                showListDialog();
                break;
            case R.id.live_create_tv:
                // Submits with the key of the last picked cover, or without img when mObjectKey is
                // still empty.
                createLive(mObjectKey);
                break;
            // 公开课标题
            case R.id.rl_live_title:
                Intent titleIntent = new Intent(CreateMeetingActivity.this, SxLiveSettingActivity.class);
                titleIntent.putExtra("title", "设置标题");
                startActivityForResult(titleIntent, INTENT_TITLE);
                break;
            // 课程介绍
            case R.id.rl_live_info:
                Intent infoIntent = new Intent(CreateMeetingActivity.this, SxLiveSettingActivity.class);
                infoIntent.putExtra("title", "课程介绍");
                startActivityForResult(infoIntent, INTENE_INFO);
                break;
            case R.id.create_live_now:// 立即直播
                // Switching tabs changes only mStatus and the highlighting; the title, duration
                // and invitees keep their values.
                mStatus = "3";
                showOrGone(true);
                break;
            case R.id.create_live_trailer: //课程预告
                mStatus = "0";
                showOrGone(false);
                break;
            case R.id.rl_live_length: // 选择时长
                mTimeDialog.show();
                break;
            // 选择人数
            case R.id.rl_live_peoples:
                Intent peopleIntent = new Intent(CreateMeetingActivity.this, MeetingPeopleActivity.class);
                peopleIntent.putExtra("mId", mId);
                peopleIntent.putExtra("type", "create_meeting_peoples");
                startActivity(peopleIntent);
                break;
        }
    }

    /**
     * Same as tapping the notice tab, and the immediate-start tab is also hidden, so the user
     * cannot switch back.
     */
    private void setManageYuGao() {
        mStatus = "0";//预约
        showOrGone(false);
        create_live_now.setVisibility(View.GONE);
    }

    /**
     * 显示是否播出,预告
     */
    private void showOrGone(boolean flag) {
        // true highlights the immediate tab and hides the duration row; false highlights the
        // notice tab and shows it. mSubTime can be changed only in notice mode, but createLive
        // sends it in both.
        if (flag) {//立即直播
            tv_live_now.setTextColor(ContextCompat.getColor(this, R.color.main_color));
            tv_live_trailer.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
            live_now_line.setVisibility(View.VISIBLE);
            live_trailer_line.setVisibility(View.GONE);
            rl_live_length.setVisibility(View.GONE);
        } else {//预告
            tv_live_now.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
            tv_live_trailer.setTextColor(ContextCompat.getColor(this, R.color.main_color));
            rl_live_length.setVisibility(View.VISIBLE);
            live_trailer_line.setVisibility(View.VISIBLE);
            live_now_line.setVisibility(View.GONE);
        }
    }


    private void showListDialog() {
        // The item index selects the source: 0 opens the gallery picker and 1 the camera; each
        // result returns to onActivityResult under its own request code.
        final String[] items = {"从相册选取", "拍照"};
        AlertDialog.Builder listDialog = new AlertDialog.Builder(CreateMeetingActivity.this);
        listDialog.setTitle("选取封面");
        listDialog.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {// 从相册
                    Intent intent_album = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent_album, GET_PHOTOS_IMAGE);
                } else if (which == 1) { // 照相
                    Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(intent, GET_CAMERA_IMAGE);
                }
            }
        });
        listDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // The gallery Uri is resolved to a file path through the MediaStore DATA column. If the
        // cursor is null or empty, or lacks that column, picturePath stays null and compassPic
        // does nothing.
        if (requestCode == GET_PHOTOS_IMAGE) { // 相册
            if (resultCode == Activity.RESULT_OK && data != null) {
                Uri selectedImage = data.getData();
                String[] filePathColumns = {MediaStore.Images.Media.DATA};
                Cursor c = getContentResolver().query(selectedImage,filePathColumns, null, null, null);
                String picturePath = null;
                if (c != null) {
                    int columnIndex = c.getColumnIndex(filePathColumns[0]);
                    if (c.moveToFirst() && columnIndex >= 0) {
                        picturePath = c.getString(columnIndex);
                    }
                }
                // Closing the cursor is wrapped so that a failure is only logged; the finally
                // block still passes the path to compression.
                try {
                    if (c != null) {
                        c.close();
                    }
                } catch (Exception e) {
                    LogUtils.e(e.getMessage(), e);
                } finally {
                    // 照片压缩
                    compassPic(picturePath);
                }

            }
        } else if (requestCode == GET_CAMERA_IMAGE) { // 摄像头
            if (resultCode == Activity.RESULT_OK && data != null) {
                // The path comes from PictureUtils.getCameraImage; compassPic ignores a null path.
                String picturePath = PictureUtils.getCameraImage(data);
                compassPic(picturePath);
            }
        }
        // These checks ignore requestCode. Result code 91 carries a new title and 92 a new
        // description, both under the getText extra, and each updates its label and the field sent
        // to the server.
        if (resultCode == 91) {//标题
            tv_into_info.setText(data.getStringExtra("getText"));
            mTitle = data.getStringExtra("getText");
        } else if (resultCode == 92){
            tv_class.setText(data.getStringExtra("getText"));
            mDesc = data.getStringExtra("getText");
        }
    }

    public void onEventMainThread(MeetingPeopleEvent response) {
        // Shows the invitee count with a suffix and keeps the id string for the appointments
        // parameter in createLive.
        tv_live_peoples.setText(response.getPeopleNo() +"人");
        mAppointments = response.getPeopleId();
        LogUtils.e("meeting + response: ", mAppointments +" peoples: " +response.getPeopleNo());
    }

    /**
     * 照片压缩
     */
    private void compassPic(String picturePath) {
        // The compressed bitmap is used only for the preview, and the original file path is what
        // gets uploaded. An error during compression is logged and leaves the previous mObjectKey
        // in place.
        if (picturePath != null) {
            LogUtils.d("picturePath = " + picturePath);
            try {
                Bitmap bitmap = Compress.compressPicToBitmap(new File(picturePath));
                sdv_conver.setImageBitmap(bitmap);
                // 上传图片到阿里云
                if (mAliOSSUtils != null) {
                    // The key is prefixed with the classroom id, so classroom 12 gives
                    // 12/<millis>courseImg.jpg, and 0/<millis>courseImg.jpg when no id was passed.
                    mObjectKey = mClassRoomId + "/" + System.currentTimeMillis() +"courseImg.jpg";
                    mAliOSSUtils.upLoadImageView(mObjectKey, picturePath);
                }
            } catch (Throwable throwable) {
                LogUtils.e(throwable.getMessage(), throwable);
            }
        }
    }

    /**
     * 验证认证
     */
    private void getNeedAuth(int id) {
        // Status 0 shows the banner with the days remaining, and 1 or 2 hides it. Any other
        // status, and any failure, leaves the banner as it was, since the other callbacks are
        // empty.
        HttpParams params = new HttpParams();
        params.put("id", id);
        HttpUtils.requestPost("classroom/classroomAuthentication",params, CreateMeetingActivity.this,
                new SxResponseHandler<SxAuthModel>(SxAuthModel.class) {
            @Override
            public void sxSuccess(String response) {
                int status = model.getObj().getStatus();
                if (status == 0) {
                    rl_auth.setVisibility(View.VISIBLE);
                    tv_auth_time.setText("距离认证期限剩余：" +model.getObj().getDay() +"天");
                } else if (status == 1) {
                    rl_auth.setVisibility(View.GONE);
                } else if (status == 2) {
                    rl_auth.setVisibility(View.GONE);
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
    /**
     * 添加直播
     */
    private void createLive(String img) {
        LogUtils.d("createLive");
        // Builds the request from the current member fields; beginDate is the time of submission,
        // not a time the user chose.
        HttpParams params = new HttpParams();
        params.put("classroomId", mId);//课堂id
        params.put("title", mTitle);//直播标题
        params.put("desc", mDesc);//直播描述
        params.put("status", mStatus);//0:预告 3:立即直播
        mBeginDate = TimeUtil.timeToFormmatStr(new Date());
        // Skips beginDate only if TimeUtil returns an empty string.
        if (!"".equals(mBeginDate)) {
            params.put("beginDate", mBeginDate); // "2017-4-13 18:00:00"
        }
        params.put("subTime", mSubTime);//直播时长
        params.put("type", mType);//直播类型
        params.put("watchAuth", mWatchAuth); //权限认证
        params.put("isBroadcast", mIsBroadcast); // 是否开放广播
        LogUtils.d("img = " + img);
        if (!"".equals(img)) {
            params.put("img", img); //上传图片
        }
        if (!"".equals(mAppointments)) {
            params.put("appointments", mAppointments);//预约人ID
        }

        params.put("BizType", mBizType);//业务类型
        LogUtils.d("createLive params = " + params.toString());
        HttpUtils.requestPost("subjects/auth/create",params, CreateMeetingActivity.this,
                new SxResponseHandler<SxCreatedModel>(SxCreatedModel.class) {
            @Override
            public void sxSuccess(String response) {
                // A null obj leaves the screen open with nothing else done.
                SxCreatedModel.ObjBean objBean = model.getObj();
                if (objBean != null) {
                    int roomId = objBean.getClassroomId();
                    int subId = objBean.getId();
                    // "3" opens SxStartVideoLiveActivity with the new id and classroom id; "0"
                    // posts a BuildSuccessEvent of type 0 carrying the same ids. Both branches
                    // close this screen, and any other status keeps it open.
                    if ("3".equals(mStatus)) {// 立即直播
                        Intent it = new Intent(CreateMeetingActivity.this, SxStartVideoLiveActivity.class);
                        it.putExtra("id", subId);
                        it.putExtra("classroomId", roomId);
                        startActivity(it);
                        finish();
                    } else if ("0".equals(mStatus)) { //预告
                        BuildSuccessEvent buildSuccessEvent = new BuildSuccessEvent();
                        buildSuccessEvent.setType(0);
                        buildSuccessEvent.setRoomId(roomId);
                        buildSuccessEvent.setSubId(subId);
                        EventBus.getDefault().post(buildSuccessEvent);
                        finish();
                    }
                }

            }

            @Override
            public void sxFail(String e) {
                // Shows the failure text from the handler unchanged; the screen stays open so the
                // user can submit again.
                Toast.makeText(CreateMeetingActivity.this, e, Toast.LENGTH_SHORT).show();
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
