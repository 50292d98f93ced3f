/*
 * Full-screen live player that joins a live room as a guest, using the room type and id read
 * through SaveLiveData and rendering the stream in an AVRootView. initData wires the view, reads
 * stored room data and intent extras, installs listeners and then joins; enterRoomSuccess records
 * whether the join succeeded and decides how back is handled. The shrink button quits the room and
 * reopens the single-item or series detail page chosen by the course type extra, while back quits
 * and simply finishes. A pay button starts a red-packet flow through WXPayManager with the head
 * image URL.
 */
package com.hr.sxzx.live.v;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.dataSave.SharedPreferencesUtil;
import cn.lanvetix.engine.utils.LogUtils;

import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.live.m.CurLiveInfo;
import com.hr.sxzx.live.p.SaveLiveData;
import com.hr.sxzx.live.p.WXPayManager;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.core.ILiveRoomManager;
import com.tencent.ilivesdk.core.ILiveRoomOption;
import com.tencent.ilivesdk.view.AVRootView;
import com.tencent.livesdk.ILVLiveManager;
import com.tencent.livesdk.ILVLiveRoomOption;
import com.tencent.rtmp.ITXLivePlayListener;

public class SxFullScreenActivity extends BaseActivity implements ITXLivePlayListener {
    private AVRootView mRootView;
    SaveLiveData saveLiveData = new SaveLiveData();
    private String roomType;
    private int roomId;
    private ImageView iv_bigger;
    public Window window;
    public WindowManager.LayoutParams windowLayoutParams;
    /**
     * Set true only in the join success callback, and false after a successful quit.
     */
    private boolean enterRoomSuccess = false;
    /**
     * A value of 1 sends the shrink button to VideoDanPinDetailActivity and 2 sends it to
     * VideoSeriesDetailActivity; it stays 0 when the extra is absent.
     */
    private int mCourseType;//回播类型
    private int lenId;//单品id
    private int topicId;
    private ImageView iv_pay;
    private String mImgUrl;

    @Override
    public int setViewId() {
        window = getWindow();

        //获取当前屏幕的密度
        windowLayoutParams = window.getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = window.getWindowManager();
        wm.getDefaultDisplay().getMetrics(dm);
        //默认隐藏软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        //设置无标题和全屏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.sx_full_screen;
    }

    @Override
    public void initData() {
        // findViewById must run first because mRootView is handed to the live manager next, and
        // getSaveData must run before joinRoom, which needs roomId.
        findViewById();
        //重新设置显示音视频数据的View
        ILVLiveManager.getInstance().setAvVideoView(mRootView);
        //视频画面居中显示
        mRootView.setGravity(13);
        getSaveData();
        getIntentData();//获取intent数据
        setListener();
        joinRoom();
    }

