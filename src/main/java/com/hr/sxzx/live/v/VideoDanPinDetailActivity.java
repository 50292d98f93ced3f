/*
 * Drives a single-lesson video page. It reads the lesson id, room id and room type from the
 * launching intent, falling back to saved live data when no room type is passed. It then requests
 * the lesson detail, queues the video URL with the player queue, and fills in the header. Comments
 * are loaded a page at a time into a RecyclerView, and a separate request fills the text-version
 * panel. Clicks on share, write-comment and red-packet reuse the image, title and description
 * taken from the detail response. A one-second Timer posts ticks to a main-thread Handler that
 * restarts the red-packet animation.
 */
package com.hr.sxzx.live.v;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import cn.lanvetix.alivcplay.PlayData;
import cn.lanvetix.alivcplay.manager.PlayerQueueManager;
import cn.lanvetix.engine.base.BasePlayerActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.utils.LogUtils;

import com.better.appbase.recyclerview.BaseRecyclerViewAdapter;
import com.better.appbase.utils.ToastTools;
import com.better.appbase.view.ReplyCommentDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.jpush.ReadMsg;
import com.hr.sxzx.live.CommentRVAdapter;
import com.hr.sxzx.live.m.CommentListBean;
import com.hr.sxzx.live.m.DanPinDetailBean;
import com.hr.sxzx.live.m.IKnowModel;
import com.hr.sxzx.live.m.LessonTextBean;
import com.hr.sxzx.live.m.RoomInfoBean;
import com.hr.sxzx.live.p.SaveLiveData;
import com.hr.sxzx.live.p.WXPayManager;
import com.hr.sxzx.view.RedPacketImageView;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description：单品视频
 */
