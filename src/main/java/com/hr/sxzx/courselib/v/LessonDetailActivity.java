/*
 * Shows one lesson's detail page, plays its video inline and lets the user claim or buy the
 * lesson. initData runs view lookup, dialog and pay setup plus the PlayerService binding, then
 * data loading, then click listeners. Lesson and room details come either from serialized beans in
 * the launching intent or from a detailLesson request, while the play URL always comes from a
 * separate playInfo request. State filled in asynchronously (mWatchMp4Url, gradePrice,
 * collegeRoomId, mService) is shared between those callbacks, the click handler and the lifecycle
 * methods.
 */
package com.hr.sxzx.courselib.v;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.lanvetix.alivcplay.PlayData;
import cn.lanvetix.alivcplay.PlayType;
import cn.lanvetix.alivcplay.manager.PlayerManager;
import cn.lanvetix.alivcplay.manager.PlayerQueueManager;
import cn.lanvetix.alivcplay.service.PlayerService;
import cn.lanvetix.alivcplay.view.VideoPlayerView;
import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.http.SxResponseHandler;
import cn.lanvetix.engine.utils.ImageLoadUtils;
import cn.lanvetix.engine.utils.LogUtils;

import com.better.appbase.utils.ToastTools;
import com.hr.sxzx.R;
import com.hr.sxzx.courselib.m.LessonDetailModel;
import com.hr.sxzx.courselib.m.SeriesLessonInfoModel;
import com.hr.sxzx.dialog.BuyKnowDialog;
import com.hr.sxzx.live.p.WXPayManager;
import com.hr.sxzx.live.v.SxCourseListActivity;
import com.hr.sxzx.utils.StringUtils;
import com.hr.sxzx.view.PricesView;
import com.lzy.okgo.model.HttpParams;
import com.socks.library.KLog;

import org.json.JSONException;
import org.json.JSONObject;

public class LessonDetailActivity extends BaseActivity implements View.OnClickListener {

    private ScrollView sv_parent = null;
    private ImageView iv_back = null;
    private ImageView sdv_image = null;
    private ImageView iv_watch = null;
    private TextView tv_title = null;
    private TextView tv_data = null;
    private PricesView mPricesDisplay = null;
    private TextView tv_buy_know = null;
    private TextView tv_lsn_desc = null;
    private ImageView person_sdv_image = null;
    private TextView person_tv_course = null;
    private RelativeLayout person_rl_course = null;

    private RelativeLayout rl_buy = null;
    private TextView tv_buy = null;

    private RelativeLayout rl_watch_parent = null;
    private ImageView iv_watch_bg = null;
    private VideoPlayerView video_view = null;
    /**
     * Empty until the playInfo response arrives; onClick treats an empty value as "no address", so
     * tapping watch before then only shows a toast.
     */
    private String mWatchMp4Url = "";


    private BuyKnowDialog mBuyKnowDialog = null;

    /**
     * Room and lesson ids default to 0 when the intent lacks the extras, and are sent to the
     * server unchanged.
     */
    private int mRoomId = 0;
    private int mLsnId = 0;
    /**
     * Exactly zero means the lesson is free, so the buy row claims it instead of paying; set from
     * the intent on the series path or from the detail response otherwise.
     */
    private double gradePrice = 0;
    private String buyThingStr;//购买的东西
    /**
     * Passed as "roomId" to SxCourseListActivity; stays 0 until one of the two data paths fills
     * it.
     */
    private int collegeRoomId = 0;//房间id


    private WXPayManager payManager = null;
    private String watch_type = "";
    /**
     * Compared with "course_has_receive" to stop a free lesson being claimed again.
     */
    private String hasReceive = "";

    /**
     * Null until the service binding connects; the lifecycle callbacks check for null before using
     * it.
     */
    protected PlayerService mService;

    @Override
    public int setViewId() {
        return R.layout.activity_lesson_detail;
    }

    @Override
    public void initData() {
        // Views must be looked up before getDatas writes into them, and listeners are attached
        // last.
        findViewById();
        initView();
        getDatas();
        initListener();
    }

