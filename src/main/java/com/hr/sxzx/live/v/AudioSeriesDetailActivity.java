/*
 * Audio lesson screen that binds to a background player service and, only once that service is
 * connected, reads the launch intent, wires the views and requests the topic detail from the
 * server. The detail response fills the lesson list and the download list and selects the first
 * lesson. setStatusView then uses the watch permission and the lesson status to show the purchase
 * strip, pause, or start playback through the shared player queue. Progress and state come back
 * through a subscription on the service and drive the seek bar, the time labels and the spinning
 * disc animation. A one-second timer restarts the reward icon animation periodically, and
 * onDestroy stops the timer, unsubscribes and unbinds.
 */
package com.hr.sxzx.live.v;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatSeekBar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import cn.lanvetix.alivcplay.PlayData;
import cn.lanvetix.alivcplay.PlaySubscribe;
import cn.lanvetix.alivcplay.PlayType;
import cn.lanvetix.alivcplay.manager.PlayerManager;
import cn.lanvetix.alivcplay.manager.PlayerQueueManager;
import cn.lanvetix.alivcplay.service.PlayerService;
import cn.lanvetix.alivcplay.utils.PlayerDialogUtils;
import cn.lanvetix.alivcplay.utils.PlayerUtil;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.utils.LogUtils;
import cn.lanvetix.floatservice.FloatWindowManager;
import cn.lanvetix.floatservice.FloatWindowService;

import com.better.appbase.utils.ToastTools;
import com.better.appbase.utils.Utils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.homepage.JudgeLoginClickListener;
import com.hr.sxzx.jpush.ReadMsg;
import com.hr.sxzx.live.m.IKnowModel;
import com.hr.sxzx.live.m.RoomInfoBean;
import com.hr.sxzx.live.m.TopicDetailBean;
import com.hr.sxzx.live.p.AudioTextEvent;
import com.hr.sxzx.live.p.GetDeitalEvent;
import com.hr.sxzx.live.p.PaySuccessEvent;
import com.hr.sxzx.live.p.SaveLiveData;
import com.hr.sxzx.live.p.WatchNumEvent;
import com.hr.sxzx.mydown.m.VideoManager;
import com.hr.sxzx.mydown.m.VideoModel;
import com.hr.sxzx.mydown.v.DownloadListDialog;
import com.hr.sxzx.mydown.v.PermissionUtil;
import com.better.appbase.utils.NetworkUtils;
import com.hr.sxzx.view.RedPacketImageView;
import com.hr.sxzx.wxapi.ShareWXEvent;
import com.lzy.okgo.model.HttpParams;
import com.socks.library.KLog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 音频课程界面
 */

