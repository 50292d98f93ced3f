/*
 * Shows one video course series: it loads the series detail and lesson list from the server, fills
 * the header, price and episode strip, and hands the chosen episode's URL to the shared player
 * queue. getData is the central step; it runs at start-up, on pull-to-refresh and after a payment
 * event, and ends by calling setTopicXuanji for episode 0. setTopicXuanji and okPlay decide from
 * watchStatus, price and each lesson's status whether an episode plays or the buy layout is shown,
 * and they keep the strip, the popup and selectNo in step. Comments load in pages of ten, a
 * lesson's text summary is fetched per episode, and a one-second timer restarts the red packet
 * animation every two minutes.
 */
package com.hr.sxzx.live.v;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import cn.lanvetix.alivcplay.PlayData;
import cn.lanvetix.alivcplay.manager.PlayerQueueManager;
import cn.lanvetix.engine.base.BasePlayerActivity;
import cn.lanvetix.engine.dataSave.SharedPreferencesUtil;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.utils.LogUtils;

import com.better.appbase.recyclerview.BaseRecyclerViewAdapter;
import com.better.appbase.utils.ToastTools;
import com.better.appbase.utils.Utils;
import com.better.appbase.view.ReplyCommentDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.homepage.JudgeLoginClickListener;
import com.hr.sxzx.jpush.ReadMsg;
import com.hr.sxzx.live.VideoSeriesCommentAdapter;
import com.hr.sxzx.live.VideoXuanJiRVAdapter;
import com.hr.sxzx.live.m.IKnowModel;
import com.hr.sxzx.live.m.LessonTextBean;
import com.hr.sxzx.live.m.RoomInfoBean;
import com.hr.sxzx.live.m.TopicDetailBean;
import com.hr.sxzx.live.m.VideoSeriesCommentBean;
import com.hr.sxzx.live.p.PaySuccessEvent;
import com.hr.sxzx.live.p.SaveLiveData;
import com.hr.sxzx.live.p.WXPayManager;
import com.hr.sxzx.live.p.XuanJiSelectEvent;
import com.hr.sxzx.mydown.m.VideoManager;
import com.hr.sxzx.mydown.m.VideoModel;
import com.hr.sxzx.mydown.v.DownloadListDialog;
import com.hr.sxzx.mydown.v.PermissionUtil;
import com.hr.sxzx.utils.StringUtils;
import com.hr.sxzx.view.RedPacketImageView;
import com.hr.sxzx.wxapi.ShareWXEvent;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoSeriesDetailActivity extends BasePlayerActivity implements OnRefreshListener {
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult,
     * so both places must use this same constant.
     */
    private static final int REQUEST_PERMISSION_CODE_TAKE_STORAGE = 7;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Bind(R.id.tv_introduce_content)
    TextView tvIntroduceContent;
    @Bind(R.id.rv_xuanji)
    RecyclerView rvXuanji;
    @Bind(R.id.tv_xuanji_num)
    TextView tv_xuanji_num;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.tv_watch_num)
    TextView tv_watch_num;
    @Bind(R.id.prices_display)
    TextView mPricesDisplay;
    @Bind(R.id.tv_lijigoumai)
    TextView tvLijigoumai;
    @Bind(R.id.tv_bought_already)
    TextView tv_bought_already;
    @Bind(R.id.iv_red_packet)
    RedPacketImageView iv_red_packet;
    @Bind(R.id.iv_share)
    ImageView iv_share;
    @Bind(R.id.tv_down_load)
    ImageView tv_down_load;
    @Bind(R.id.enter_jiangtang)
    ImageView enter_jiangtang;
    @Bind(R.id.tv_comment_sum)
    TextView tv_comment_sum;
    @Bind(R.id.tv_live)
    TextView tv_live;
    @Bind(R.id.rl_comment_sum)
    RelativeLayout rl_comment_sum;
    @Bind(R.id.tv_text_version)
    TextView tv_text_version;
    @Bind(R.id.rl_text_version)
    RelativeLayout rl_text_version;
    @Bind(R.id.text_version_info)
    TextView text_version_info;
    @Bind(R.id.rl_comment)
    RelativeLayout rl_comment;
    @Bind(R.id.rv_exchange)
    RecyclerView rvExchange;
    @Bind(R.id.rl_text_version_info)
    RelativeLayout rl_text_version_info;
    @Bind(R.id.tv_write_comment)
    TextView tv_write_comment;

    private WXPayManager wxPayManager;
    private int topicId;
    private VideoXuanJiRVAdapter xuanJiRVAdapter;
    private VideoSeriesCommentAdapter adapter;
    private AudioSeriesXuanjiPopup audioSeriesBottomPopup;
    private ReplyCommentDialog replyCommentDialog;
    List<TopicDetailBean.ObjBean.LESSONLISTBean> lessonlistBeans;
    /**
     * Current comment page, 1-based; getCommentListData overwrites it with the page it is asked
     * for, so loading page 1 also resets paging.
     */
    private int mPagerIndex = 1;
    /**
     * Series price from the detail response; it stays 0 until data arrives, so the buy button does
     * nothing before the first load.
     */
    private double price = 0;
    private String[] REQUEST_STORAGE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Download models for every lesson, rebuilt on each detail load and passed as-is to
     * DownloadListDialog.
     */
    private ArrayList<VideoModel> videos = new ArrayList<>();
    private int role;
    private String mp4Url = "";
    private int roomId = 0;
    private String mImgUrl = "";
    private String curDesc;
    private String mTitle = "";
    /**
     * Position whose playback was last started; -1 means none yet, so the first okPlay(true, ...)
     * always starts the player.
     */
    private int selectNo = -1;
    SaveLiveData saveLiveData;
    private String roomType;
    private int lenID;
    /**
     * Payment state from the server, 0 not bought and 1 bought; the default 0 keeps download
     * blocked until data loads.
     */
    private int watchStatus;
    /**
     * Seconds counted by the timer since it started; never reset while the activity lives.
     */
    private int runtime = 0;
    private TimerTask task = null;
    private Timer timer;
    private AnimationDrawable mAnimationDrawable = null;
    /**
     * Receives ticks from the timer thread; it is created when the activity is constructed on the
     * main thread, so the drawable and view work below runs on that thread.
     */
    private Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    runtime++;
                    // Fires once every 120 ticks of one second, so at runtime 120, 240, 360 and so
                    // on, i.e. every two minutes.
                    if (runtime % 120 == 0) {
                        //定时器代码
                        if (iv_red_packet != null) {
                            // A fresh AnimationDrawable is loaded and set each time, so the red
                            // packet animation restarts from its first frame.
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

    /**
     * The null check makes repeated calls harmless; only one Timer and one task exist until
     * stopTimer clears them.
     */
    private void startTimer() {
        if (timer == null) {
            task = new MyTimerTask();
            timer = new Timer();
            timer.schedule(task, 0, 1000);//不延时，每隔1000ms执行一次run
        }
    }

    /**
     * Runs on the Timer's own thread, so it does no view work itself and only posts message 0 to
     * mhandler.
     */
    class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 0;
            mhandler.sendMessage(message);
        }
    }


    /**
     * Cancels both the Timer and its task and clears the fields, so a later startTimer can create
     * a new pair.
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


    @Override
    public int setViewId() {
        return R.layout.activity_video_series_detail;
    }

    @Override
    public void initPlayerView() {
        videoView.setMediaSwitchIsGone(true);
        wxPayManager = new WXPayManager(this);
        saveLiveData = new SaveLiveData();
        Log.e("lyz", "视频月");
        // Order matters: saveLiveData must exist before getIntentData reads from it, the adapters
        // from initView must exist before getData fills them, and getData needs topicId and
        // roomType from the intent.
        getIntentData();
        initView();
        setListener();
        getData();
    }

    private void initView() {
        // A pull on the refresh layout runs onRefresh, which reloads the whole detail; auto
        // load-more is off because comment paging is driven by the adapter instead.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableAutoLoadmore(false);
        xuanJiRVAdapter = new VideoXuanJiRVAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvXuanji.setLayoutManager(linearLayoutManager);
        rvXuanji.setAdapter(xuanJiRVAdapter);

        adapter = new VideoSeriesCommentAdapter(rvExchange, this);//评论
        adapter.setNoDataLayout(R.layout.caijing_layout_comment_nodata);
        rvExchange.setLayoutManager(new LinearLayoutManager(this));
        rvExchange.setAdapter(adapter);
        // The adapter's own refresh request is routed to the same full reload as a pull.
        adapter.addOnRecyclerAdapterListener(new BaseRecyclerViewAdapter.OnRecyclerAdapterListener() {
            @Override
            public void onListRefresh() {
                onRefresh(refreshLayout);
            }
        });
        // Asks for the next comment page; getCommentListData then stores that page number in
        // mPagerIndex again.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPagerIndex++;
                getCommentListData(mPagerIndex, topicId);
            }
        });

        //开始
        startTimer();
        // The animation is also started right away, so the red packet moves before the first
        // 120-second tick.
        mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.pay_icon);
        iv_red_packet.setBackgroundDrawable(mAnimationDrawable);
        if (!mAnimationDrawable.isRunning()) {
            mAnimationDrawable.start();
        }
    }


    /**
     * Switches the tab pair to comments: highlights the comment tab, greys the text tab and swaps
     * which panel is visible.
     */
    private void showCommentView() {
        tv_comment_sum.setTextColor(ContextCompat.getColor(this, R.color.main_color));
        tv_text_version.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        rl_comment.setVisibility(View.VISIBLE);
        rl_text_version_info.setVisibility(View.GONE);
    }

    /**
     * Mirror of showCommentView for the text summary panel.
     */
    private void showTextView() {
        tv_comment_sum.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        tv_text_version.setTextColor(ContextCompat.getColor(this, R.color.main_color));
        rl_comment.setVisibility(View.GONE);
        rl_text_version_info.setVisibility(View.VISIBLE);
    }

    /**
     * Reads launch extras; any key that is absent leaves the field at its default, and later keys
     * win over earlier ones.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent.hasExtra("send_topic_data")) {
            topicId = intent.getIntExtra("send_topic_data", 0);
        }
        if (intent.hasExtra("msgId")) {
            int msgId = intent.getIntExtra("msgId", 0);
            //设置已读
            ReadMsg readMsg = new ReadMsg(this);
            readMsg.getIsRead(msgId);
        }
        // When both topic keys are present, "topicId" overrides "send_topic_data" because it is
        // read later.
        if (intent.hasExtra("topicId")) {
            topicId = intent.getIntExtra("topicId", 0);
        }
        if (intent.hasExtra("roomId")) {
            roomId = intent.getIntExtra("roomId", 0);
        }
        if (intent.hasExtra("lsnId")) {
            lenID = intent.getIntExtra("lsnId", 0);
        }
        if (intent.hasExtra("roomType")) {
            roomType = intent.getStringExtra("roomType");
        } else {
            roomType = saveLiveData.getRoomType();
            RoomInfoBean roomInfoBean = saveLiveData.getRoomInfoBean(roomType);
            roomId = roomInfoBean.getRoomId();
        }
        if (intent.hasExtra("from_home_page")) {
            enter_jiangtang.setVisibility(View.VISIBLE);
        }
        // The lesson and topic ids are saved so other screens reading SaveLiveData see this
        // series.
        saveLiveData.saveLenId(lenID);
        saveLiveData.setTopicId(topicId);
    }

    private void setListener() {
        iv_red_packet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wxPayManager.redPacket(VideoSeriesDetailActivity.this, mImgUrl, mTitle);
            }
        });
        tvLijigoumai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.d("点击立即购买 price = " + price);
                // Only paid series start a payment; with price 0, free or not yet loaded, the
                // click is ignored.
                if (price > 0) {
                    wxPayManager.setNeedParams(0, topicId, 0);
                    wxPayManager.wxBuySomething(VideoSeriesDetailActivity.this, price, mTitle, 2);
                }
            }
        });
        rl_comment_sum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCommentView();//评论
            }
        });
        rl_text_version.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTextView();
            }
        });
        videoView.setBuyVipClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent_group = new Intent(VideoSeriesDetailActivity.this, CourseVipActivity.class);
                intent_group.putExtra("mId", roomId);
                startActivity(intent_group);
                overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d("mImgUrl: " + mImgUrl + " mTitle: " + mTitle + " curDesc: " + curDesc);
                wxPayManager.shareWXTopic(mImgUrl, mTitle, curDesc);
            }
        });
        //视频  set onclick listener for  下载
        tv_down_load.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before purchase, or before detail data arrives, downloads are refused with a
                // toast.
                if (watchStatus == 0) {
                    ToastTools.showToast("视频无法下载，成为会员即可下载");
                } else {
                    //校验权限
                    int storagePermission = ActivityCompat.checkSelfPermission(VideoSeriesDetailActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    // Without storage permission, either a Snackbar explains the need and requests
                    // it from its action, or the request is made directly; the dialog then opens
                    // from onRequestPermissionsResult once granted.
                    if (storagePermission != PackageManager.PERMISSION_GRANTED) {
                        //检查权限
                        if (ActivityCompat.shouldShowRequestPermissionRationale(VideoSeriesDetailActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            Snackbar.make(tv_down_load, "需要授权读取存储卡", Snackbar.LENGTH_INDEFINITE).setAction("授权", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ActivityCompat.requestPermissions(VideoSeriesDetailActivity.this, REQUEST_STORAGE_PERMISSIONS, REQUEST_PERMISSION_CODE_TAKE_STORAGE);
                                }
                            }).show();
                        } else {
                            ActivityCompat.requestPermissions(VideoSeriesDetailActivity.this, REQUEST_STORAGE_PERMISSIONS, REQUEST_PERMISSION_CODE_TAKE_STORAGE);
                        }
                    } else {
                        // Permission already granted, so the download list opens at once with the
                        // current lesson models.
                        DownloadListDialog.getInstance().showDialog(VideoSeriesDetailActivity.this, videos);
                    }
                }
            }
        });

        // One comment dialog is reused; submitting closes it and posts the text through
        // addComment.
        replyCommentDialog = new ReplyCommentDialog(this);
        replyCommentDialog.setOnCommentTextListener(new ReplyCommentDialog.OnCommentTextListener() {
            @Override
            public void getCommentText(String commentText) {
                //发布评论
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

        enter_jiangtang.setOnClickListener(new JudgeLoginClickListener() {
            @Override
            public void hasLogin() {
                Intent intent = new Intent(VideoSeriesDetailActivity.this, SxCourseListActivity.class);
                intent.putExtra("roomType", "1");
                intent.putExtra("roomId", roomId);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });

        tv_xuanji_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (xuanJiRVAdapter != null) {
                    // The adapter's current play id is read so the new popup can highlight the
                    // same episode.
                    int curPlayId = xuanJiRVAdapter.getCurPlayId();
                    LogUtils.d("curPlayId = " + curPlayId);
                    // A new popup is built on every tap with the current lesson list and price;
                    // the field keeps the latest one so okPlay can move its highlight.
                    audioSeriesBottomPopup = new AudioSeriesXuanjiPopup(VideoSeriesDetailActivity.this, lessonlistBeans);
                    audioSeriesBottomPopup.setPrice(price);
                    audioSeriesBottomPopup.showPopupWindow();
                    audioSeriesBottomPopup.setCurPlayId(curPlayId);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSION_CODE_TAKE_STORAGE:
                // On grant, opens the same download dialog the click handler would have opened.
                if (PermissionUtil.verifyPermissions(grantResults)) {
                    DownloadListDialog.getInstance().showDialog(this, videos);
                } else {
                    ToastTools.showToast("无法读取存储卡，请先授权");
                }
                break;
        }
    }

    public void onEventMainThread(ShareWXEvent event) {
        LogUtils.d("VideoSeriesDetailActivity: ShareWXEvent");
        if (event != null) {
            // WeChat result codes: 0 means shared and -2 means the user cancelled; other codes
            // show nothing.
            if (event.getErrCode() == 0) {
                ToastTools.showToast("分享成功");
            } else if (event.getErrCode() == -2) {
                ToastTools.showToast("取消分享");
            }
        }
    }

    public void onEventMainThread(PaySuccessEvent paySuccessEvent) {
        // After a payment the detail is fetched again so watchStatus, the buy button and playback
        // rights update.
        getData();
    }


    /**
     * Queues the episode described by the current fields, so mp4Url must already hold the chosen
     * lesson's URL, as setTopicXuanji sets it first.
     */
    private void addPlayData() {
        PlayData playData = new PlayData();
        playData.setPlayUrl(mp4Url);
        playData.setBackUrl(mImgUrl);
        playData.setRoomId(roomId);
        playData.setRoomType(roomType);
        playData.setTopicId(topicId);
        playData.setAudioType(PlayData.AUDIO_TYPE.COURSE_VIDEO);
        PlayerQueueManager.getInstance().addSinglePlayData(playData);
    }

    private void getData() {
        HttpParams params = new HttpParams();
        // A request is sent only with a nonzero topicId and a non-empty roomType; otherwise the
        // values are just logged and nothing loads.
        if (topicId != 0 && !TextUtils.isEmpty(roomType)) {
            params.put("roomId", roomId);
            params.put("topicId", topicId);
            params.put("roomType", roomType);
            HttpUtils.requestPost("topic/auth/detail", params, this, new IResponse() {
                @Override
                public void onSuccess(String response) {
                    refreshLayout.finishRefresh();
                    try {
                        // A response whose text contains "code":1 is treated as an error: its
                        // message is toasted and the detail is not parsed; a failure in this check
                        // is logged and parsing goes on.
                        if (response.contains("\"code\":1")) {
                            IKnowModel iKnowModel = new Gson().fromJson(response, IKnowModel.class);
                            String msg = iKnowModel.getMessage();
                            Toast.makeText(VideoSeriesDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } catch (Exception e) {
                        LogUtils.e(e.getMessage(), e);
                    }
                    // The refresh spinner is already stopped above, so any later return leaves the
                    // layout idle.
                    TopicDetailBean topicDetailBean = new Gson().fromJson(response, TopicDetailBean.class);
                    TopicDetailBean.ObjBean objBean = topicDetailBean.getObj();
                    if (objBean != null) {
                        role = objBean.getROLE();
                        watchStatus = objBean.getWATCH_STATUS();//付款状态
                        setWatchStatuView(watchStatus);
                        if (objBean.getTOPIC_DETAIL() != null) {
                            setTopicInfo(objBean.getTOPIC_DETAIL());
                            lessonlistBeans = objBean.getLESSON_LIST();
                            xuanJiRVAdapter.setNewData(lessonlistBeans);
                            // Cleared before rebuilding so repeated loads do not add the same
                            // lessons twice.
                            videos.clear();
                            if (lessonlistBeans != null && lessonlistBeans.size() > 0) {
                                // The count is zero-padded to two digits, e.g. 7 lessons give
                                // "更新至第07集"; 12 give "更新至第12集".
                                String xj_num = "更新至第" + String.format("%02d", lessonlistBeans.size()) + "集";
                                // The four-character prefix is skipped and the closing character
                                // dropped, so for "更新至第07集" the arguments are 4 and 6, bracketing
                                // "07" for the main color.
                                tv_xuanji_num.setText(StringUtils.getColorString(xj_num, 4, xj_num.length() - 1, ContextCompat.getColor(VideoSeriesDetailActivity.this, R.color.main_color)));
                                for (int i = 0; i < lessonlistBeans.size(); i++) {
                                    // The model is looked up by lesson id in VideoManager, then
                                    // every field is filled from the lesson and topic, so a stored
                                    // download state is kept while URLs and titles stay current.
                                    VideoModel video = VideoManager.getInstance().getVideoById(lessonlistBeans.get(i).getLSN_ID() + "");
                                    video.setVideoId(lessonlistBeans.get(i).getLSN_ID() + "");
                                    video.setVideoUrl(lessonlistBeans.get(i).getLIVE_NO_INFO());
                                    video.setTitle(lessonlistBeans.get(i).getTITLE());
                                    video.setImageURL(lessonlistBeans.get(i).getIMG());
                                    video.setFileName(lessonlistBeans.get(i).getTITLE());
                                    Log.e("lyz", "文件后缀名==" + Utils.getExtension(lessonlistBeans.get(i).getLIVE_NO_INFO()));
                                    video.setExt(Utils.getExtension(lessonlistBeans.get(i).getLIVE_NO_INFO()));
                                    //数据库没保存
                                    if (video.getDownloadStatus() == null) {
                                        // A model with no saved state is marked NOTIN so the
                                        // download dialog can treat it as not downloaded.
                                        video.setDownloadStatus(VideoModel.DownloadStatus.NOTIN);
                                    }
                                    video.setAlbumId(objBean.getTOPIC_DETAIL().getTopicId() + "");
                                    video.setAlbumTitle(objBean.getTOPIC_DETAIL().getTopicTitle());
                                    video.setAlbumImageurl(objBean.getTOPIC_DETAIL().getTopicImg());
                                    videos.add(video);
                                }
                            } else {
                                tv_xuanji_num.setText("即将更新");
                            }
                            // Always selects episode 0 with isUserClick false, so an unbought
                            // series never starts a trial on load, only after a tap.
                            setTopicXuanji(0, false);
                        }
                    }
                }

                @Override
                public void onFail(Throwable throwable, String errMsg) {
                    refreshLayout.finishRefresh();//完成刷新
                    ToastTools.showToast("获取网络数据失败");
                }
            });
        } else {
            LogUtils.d("topicId = " + topicId + ",roomType = " + roomType);
        }
    }

    /**
     * Chooses what happens for the lesson at position; it assumes position is within
     * lessonlistBeans.
     */
    private void setTopicXuanji(int position, boolean isUserClick) {
        if (lessonlistBeans != null && lessonlistBeans.size() != 0) {
            TopicDetailBean.ObjBean.LESSONLISTBean lessonlistBean = lessonlistBeans.get(position);
            // mp4Url and lenID must be set before okPlay, since addPlayData and upDataViewInfo
            // read them.
            mp4Url = lessonlistBean.getLIVE_NO_INFO();
            lenID = lessonlistBean.getLSN_ID();
            int status = lessonlistBean.getCURSTATUS();
            LogUtils.d("watchStatus = " + watchStatus + ",status=" + status);
            switch (watchStatus) {
                case 0://未购买
                    // Trial rule: when not bought, only episode 0, tapped by the user, in a paid
                    // series with more than one lesson plays. Example: 3 lessons at price 9.9,
                    // tapping position 0 plays; position 2, or the automatic load, shows the buy
                    // layout.
                    if (position == 0 && lessonlistBeans.size() > 1 && price > 0 && isUserClick) {//第一集试看
                        //还是需要走播放逻辑
                        okPlay(true, position);
                    } else {
                        okPlay(false, position);
                        ToastTools.showToast("视频无法观看，成为会员即可免费观看");
                    }
                    break;
                case 1://已购买
                    // For buyers only CURSTATUS 2, the replay, starts playback; other statuses
                    // leave the player as it is.
                    if (status == 1) {//直播中的课程不播放
                        if (role != 2) {
                        }
                    } else if (status == 2) {
                        //往播放列表中添加数据
                        okPlay(true, position);
                    }
                    break;
                // Any other watchStatus is treated like a locked episode.
                default:
                    okPlay(false, position);
                    break;
            }
        }
    }

    /**
     * Refreshes the live-status badge, the title and the text summary for the lesson at position.
     */
    public void upDataViewInfo(int position) {
        if (lessonlistBeans != null && lessonlistBeans.size() != 0) {
            TopicDetailBean.ObjBean.LESSONLISTBean lessonlistBean = lessonlistBeans.get(position);
            setStatusView(lessonlistBean.getCURSTATUS());
            tvTitle.setText(lessonlistBean.getTITLE());
            // Uses the lenID field, not position, so setTopicXuanji must update lenID before this
            // runs.
            getLessonText(lenID);//获取文字概要
        }
    }

    /**
     * isOK true plays position; isOK false queues it but stops the service and shows the buy
     * layout.
     */
    public void okPlay(boolean isOK, int position) {
        if (isOK) {
            upDataViewInfo(position);
            videoView.setBuyVipLayoutIsGone(true);
            if (xuanJiRVAdapter != null) {
                xuanJiRVAdapter.setPosition(position);
            }
            if (audioSeriesBottomPopup != null) {
                audioSeriesBottomPopup.setCurPlayId(position);
            }
            KLog.e("selectNo = " + selectNo);
            KLog.e("position = " + position);
            // Re-selecting the episode that is already playing only refreshes the views and does
            // not restart the player.
            if (selectNo != position) {
                addPlayData();
                mService.starPlay();
                selectNo = position;
            }
        } else {
            // The locked episode is still queued so the player holds its data, then stopped right
            // away.
            addPlayData();
            // Only episode 0 updates the header here, so the page still shows a title when the
            // first automatic selection is locked.
            if (position == 0) {
                upDataViewInfo(position);
            }
            videoView.setBuyVipLayoutIsGone(false);
            mService.stop();
        }
    }

    /**
     * Fills the header from the topic detail, stores the share image and title in preferences, and
     * takes topicId and price from the server.
     */
    void setTopicInfo(TopicDetailBean.ObjBean.TOPICDETAILBean topicInfo) {
        mImgUrl = topicInfo.getTopicImg();
        curDesc = topicInfo.getTopicDesc();
        mTitle = topicInfo.getTopicTitle();
        if ("".equals(mImgUrl)) {
            SharedPreferencesUtil.put("sxzx_config_info", "share_image", "");
        } else {
            SharedPreferencesUtil.put("sxzx_config_info", "share_image", mImgUrl);
        }
        SharedPreferencesUtil.put("sxzx_config_info", "share_title", mTitle);

        // Keeps the first ten characters of the creation time; a shorter string makes substring
        // throw.
        tv_time.setText(topicInfo.getCreateTime().substring(0, 10));
        tv_watch_num.setText(topicInfo.getWatchNum() + "次播放");
        // The server's topic id replaces the launch value, so later comment, payment and play
        // calls use it.
        topicId = topicInfo.getTopicId();
        price = topicInfo.getSeriesPrice();
        xuanJiRVAdapter.setPrice(price);
        // A price is shown only for a paid series with roomType "1"; any other case shows "免费",
        // even when price is above zero.
        if (price > 0 && "1".equals(roomType)) {
            mPricesDisplay.setText("￥" + StringUtils.doubleKeep2d(price));
            tvLijigoumai.setText("立即购买");
        } else {
            mPricesDisplay.setText("免费");
        }
        tvIntroduceContent.setText(topicInfo.getTopicDesc());

        // Each detail load also reloads comments from page 1.
        getCommentListData(1, topicId);
    }

    /**
     * Fetches the text summary of one lesson into the text panel.
     */
    private void getLessonText(int lsnId) {
        HttpParams params = new HttpParams();
        params.put("lsnId", lsnId);
        HttpUtils.requestPost("lesson/characters", params, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("code")) {
                        int code = jsonObject.getInt("code");
                        // Only code 0 updates the panel; other codes and failed requests leave the
                        // previous text, and parse errors are only logged.
                        if (code == 0) {
                            LessonTextBean bean = new Gson().fromJson(response, LessonTextBean.class);
                            String details = bean.getObj().getDetails();
                            if (details != null && !"".equals(details)) {
                                //有文本概要显示显示
                                text_version_info.setText(details);
                            } else {
                                //无文本概要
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
     * Loads one page of up to ten comments for topicId and resets mPagerIndex to pageNo.
     */
    private void getCommentListData(int pageNo, int topicId) {
        mPagerIndex = pageNo;
        HttpParams params = new HttpParams();
        params.put("topicId", topicId);
        params.put("size", 10);
        params.put("page", mPagerIndex);

        HttpUtils.requestNewPost("college/findComments", params, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                refreshLayout.finishRefresh();//完成刷新
                VideoSeriesCommentBean bean = new Gson().fromJson(response, VideoSeriesCommentBean.class);
                if (bean.getData() != null) {
                    rvExchange.setVisibility(View.VISIBLE);
                    adapter.showMultiPage(bean.getData(), mPagerIndex);
                    // The count is the number of comments the adapter holds after showMultiPage,
                    // not a total from the response.
                    tv_comment_sum.setText("热门评论(" + adapter.getData().size() + ")");
                }
            }

            @Override
            public void onFail(Throwable throwable, String msg) {
                refreshLayout.finishRefresh();//完成刷新
                // A failed page stops the spinner and lets the adapter show its network error
                // view.
                adapter.showNetWorkErrorView();
            }
        });
    }

    /**
     * 0 shows the buy button and 1 hides it and shows the bought label; other values leave both
     * views as they are.
     */
    private void setWatchStatuView(int watchStatu) {
        if (watchStatu == 0) {//0:未购买，1:已购买
            tvLijigoumai.setVisibility(View.VISIBLE);
        } else if (watchStatu == 1) {
            tvLijigoumai.setVisibility(View.GONE);
            tv_bought_already.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps lesson status to a badge: 0 preview in green, 1 live in red, 2 replay in orange; other
     * values keep the previous badge.
     */
    private void setStatusView(int status) {
        if (status == 0) {//0：预告，1直播中，2回放
            tv_live.setText("预告");
            tv_live.setBackgroundResource(R.drawable.shape_green);
        } else if (status == 1) {
            tv_live.setText("直播");
            tv_live.setBackgroundResource(R.drawable.shape_red);
        } else if (status == 2) {
            tv_live.setText("回放");
            tv_live.setBackgroundResource(R.drawable.shape_orange);
        }
    }


    /**
     * A pull runs the full detail load, which stops the spinner in either callback and also
     * reloads comments.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        getData();
    }

    /**
     * Posts a comment on the current topic and reloads page 1 on success so the new comment
     * appears.
     */
    public void addComment(String content) {
        HttpParams params = new HttpParams();
        params.put("topicId", topicId);
        params.put("content", content);

        HttpUtils.requestNewPost("college/addComment", params, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Success is only status "succ"; otherwise the server's message is toasted,
                    // and a reply without "message" throws and is printed.
                    if (jsonObject.has("status") && "succ".equals(jsonObject.getString("status"))) {
                        ToastTools.showToast("评论成功");
                        getCommentListData(1, topicId);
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
     * Marks this screen as an audio or video screen for the base player activity.
     */
    @Override
    protected boolean isAudioOrVideoActivity() {
        return true;
    }

    /**
     * A pick from the episode popup goes through setTopicXuanji as a user click, so the trial rule
     * for episode 0 applies.
     */
    public void onEventMainThread(XuanJiSelectEvent event) {
        if (event != null) {
            int position = event.getCurPosition();
            setTopicXuanji(position, true);
        }
    }

    /**
     * The animation and timer are stopped before super.onDestroy, so no further ticks reach a
     * closing activity's handler.
     */
    @Override
    protected void onDestroy() {
        if (mAnimationDrawable != null && mAnimationDrawable.isRunning()) {
            mAnimationDrawable.stop();
        }
        stopTimer();
        super.onDestroy();
    }
}