    private void findViewById() {
        sv_parent = findViewById(R.id.sv_parent);
        iv_back = findViewById(R.id.iv_back);
        sdv_image = findViewById(R.id.sdv_image);
        iv_watch = findViewById(R.id.iv_watch);


        tv_title = findViewById(R.id.tv_title);
        tv_data = findViewById(R.id.tv_data);
        mPricesDisplay = findViewById(R.id.prices_display);
        tv_buy_know = findViewById(R.id.tv_buy_know);
        tv_lsn_desc = findViewById(R.id.tv_lsn_desc);
        person_sdv_image = findViewById(R.id.person_sdv_image);
        person_tv_course = findViewById(R.id.person_tv_course);

        rl_buy = findViewById(R.id.rl_buy);
        tv_buy = findViewById(R.id.tv_buy);
        person_rl_course = findViewById(R.id.person_rl_course);


        rl_watch_parent = findViewById(R.id.rl_watch_parent);
        iv_watch_bg = findViewById(R.id.iv_watch_bg);
        video_view = findViewById(R.id.video_view);


    }

    private void initView() {
        mBuyKnowDialog = new BuyKnowDialog(this);
        mBuyKnowDialog.setCanceledOnTouchOutside(true);

        payManager = new WXPayManager(this);

        Intent intent = new Intent(this, PlayerService.class);
        // BIND_AUTO_CREATE starts the service if needed; the binder arrives later through
        // mConnection, not during this call.
        bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
    }


    private void getDatas() {
        mRoomId = getIntent().getIntExtra("mRoomId", 0);
        mLsnId = getIntent().getIntExtra("mLsnId", 0);
        hasReceive = StringUtils.getIntentString(getIntent(), "hasReceive");
        watch_type = StringUtils.getIntentString(getIntent(), "watch_type");

        // Series path: details come from beans the series page put in the intent, so no detail
        // request is made.
        if (getIntent().hasExtra("detail_type") && "series_detail".equals(getIntent().getStringExtra("detail_type"))) {//从系列课程详情进来
            gradePrice = StringUtils.getIntentDouble(getIntent(), "gradePrice");

            SeriesLessonInfoModel.ObjBean.LESSONLISTBean lesson_bean = (SeriesLessonInfoModel.ObjBean.LESSONLISTBean) getIntent().getSerializableExtra("lesson_bean");
            SeriesLessonInfoModel.ObjBean.COLLEGEROOMBean collegeroom_bean = (SeriesLessonInfoModel.ObjBean.COLLEGEROOMBean) getIntent().getSerializableExtra("collegeroom_bean");
            setViewDatas(lesson_bean, collegeroom_bean);

        } else {//其它页面进来

            detailLessonDatas(mLsnId);

        }
        // Runs on both paths and independently of the detail request, so the two responses may
        // arrive in either order.
        getDetailPlayInfo(mLsnId);
    }

    private void setViewDatas(SeriesLessonInfoModel.ObjBean.LESSONLISTBean lesson_bean, SeriesLessonInfoModel.ObjBean.COLLEGEROOMBean collegeroom_bean) {
        ImageLoadUtils.loadImage(this, lesson_bean.getImg(), sdv_image);
        tv_title.setText(lesson_bean.getTitle());
        tv_data.setText(lesson_bean.getCreateTime());
        buyThingStr = lesson_bean.getTitle();

        // On this path gradePrice comes from the "gradePrice" extra, not from the lesson bean.
        mPricesDisplay.setPrices(gradePrice);

        // The buy row is hidden here, so claiming or paying is only reachable on the
        // detail-request path.
        rl_buy.setVisibility(View.GONE);

        tv_lsn_desc.setText(lesson_bean.getLsnDesc());
        // Only status 2 reveals the watch button; other values leave it as the layout sets it.
        if (lesson_bean.getCurstatus() == 2) {
            iv_watch.setVisibility(View.VISIBLE);
        }

        ImageLoadUtils.loadImage(this, collegeroom_bean.getIMG(), person_sdv_image);
        person_tv_course.setText(collegeroom_bean.getNAME());
        collegeRoomId = collegeroom_bean.getROOM_ID();

    }