public class VideoDanPinDetailActivity extends BasePlayerActivity implements OnRefreshListener {
    /**
     * View fields are injected by ButterKnife from the layout returned by setViewId, so they are
     * usable only after binding and are not touched before initPlayerView.
     */
    @Bind(R.id.iv_share)
    ImageView iv_share;
    @Bind(R.id.iv_red_packet)
    RedPacketImageView iv_red_packet;
    @Bind(R.id.tv_live)
    TextView tv_live;
    @Bind(R.id.tv_down_load)
    ImageView tv_down_load;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_introduce_content)
    TextView tvIntroduceContent;
    @Bind(R.id.rl_comment_sum)
    RelativeLayout rl_comment_sum;
    @Bind(R.id.tv_comment_sum)
    TextView tv_comment_sum;
    @Bind(R.id.rl_text_version)
    RelativeLayout rl_text_version;
    @Bind(R.id.tv_text_version)
    TextView tv_text_version;
    @Bind(R.id.rl_comment)
    RelativeLayout rl_comment;
    @Bind(R.id.rl_text_version_info)
    RelativeLayout rl_text_version_info;
    @Bind(R.id.text_version_info)
    TextView text_version_info;
    /**
     * 写评论
     */
    @Bind(R.id.tv_write_comment)
    TextView tv_write_comment;
    /**
     * 下拉刷新
     */
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.rv_exchange)
    RecyclerView rvExchange;
    /**
     * Zero means no room is known yet; getDanpinVideoDetail sends no request while roomId or lenID
     * is still 0.
     */
    private int roomId = 0;
    private int lenID;
    private String roomType;
    private String mp4Url = "";
    private CommentRVAdapter adapter;

    /**
     * Starts at 1. It is reset to 1 by pull-to-refresh, onResume and a successful comment post,
     * and raised by one on each load-more request.
     */
    private int mPagerIndex = 1;//当前页
    /**
     * 弹出评论框
     */
    private ReplyCommentDialog replyCommentDialog;
    /**
     * 观看状态
     */
    private int watchStatus;
    /**
     * 当前分享的图片连接
     */
    private String mImgUrl;
    /**
     * 当前分享的标题
     */
    private String mTitle;
    /**
     * 当前分享的内容
     */
    private String curDesc;
    private WXPayManager wxPayManager;

    /**
     * Count of timer ticks, one per second, read and written only inside mhandler on the main
     * thread.
     */
    private int runtime = 0;
    private TimerTask task = null;
    private Timer timer;
    private AnimationDrawable mAnimationDrawable = null;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so the
     * drawable work posted from the Timer thread runs on the main thread.
     */
    private Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    runtime++;
                    // At one tick per second, this reloads and restarts the animation every 120
                    // seconds, e.g. at runtime 120 and 240, but not at 119 or 121.
                    if (runtime % (10 * 12) == 0) { //120左右出现
                        if (iv_red_packet != null) {
                            mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.pay_icon);
                            iv_red_packet.setBackgroundDrawable(mAnimationDrawable);
                            if (!mAnimationDrawable.isRunning()) {
                                mAnimationDrawable.start();
                            }
                        }

                    }
                    break;

            }
        }
    };
    private SaveLiveData saveLiveData;
    private int role;

    /**
     * 开始循环
     */
    private void startTimer() {
        // The null check stops a repeated call from starting a second Timer that would double the
        // tick rate.
        if (timer == null) {
            task = new MyTimerTask();
            timer = new Timer();
            timer.schedule(task, 0, 1000);
        }
    }

    /**
     * 停止循环
     */
    private void stopTimer() {

        // Both references are cleared so that a later startTimer can create a fresh Timer, since a
        // cancelled Timer cannot be scheduled again.
        if (timer != null) {
            timer.cancel();
            timer = null;

            if (task != null) {
                task.cancel();
                task = null;
            }
        }

    }

    class MyTimerTask extends TimerTask {

        /**
         * Runs on the Timer's background thread and only hands a message to mhandler, without
         * touching views directly.
         */
        public void run() {
            Message message = new Message();
            message.what = 0;
            mhandler.sendMessage(message);
        }
    }

    @Override
    public int setViewId() {
        return R.layout.activity_video_series_detail_dan_pin;
    }

    @Override
    public void initPlayerView() {
        videoView.setMediaSwitchIsGone(true);
        wxPayManager = new WXPayManager(this);
        saveLiveData = new SaveLiveData();
        getIntentData();
        setListener();
        initView();
        getDanpinVideoDetail();
        getCommentListData();

        getLessonText(lenID);
    }

    private void initView() {

        refreshLayout.setOnRefreshListener(this);
        // Load-more on the refresh layout is turned off because paging is driven by the adapter's
        // RequestLoadMoreListener.
        refreshLayout.setEnableAutoLoadmore(false);
        adapter = new CommentRVAdapter(rvExchange, this);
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
                // The page is advanced before the request, so getCommentListData sends the next
                // page number.
                mPagerIndex = mPagerIndex + 1;
                getCommentListData();

            }
        });

        // 红包图标动画，由计时器定时重新播放
        startTimer();
        // Starts the animation at once, because the timer's first restart comes only after 120
        // ticks.
        mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.pay_icon);
        iv_red_packet.setBackgroundDrawable(mAnimationDrawable);
        if (!mAnimationDrawable.isRunning()) {
            mAnimationDrawable.start();
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Pull-to-refresh reloads the detail and the first comment page, but not the text version.
        mPagerIndex = 1;
        getDanpinVideoDetail();
        getCommentListData();
    }

    /**
     * Used only when the intent carries no roomType. It overwrites any roomId taken from the
     * intent with the saved room's id.
     */
    private void getSaveData() {
        roomType = saveLiveData.getRoomType();
        RoomInfoBean roomInfoBean = saveLiveData.getRoomInfoBean(roomType);
        roomId = roomInfoBean.getRoomId();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        // When both "send_lenid_data" and "lsnId" are present, "lsnId" is read later and wins.
        if (intent.hasExtra("send_lenid_data")) {
            lenID = intent.getIntExtra("send_lenid_data", 0);

        }
        if (intent.hasExtra("msgId")) {
            int msgId = intent.getIntExtra("msgId", 0);
            ReadMsg readMsg = new ReadMsg(this);
            readMsg.getIsRead(msgId);
        }
        if (intent.hasExtra("roomId")) {
            roomId = intent.getIntExtra("roomId", 0);

        }
        if (intent.hasExtra("lsnId")) {
            lenID = intent.getIntExtra("lsnId", 0);
            LogUtils.d("lsnId = " + lenID);
        }
        if (intent.hasExtra("roomType")) {
            roomType = intent.getStringExtra("roomType");
        } else {
            getSaveData();

        }

        // The resolved lesson id is saved even when no extra supplied it, in which case 0 is
        // saved.
        saveLiveData.saveLenId(lenID);

    }

    private void setListener() {
        replyCommentDialog = new ReplyCommentDialog(this);
        replyCommentDialog.setOnCommentTextListener(new ReplyCommentDialog.OnCommentTextListener() {
            @Override
            public void getCommentText(String commentText) {
                // The dialog is dismissed before the post is sent, so it closes whether or not the
                // request succeeds.
                replyCommentDialog.dismiss();
                addComment(commentText);
            }
        });
        tv_write_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d("mImgUrl: "+mImgUrl+" mTitle: "+mTitle+" curDesc: "+curDesc);
                wxPayManager.shareWXTopic(mImgUrl, mTitle, curDesc);
            }
        });
        tv_down_load.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // watchStatus stays 0 until a detail response sets it, so before that the member
                // message is shown.
                if (watchStatus == 0) {
                    ToastTools.showToast("视频无法下载，成为会员即可下载");
                } else {
                    ToastTools.showToast("视频暂未提供下载");

                }
            }
        });

        iv_red_packet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mImgUrl and mTitle are null until the detail response fills them in.
                wxPayManager.redPacket(VideoDanPinDetailActivity.this, mImgUrl, mTitle);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The animation and timer are stopped before super.onDestroy so that no new ticks are
        // scheduled after the activity is gone.
        if (mAnimationDrawable != null && mAnimationDrawable.isRunning()) {
            mAnimationDrawable.stop();
        }
        stopTimer();
        super.onDestroy();

    }

    /**
     * description：回到页面时刷新评论数据
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The checks skip the reload when the views or adapter are not yet set. Otherwise the
        // comment list restarts from page 1 each time the page becomes visible.
        if (refreshLayout != null && rvExchange != null && adapter != null) {
            mPagerIndex = 1;
            getCommentListData();
        }

    }

    private void getDanpinVideoDetail() {
        LogUtils.d("subId = " + lenID + ",roomId = " + roomId);
        // All three values are needed by the server call; if any is missing, only a log line is
        // written.
        if (roomId != 0 && lenID != 0 && !TextUtils.isEmpty(roomType)) {
            HttpParams params = new HttpParams();
            params.put("lsnId", lenID);
            params.put("roomId", roomId);
            params.put("roomType", roomType);
            HttpUtils.requestPost("lesson/auth/detail", params, this, new IResponse() {
                @Override
                public void onSuccess(String response) {
                    try {
                        // A raw text match on code 1 takes the error path: the server message is
                        // shown and parsing stops. Exceptions on this path are logged, and the
                        // code falls through to the normal parse.
                        if (response.contains("\"code\":1")) {
                            Gson gson = new Gson();
                            IKnowModel iKnowModel = gson.fromJson(response, IKnowModel.class);
                            String msg = iKnowModel.getMessage();
                            Toast.makeText(VideoDanPinDetailActivity.this, msg, Toast.LENGTH_SHORT).show();

                            return;
                        }
                    } catch (Exception e) {
                        LogUtils.e(e.getMessage(), e);
                    }

                    // If the obj field is absent, objBean is null and nothing on the page changes.
                    DanPinDetailBean danPinDetailBean = new Gson().fromJson(response, DanPinDetailBean.class);
                    DanPinDetailBean.ObjBean objBean = danPinDetailBean.getObj();
                    if (objBean != null) {
                        DanPinDetailBean.ObjBean.LESSONDETAILBean lessondetailBean = objBean.getLESSON_DETAIL();
                        watchStatus = objBean.getWATCH_STATUS();//是否可观看  0否 1是
                        role = objBean.getROLE();
                        mp4Url = objBean.getLIVE_NO_INFO();
                        // Stays 0 when LESSON_DETAIL is missing, which means playback is never
                        // started below.
                        int status = 0;
                        if (lessondetailBean != null) {
                            status = lessondetailBean.getCurstatus();//课程状态 0预告 1直播 2 回放
                            mImgUrl = lessondetailBean.getImg();
                            mTitle = lessondetailBean.getTitle();
                            curDesc = lessondetailBean.getLsnDesc();
                        }
                        // The play data is queued before access is checked, so the URL is queued
                        // even when watchStatus is 0.
                        addPlayData();
                        upDataViewInfo(lessondetailBean);

                        LogUtils.d("watchStatus = " + watchStatus + ",status=" + status);

                        // Playback is started only when watchStatus is 1 and the lesson status is
                        // 2 (replay). Live status (1) starts nothing in this method.
                        if (watchStatus == 0) {//不可以观看
                            ToastTools.showToast("视频无法观看，成为会员即可免费观看");

                        } else {//可观看 播放视频
                            if (watchStatus == 1) {
                                if (status == 1) {//直播
                                    if (role != 2) {
                                    }
                                } else if (status == 2) {//回放
                                    mService.starPlay();
                                }
                            }

                        }

                    }

                }

                @Override
                public void onFail(Throwable throwable, String errMsg) {

                }
            });
        } else {
            LogUtils.d("lenId = " + lenID + ",roomId = " + roomId + ",roomType = " + roomType);

        }

    }

    /**
     * description：获取评论数据
     */
    private void getCommentListData() {
        KLog.e("getCommentListData");

        HttpParams params = new HttpParams();
        params.put("lsnId", lenID);
        params.put("roomType", roomType);
        params.put("page", mPagerIndex);
        HttpUtils.requestPost("comment/lesson/auth/list", params, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                // The refresh spinner is finished in both callbacks, so it stops on success, parse
                // failure or network failure.
                refreshLayout.finishRefresh();
                CommentListBean bean = new Gson().fromJson(response, CommentListBean.class);
                // A body that parses to null, or has no obj, is treated like a network failure.
                if (bean == null || bean.getObj() == null) {
                    adapter.showNetWorkErrorView();
                    return;
                }
                rvExchange.setVisibility(View.VISIBLE);
                adapter.showMultiPage(bean.getObj().getResultList(), mPagerIndex);
                // The count is the number of items the adapter holds after this page, not a total
                // reported by the server.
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
     * description：添加评论
     */
    public void addComment(String content) {

        HttpParams params = new HttpParams();
        params.put("lsnId", lenID);
        params.put("roomType", roomType);
        params.put("content", content);
        HttpUtils.requestPost("comment/lesson/auth/add", params, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only code 0 counts as success, after which the first page is reloaded so the
                    // new comment appears. Any other code shows the server's message. A missing
                    // "message" field throws JSONException, which is caught and printed without
                    // showing a toast.
                    if (jsonObject.has("code") && jsonObject.getInt("code") == 0) {
                        ToastTools.showToast("评论成功");
                        mPagerIndex = 1;
                        getCommentListData();
                    } else {
                        ToastTools.showToast(jsonObject.getString("message"));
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

    /**
     * 获取文字版
     */
    private void getLessonText(int lsnId) {
        HttpParams params = new HttpParams();
        params.put("lsnId", lsnId);
        HttpUtils.requestPost("lesson/characters", params, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only code 0 updates the panel. A null or empty details string shows the
                    // placeholder text. A missing obj throws, and the exception is caught and
                    // logged, leaving the text unchanged.
                    if (jsonObject.has("code")) {
                        int code = jsonObject.getInt("code");
                        if (code == 0) {
                            LessonTextBean bean = new Gson().fromJson(response, LessonTextBean.class);
                            String details = bean.getObj().getDetails();
                            if (details != null && !"".equals(details)) {
                                text_version_info.setText(details);
                            } else {
                                text_version_info.setText("暂无概要");
                            }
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
     * Builds a DANPIN_VIDEO entry from the LIVE_NO_INFO URL, using the lesson image as its
     * background, and hands it to the shared PlayerQueueManager singleton.
     */
    private void addPlayData() {
        PlayData playData = new PlayData();
        playData.setPlayUrl(mp4Url);
        playData.setBackUrl(mImgUrl);
        playData.setAudioType(PlayData.AUDIO_TYPE.DANPIN_VIDEO);
        PlayerQueueManager.getInstance()
                .addSinglePlayData(playData);
    }

    /**
     * description：更新视图内容
     */
    public void upDataViewInfo(DanPinDetailBean.ObjBean.LESSONDETAILBean lessondetailBean) {
        //展示数据
        if (lessondetailBean != null) {
            // Keeps the first ten characters of beginDate; for example, a 19-character value
            // becomes its first 10 characters. A null value, or one shorter than ten characters,
            // throws.
            tv_time.setText(lessondetailBean.getBeginDate().substring(0, 10));
            tvIntroduceContent.setText(lessondetailBean.getLsnDesc());
            tvTitle.setText(lessondetailBean.getTitle());
            //课程状态,0预告 1直播 2 回放
            int status = lessondetailBean.getCurstatus();
            // Status values other than 0, 1 or 2 leave tv_live as it was.
            if (status == 0) {/////预告
                tv_live.setText("预告");
                tv_live.setBackgroundResource(R.drawable.shape_green);
            } else if (status == 1) {////直播
                tv_live.setText("直播");
                tv_live.setBackgroundResource(R.drawable.shape_red);
            } else if (status == 2) { ///// 回放
                tv_live.setText("回放");
                tv_live.setBackgroundResource(R.drawable.shape_orange);
            }


        }
    }

    /**
     * Together with showTextView, this acts as a two-tab switch: the selected tab's label takes
     * main_color, and only its panel is visible.
     */
    private void showCommentView() {
        tv_comment_sum.setTextColor(ContextCompat.getColor(this, R.color.main_color));
        tv_text_version.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        rl_comment.setVisibility(View.VISIBLE);
        rl_text_version_info.setVisibility(View.GONE);

    }

    /**
     * 显示文字版
     */
    private void showTextView() {
        tv_comment_sum.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        tv_text_version.setTextColor(ContextCompat.getColor(this, R.color.main_color));
        rl_comment.setVisibility(View.GONE);
        rl_text_version_info.setVisibility(View.VISIBLE);
    }

    @Override
    protected boolean isAudioOrVideoActivity() {
        // Reports to BasePlayerActivity that this screen plays audio or video.
        return true;
    }
}
