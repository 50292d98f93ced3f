/*
 * Shows one audio lesson: its details, play controls, a comment list and a text summary, with
 * playback run by a bound PlayerService. initData only binds the service; reading the intent
 * extras, building the views, wiring the listeners and firing the detail, comment and text
 * requests all wait for onServiceConnected. The lesson-detail response sets the watch permission,
 * the status and the audio URL. When the user may listen and the lesson is a playback, it queues
 * and starts the audio unless that same course audio is already playing. Player callbacks drive
 * the seek bar, the time labels and a spinning-disc animation, and a one-second Timer restarts the
 * red-packet frame animation every 120 ticks. onDestroy stops the timer, unsubscribes from the
 * player and unbinds the service.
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
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.utils.LogUtils;
import cn.lanvetix.floatservice.FloatWindowManager;
import cn.lanvetix.floatservice.FloatWindowService;

import com.better.appbase.recyclerview.BaseRecyclerViewAdapter;
import com.better.appbase.utils.ToastTools;
import com.better.appbase.view.ReplyCommentDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.homepage.JudgeLoginClickListener;
import com.hr.sxzx.jpush.ReadMsg;
import com.hr.sxzx.live.CommentRVAdapter;
import com.hr.sxzx.live.m.CommentListBean;
import com.hr.sxzx.live.m.DanPinDetailBean;
import com.hr.sxzx.live.m.IKnowModel;
import com.hr.sxzx.live.m.LessonTextBean;
import com.hr.sxzx.live.m.RoomInfoBean;
import com.hr.sxzx.live.p.AudioTextEvent;
import com.hr.sxzx.live.p.SaveLiveData;
import com.hr.sxzx.live.p.WXPayManager;
import com.hr.sxzx.live.p.WatchNumEvent;
import com.hr.sxzx.mydown.m.VideoModel;
import com.hr.sxzx.mydown.v.DownloadListDialog;
import com.hr.sxzx.mydown.v.PermissionUtil;
import com.better.appbase.utils.NetworkUtils;
import com.hr.sxzx.view.RedPacketImageView;
import com.hr.sxzx.wxapi.ShareWXEvent;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 单品
 */

public class AudioDanPinDetailActivity extends BaseActivity implements OnRefreshListener {
    /**
     * Only used as the prefix of the log line in updateAudioTextView.
     */
    private static final String TAG = AudioDanPinDetailActivity.class.getSimpleName();
    /**
     * Passed to requestPermissions for the storage request, and matched again in
     * onRequestPermissionsResult to open the download dialog.
     */
    private static final int REQUEST_PERMISSION_CODE_TAKE_STORAGE = 7;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Compared with the lesson's getCurstatus(): picks the tag text and colour, picks the live or
     * back price when access is missing, and only PLAY_BACK starts audio.
     */
    private static final int AUDIO_STATUS_NOTICE = 0;      //预告
    private static final int AUDIO_STATUS_LIVE_NOW = 1;    //直播
    private static final int AUDIO_STATUS_PLAY_BACK = 2;    //回放

    /**
     * Compared with WATCH_STATUS from the detail response; WATCH_AUTH_NO shows the buy-VIP bar and
     * blocks downloading.
     */
    private static final int WATCH_AUTH_NO = 0;            //没有观看权限
    private static final int WATCH_AUTH_YES = 1;           //有观看权限

    @Bind(R.id.rv_exchange)
    RecyclerView rvExchange;
    private ReplyCommentDialog replyCommentDialog;
    private AddReplyBottomPopup popup;
    private int role;
    @Bind(R.id.rl_comment_sum)
    RelativeLayout rl_comment_sum;
    @Bind(R.id.rl_comment)
    RelativeLayout rl_comment;
    @Bind(R.id.rl_text_version)
    RelativeLayout rl_text_version;
    @Bind(R.id.rl_text_version_info)
    RelativeLayout rl_text_version_info;
    DanPinDetailBean danPinDetailBean;
    DanPinDetailBean.ObjBean.LESSONDETAILBean lessonDetalBean;
    @Bind(R.id.tv_text_version)
    TextView tv_text_version;
    @Bind(R.id.text_version_info)
    TextView text_version_info;
    /**
     * Lesson id from the "send_lenid_data" or "lsnId" extra; while it is 0, getDanpinAudioDetail
     * sends no request.
     */
    private int lenId;
    /**
     * Filled from LIVE_NO_INFO in the detail response. It is the play URL given to starPlay and
     * the value compared with the queued PlayData to avoid restarting the same audio.
     */
    private String mp4Url = "";
    /**
     * Stays 0 unless an extra or SaveLiveData supplies it; 0 blocks the detail request.
     */
    private int roomId = 0;
    private String roomType;
    /**
     * Set only when the user lacks watch access: the live price for notice or live status, the
     * back price for playback.
     */
    private double mPrice = 0;
    /**
     * Share image, title and description, all taken from the lesson detail; the image URL is also
     * the background URL in PlayData.
     */
    private String mImgUrl = "";
    private String mTopicTitle = "";
    private int topicId;
    private String mCourseDesc;