    private void initListener() {
        iv_back.setOnClickListener(this);
        iv_watch.setOnClickListener(this);
        tv_buy_know.setOnClickListener(this);
        person_rl_course.setOnClickListener(this);
        rl_buy.setOnClickListener(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_watch:
                // Compares against "" first so a URL not yet loaded shows a toast instead of
                // starting playback.
                if (!"".equals(mWatchMp4Url)) {
                    // Both the background image and the player container are made visible before
                    // the play data is queued.
                    iv_watch_bg.setVisibility(View.VISIBLE);
                    rl_watch_parent.setVisibility(View.VISIBLE);

                    addPlayData();
                } else {
                    ToastTools.showToast("播放地址为空");

                }
                break;
            case R.id.tv_buy_know:
                mBuyKnowDialog.show();
                break;

            case R.id.person_rl_course:
                Intent intent2 = new Intent(LessonDetailActivity.this, SxCourseListActivity.class);
                intent2.putExtra("kckIntent", "kck_class_room");
                intent2.putExtra("roomType", "1");
                // collegeRoomId is 0 if neither data path has filled it yet.
                intent2.putExtra("roomId", collegeRoomId);
                startActivity(intent2);
                overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                break;

            case R.id.rl_buy:
                // Exact comparison: a price of 0 claims the lesson for free, for example when the
                // server sent gradePrice 0; any other value goes to payment.
                if (gradePrice == 0) {
                    if (hasReceive.equals("course_has_receive")) {
                        ToastTools.showToast("不可再领取");
                    } else {
                        chooseLessonPackageDatas(mRoomId, mLsnId);
                    }

                } else {
                    // Payment parameters are set on the manager before wxBuySomething, which uses
                    // gradePrice and buyThingStr as amount and item name.
                    payManager.setNeedParams(mLsnId, 0, 1);

                    payManager.wxBuySomething(LessonDetailActivity.this, gradePrice, buyThingStr, 1);
                }
                break;
            default:
                break;
        }
    }




    /**
     * Builds a single video entry from the loaded URL, queues it with PlayerQueueManager and asks
     * the bound service to play it.
     */
    private void addPlayData() {
        PlayData mPlayData = new PlayData();
        mPlayData.setPlayUrl(mWatchMp4Url);
        mPlayData.setAudioType(PlayData.AUDIO_TYPE.DANPIN_VIDEO);
        //单品讲堂视频信息添加到播放器队列
        PlayerQueueManager.getInstance().addSinglePlayData(mPlayData);
        //开始播放
        mService.starPlay();
    }


