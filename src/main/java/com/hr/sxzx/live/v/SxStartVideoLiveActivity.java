/*
 * Runs a host-side live video broadcast on the Tencent iLive SDK, records it, and reports the
 * lesson's start and finish state to the server. initData sets up the SDKs and reads the course,
 * lesson, topic and room ids; onResume lays out the video views and logs in and creates the room
 * when not already in one. Tapping the "know" view starts the elapsed-time timer, posts curstatus
 * 1 and then starts recording. Confirming exit cancels the timer and stops recording, keeping the
 * last returned id as vid. ExitRoom then quits the room and logs out, and finishLive posts
 * curstatus 2 before mHandler opens the matching detail screen after three seconds. The flags
 * bInAvRoom and hasClickIKnow are shared by these callbacks and gate which exit path runs.
 */
package com.hr.sxzx.live.v;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.dataSave.SharedPreferencesUtil;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.SxResponseHandler;
import cn.lanvetix.engine.utils.LogUtils;

import com.hr.sxzx.R;
import com.hr.sxzx.live.m.IKnowModel;
import com.hr.sxzx.live.p.ILiveLoginState;
import com.hr.sxzx.live.p.ILiveLoginUtils;
import com.hr.sxzx.live.p.SaveLiveData;
import com.hr.sxzx.utils.TimeUtil;
import com.hr.sxzx.view.UpToVideoDialog;
import com.lzy.okgo.model.HttpParams;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageListener;
import com.tencent.av.TIMAvManager;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.ILiveSDK;
import com.tencent.ilivesdk.core.ILiveRecordOption;
import com.tencent.ilivesdk.core.ILiveRoomManager;
import com.tencent.ilivesdk.core.ILiveRoomOption;
import com.tencent.ilivesdk.view.AVRootView;
import com.tencent.ilivesdk.view.AVVideoView;
import com.tencent.livesdk.ILVCustomCmd;
import com.tencent.livesdk.ILVLiveConfig;
import com.tencent.livesdk.ILVLiveManager;
import com.tencent.livesdk.ILVLiveRoomOption;
import com.tencent.livesdk.ILVText;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * ================================================
 * 描    述：腾讯云点播直播页面
 * ================================================
 */
public class SxStartVideoLiveActivity extends BaseActivity {

    //腾讯云应用配置，替换为实际值
    private static final int SDK_APP_ID = 0;
    private static final int ACCOUNT_TYPE = 0;

    @Bind(R.id.rl_start_status0)
    RelativeLayout rlStartStatus0;
    @Bind(R.id.live_switch_camera)
    ImageView live_switch_camera;
    @Bind(R.id.tv_know)
    TextView tvKnow;

    @Bind(R.id.rl_cover)
    RelativeLayout rlCover;

    @Bind(R.id.live_finish_tv)
    TextView live_finish_tv;
    @Bind(R.id.live_up_tv)
    TextView live_up_tv;
    @Bind(R.id.av_root_view)
    AVRootView mRootView;  //腾讯视频直播窗口
    @Bind(R.id.tv_inv)
    TextView tvInv;
    @Bind(R.id.tv_start_time)
    TextView tvStartTime;
    @Bind(R.id.iv_cover)
    ImageView ivCover;
    @Bind(R.id.tv_des)
    TextView tvDes;

    /**
     * True only after createRoom's success callback and reset when the room is quit; the "know"
     * button and the finish button both check it to decide whether a live session exists.
     */
    private boolean bInAvRoom = false;
    private int lenId = 0;  //课程id
    private int roomId = 0; //直播间id
    private final static int UPDAT_TIME_MESSAGE = 1;
    private final static int FINISH_LIVE = 2;
    private Timer mVideoTimer = null;

    private VideoTimerTask mVideoTimerTask = null;

    /**
     * Incremented on the Timer's background thread and read by mHandler on the thread that created
     * it.
     */
    private long mSecond = 0;  //视频录制时间