    @Override
    public int setViewId() {
        return R.layout.activity_audio_series_detail_dan_pin;
    }

    @Override
    public void initData() {
        Log.e("lyz","单音频月");
        Intent intent = new Intent(this, PlayerService.class);
        bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
    }


    public DanPinDetailBean.ObjBean.LESSONDETAILBean getLessonDetalBean(){
        return lessonDetalBean;
    }

    @Override
    protected void onPause() {
        super.onPause();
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
        if (refreshLayout != null && rvExchange != null && adapter != null) {
            mPagerIndex = 1;
            getCommentListData();
        }
    }

    /**
     * Null until onServiceConnected. The click and seek handlers call it unchecked, which holds
     * only because initListener installs them after the connection.
     */
    protected PlayerService mService;

    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // Casting to LocalBinder reaches the service object directly, which works only for a
            // service bound in the same process.
            PlayerService.LocalBinder binder = (PlayerService.LocalBinder) service;
            mService = binder.getService();
            KLog.e("连接音视频后台服务 ->" + getClass().getSimpleName());
            //处理音视频播放的是否悬浮显示
            mService.upFloatWindows(false);
            PlayerManager.getInstance().setPlayType(PlayType.AUDIO);
            startTimer();
            // Starts the red-packet frame animation once here; the handler reloads and restarts it
            // every 120 timer ticks.
            mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.pay_icon);
            iv_pay.setBackgroundDrawable(mAnimationDrawable);
            if (!mAnimationDrawable.isRunning()) {
                mAnimationDrawable.start();
            }
            // Order matters: the ids and roomType read here feed every request below, initView
            // must create the adapter before requests use it, and initListener subscribes to
            // mService.
            getIntentData();
            initView();
            initListener();
            initAnimation();
            // isExpend is still false here, so the screen starts in the collapsed state.
            setExpendOrShrink();
            //请求
            getDanpinAudioDetail();
            getCommentListData();
            getLessonText(lenId);
        }

        @Override
        public void onServiceDisconnected(ComponentName classname) {
            KLog.e("音视频后台服务连接失败 -> " + classname);
        }
    };
    private PlaySubscribe playSubscribe;
    private CommentRVAdapter adapter;
    private int watchStatus;

    /**
     * Later extras win over earlier ones: with send_lenid_data=5 and lsnId=9, lenId ends as 9;
     * "topicId" likewise overrides "send_topic_data".
     */
    private void getIntentData() {
        // Replaces the SaveLiveData created by the field initializer.
        wxPayManager = new WXPayManager(this);
        saveLiveData = new SaveLiveData();
        Intent intent = getIntent();
        if (intent.hasExtra("send_lenid_data")) {
            //课id值
            lenId = intent.getIntExtra("send_lenid_data", 0);
        }
        if (intent.hasExtra("send_topic_data")) {
            //专题id值
            topicId = intent.getIntExtra("send_topic_data", 0);
            KLog.e("topicId = " + topicId);
        }
        // A message id, when present, is reported as read through ReadMsg.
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
            lenId = intent.getIntExtra("lsnId", 0);
            LogUtils.d("lsnId = " + lenId);
        }

        if (intent.hasExtra("roomType")) {
            roomType = intent.getStringExtra("roomType");
            KLog.e("roomType = " + roomType);
        } else {
            // Without a roomType extra, both roomType and roomId come from SaveLiveData. This
            // overwrites any roomId extra read just above, e.g. extra 12 is replaced by the saved
            // room's id.
            getSaveData();
        }

        if (intent.hasExtra("from_home_page")) {
            enter_jiangtang.setVisibility(View.VISIBLE);
        }
        // Persists the final lesson and topic ids after all extras are resolved.
        saveLiveData.saveLenId(lenId);
        saveLiveData.setTopicId(topicId);
        Log.e("lyz", "lenId===" + lenId);
    }

    private void initView() {
        // Pull-to-refresh calls onRefresh. The layout's own auto load-more is turned off because
        // the adapter's load-more listener below does the paging.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableAutoLoadmore(false);

        //初始化列表
        adapter = new CommentRVAdapter(rvExchange, this);
        //设置空数据的view
        adapter.setNoDataLayout(R.layout.caijing_layout_comment_nodata);
        rvExchange.setLayoutManager(new LinearLayoutManager(this));
        rvExchange.setAdapter(adapter);
        adapter.addOnRecyclerAdapterListener(new BaseRecyclerViewAdapter.OnRecyclerAdapterListener() {

            @Override
            public void onListRefresh() {
                onRefresh(refreshLayout);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // getCommentListData reads mPagerIndex, so the page must be advanced before the
                // call.
                mPagerIndex = mPagerIndex + 1;
                getCommentListData();
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resets paging and reloads the detail and comments; the lesson text is not fetched again.
        mPagerIndex = 1;
        getDanpinAudioDetail();
        getCommentListData();
    }

    private void getSaveData() {
        // Reads the last stored room type, then the room info saved for that type, to get roomId.
        roomType = saveLiveData.getRoomType();
        RoomInfoBean roomInfoBean = saveLiveData.getRoomInfoBean(roomType);
        roomId = roomInfoBean.getRoomId();
    }

    /**
     * 1-based comment page. It is reset to 1 on refresh, on resume and after posting a comment,
     * and incremented by load-more.
     */
    private int mPagerIndex = 1;

    /**
     * Posts lsnId, roomType and the current page. A parsed result with a missing bean or obj shows
     * the adapter's error view instead of the list.
     */
    private void getCommentListData() {
        KLog.e("getCommentListData");
        HttpParams params = new HttpParams();
        params.put("lsnId", lenId);
        params.put("roomType", roomType);
        params.put("page", mPagerIndex);
        HttpUtils.requestPost("comment/lesson/auth/list", params, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                // finishRefresh runs on success and on failure, so the pull indicator never stays
                // spinning.
                refreshLayout.finishRefresh();
                Gson gson = new Gson();
                CommentListBean bean = gson.fromJson(response, CommentListBean.class);
                if (bean == null || bean.getObj() == null) {
                    adapter.showNetWorkErrorView();
                    return;
                }
                rvExchange.setVisibility(View.VISIBLE);
                // The adapter gets the page number with the results so it can handle page 1 and
                // later pages differently.
                adapter.showMultiPage(bean.getObj().getResultList(), mPagerIndex);
                // The count is the number of comments the adapter currently holds, not a total
                // from the server.
                tv_comment_sum.setText("热门评论(" + adapter.getData().size() + ")");
            }

            @Override
            public void onFail(Throwable throwable, String msg) {
                refreshLayout.finishRefresh();
                adapter.showNetWorkErrorView();
            }
        });
    }

    /**
     * Posts a new comment for the current lesson and room type. On code 0 it reloads page 1 so the
     * new comment shows. Otherwise it toasts the server's message, and JSON errors are only
     * printed.
     */
    public void addComment(String content) {
        HttpParams params = new HttpParams();
        params.put("lsnId", lenId);

        params.put("roomType", roomType);
        params.put("content", content);
        HttpUtils.requestPost("comment/lesson/auth/add", params, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("code") && jsonObject.getInt("code") == 0) {
                        ToastTools.showToast("评论成功");  //提交成功
                        mPagerIndex = 1;
                        getCommentListData();
                    } else {
                        ToastTools.showToast(jsonObject.getString("message"));  //提交失败

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Throwable throwable, String msg) {
                ToastTools.showToast("评论失败");
            }
        });
    }

    @Bind(R.id.enter_jiangtang)
    ImageView enter_jiangtang;

    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.iv_share)
    ImageView iv_share;
    @Bind(R.id.tv_down_load)
    ImageView tv_down_load;
    @Bind(R.id.iv_contorl_palyer)
    ImageView iv_contorl_palyer;
    @Bind(R.id.iv_live_btn_expend)
    ImageView iv_live_btn_expend;
    @Bind(R.id.iv_live_btn_shrink)
    ImageView iv_live_btn_shrink;
    @Bind(R.id.iv_live_buy_vip)
    ImageView iv_live_buy_vip;
    @Bind(R.id.iv_live_yp_bar)
    ImageView iv_live_yp_bar;
    @Bind(R.id.iv_pay)
    RedPacketImageView iv_pay;
    @Bind(R.id.sd_live_yp_zhuangpan)
    SimpleDraweeView sd_live_yp_zhuangpan;

    @Bind(R.id.ll_live_buy_vip)
    LinearLayout ll_live_buy_vip;

    @Bind(R.id.iv_live_audio_play_bg)
    ImageView iv_live_audio_play_bg;
    @Bind(R.id.ll_introduce_expend)
    LinearLayout ll_introduce_expend;
    @Bind(R.id.ll_shrink)
    LinearLayout ll_shrink;
    @Bind(R.id.seekBar)
    AppCompatSeekBar seekBar;
    @Bind(R.id.tv_play_cur)
    TextView tv_play_cur;
    @Bind(R.id.tv_play_total)
    TextView tv_play_total;
    @Bind(R.id.tv_introduce_content)
    TextView tvIntroduceContent;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_comment_sum)
    TextView tv_comment_sum;
    @Bind(R.id.rl_comment_add)
    RelativeLayout rl_comment_add;
    @Bind(R.id.tv_write_comment)
    TextView tv_write_comment;
    @Bind(R.id.tv_detail_desc)
    TextView tv_detail_desc;
    @Bind(R.id.tv_live)
    TextView tv_live;
    @Bind(R.id.tv_time)
    TextView tv_time;
    private SaveLiveData saveLiveData = new SaveLiveData();
    private boolean isExpend;

    /**
     * Must run after mService is set, because it ends by subscribing to the service;
     * onServiceConnected guarantees this.
     */
    private void initListener() {
        KLog.e("initListener");
        //评论
        replyCommentDialog = new ReplyCommentDialog(this);
        replyCommentDialog.setOnCommentTextListener(new ReplyCommentDialog.OnCommentTextListener() {
            @Override
            public void getCommentText(String commentText) {
                //评论内容
                replyCommentDialog.dismiss();
                addComment(commentText);
            }
        });
        tv_write_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                replyCommentDialog.show();
            }
        });
        rl_comment_sum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCommentView();
            }
        });
        rl_text_version.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTextView();
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wxPayManager.shareWXTopic(mImgUrl, mTopicTitle, mCourseDesc);
            }
        });
        tv_down_load.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without watch access only a toast appears. Otherwise the storage permission is
                // checked: a rationale Snackbar appears when the user declined before, a direct
                // request is made otherwise, and the dialog opens at once if the permission is
                // already granted.
                if (watchStatus == WATCH_AUTH_NO){
                    ToastTools.showToast("视频无法下载，成为会员即可下载");
                }else {
                    if (ActivityCompat.checkSelfPermission(AudioDanPinDetailActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        //申请WRITE_EXTERNAL_STORAGE权限
                        // 如果应用之前请求过此权限但用户拒绝了请求，shouldShowRequestPermissionRationale()将返回true
                        if (ActivityCompat.shouldShowRequestPermissionRationale(AudioDanPinDetailActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            Snackbar.make(tv_down_load, "需要授权读取存储卡", Snackbar.LENGTH_INDEFINITE).setAction("授权", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ActivityCompat.requestPermissions(AudioDanPinDetailActivity.this, REQUEST_STORAGE_PERMISSIONS, REQUEST_PERMISSION_CODE_TAKE_STORAGE);
                                }
                            }).show();
                        } else {
                            ActivityCompat.requestPermissions(AudioDanPinDetailActivity.this, REQUEST_STORAGE_PERMISSIONS, REQUEST_PERMISSION_CODE_TAKE_STORAGE);
                        }
                    } else {
                        DownloadListDialog.getInstance().showDialog(AudioDanPinDetailActivity.this, videos);
                    }
                }

            }

        });
        iv_contorl_palyer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Pausing stops the animation at once. Resuming does not start it here;
                // onPlayStart or the next onPlayUpSeek does that.
                if (mService.isPlaying()) {
                    mService.pause();
                    stopAnimation();
                } else {
                    mService.resume(AudioDanPinDetailActivity.this);
                }
            }
        });

        iv_live_btn_expend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Expand and collapse only flip isExpend and reapply visibility through
                // setExpendOrShrink.
                isExpend = true;
                setExpendOrShrink();
            }
        });
        iv_live_btn_shrink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isExpend = false;
                setExpendOrShrink();
            }
        });
        iv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d("点击支付");
                wxPayManager.redPacket(AudioDanPinDetailActivity.this, mImgUrl, mTopicTitle);
            }
        });
        iv_live_buy_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the VIP screen for the current room with mYearVip set to 1.
                Intent intent_group = new Intent(AudioDanPinDetailActivity.this, CourseVipActivity.class);
                intent_group.putExtra("mId", roomId);
                intent_group.putExtra("mYearVip", 1);
                startActivity(intent_group);
                overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });
        enter_jiangtang.setOnClickListener(new JudgeLoginClickListener() {
            @Override
            public void hasLogin() {
                // Opens the course list for roomType "1" and the current room; the button is only
                // visible when the screen was opened from the home page.
                Intent intent = new Intent(AudioDanPinDetailActivity.this, SxCourseListActivity.class);
                intent.putExtra("roomType", "1");
                intent.putExtra("roomId", roomId);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags count. Clearing isSyncSeek stops onPlayUpSeek from moving the
                // thumb under the finger, and progress in milliseconds is shown as seconds, e.g.
                // 95000 gives 95.
                if (fromUser) {
                    isSyncSeek = false;
                    //把拖动滑块当前的值，给开始播放时间

                    tv_play_cur.setText(PlayerUtil.generateTime(progress / 1000));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Sync resumes and the service seeks to the dropped position, in the same
                // milliseconds used for the seek bar max.
                isSyncSeek = true;
                mService.seek(AudioDanPinDetailActivity.this, seekBar.getProgress());
            }
        });
        playSubscribe = new PlaySubscribe() {
            @Override
            public void onPlayStart() {
                KLog.e("onPlayStart");
                // The views may already be gone when the service calls back, hence the null
                // checks; hasAnimation avoids restarting a spin that is already running.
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
            public void onFirstImage(String path) {
                //显示图片
                if (sd_live_yp_zhuangpan != null) {
                    sd_live_yp_zhuangpan.setImageURI(path);
                }
            }

            @Override
            public void onPlayUpSeek(int position, int duration) {
                // Skipped while the user drags. Max is the duration and progress the position,
                // both in ms; e.g. 30000 of 600000 shows 30 s and 600 s with the thumb at 5%. The
                // spin is restarted if it was cleared.
                if (isSyncSeek && tv_play_cur != null && tv_play_total != null && seekBar != null) {
                    tv_play_cur.setText(PlayerUtil.generateTime(position / 1000));
                    tv_play_total.setText(PlayerUtil.generateTime(duration / 1000));
                    seekBar.setMax(duration);
                    seekBar.setProgress(position);
                    if (!hasAnimation()) {
                        startAnimation();
                    }
                }
            }

            @Override
            public void onPlayEnd() {
                if (iv_contorl_palyer != null) {
                    stopAnimation();
                }
            }

            @Override
            public void onPlayLoading() {
            }

            @Override
            public void onPlayLoadingFinish() {
            }

            @Override
            public void onShowFloatWindows(boolean isShow) {
            }
        };
        // After subscribing, upProgressNow asks for the current progress at once, so audio that is
        // already playing shows up without waiting for its next tick.
        mService.subscribe(playSubscribe);
        mService.upProgressNow();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSION_CODE_TAKE_STORAGE:
                if (PermissionUtil.verifyPermissions(grantResults)) {
                    DownloadListDialog.getInstance().showDialog(this, videos);
                } else
                    ToastTools.showToast("无法读取存储卡，请先授权");
                break;
        }
    }

    private Animation zhuangpanAnim, zhuangpanBarAnim, zhuangpanBarReversalAnim;

    /**
     * The linear interpolator keeps the disc spin at a constant speed, and fillAfter keeps each
     * view at its final transform when an animation ends.
     */
    private void initAnimation() {
        KLog.e("initAnimation");
        //唱盘动画
        LinearInterpolator lin = new LinearInterpolator();
        zhuangpanAnim = AnimationUtils.loadAnimation(this, R.anim.live_zhuangpan);
        zhuangpanAnim.setInterpolator(lin);
        zhuangpanAnim.setFillAfter(true);
        //唱盘bar正向
        zhuangpanBarAnim = AnimationUtils.loadAnimation(this, R.anim.live_zhuangpan_bar);
        zhuangpanBarAnim.setInterpolator(lin);
        zhuangpanBarAnim.setFillAfter(true);
        //唱盘bar反向
        zhuangpanBarReversalAnim = AnimationUtils.loadAnimation(this, R.anim.live_zhuangpan_bar_reversal);
        zhuangpanBarReversalAnim.setInterpolator(lin);
        zhuangpanBarReversalAnim.setFillAfter(true);
    }

    private void setExpendOrShrink() {
        KLog.e("initAnimation");
        //展开或者缩略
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


    private WXPayManager wxPayManager;

    //微信分享接收方法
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

    private void getDanpinAudioDetail() {
        LogUtils.d("subId = " + lenId + ",roomId = " + roomId);
        // All three of roomId, lenId and roomType must be set, otherwise the request is skipped
        // and only logged.
        if (roomId != 0 && lenId != 0 && !TextUtils.isEmpty(roomType)) {
            HttpParams params = new HttpParams();
            params.put("lsnId", lenId);
            params.put("roomId", roomId);
            params.put("roomType", roomType);
            HttpUtils.requestPost("lesson/auth/detail", params, this, new IResponse() {
                @Override
                public void onSuccess(String response) {
                    try {
                        // A response containing the literal text "code":1 is treated as an error:
                        // its message is toasted and nothing else changes.
                        if (response.contains("\"code\":1")) {
                            Gson gson = new Gson();
                            IKnowModel iKnowModel = gson.fromJson(response, IKnowModel.class);
                            String msg = iKnowModel.getMessage();
                            Toast.makeText(AudioDanPinDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } catch (Exception e) {
                        LogUtils.e(e.getMessage(), e);
                    }

                    Gson gson = new Gson();
                    // This local variable shadows the field of the same name, so the field is not
                    // updated here.
                    DanPinDetailBean danPinDetailBean = gson.fromJson(response, DanPinDetailBean.class);
                    DanPinDetailBean.ObjBean objBean = danPinDetailBean.getObj();
                    if (objBean != null) {
                        DanPinDetailBean.ObjBean.LESSONDETAILBean lessondetailBean = objBean.getLESSON_DETAIL();
                        // watchStatus, role and mp4Url are set before upDataViewInfo, which reads
                        // watchStatus and mp4Url.
                        watchStatus = objBean.getWATCH_STATUS();
                        role = objBean.getROLE();
                        mp4Url = objBean.getLIVE_NO_INFO();
                        if (lessondetailBean != null) {
                            lessondetailBean.getCurstatus();
                            mImgUrl = lessondetailBean.getImg();
                            mTopicTitle = lessondetailBean.getTitle();
                            mCourseDesc = lessondetailBean.getLsnDesc();
                        }
                        upDataViewInfo(lessondetailBean);
                    }
                }

                @Override
                public void onFail(Throwable throwable, String errMsg) {
                }
            });
        } else {
            LogUtils.d("lenId = " + lenId + ",roomId = " + roomId + ",roomType = " + roomType);
        }
    }

    private void updateAudioTextView(String text) {
        KLog.e(TAG + " updateAudioTextView ");
        AudioTextEvent event = new AudioTextEvent();
        event.setDetail(text);
        EventBus.getDefault().post(event);
    }

    private int status;

    /**
     * Does nothing for a null detail. Otherwise it fills the texts, the status tag and the
     * access-dependent controls, then reports a view.
     */
    public void upDataViewInfo(DanPinDetailBean.ObjBean.LESSONDETAILBean lessondetailBean) {
        if (lessondetailBean != null) {
            // Keeps the first ten characters of the begin date, e.g. the date part of a
            // "yyyy-MM-dd HH:mm:ss" value; the string must be at least ten characters long.
            tv_time.setText(lessondetailBean.getBeginDate().substring(0, 10));
            tvIntroduceContent.setText(lessondetailBean.getLsnDesc());
            tvTitle.setText(lessondetailBean.getTitle());
            tv_detail_desc.setText(lessondetailBean.getLsnDesc());
            //课程详情编辑编辑界面
            updateAudioTextView(lessondetailBean.getDetails());
            status = lessondetailBean.getCurstatus();
            updateAudioStatusView(status);
            LogUtils.d("watchStatus = " + watchStatus + ",status=" + status);
            // Both play controls are hidden first and shown again only for a permitted playback.
            iv_live_audio_play_bg.setVisibility(View.GONE);
            iv_contorl_palyer.setVisibility(View.GONE);
            if (watchStatus == WATCH_AUTH_NO) {
                ll_live_buy_vip.setVisibility(View.VISIBLE);
                // Live and notice lessons use the live price; playback uses the back price.
                if (status == AUDIO_STATUS_LIVE_NOW || status == AUDIO_STATUS_NOTICE) {
                    mPrice = lessondetailBean.getLivePrice();
                } else if (status == AUDIO_STATUS_PLAY_BACK) {
                    mPrice = lessondetailBean.getBackPrice();
                }
                LogUtils.d("mPrice = " + mPrice);
                ToastTools.showToast("成为会员即可免费观听");
            } else if (watchStatus == WATCH_AUTH_YES) {
                ll_live_buy_vip.setVisibility(View.GONE);
                if (status == AUDIO_STATUS_PLAY_BACK) {
                    iv_live_audio_play_bg.setVisibility(View.VISIBLE);
                    iv_contorl_palyer.setVisibility(View.VISIBLE);
                    PlayData playData = PlayerQueueManager.getInstance().getPlayData();

                    // Playback starts only if nothing is queued, another URL or audio type is
                    // queued, or the service is not in play status, so returning to the lesson
                    // that is playing does not restart it.
                    if (playData == null || !playData.getPlayUrl().equals(mp4Url) || playData.getAudioType() != PlayData.AUDIO_TYPE.COURSE_AUDIO || !mService.isPlayStatus()) {
                        // A network is required. On Wi-Fi it starts at once; otherwise the
                        // no-Wi-Fi dialog is shown and its boolean result decides.
                        if (NetworkUtils.isConnected(this) && (NetworkUtils.isWifiConnected(this) || PlayerDialogUtils.showNoWifiDialog(this))) {
                            starPlay();
                        } else {
                            PlayerDialogUtils.showNoNetDialog(this);
                        }
                    }
                } else if (status == AUDIO_STATUS_NOTICE) {
                    // A notice lesson pauses whatever the service is playing.
                    mService.pause();
                }
            }
            // Runs on every successful detail load, including each pull-to-refresh.
            addLessonCount(lessondetailBean.getLsnId());
        }
    }

    /**
     * Uses requestNewPost and expects {"status":"succ","data":count}. The count is broadcast as a
     * WatchNumEvent; any other shape is ignored.
     */
    private void addLessonCount(int lsnId) {
        HttpParams params = new HttpParams();
        params.put("lsnId", lsnId);
        HttpUtils.requestNewPost("home/addLessonCount", params, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("status") && "succ".equals(jsonObject.getString("status"))) {
                        int sum = jsonObject.getInt("data");
                        LogUtils.d("sum: " + sum);
                        WatchNumEvent event = new WatchNumEvent();
                        event.setNum(sum);
                        EventBus.getDefault().post(event);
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

    /**
     * Runs on the Timer's background thread, so it only posts a message; the handler does the view
     * work on the main thread.
     */
    class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 0;
            handler.sendMessage(message);
        }
    }

    private void startAnimation() {
        //开始唱盘动画
        if (zhuangpanAnim != null && sd_live_yp_zhuangpan != null) {
            // Clearing first makes the animation restart from its beginning instead of being
            // ignored.
            sd_live_yp_zhuangpan.clearAnimation();
            sd_live_yp_zhuangpan.startAnimation(zhuangpanAnim);
        }
        //开始唱盘bar动画
        if (zhuangpanBarAnim != null && iv_live_yp_bar != null) {
            iv_live_yp_bar.clearAnimation();
            iv_live_yp_bar.startAnimation(zhuangpanBarAnim);
        }
        if (iv_contorl_palyer != null) {
            //切换成暂停
            iv_contorl_palyer.setImageResource(R.drawable.live_audio_pause);
        }
    }

    private void stopAnimation() {
        //停止唱盘bar动画
        if (zhuangpanBarReversalAnim != null && iv_live_yp_bar != null) {
            // The reversal animation is only checked for null here; the bar animation is cleared
            // directly.
            iv_live_yp_bar.clearAnimation();
        }
        //停止唱盘动画
        if (zhuangpanAnim != null && sd_live_yp_zhuangpan != null) {
            sd_live_yp_zhuangpan.clearAnimation();
        }
        if (iv_contorl_palyer != null) {
            //切换成播放
            iv_contorl_palyer.setImageResource(R.drawable.live_audio_play);
        }
    }

    /**
     * True only when both the bar and the disc have an animation attached; callers use it to avoid
     * restarting the spin on every progress tick.
     */
    boolean hasAnimation() {
        return iv_live_yp_bar != null  && sd_live_yp_zhuangpan != null
                && iv_live_yp_bar.getAnimation() != null  && sd_live_yp_zhuangpan.getAnimation() != null;
    }

    private void updateAudioStatusView(int status) {
        LogUtils.d("updateAudioStatusView status = " + status);
        // Any value other than 0, 1 or 2 leaves the tag as it was.
        if (status == AUDIO_STATUS_NOTICE) {
            tv_live.setText("预告");
            tv_live.setTextColor(getResources().getColor(R.color.color_a0d468));
            tv_live.setBackgroundResource(R.drawable.shape_border_yugao);
        } else if (status == AUDIO_STATUS_LIVE_NOW) {
            tv_live.setText("直播");
            tv_live.setTextColor(getResources().getColor(R.color.color_e72b3e));
            tv_live.setBackgroundResource(R.drawable.shape_border_zhibo);
        } else if (status == AUDIO_STATUS_PLAY_BACK) {
            tv_live.setText("回放");
            tv_live.setTextColor(getResources().getColor(R.color.color_ff6b3f));
            tv_live.setBackgroundResource(R.drawable.shape_border_huifang);
        }
    }

    /**
     * Counts timer ticks, one per second, since startTimer.
     */
    private int runtime = 0;
    private TimerTask task = null;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 0:
                    runtime++;
                    // Every 120th tick, i.e. at ticks 120, 240 and so on, the frame drawable is
                    // loaded fresh and started.
                    if (runtime % 120 == 0) {
                        if (iv_pay != null) {
                            mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.pay_icon);
                            iv_pay.setBackgroundDrawable(mAnimationDrawable);
                            if (!mAnimationDrawable.isRunning()) {
                                mAnimationDrawable.start();
                            }
                        }
                    }
                    break;
            }
        }
    };
    private Timer timer;
    private AnimationDrawable mAnimationDrawable = null;

    /**
     * 启动定时器
     */
    private void startTimer() {
        // Calling it again while a timer exists does nothing. The first tick is immediate and
        // later ticks come every 1000 ms.
        if (timer == null) {
            task = new MyTimerTask();
            timer = new Timer();
            timer.schedule(task, 0, 1000);
        }
    }

    /**
     * 停止定时器
     */
    private void stopTimer() {
        // Cancels both the timer and its task and clears them, so startTimer can later create new
        // ones.
        if (timer != null) {
            timer.cancel();
            timer = null;
            if (task != null) {
                task.cancel();
                task = null;
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Stops the frame animation and the timer first, so no tick touches views being torn down.
        if (mAnimationDrawable != null && mAnimationDrawable.isRunning()) {
            mAnimationDrawable.stop();
        }
        stopTimer();
        if (popup != null) {
            popup.onDestory();
        }
        if (mService != null) {
            // Unsubscribing before unbinding stops the service from calling back into this
            // destroyed screen. Both are skipped if the connection never arrived.
            mService.unSubscribe(playSubscribe);
            if (mConnection != null) {
                unbindService(mConnection);
            }
        }
        super.onDestroy();
    }

    @Override
    protected boolean isAudioOrVideoActivity() {
        return true;
    }

    /**
     * True while the seek bar follows playback; false only while the user is dragging.
     */
    private boolean isSyncSeek = true;

    /**
     * Queues this lesson as a single COURSE_AUDIO item and starts it. The URL and type set here
     * are what upDataViewInfo compares later to detect the same audio.
     */
    private void starPlay() {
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

    private String[] REQUEST_STORAGE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * The list passed to the download dialog.
     */
    private ArrayList<VideoModel> videos = new ArrayList<>();
    Gson gson = new Gson();

    /**
     * Requests the lesson's text version. On code 0, a null or empty details value shows the
     * "暂无概要" placeholder. Parse failures, including a missing obj, are logged, and network
     * failures are ignored.
     */
    private void getLessonText(int lsnId) {
        HttpParams params = new HttpParams();
        params.put("lsnId", lsnId);
        HttpUtils.requestPost("lesson/characters", params, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("code") && jsonObject.getInt("code") == 0) {
                        Gson gson = new Gson();
                        LessonTextBean bean = gson.fromJson(response, LessonTextBean.class);
                        String details = bean.getObj().getDetails();
                        if (details == null || "".equals(details)) {
                            text_version_info.setText("暂无概要");
                        } else {
                            text_version_info.setText(details);
                        }
                    }
                } catch (Exception e) {
                    LogUtils.e(e.getMessage(), e);
                }
            }

            @Override
            public void onFail(Throwable throwable, String msg) {

            }
        });
    }


    /**
     * Tab switch: the active label gets main_color and the other gets color_333333, and only the
     * matching panel stays visible.
     */
    private void showCommentView() {
        //显示评论
        tv_comment_sum.setTextColor(ContextCompat.getColor(this, R.color.main_color));
        tv_text_version.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        rl_comment.setVisibility(View.VISIBLE);
        rl_text_version_info.setVisibility(View.GONE);
    }

    private void showTextView() {
        //显示文字版
        tv_comment_sum.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        tv_text_version.setTextColor(ContextCompat.getColor(this, R.color.main_color));
        rl_comment.setVisibility(View.GONE);
        rl_text_version_info.setVisibility(View.VISIBLE);

    }
}