    private void detailLessonDatas(int lsnId) {
        HttpParams params = new HttpParams();
        params.put("lsnId", lsnId);
        // SxResponseHandler parses the response into LessonDetailModel, which sxSuccess reads
        // through the inherited model field.
        HttpUtils.requestPost("lesson/auth/detailLesson", params, this, new SxResponseHandler<LessonDetailModel>(LessonDetailModel.class) {
            @Override
            public void sxSuccess(String response) {
                LogUtils.d("LessonDetail + response: " + response);

                // The response carries the lesson and its college room under obj; both feed the
                // same views the series path fills.
                LessonDetailModel.ObjBean.LessonBean lessonBean = model.getObj().getLesson();
                ImageLoadUtils.loadImage(LessonDetailActivity.this, lessonBean.getImg(), sdv_image);
                tv_title.setText(lessonBean.getTitle());
                tv_data.setText(lessonBean.getCreateTime());
                gradePrice = lessonBean.getGradePrice();
                mPricesDisplay.setPrices(gradePrice);

                // The button label follows the same zero-price rule that onClick uses to choose
                // between claiming and paying.
                if (gradePrice == 0) {
                    tv_buy.setText("收下课程");
                } else {
                    tv_buy.setText("一键购买");
                }

                tv_lsn_desc.setText(lessonBean.getLsnDesc());
                if (lessonBean.getCurstatus() == 2) {
                    iv_watch.setVisibility(View.VISIBLE);
                }

                LessonDetailModel.ObjBean.CollegeroomBean collegeroomBean = model.getObj().getCollegeroom();
                ImageLoadUtils.loadImage(LessonDetailActivity.this, collegeroomBean.getImg(), person_sdv_image);
                person_tv_course.setText(collegeroomBean.getName());
                // Stored so the room row can open that room's course list.
                collegeRoomId = collegeroomBean.getRoomId();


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


    private void chooseLessonPackageDatas(int roomId, int lsnId) {

        HttpParams params = new HttpParams();
        params.put("roomId", roomId);
        params.put("lsnId", lsnId);
        // A plain IResponse is used here, so the "code" and "message" fields are parsed by hand.
        HttpUtils.requestPost("lesson/auth/chooseLessonPackage", params, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                LogUtils.d("LessonDetail + chooseLesson + response: " + response);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Code 0 means claimed; code 1 shows the server message, or a default text
                    // when that message is empty; any other code shows nothing.
                    if (jsonObject.getInt("code") == 0) {
                        ToastTools.showToast("成功收下该课程");
                    } else if (jsonObject.getInt("code") == 1) {
                        if ("".equals(jsonObject.getString("message"))) {
                            ToastTools.showToast("您已收下该课程");
                        } else {
                            ToastTools.showToast(jsonObject.getString("message"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFail(Throwable throwable, String errMsg) {


            }
        });
    }


    private void getDetailPlayInfo(int lsnId) {
        Log.e("lyz", "00000");
        HttpParams params = new HttpParams();
        params.put("lsnId", lsnId);
        HttpUtils.requestPost("lesson/playInfo", params, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                Log.e("lyz", "response===" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Checking has("code") first keeps a body without that field from throwing;
                    // with code 0 the "obj" field is taken as the video URL.
                    if (jsonObject.has("code") && jsonObject.getInt("code") == 0) {

                        mWatchMp4Url = jsonObject.getString("obj");
                    } else if (jsonObject.has("code") && jsonObject.getInt("code") == 1) {
                        // Code 1 shows the server's message; the URL then stays empty and the
                        // watch button keeps showing the empty-address toast.
                        ToastTools.showToast(jsonObject.getString("message"));
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }


            @Override
            public void onFail(Throwable throwable, String msg) {

            }
        });
    }


    /**
     * 后台服务连接状态监听
     */
    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // The cast expects the binder to be PlayerService's LocalBinder, which hands out the
            // service instance directly.
            PlayerService.LocalBinder binder = (PlayerService.LocalBinder) service;
            mService = binder.getService();
            // Player views can only be wired to the service once this instance exists, so that
            // setup happens here.
            onConnectServiceSuccess(mService);
        }

        @Override
        public void onServiceDisconnected(ComponentName classname) {
            KLog.e("音视频后台服务连接失败 -> " + classname);
        }

    };

    @Override
    protected boolean isAudioOrVideoActivity() {
        return true;
    }

    /**
     * 后台服务连接成功
     */
    protected void onConnectServiceSuccess(PlayerService mService) {
        // Keeps the screen awake while the page is open; cleared again in onBackPressed before
        // leaving.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        PlayData playData = PlayerQueueManager.getInstance().getPlayData();
        // Forces the VIDEO play type unless the queued item is a CAIJING_SERIES entry; with
        // nothing queued the type is left unchanged.
        if (playData != null && playData.getAudioType() != PlayData.AUDIO_TYPE.CAIJING_SERIES) {
            //单品讲堂的类型
            PlayerManager.getInstance().setPlayType(PlayType.VIDEO);//此处固定赋值为视频类型
        }
        video_view.setActivity(this);
        video_view.setPlayService(mService);
        // The floating window is turned off while this page is in front; onPause may turn it back
        // on.
        mService.upFloatWindows(false);
    }

    /**
     * UI visibility flags saved on entering landscape and restored on returning to portrait.
     */
    private int mScreenUiVisibility;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            View decorView = this.getWindow().getDecorView();
            // The current flags are saved before being overwritten, so portrait can put back
            // exactly what was there.
            mScreenUiVisibility = decorView.getSystemUiVisibility();
            decorView.setSystemUiVisibility(0x00000700 | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
            getWindow().addFlags(0x00000400);
            // changeHeight(true) resizes the player for landscape; the portrait branch passes
            // false.
            video_view.changeHeight(true);

        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            View decorView = this.getWindow().getDecorView();
            decorView.setSystemUiVisibility(mScreenUiVisibility);
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            video_view.changeHeight(false);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();


        if (mService != null) {
            // Playing video is paused when the page leaves the foreground; in any other case the
            // floating window is shown instead.
            if (PlayerManager.getInstance().getPlayType() == PlayType.VIDEO && mService.isPlayStatus()) {
                mService.pause();
            } else {
                mService.upFloatWindows(true);
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();


        // resume is only called when the service reports it is playing.
        if (mService != null && mService.isPlayStatus()) {
            //resume需要在onResume方法里调用
            mService.resume(this);
        }
        if (mService != null) {
            // Hides the floating window again whenever the page returns, whether or not playback
            // resumed.
            mService.upFloatWindows(false);
        }
    }


    @Override
    public void onBackPressed() {
        // In landscape, back first rotates to portrait, which goes through onConfigurationChanged;
        // only a back press in portrait leaves the page.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            super.onBackPressed();
        }

    }


    @Override
    protected void onDestroy() {
        // Playback is stopped on close only for the VIDEO type while it is playing; other play
        // types keep running in the service.
        if (PlayerManager.getInstance().getPlayType() == PlayType.VIDEO) {
            if (mService != null && mService.isPlayStatus()) {
                //关闭界面时销毁播放
                mService.stop();
            }
        }
        // Unbinding only when a connection was made; mService stays null if the service never
        // connected.
        if (mService != null) {
            unbindService(mConnection);
        }
        super.onDestroy();
    }
}