    /**
     * Each value keeps its default of 0 or null when its extra is missing.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent.hasExtra("send_course_type")) {
            mCourseType = intent.getIntExtra("send_course_type", 0);
        }
        if (intent.hasExtra("send_lenid_data")) {
            lenId = intent.getIntExtra("send_lenid_data", 0);
        }

        if (intent.hasExtra("send_topic_data")) {
            topicId = intent.getIntExtra("send_topic_data", 0);
        }
        if (intent.hasExtra("send_head_url")) {

            mImgUrl = intent.getStringExtra("send_head_url");
        }
    }

    private void findViewById() {
        iv_pay = (ImageView) findViewById(R.id.iv_pay);
        mRootView = (AVRootView) findViewById(R.id.full_live_view);
        iv_bigger = (ImageView) findViewById(R.id.iv_bigger);
    }

    private void getSaveData() {
        //读取本地保存的直播房间信息
        roomType = saveLiveData.getRoomType();
        // The room id is looked up by the stored room type.
        roomId = saveLiveData.getRoomId(roomType);
    }

    private void setListener() {
        iv_bigger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitLive();
            }
        });

        iv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WXPayManager wxPayManager = new WXPayManager(SxFullScreenActivity.this);
                // mImgUrl is null when the send_head_url extra was absent.
                wxPayManager.redPacket(SxFullScreenActivity.this,mImgUrl, null);
            }
        });
    }

    private void exitLive() {
        //仅退出当前直播，返回详情页
        ILVLiveManager.getInstance().quitRoom(new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                // Navigation happens only after the quit succeeds, and it passes the item's id
                // with send_full_screen_exit set to true; a course type other than 1 or 2 leaves
                // this activity open.
                enterRoomSuccess = false;
                if (mCourseType == 1) {
                    Intent intent = new Intent(SxFullScreenActivity.this, VideoDanPinDetailActivity.class);
                    intent.putExtra("send_lenid_data", lenId);
                    intent.putExtra("send_full_screen_exit",true);
                    startActivity(intent);
                    finish();
                } else if (mCourseType == 2) {
                    Intent intent = new Intent(SxFullScreenActivity.this, VideoSeriesDetailActivity.class);
                    intent.putExtra("send_topic_data", topicId);
                    intent.putExtra("send_full_screen_exit",true);
                    startActivity(intent);
                    finish();
                }
            }

            // A failed quit keeps the activity open and leaves enterRoomSuccess unchanged.
            @Override
            public void onError(String module, int errCode, String errMsg) {

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        //恢复直播房间
        ILiveRoomManager.getInstance().onResume();
    }

    @Override
    public void onPlayEvent(int event, Bundle bundle) {

    }

    @Override
    public void onNetStatus(Bundle bundle) {

    }

    /**
     * 加入房间
     */

    private void joinRoom() {
        LogUtils.d("roomId = " + roomId);
        // Reads the user id saved under sx_share_data and passes it as the member identity; the
        // options below join as a Guest with camera and mic off.
        String userId = SharedPreferencesUtil.get("sx_share_data", "userId", "", String.class);
        //设置登陆时的身份信息
        ILVLiveRoomOption memberOption = new ILVLiveRoomOption(userId)
                .autoCamera(false)//是否自动打开摄像头
                .roomDisconnectListener(new ILiveRoomOption.onRoomDisconnectListener() {
                    @Override
                    public void onRoomDisconnect(int errCode, String errMsg) {
                        LogUtils.d("on room disconnect errCode = " + errCode + ",errMsg = " + errMsg);
                    }
                })
                .videoMode(0)
                .controlRole("Guest")//设置角色
                .authBits(170L)
                .autoFocus(true)
                .videoRecvMode(1)
                .imsupport(false)
                .autoMic(false);
        //进入房间
        int ret = ILVLiveManager.getInstance().joinRoom(roomId, memberOption, new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                // Only this success path makes onBackPressed quit the room before finishing.
                enterRoomSuccess = true;
                LogUtils.d("join room success data" + new Gson().toJson(data));

            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                LogUtils.d("module" + module + ",errCode : " + errCode + " ,errMsg: " + errMsg);
                // On failure the user sees a toast with the error code and message, and the
                // activity stays open.
                Toast.makeText(SxFullScreenActivity.this.getApplicationContext(), "" + "进入播放器失败： " + errCode + " ,errMsg" + errMsg, Toast.LENGTH_SHORT).show();

            }
        });
        // ret is the synchronous return of joinRoom and is only logged; the join outcome arrives
        // through the callback.
        LogUtils.d("ret = " + ret);
    }

    /**
     * Unlike exitLive, this finishes on both success and failure, and on success it also resets
     * the current request count in CurLiveInfo to 0.
     */
    private void liveExit() {
        ILVLiveManager.getInstance().quitRoom(new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                enterRoomSuccess = false;
                CurLiveInfo.setCurrentRequestCount(0);
                finish();

            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Without a successful join there is no room to quit, so the activity just finishes.
        if (enterRoomSuccess) {
            liveExit();
        } else {
            finish();
        }

    }

}