    private UpToVideoDialog mVideoDialog = null;
    Dialog backDialog;

    private int mCourseType = 0;   //课程类型  1是单品 2是系列
    private int topicId = 0;   //系列课程id


    /**
     * Built with the no-argument constructor as a field initializer, so it is bound to the
     * activity's main looper; this lets the Timer thread hand UI updates to the main thread
     * through messages instead of touching views directly.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UPDAT_TIME_MESSAGE://更新录制时间
                    // The view field may be null if a tick arrives after view binding is gone, so
                    // the text update is skipped rather than crashing.
                    if(tvStartTime != null) {
                        tvStartTime.setText(TimeUtil.updateWallTime(mSecond));
                    }
                    break;
                // Posted by finishLive with a 3000 ms delay (3*1000) once the server accepted the
                // finish. Course type 1 opens the single-item detail with the lesson id, and type
                // 2 opens the series detail with the topic id. Any other type opens nothing, but
                // the progress dialog is still dismissed and the activity finishes.
                case FINISH_LIVE:
                    LogUtils.d("收到结束直播通知");
                    if(mCourseType == 1){
                        Intent intent = new Intent(SxStartVideoLiveActivity.this,VideoDanPinDetailActivity.class);
                        intent.putExtra("send_lenid_data",lenId);
                        startActivity(intent);
                    }else if(mCourseType == 2){
                        Intent intent = new Intent(SxStartVideoLiveActivity.this,VideoSeriesDetailActivity.class);
                        intent.putExtra("send_topic_data",topicId);
                        intent.putExtra("send_live_finish_data", true);
                        startActivity(intent);
                    }
                    dismissProgress();
                    finish();
                    break;
            }
        }
    };

    @Override
    public int setViewId() {
        // Full screen display
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Android requires requestWindowFeature to be called before any content is added, which is
        // why the window flags are set while the layout id is being chosen. Keep-screen-on stops
        // the display sleeping during a broadcast.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_video_start;

    }

    @Override
    protected void onResume() {
        super.onResume();
        ILiveRoomManager.getInstance().onResume();
        // The video root view is reconfigured on every resume. A room is created only when none is
        // active, so returning from the background does not create a second room.
        initRoom();
        if (!bInAvRoom) {
            loginRoom();
        }
    }

    /**
     * Skips the login round trip when the login helper already reports a logged-in state;
     * otherwise createRoom runs only from the login success callback. A failed login leaves
     * bInAvRoom false.
     */
    private void loginRoom(){
        if(ILiveLoginUtils.getInstance().getCurrentLiveLoginState()){
            createRoom();
        }else {
            ILiveLoginUtils.getInstance().liveLogin(new ILiveLoginState() {
                @Override
                public void onSuccess(String data) {
                    createRoom();
                }

                @Override
                public void onFail(String errMsg) {

                }
            });
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        ILiveRoomManager.getInstance().onPause();
    }

    @Override
    public void initData() {
        //初始化sdk
        TIMManager.getInstance().init(getApplicationContext());
        // The TIM and iLive SDKs are initialised here, before ILVLiveManager is configured,
        // because the live manager and later room calls depend on them.
        ILiveSDK.getInstance().initSdk(getApplicationContext(), SDK_APP_ID, ACCOUNT_TYPE);

        // 添加监听
        ILVLiveConfig config = new ILVLiveConfig();
        config.messageListener(new TIMMessageListener() {
            @Override
            public boolean onNewMessages(List<TIMMessage> msgs) {
                // Returning false leaves incoming messages unconsumed by this listener.
                return false;
            }
        });
        ILVLiveManager.getInstance().init(config);

        //将控件旋转90度
        ObjectAnimator.ofFloat(tvStartTime, "rotation", 0, 90).setDuration(10).start();
        // Each animator turns its view from 0 to 90 degrees over 10 ms, so the timer, cover and
        // camera button appear rotated almost immediately.
        ObjectAnimator.ofFloat(rlCover, "rotation", 0, 90).setDuration(10).start();
        ObjectAnimator.ofFloat(live_switch_camera, "rotation", 0, 90).setDuration(10).start();

        Intent intent = getIntent();
        // Each extra is read only when present, so a missing one keeps the default 0 for course
        // type, lesson id or topic id.
        if(intent.hasExtra("send_course_type")){
            mCourseType = intent.getIntExtra("send_course_type",0);
        }
        if(intent.hasExtra("send_lenid_data")){
            lenId = intent.getIntExtra("send_lenid_data",0);
        }
        if(intent.hasExtra("send_topic_data")){
            topicId = intent.getIntExtra("send_topic_data",0);
        }
        SaveLiveData saveLiveData = new SaveLiveData();
        String roomType = saveLiveData.getRoomType();
        // The room id is looked up from the stored room type, not from the intent.
        roomId = saveLiveData.getRoomId(roomType);
        LogUtils.d("lenId = " + lenId + "roomId" +roomId);

        //获取动态权限
        checkPermission();

        initExitDialog();
    }

    /**
     * Runtime checks only apply on API 23 and above; below that nothing is requested. Only
     * permissions not yet granted are collected, and the request is skipped entirely when the list
     * is empty.
     */
    void checkPermission() {
        List<String> permissionsList = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.CAMERA);
            }
            if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.RECORD_AUDIO);
            }

            if (checkSelfPermission(Manifest.permission.WAKE_LOCK) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.WAKE_LOCK);
            }

            if (checkSelfPermission(Manifest.permission.MODIFY_AUDIO_SETTINGS) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.MODIFY_AUDIO_SETTINGS);
            }


            if (permissionsList.size() != 0) {
                // Request code 0 is used.
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]),
                        0);

            }
        }
    }

    /**
     * 初始化房间号等信息
     */
    private void initRoom(){

        // If attaching the root view to the live manager throws, the error is logged and the
        // layout settings below are still applied.
        try {
            ILVLiveManager.getInstance().setAvVideoView(mRootView);
        }catch (Exception e){
            LogUtils.e(e.getMessage(), e);
        }
        mRootView.setGravity(2);
        mRootView.setAutoOrientation(true);//允许自动旋转
        mRootView.setSubMarginY(getResources().getDimensionPixelSize(R.dimen.small_area_margin_top));  //小画面上下间距
        mRootView.setSubMarginX(getResources().getDimensionPixelSize(R.dimen.small_area_marginright));    //小画面左右间距
        mRootView.setSubPadding(getResources().getDimensionPixelSize(R.dimen.small_area_marginbetween));  //小画面之间间距
        mRootView.setSubWidth(getResources().getDimensionPixelSize(R.dimen.small_area_width));      //小画面宽
        mRootView.setSubHeight(getResources().getDimensionPixelSize(R.dimen.small_area_height));     //小画面高
        mRootView.setSubCreatedListener(new AVRootView.onSubViewCreatedListener() {//操作小画面渲染完成事件
            @Override
            public void onSubViewCreated() {
                // Sub-views are indices 1 to 3 and index 0 is the large view. The loop copies i
                // into a final local so each tap listener captures its own index; tapping sub-view
                // 2, for example, calls swapVideoView(0, 2) and exchanges it with the main
                // picture.
                for (int i = 1; i < 4; i++) {
                    final int index = i;
                    AVVideoView avVideoView = mRootView.getViewByIndex(index);
                    avVideoView.setSameDirectionRenderMode(AVVideoView.ILiveRenderMode.SCALE_TO_FIT);//视频设置预览模式
                    avVideoView.setGestureListener(new GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public boolean onSingleTapConfirmed(MotionEvent e) {
                            mRootView.swapVideoView(0, index);//切换视频画面的点击事件
                            return super.onSingleTapConfirmed(e);
                        }
                    });
                }
                //大画面手势监听
                mRootView.getViewByIndex(0).setGestureListener(new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                        // Returning false means fling gestures on the main view are not consumed.
                        return false;
                    }

                });
            }
        });
    }


    /**
     * 创建直播间
     */
    private void createRoom() {
        // The host identity comes from the "userId" entry of the "sx_share_data" preferences and
        // is passed as the room option's id.
        String userId = SharedPreferencesUtil.get("sx_share_data", "userId", "", String.class);
        LogUtils.d("userId = " + userId);
        ILVLiveRoomOption hostOption = new ILVLiveRoomOption(userId)
                .roomDisconnectListener(new ILiveRoomOption.onRoomDisconnectListener() {
                    @Override
                    public void onRoomDisconnect(int errCode, String errMsg) {
                        LogUtils.d("on room disconnect errCode = " + errCode + "，errMsg = " + errMsg);
                    }
                })
                .videoMode(0)
                .controlRole("LiveMaster")
                .authBits(-1L)
                .imsupport(true)
                .autoSpeaker(true)
                .autoMic(true)
                .cameraId(1)
                .exceptionListener(new ILiveRoomOption.onExceptionListener() {
                    @Override
                    public void onException(int exceptionId, int errCode, String errMsg) {
                        LogUtils.e("exceptionId = " + exceptionId + ",errCode = " + errCode + ",errMsg = " + errMsg);
                    }
                })
                .videoRecvMode(1);
        ILVLiveManager.getInstance().createRoom(roomId, hostOption,
                new ILiveCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        LogUtils.d("create room success");
                        // This is the only place bInAvRoom becomes true; on error it stays false,
                        // so the "know" button shows the create-room failure toast.
                        bInAvRoom = true;
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        LogUtils.d("create room fail module = " + module + ",errCode = " + errCode + ",errMsg" + errMsg);
                    }
                });
    }


    /**
     * 退出房间
     */
    public void ExitRoom() {
        // On success both flags are cleared and iLiveLogout runs, whose success callback calls
        // finishLive; the upload report to the server therefore happens only after a successful
        // quit and logout.
        ILVLiveManager.getInstance().quitRoom(new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                bInAvRoom = false;
                hasClickIKnow = false;
                iLiveLogout();
                LogUtils.d("quit room success");
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                LogUtils.d("quit room fail module = " + module + ",errCode = " + errCode + ",errMsg" + errMsg);
            }
        });
    }

    private void initExitDialog(){
        // Both dialogs are built once here from initData, so backDialog must exist before
        // onBackPressed or the finish button can show it.
        mVideoDialog = new UpToVideoDialog(SxStartVideoLiveActivity.this);
        backDialog = new Dialog(this, R.style.Dialog);
        backDialog.setContentView(R.layout.dialog_exitl);
        TextView positiveButton = (TextView) backDialog.findViewById(R.id.positiveButton);
        positiveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                LogUtils.d("hasClickIKnow = " + hasClickIKnow);
                // If the live session never started there is nothing to stop, so the screen just
                // closes.
                if (!hasClickIKnow){
                    finish();
                }else {

                    // The timer is cancelled before recording stops so the displayed time stops
                    // counting.
                    if(mVideoTimer != null){
                        mVideoTimer.cancel();
                    }
                    ILiveRoomManager.getInstance().stopRecordVideo(new ILiveCallBack<List<String>>() {
                        @Override
                        public void onSuccess(List<String> data) {
                            LogUtils.d("stopRecordVideo");
                            //保留最后一个
                            for (String url : data) {
                                vid = url;
                                LogUtils.d("vid = " + vid);
                            }
                            ExitRoom();
                        }

                        @Override
                        public void onError(String module, int errCode, String errMsg) {

                        }
                    });

                    // The dialog is dismissed right away while the stop, quit and logout callbacks
                    // continue in the background.
                    backDialog.dismiss();
                }
            }
        });

        TextView tvCancel = (TextView) backDialog.findViewById(R.id.negativeButton);
        tvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                backDialog.cancel();
            }
        });

    }

    /**
     * Set when recording starts; stays null if recording never started.
     */
    private String fileName;

    /**
     * Reports curstatus "2" with the recording id. fileName is added only when it is non-null and
     * non-empty. Success shows the upload progress dialog and schedules FINISH_LIVE after 3000 ms,
     * which closes this screen.
     */
    private void finishLive(int lsId,int roomId){
        HttpParams params = new HttpParams();
        params.put("lsnId", lsId);
        params.put("roomId", roomId);
        params.put("vid", vid);
        params.put("curstatus", "2");
        if(fileName != null && !"".equals(fileName)){
            params.put("fileName",fileName);
        }

        HttpUtils.requestPost("lesson/auth/updateIliveLessonInfo", params, this, new SxResponseHandler<IKnowModel>(IKnowModel.class) {
            @Override
            public void sxSuccess(String response) {
                LogUtils.d("live finish success respone = " + response);
                initProgress();
                mHandler.sendEmptyMessageDelayed(FINISH_LIVE,3*1000);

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

    ProgressDialog progressDialog;
    private void initProgress(){
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("视频上传中，请稍候。。。");
        progressDialog.show();
    }

    private void dismissProgress(){
        if(progressDialog != null){
            progressDialog.dismiss();
        }
    }

    /**
     * The show call is guarded so repeated back presses or finish taps do not show the dialog
     * twice.
     */
    private void quiteLiveByPurpose(){
        if (!backDialog.isShowing()) {
            backDialog.show();
        }
    }


    @Override
    public void onBackPressed() {
        // Once a live session has started, back asks for confirmation through the exit dialog;
        // before that it closes immediately.
        if (hasClickIKnow){
            quiteLiveByPurpose();
        }else {
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bInAvRoom) {
            // The flag is copied before the asynchronous quit because the lines after this block
            // clear hasClickIKnow at once. The callback then uses the copy: a started session goes
            // through iLiveLogout, which also reports the finish, and an unstarted one only logs
            // out.
            final boolean liveStarted = hasClickIKnow;
            ILVLiveManager.getInstance().quitRoom(new ILiveCallBack() {
                @Override
                public void onSuccess(Object data) {
                    bInAvRoom = false;
                    hasClickIKnow = false;
                    if (liveStarted) {
                        iLiveLogout();
                    } else {
                        ILiveLoginUtils.getInstance().liveLogout(new ILiveLoginState() {
                            @Override
                            public void onSuccess(String data) {
                            }

                            @Override
                            public void onFail(String errMsg) {
                            }
                        });
                    }
                    LogUtils.d("quit room data = " + data);
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                }
            });
        }
        bInAvRoom = false;
        hasClickIKnow = false;
    }

    @OnClick({R.id.live_finish_tv, R.id.live_up_tv, R.id.tv_know, R.id.live_switch_camera})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.live_up_tv://上传视频
                mVideoDialog.show();    //mVideoDialog是一个自定义的dialog
                break;
            case R.id.live_finish_tv://finish
                // Confirmation is shown whenever a room exists, even if the session has not
                // started; the dialog's positive button then simply finishes.
                if(bInAvRoom){
                    quiteLiveByPurpose();
                }else{
                    finish();
                }
                break;
            case R.id.live_switch_camera:
                // Toggles between camera ids 0 and 1: current 0 gives (0+1)%2 = 1, current 1 gives
                // (1+1)%2 = 0.
                ILiveRoomManager.getInstance().enableCamera((ILiveRoomManager.getInstance().getCurCameraId()+1)%2,true);//切换摄像头的事件
                break;
            case R.id.tv_know:
                if(bInAvRoom) {
                    getLiveKnow();
                }else{
                    Toast.makeText(SxStartVideoLiveActivity.this,"创建直播间失败，请重启app再试一次",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * True from the moment the "know" button starts a session until the server rejects the start
     * or the room is quit; it selects the confirm-before-exit path and whether recording is
     * stopped.
     */
    private boolean hasClickIKnow;
    //录制视频
    private void getLiveKnow(){
        // The UI and timer change before the server answers; sxFail rolls them back.
        hasClickIKnow = true;
        rlCover.setVisibility(View.GONE);
        Toast.makeText(SxStartVideoLiveActivity.this,"开始直播，请保持摄像头方向",Toast.LENGTH_SHORT).show();

        // A daemon Timer whose first tick comes after 1000 ms and then every 1000 ms, so mSecond
        // counts whole seconds since the tap.
        mVideoTimer = new Timer(true);
        mVideoTimerTask = new VideoTimerTask();
        mVideoTimer.schedule(mVideoTimerTask,1000,1000);

        //更新通知到服务器
        HttpParams params = new HttpParams();
        params.put("lsnId", lenId);
        params.put("roomId", roomId);
        params.put("curstatus", "1");
        HttpUtils.requestPost("lesson/auth/updateIliveLessonInfo", params, this, new SxResponseHandler<IKnowModel>(IKnowModel.class) {
            @Override
            public void sxSuccess(String response) {
                LogUtils.d("check know respone = " + response);
                // Recording starts only after the server accepts curstatus "1".
                startRecordVedio();
            }

            @Override
            public void sxFail(String e) {
                if(mVideoTimer != null){
                    mVideoTimer.cancel();
                }
                // The failure path resets the elapsed seconds and shows the cover again so the
                // host can retry.
                mSecond = 0;
                hasClickIKnow = false;
                rlCover.setVisibility(View.VISIBLE);
            }

            @Override
            public void sxBefor() {

            }

            @Override
            public void sxAfter() {

            }
        });
    }

    private void startRecordVedio(){
        ILiveRecordOption option = new ILiveRecordOption();
        // The recording file name is the package name followed by the current time in
        // milliseconds. It is stored in the field so finishLive can report it, and the room id is
        // used as the record class id.
        fileName = getPackageName() + System.currentTimeMillis();
        option.fileName(fileName);
        option.classId(roomId);
        option.recordType(TIMAvManager.RecordType.VIDEO);
        ILiveRoomManager.getInstance().startRecordVideo(option, new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                LogUtils.d("start recode success");
            }
            @Override
            public void onError(String module, int errCode, String errMsg) {
                LogUtils.d("startRecordVideo onError module = " + module + ",errCode = " + errCode + ",errMsg = " + errMsg);

            }
        });
    }

    private void upMemberVideo(){
        // Sends the custom command as a C2C text message to a fixed destination and toasts on
        // success; errors are ignored.
        ILVCustomCmd cmd = new ILVCustomCmd();
        cmd.setCmd(1795);
        cmd.setType(ILVText.ILVTextType.eC2CMsg);
        cmd.setDestId("113");
        cmd.setParam("");
        ILVLiveManager.getInstance().sendCustomCmd(cmd, new ILiveCallBack<TIMMessage>() {
            @Override
            public void onSuccess(TIMMessage data) {
                Toast.makeText(SxStartVideoLiveActivity.this,"invite send succ!",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
    }

    /**
     * Logging out is the step that triggers the finish report, so a failed logout means finishLive
     * is never called and the screen stays open.
     */
    public void iLiveLogout() {
        ILiveLoginUtils.getInstance().liveLogout(new ILiveLoginState() {
            @Override
            public void onSuccess(String data) {
                finishLive(lenId,roomId);
            }

            @Override
            public void onFail(String errMsg) {

            }
        });
    }

    /**
     * Runs on the Timer's thread, so it only bumps the counter and posts UPDAT_TIME_MESSAGE for
     * mHandler to render.
     */
    private class VideoTimerTask extends TimerTask{
        @Override
        public void run() {
            mSecond ++;
            mHandler.sendEmptyMessage(UPDAT_TIME_MESSAGE);
        }
    }

    /**
     * Holds the last id returned by stopRecordVideo and is sent as "vid" in finishLive.
     */
    String vid = "";
}