public class AudioSeriesDetailActivity extends LiveSeriseDetailActivity {
    private final static String TAG = AudioSeriesDetailActivity.class.getSimpleName();
    /**
     * Values of WATCH_STATUS in the detail response: 0 hides playback and shows the purchase
     * strip, 1 allows listening; any other value matches neither branch in setStatusView.
     */
    private final static int WATCH_AUTH_NO = 0;
    private final static int WATCH_AUTH_YES = 1;
    /**
     * Lesson CURSTATUS values compared in updateAudioStatusView and setStatusView: notice, live
     * now and playback.
     */
    private final static int AUDIO_STATUS_NOTICE = 0;
    private final static int AUDIO_STATUS_LIVE_NOW = 1;
    private final static int AUDIO_STATUS_PLAY_BACK = 2;
    private TopicDetailBean topicDetailBean;
    private TopicDetailBean.ObjBean.TOPICDETAILBean topicDataBean;
    /**
     * Lesson currently on screen, picked by setStatusView; after each detail fetch it is reset to
     * the first lesson.
     */
    private TopicDetailBean.ObjBean.LESSONLISTBean lessonlistBean;
    /**
     * Null until onServiceConnected; the listeners and subscription that call it are only attached
     * after it has been set.
     */
    protected PlayerService mService;
    private Gson gson = new Gson();
    private List<TopicDetailBean.ObjBean.LESSONLISTBean> lessonlistBeans = new ArrayList<>();
    private int mLessonID;
    /**
     * Playback URL of the current lesson, copied from LIVE_NO_INFO only when that lesson is in
     * playback status and the user may listen.
     */
    private String mp4Url = "";
    private int roomId = 0;
    private int topicId;
    private double mPrice = 0;
    private String mImgUrl = "";
    private String mCourseDesc;
    private String mTopicTitle = "";
    private PlaySubscribe playSubscribe;
    private boolean isExpend = false;
    private SaveLiveData saveLiveData = new SaveLiveData();
    /**
     * Counts timer ticks (one per second), used to decide when to restart the reward icon
     * animation.
     */
    private int runtime = 0;
    private AddReplyBottomPopup popup;
    private Timer timer;
    private TimerTask task = null;
    private int status;
    /**
     * Starts at 0 (WATCH_AUTH_NO), so downloads are refused until a detail response sets it.
     */
    private int watchStatus;
    private AnimationDrawable mAnimationDrawable = null;
    /**
     * False while the user drags the seek bar, so progress callbacks stop overwriting the thumb
     * and the time label; set back to true when the drag ends.
     */
    private boolean isSyncSeek = true;
    /**
     * Taken from the intent or, without that extra, from saved data; fetchTopicDetail sends no
     * request while it is empty.
     */
    private String roomType;
    @Bind(R.id.tv_write_comment)
    TextView tv_write_comment;
    @Bind(R.id.enter_jiangtang)
    ImageView enter_jiangtang;
    @Bind(R.id.tv_curplay_title)
    TextView tv_curplay_title;
    @Bind(R.id.tv_detail_desc)
    TextView tv_detail_desc;
    @Bind(R.id.iv_share)
    ImageView iv_share;
    @Bind(R.id.tv_status)
    TextView tv_status;
    @Bind(R.id.iv_pay)
    RedPacketImageView iv_pay;
    @Bind(R.id.tv_down_load)
    ImageView tv_down_load;
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.ll_shrink)
    LinearLayout ll_shrink;
    @Bind(R.id.ll_introduce_expend)
    LinearLayout ll_introduce_expend;
    @Bind(R.id.iv_live_btn_shrink)
    ImageView iv_live_btn_shrink;
    @Bind(R.id.iv_live_btn_expend)
    ImageView iv_live_btn_expend;
    @Bind(R.id.sd_live_yp_zhuangpan)
    SimpleDraweeView sd_live_yp_zhuangpan;
    private Animation zhuangpanAnim;
    private Animation zhuangpanBarAnim;
    private Animation zhuangpanBarReversalAnim;
    @Bind(R.id.iv_contorl_palyer)
    ImageView iv_contorl_palyer;
    @Bind(R.id.iv_live_yp_bar)
    ImageView iv_live_yp_bar;
    @Bind(R.id.tv_play_cur)
    TextView tv_play_cur;
    @Bind(R.id.tv_play_total)
    TextView tv_play_total;
    @Bind(R.id.seekBar)
    AppCompatSeekBar seekBar;
    @Bind(R.id.rl_comment_add)
    RelativeLayout rl_comment_add;
    @Bind(R.id.ll_live_buy_vip)
    LinearLayout ll_live_buy_vip;
    @Bind(R.id.iv_live_buy_vip)
    ImageView iv_live_buy_vip;
    //音频详情背景
    @Bind(R.id.iv_live_audio_play_bg)
    ImageView iv_live_audio_play_bg;
    private String[] REQUEST_STORAGE_PERMISSIONS = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final int REQUEST_PERMISSION_CODE_TAKE_STORAGE = 7;
    /**
     * Download entries rebuilt on every successful detail fetch and handed to DownloadListDialog;
     * empty before the first response.
     */
    private ArrayList<VideoModel> videos = new ArrayList<>();
    /**
     * All setup that needs the player service is chained from onServiceConnected, since views,
     * listeners and playback all call mService.
     */
    private final ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            PlayerService.LocalBinder binder = (PlayerService.LocalBinder) service;
            mService = binder.getService();
            KLog.e("连接音视频后台服务 ->" + getClass().getSimpleName());
            // Passes false to upFloatWindows, as onResume does, while onPause passes true when the
            // screen goes to the background.
            mService.upFloatWindows(false);

            PlayerManager.getInstance().setPlayType(PlayType.AUDIO);

            //开启定时器
            startTimer();
            //顶部动画
            mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.pay_icon);
            iv_pay.setBackgroundDrawable(mAnimationDrawable);
            if (!mAnimationDrawable.isRunning()) {
                mAnimationDrawable.start();
            }

            // Order matters: intent data must be read before fetchTopicDetail uses topicId, roomId
            // and roomType, and initAnimation runs before the detail request so progress callbacks
            // have animations to start.
            getIntentData();
            initView();
            initListener();
            initAnimation();
            setExpendOrShrink();
            fetchTopicDetail();
        }

        @Override
        public void onServiceDisconnected(ComponentName classname) {
            KLog.e("音视频后台服务连接失败 -> " + classname);
        }
    };
    /**
     * Created on the main thread, so messages posted from the Timer thread are handled on the UI
     * thread where views may be touched.
     */
    private Handler handler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 0:
                    //滚动动画
                    runtime = runtime + 1;
                    //1s*120 = 2分钟
                    if (runtime % 120 == 0 && iv_pay != null) {
                        mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.pay_icon);
                        iv_pay.setBackgroundDrawable(mAnimationDrawable);
                        if (!mAnimationDrawable.isRunning()) {
                            mAnimationDrawable.start();

                        }
                    }
                    break;
            }
        }
    };

    /**
     * Guarded by the timer field so repeated calls never stack timers; the first tick fires at
     * once (delay 0), then every 1000 ms.
     */
    private void startTimer() {
        if (timer == null) {
            task = new MyTimerTask();
            timer = new Timer();
            timer.schedule(task, 0, 1000);
        }
    }

    /**
     * Cancels both the Timer and its task and clears the fields so startTimer can create a fresh
     * pair later.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            if (task != null) {
                task.cancel();
                task = null;
            }
        }
    }

    /**
     * Runs on the Timer's background thread and only forwards message 0 to the handler, which does
     * all the view work.
     */
    class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 0;
            handler.sendMessage(message);
        }
    }

    @Override
    public int setViewId() {
        return R.layout.activity_audio_series_detail;
    }

    @Override
    public void initData() {
        Intent intent = new Intent(this, PlayerService.class);
        bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The float window service is started only when the overlay permission check passes; the
        // player service flag is set either way once connected.
        if (FloatWindowManager.getInstance().checkPermission(this)) {
            FloatWindowService.start(this);
        }
        if (mService != null) {
            KLog.e("mService != null ");
            mService.upFloatWindows(true);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mService != null) {
            mService.upFloatWindows(false);
        }

    }

    /**
     * Replaces the queue with a single course-audio item built from the current fields, then tells
     * the connected service to play it; only setStatusView calls this.
     */
    private void starPlay() {
        //准备播放
        PlayData playData = new PlayData();
        playData.setPlayUrl(mp4Url);
        playData.setBackUrl(mImgUrl);
        playData.setRoomId(roomId);
        playData.setRoomType(roomType);
        playData.setTopicId(topicId);
        playData.setAudioType(PlayData.AUDIO_TYPE.COURSE_AUDIO);
        PlayerQueueManager.getInstance().addSinglePlayData(playData);
        mService.starPlay();
    }

    /**
     * Later extras win: a "topicId" extra overrides "send_topic_data" when both are present, and a
     * "msgId" extra also marks that message as read.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent.hasExtra("send_topic_data")) {
            topicId = intent.getIntExtra("send_topic_data", 0);
            KLog.e("topicId = " + topicId);
        }

        if (intent.hasExtra("msgId")) {
            int msgId = intent.getIntExtra("msgId", 0);
            KLog.e("msgId = " + msgId);
            ReadMsg readMsg = new ReadMsg(this);
            readMsg.getIsRead(msgId);
        }

        if (intent.hasExtra("topicId")) {
            topicId = intent.getIntExtra("topicId", 0);
            KLog.e("topicId = " + topicId);
        }

        if (intent.hasExtra("roomId")) {
            roomId = intent.getIntExtra("roomId", 0);
            KLog.e("roomId = " + roomId);
        }
        if (intent.hasExtra("lsnId")) {
            mLessonID = intent.getIntExtra("lsnId", 0);
            KLog.e("mLessonID = " + mLessonID);
        }

        if (intent.hasExtra("roomType")) {
            roomType = intent.getStringExtra("roomType");
            KLog.e("roomType = " + roomType);
        } else {
            // Without a "roomType" extra, both roomType and roomId come from saved data, replacing
            // any "roomId" extra read above.
            getSaveData();
        }
        if (intent.hasExtra("from_home_page")) {

            enter_jiangtang.setVisibility(View.VISIBLE);
        }

        // Persists the lesson and topic ids so other code using SaveLiveData sees the current
        // selection.
        saveLiveData.saveLenId(mLessonID);
        saveLiveData.setTopicId(topicId);
    }

    /**
     * Reads the saved room type, then looks up the room info stored for that type to recover the
     * room id.
     */
    private void getSaveData() {
        roomType = saveLiveData.getRoomType();
        RoomInfoBean roomInfoBean = saveLiveData.getRoomInfoBean(roomType);
        roomId = roomInfoBean.getRoomId();
    }

    private void initView() {
        KLog.e("initView");
        //显示课程介绍的fragment
        CourseIntroduceFragment fragment = new CourseIntroduceFragment();
        // Adds the course introduction fragment into the ll_course_introduce container with series
        // type 3.
        fragment.setSeriesType(3);
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        transaction.add(R.id.ll_course_introduce, fragment);
        transaction.commit();

    }

    private void initListener() {
        KLog.e("initListener");

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AudioSeriesDetailActivity.this.finish();
            }
        });

        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d("点击分享");
                wxPayManager.shareWXTopic(mImgUrl, mTopicTitle, mCourseDesc);
            }
        });

        tv_down_load.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Downloads are gated on watch permission first, then on storage permission.
                if (watchStatus == WATCH_AUTH_NO) {
                    ToastTools.showToast("视频无法下载，成为会员即可下载");
                } else {

                    //检查读取权限
                    if (ActivityCompat.checkSelfPermission(AudioSeriesDetailActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // When Android suggests a rationale, the request is deferred to a Snackbar
                        // action; otherwise permission is requested directly, and
                        // onRequestPermissionsResult finishes the flow.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(AudioSeriesDetailActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            //利用snackbar 提示用户开户相关权限
                            Snackbar.make(tv_down_load, "需要授权读取存储卡", Snackbar.LENGTH_INDEFINITE).setAction("授权", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ActivityCompat.requestPermissions(AudioSeriesDetailActivity.this, REQUEST_STORAGE_PERMISSIONS, REQUEST_PERMISSION_CODE_TAKE_STORAGE);
                                }
                            }).show();
                        } else {
                            ActivityCompat.requestPermissions(AudioSeriesDetailActivity.this, REQUEST_STORAGE_PERMISSIONS, REQUEST_PERMISSION_CODE_TAKE_STORAGE);
                        }
                    } else {
                        // Opens the download list with the current videos, which stays empty until
                        // a detail response has filled it.
                        DownloadListDialog.getInstance().showDialog(AudioSeriesDetailActivity.this, videos);
                    }
                }
            }
        });


        tv_write_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is kept in a field so onDestroy can release it.
                popup = new AddReplyBottomPopup(AudioSeriesDetailActivity.this, 0);                popup.showPopupWindow();

            }
        });

        //控制音频的播放还是暂停
        iv_contorl_palyer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pausing stops the disc animation at once; resuming does not start it here, as
                // onPlayStart or the next progress callback does that.
                if (mService.isPlaying()) {
                    mService.pause();
                    stopAnimation();
                } else {
                    mService.resume(AudioSeriesDetailActivity.this);
                }
            }
        });

        //展开
        iv_live_btn_expend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isExpend = true;
                setExpendOrShrink();
            }
        });
        //收缩
        iv_live_btn_shrink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isExpend = false;
                setExpendOrShrink();
            }
        });

        //赏
        iv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d("点击支付");
                wxPayManager.redPacket(AudioSeriesDetailActivity.this, mImgUrl, mTopicTitle);
            }
        });
        iv_live_buy_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent_group = new Intent(AudioSeriesDetailActivity.this, CourseVipActivity.class);
                intent_group.putExtra("mId", roomId);
                intent_group.putExtra("mYearVip", 1);
                startActivity(intent_group);
                overridePendingTransition(R.anim.activity_in_from_left,
                        R.anim.activity_out_from_right);
            }
        });

        enter_jiangtang.setOnClickListener(new JudgeLoginClickListener() {
            @Override
            public void hasLogin() {
                Intent intent = new Intent(AudioSeriesDetailActivity.this, SxCourseListActivity.class);
                intent.putExtra("roomType", "1");
                intent.putExtra("roomId", roomId);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_in_from_left,
                        R.anim.activity_out_from_right);
            }
        });

        // Progress and max are in milliseconds; the label divides by 1000, e.g. progress 65000 is
        // shown as 65 seconds.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    isSyncSeek = false;
                    tv_play_cur.setText(PlayerUtil.generateTime(progress / 1000));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isSyncSeek = true;
                // Seeks the service to the dropped thumb position in milliseconds, after
                // re-enabling progress sync.
                mService.seek(AudioSeriesDetailActivity.this, seekBar.getProgress());
            }
        });

        // Callbacks from the player service update the progress UI and animations; view null
        // checks skip updates when the views are not bound.
        playSubscribe = new PlaySubscribe() {
            @Override
            public void onPlayUpSeek(int position, int duration) {
                if (isSyncSeek && tv_play_cur != null
                        && tv_play_total != null
                        && AudioSeriesDetailActivity.this.seekBar != null) {
                    AudioSeriesDetailActivity.this.tv_play_cur.setText(PlayerUtil.generateTime(position / 1000));
                    AudioSeriesDetailActivity.this.tv_play_total.setText(PlayerUtil.generateTime(duration / 1000));
                    // Max is set to the duration so both values share milliseconds, e.g. position
                    // 30000 of duration 120000 puts the thumb at one quarter.
                    AudioSeriesDetailActivity.this.seekBar.setMax(duration);
                    AudioSeriesDetailActivity.this.seekBar.setProgress(position);

                    // Restarts the disc animation whenever progress arrives but no animation runs,
                    // such as when opening the screen while audio is already playing.
                    if (!hasAnimation()) {
                        startAnimation();
                    }
                }
            }

            @Override
            public void onPlayLoading() {

            }

            @Override
            public void onPlayLoadingFinish() {

            }

            @Override
            public void onPlayStart() {
                KLog.e("onPlayStart");
                if (iv_contorl_palyer != null && !hasAnimation()) {
                    startAnimation();
                }
            }

            @Override
            public void onPlayPause() {
                if (iv_contorl_palyer != null) {
                    stopAnimation();
                }
            }

            @Override
            public void onPlayEnd() {
                if (iv_contorl_palyer != null) {
                    stopAnimation();
                }
            }

            @Override
            public void onShowFloatWindows(boolean isShow) {

            }

            @Override
            public void onFirstImage(String path) {
                if (sd_live_yp_zhuangpan != null) {
                    // Shows the image the player reports as its first frame on the rotating disc.
                    sd_live_yp_zhuangpan.setImageURI(path);
                }
            }
        };

        // After subscribing, asks the service to push progress now so the bar and labels fill in
        // without waiting.
        mService.subscribe(playSubscribe);
        mService.upProgressNow();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSION_CODE_TAKE_STORAGE:
                // Only answers the storage request code; on grant it opens the same download list
                // the click handler would have shown.
                if (PermissionUtil.verifyPermissions(grantResults)) {
                    DownloadListDialog.getInstance().showDialog(AudioSeriesDetailActivity.this, videos);
                } else {
                    ToastTools.showToast("无法读取存储卡，请先授权");
                }
                break;
        }
    }

    //设置动画
    private void initAnimation() {
        KLog.e("initAnimation");
        LinearInterpolator lin = new LinearInterpolator();
        zhuangpanAnim = AnimationUtils.loadAnimation(this,
                R.anim.live_zhuangpan);
        zhuangpanAnim.setInterpolator(lin);
        zhuangpanAnim.setFillAfter(true);

        zhuangpanBarAnim = AnimationUtils.loadAnimation(this,
                R.anim.live_zhuangpan_bar);
        zhuangpanBarAnim.setInterpolator(lin);
        zhuangpanBarAnim.setFillAfter(true);

        zhuangpanBarReversalAnim = AnimationUtils.loadAnimation(this, R.anim.live_zhuangpan_bar_reversal);
        zhuangpanBarReversalAnim.setInterpolator(lin);
        zhuangpanBarReversalAnim.setFillAfter(true);
    }

    //设置缩小还是放大
    private void setExpendOrShrink() {
        KLog.e("initAnimation");
        if (isExpend) {
            iv_live_btn_expend.setVisibility(View.GONE);
            ll_introduce_expend.setVisibility(View.VISIBLE);
            ll_shrink.setVisibility(View.GONE);
            rl_comment_add.setVisibility(View.GONE);
        } else {
            iv_live_btn_expend.setVisibility(View.VISIBLE);
            ll_introduce_expend.setVisibility(View.GONE);
            ll_shrink.setVisibility(View.VISIBLE);
            rl_comment_add.setVisibility(View.VISIBLE);
        }
    }

    //分享成功
    public void onEventMainThread(ShareWXEvent event) {
        LogUtils.d("AudioSeriesDetailActivity: ShareWXEvent");
        if (event != null) {
            if (event.getErrCode() == 0) {
                ToastTools.showToast("分享成功");
            } else if (event.getErrCode() == -2) {
                ToastTools.showToast("取消分享");
            }
        }
    }


    @Override
    public TopicDetailBean getTopicDetailBean() {
        return topicDetailBean;
    }

    //打赏成功刷新页面
    public void onEventMainThread(PaySuccessEvent paySuccessEvent) {
        fetchTopicDetail();
    }

    /**
     * 发送数据到其他支持内容的view
     */
    private void updateAudioTextView(String text) {
        KLog.e(TAG + " updateAudioTextView ");
        AudioTextEvent event = new AudioTextEvent();
        event.setDetail(text);
        EventBus.getDefault().post(event);
    }

    /**
     * Returns the lesson currently selected by setStatusView, or null before any lesson is set.
     */
    public TopicDetailBean.ObjBean.LESSONLISTBean getLessonlistBean() {
        return lessonlistBean;
    }

    /**
     * 请求topic详情
     */
    private void fetchTopicDetail() {
        HttpParams params = new HttpParams();
        if (topicId != 0 && !TextUtils.isEmpty(roomType)) {
            params.put("roomId", roomId);
            params.put("topicId", topicId);
            params.put("roomType", roomType);

            HttpUtils.requestPost("topic/auth/detail", params, this, new IResponse() {
                @Override
                public void onSuccess(String response) {
                    KLog.e(response);
                    onFetchTopicDetailSuccess(response);
                }

                @Override
                public void onFail(Throwable throwable, String errMsg) {
                    KLog.e(errMsg);
                }
            });
        } else {

            LogUtils.d("topicId = " + topicId + ",roomType = " + roomType);

        }
    }

    private void onFetchTopicDetailSuccess(String response) {
        LogUtils.d(TAG + "onFetchTopicDetailSuccess response = " + response);

        try {
            // A substring check for code 1 shows the server message and stops; if parsing that
            // message throws, the error is logged and the full parse below still runs.
            if (response.contains("\"code\":1")) {
                Gson gson = new Gson();
                IKnowModel iKnowModel = gson.fromJson(response, IKnowModel.class);
                String msg = iKnowModel.getMessage();
                Toast.makeText(AudioSeriesDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage(), e);
        }

        // Parsed with the shared gson field; everything below depends on obj being present.
        topicDetailBean = gson.fromJson(response, TopicDetailBean.class);
        TopicDetailBean.ObjBean objBean = topicDetailBean.getObj();
        if (objBean != null) {
            topicDataBean = objBean.getTOPIC_DETAIL();
            lessonlistBeans = objBean.getLESSON_LIST();
            // Cleared before rebuilding so repeated fetches, such as after a payment, do not
            // duplicate entries.
            videos.clear();
            if (topicDataBean != null) {
                mImgUrl = topicDataBean.getTopicImg();
                mCourseDesc = topicDataBean.getTopicDesc();
                tv_detail_desc.setText(mCourseDesc);
                mTopicTitle = topicDataBean.getTopicTitle();
                // watchStatus is only updated when topic detail is present, and it must be set
                // before setStatusView(0) below, which reads it.
                watchStatus = objBean.getWATCH_STATUS();
            }
            //设置当前课程数据，默认选中第一节课
            if (lessonlistBeans != null && lessonlistBeans.size() > 0) {
                lessonlistBean = lessonlistBeans.get(0);
                mLessonID = lessonlistBean.getLSN_ID();
                saveLiveData.saveLenId(mLessonID);
                // Applies the first lesson's status, which may start playback, pause, or show the
                // purchase strip.
                setStatusView(0);


                for (int i = 0; i < lessonlistBeans.size(); i++) {
                    // Entries are looked up by lesson id in VideoManager so an existing download
                    // status is kept; NOTIN is only set when none is recorded.
                    VideoModel video = VideoManager.getInstance().getVideoById("" + lessonlistBeans.get(i).getLSN_ID());
                    video.setVideoId("" + lessonlistBeans.get(i).getLSN_ID());
                    video.setVideoUrl(lessonlistBeans.get(i).getLIVE_NO_INFO());
                    video.setTitle(lessonlistBeans.get(i).getTITLE());
                    video.setImageURL(lessonlistBeans.get(i).getIMG());
                    video.setFileName(lessonlistBeans.get(i).getTITLE());
                    Log.e("dl", "文件后缀名==" + Utils.getExtension(lessonlistBeans.get(i).getLIVE_NO_INFO()));
                    video.setExt(Utils.getExtension(lessonlistBeans.get(i).getLIVE_NO_INFO()));
                    if (video.getDownloadStatus() == null) {
                        video.setDownloadStatus(VideoModel.DownloadStatus.NOTIN);
                    }
                    video.setAlbumId(objBean.getTOPIC_DETAIL().getTopicId() + "");
                    video.setAlbumTitle(objBean.getTOPIC_DETAIL().getTopicTitle());
                    video.setAlbumImageurl(objBean.getTOPIC_DETAIL().getTopicImg());
                    videos.add(video);
                }

            }
            // Posted whenever obj is present, even with no lessons, so listeners can read the new
            // detail through getTopicDetailBean.
            EventBus.getDefault().post(new GetDeitalEvent());
        }
    }

    @Override
    public void setStatusView(int position) {
        if (lessonlistBeans == null) {
            return;
        } else {
            if (lessonlistBeans.size() == 0) {
                return;
            }
        }
        if (position < lessonlistBeans.size()) {
            lessonlistBean = lessonlistBeans.get(position);
            updateAudioTextView(lessonlistBean.getDETAILS());
            mLessonID = lessonlistBean.getLSN_ID();
            saveLiveData.saveLenId(mLessonID);
            status = lessonlistBean.getCURSTATUS();
            updateAudioStatusView();
            tv_curplay_title.setText(lessonlistBean.getTITLE());
            LogUtils.d("watchStatus = " + watchStatus + ",status=" + status);

            // Background and play control are hidden first and only shown again for a playback
            // lesson the user may hear.
            iv_live_audio_play_bg.setVisibility(View.GONE);
            iv_contorl_palyer.setVisibility(View.GONE);


            if (watchStatus == WATCH_AUTH_NO) {
                //展示购买
                ll_live_buy_vip.setVisibility(View.VISIBLE);
                //获取价格
                if (status == AUDIO_STATUS_LIVE_NOW || status == AUDIO_STATUS_NOTICE) {
                    mPrice = lessonlistBean.getLIVE_PRICE();
                } else if (status == AUDIO_STATUS_PLAY_BACK) {
                    mPrice = lessonlistBean.getBACK_PRICE();
                }
                LogUtils.d("mPrice = " + mPrice);
                ToastTools.showToast("成为会员即可免费观听");
            } else if (watchStatus == WATCH_AUTH_YES) {

                ll_live_buy_vip.setVisibility(View.GONE);

                if (status == AUDIO_STATUS_PLAY_BACK) {
                    //设置背景
                    iv_live_audio_play_bg.setVisibility(View.VISIBLE);
                    iv_contorl_palyer.setVisibility(View.VISIBLE);
                    //点击后播放
                    mp4Url = lessonlistBean.getLIVE_NO_INFO();
                    PlayData playData = PlayerQueueManager.getInstance().getPlayData();
                    // Playback is started unless the queued item already has this URL as course
                    // audio and the service reports play status; e.g. the same URL already playing
                    // is left alone, while a stopped one or a different URL is started.
                    if (!(playData != null
                            && playData.getPlayUrl().equals(mp4Url)
                            && playData.getAudioType() == PlayData.AUDIO_TYPE.COURSE_AUDIO)
                            || !mService.isPlayStatus()
                            ) {

                        // The Wi-Fi check comes first so the no-Wi-Fi dialog is shown only on a
                        // non-Wi-Fi connection.
                        if (NetworkUtils.isConnected(AudioSeriesDetailActivity.this)
                                && (NetworkUtils.isWifiConnected(AudioSeriesDetailActivity.this)
                                || PlayerDialogUtils.showNoWifiDialog(AudioSeriesDetailActivity.this))) {
                            starPlay();
                        } else {
                            PlayerDialogUtils.showNoNetDialog(AudioSeriesDetailActivity.this);
                        }

                    }


                } else if (status == AUDIO_STATUS_NOTICE) {
                    //等于预告则先停止播放
                    mService.pause();
                }
            }
            // The listen count is sent for every accepted position, whatever the watch permission
            // or lesson status.
            addLessonCount(lessonlistBean.getLSN_ID());//点击课程收听+1
        }

    }

    /**
     * 增加课程点击次数
     *
     * @param lsnId
     */
    private void addLessonCount(int lsnId) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("lsnId", lsnId);

        HttpUtils.requestNewPost("home/addLessonCount", httpParams, this, new IResponse() {
            @Override
            public void onSuccess(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("status")) {
                        if ("succ".equals(jsonObject.getString("status"))) {
                            int sum = jsonObject.getInt("data");
                            LogUtils.d("sum: " + sum);

                            //更新直播间观看人数
                            WatchNumEvent event = new WatchNumEvent();
                            event.setNum(sum);
                            EventBus.getDefault().post(event);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Throwable throwable, String msg) {

            }
        });
    }

    @Override
    protected boolean isAudioOrVideoActivity() {
        return true;
    }

    //开始动画
    private void startAnimation() {
        if (zhuangpanAnim != null && sd_live_yp_zhuangpan != null) {
            sd_live_yp_zhuangpan.clearAnimation();
            sd_live_yp_zhuangpan.startAnimation(zhuangpanAnim);
        }
        if (zhuangpanBarAnim != null && iv_live_yp_bar != null) {
            iv_live_yp_bar.clearAnimation();
            iv_live_yp_bar.startAnimation(zhuangpanBarAnim);
        }
        if (iv_contorl_palyer != null) {
            iv_contorl_palyer.setImageResource(R.drawable.live_audio_pause);
        }
    }

    //结束动画
    private void stopAnimation() {
        if (zhuangpanBarReversalAnim != null && iv_live_yp_bar != null) {
            iv_live_yp_bar.clearAnimation();
        }
        if (zhuangpanAnim != null && sd_live_yp_zhuangpan != null) {
            sd_live_yp_zhuangpan.clearAnimation();
        }
        if (iv_contorl_palyer != null) {
            iv_contorl_palyer.setImageResource(R.drawable.live_audio_play);
        }
    }

    //获取当前动画状态
    boolean hasAnimation() {

        return iv_live_yp_bar != null
                && sd_live_yp_zhuangpan != null
                && iv_live_yp_bar.getAnimation() != null
                && sd_live_yp_zhuangpan.getAnimation() != null;
    }

    /**
     * 设置顶部状态
     **/
    private void updateAudioStatusView() {
        tv_status.setVisibility(View.GONE);
        LogUtils.d("updateAudioStatusView status = " + status);
        if (status == AUDIO_STATUS_NOTICE) {
            tv_status.setText("预告");
            tv_status.setTextColor(getResources().getColor(R.color.color_a0d468));
            tv_status.setBackgroundResource(R.drawable.shape_border_yugao);

        } else if (status == AUDIO_STATUS_LIVE_NOW) {
            tv_status.setText("直播");
            tv_status.setTextColor(getResources().getColor(R.color.color_e72b3e));
            tv_status.setBackgroundResource(R.drawable.shape_border_zhibo);
        } else if (status == AUDIO_STATUS_PLAY_BACK) {
            tv_status.setText("回放");
            tv_status.setTextColor(getResources().getColor(R.color.color_ff6b3f));
            tv_status.setBackgroundResource(R.drawable.shape_border_huifang);
        }
    }

    @Override
    protected void onDestroy() {
        if (mAnimationDrawable != null && mAnimationDrawable.isRunning()) {
            mAnimationDrawable.stop();
        }
        stopTimer();
        if (popup != null) {
            popup.onDestory();
        }
        if (mService != null) {
            mService.unSubscribe(playSubscribe);

            if (mConnection != null) {
                unbindService(mConnection);
            }
        }

        super.onDestroy();
    }


}
