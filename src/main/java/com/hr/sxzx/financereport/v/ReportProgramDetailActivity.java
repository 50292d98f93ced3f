/*
 * Shows one finance report column as an audio player page: the chosen episode's details, its voice
 * parts, subtitles, comments, ads, and favorite, share and download actions. Nothing is set up
 * until PlayerService is bound. The connection callback then builds the views, animations and
 * listeners, sends the first network requests and creates the comment adapter, in that order. The
 * detail response sets selectNo, an index into selectNoLists, from selectNoId, the server id; an
 * episode switch rewrites both. The play count, comment list and comment post requests all send
 * selectNoId. Playback runs in the service through PlayerQueueManager, and a PlaySubscribe carries
 * progress back to the seek bar, the play icon and the turntable animations.
 */
package com.hr.sxzx.financereport.v;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ComponentName;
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
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;

import cn.lanvetix.alivcplay.PlayData;
import cn.lanvetix.alivcplay.PlaySubscribe;
import cn.lanvetix.alivcplay.PlayType;
import cn.lanvetix.alivcplay.manager.PlayerManager;
import cn.lanvetix.alivcplay.manager.PlayerQueueManager;
import cn.lanvetix.alivcplay.service.PlayerService;
import cn.lanvetix.alivcplay.utils.PlayerUtil;
import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.utils.LogUtils;
import cn.lanvetix.floatservice.FloatCheckManager;
import cn.lanvetix.floatservice.FloatWindowManager;
import cn.lanvetix.floatservice.FloatWindowService;

import com.better.appbase.recyclerview.BaseRecyclerViewAdapter;
import com.better.appbase.utils.ToastTools;
import com.better.appbase.utils.Utils;
import com.better.appbase.view.ReplyCommentDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.caijing.p.CaijingXuanjiEvent;
import com.hr.sxzx.caijing.v.BusinessAdActivity;
import com.hr.sxzx.financereport.FinanceReportCommentAdapter;
import com.hr.sxzx.financereport.ReportSelectedChildAdapter;
import com.hr.sxzx.financereport.ReportSelectedNoAdapter;
import com.hr.sxzx.financereport.m.BusinessAdBean;
import com.hr.sxzx.financereport.m.FinanceAnnounceColumnDetailBean;
import com.hr.sxzx.financereport.m.FinanceAnnounceColumnDetailBean.DataBean;
import com.hr.sxzx.financereport.m.FinanceReportCommentBean;
import com.hr.sxzx.homepage.JudgeLoginClickListener;
import com.hr.sxzx.homepage.p.BannerViewLoad;
import com.hr.sxzx.live.p.SaveLiveData;
import com.hr.sxzx.live.p.WXPayManager;
import com.hr.sxzx.login.m.LoginEvent;
import com.hr.sxzx.login.p.SaveUserLogin;
import com.hr.sxzx.mydown.m.VideoManager;
import com.hr.sxzx.mydown.m.VideoModel;
import com.hr.sxzx.mydown.v.DownloadListDialog;
import com.hr.sxzx.mydown.v.PermissionUtil;
import com.hr.sxzx.utils.StringUtils;
import com.hr.sxzx.view.RedPacketImageView;
import com.hr.sxzx.view.SXExpandableTextView;
import com.hr.sxzx.wxapi.ShareWXEvent;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the refresh listener of refreshLayout, where a pull reloads the details and the first
 * comment page. It is also the load-more listener of the comment adapter, which asks for the next
 * page.
 */
public class ReportProgramDetailActivity extends BaseActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener{
    @Bind(R.id.exchange_area_conttroler)
    TextView exchange_area_conttroler;
    @Bind(R.id.exchange_area_info)
    RecyclerView exchange_area_info;
    @Bind(R.id.rl_exchange_area)
    RelativeLayout rl_exchange_area;

    @Bind(R.id.text_version_conttroler)
    TextView text_version_conttroler;
    @Bind(R.id.text_version_info)
    TextView text_version_info;
    @Bind(R.id.rl_text_version_info)
    RelativeLayout rl_text_version_info;
    @Bind(R.id.rl_text_version)
    RelativeLayout rl_text_version;
    @Bind(R.id.text_version_info_nothing)
    TextView text_version_info_nothing;

    @Bind(R.id.sv_parent)
    NestedScrollView sv_parent;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.sdv_my_head)
    SimpleDraweeView sdv_my_head;

    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_created_time)
    TextView tv_created_time;
    @Bind(R.id.tv_play_num)
    TextView tv_play_num;
    @Bind(R.id.tv_write_comment)
    TextView tv_write_comment;
    @Bind(R.id.tv_comments)
    TextView tv_comments;

    @Bind(R.id.tv_select)
    TextView tv_select;
    @Bind(R.id.iv_love)
    ImageView iv_love;
    @Bind(R.id.iv_wx_share)
    ImageView iv_wx_share;
    @Bind(R.id.tv_down_load)
    ImageView tv_down_load;

    @Bind(R.id.rv_select_child)
    RecyclerView rv_select_child;
    @Bind(R.id.rv_select_no)
    RecyclerView rv_select_no;

    @Bind(R.id.tv_play_cur)
    TextView tv_play_cur;
    @Bind(R.id.tv_play_total)
    TextView tv_play_total;
    @Bind(R.id.seekBar)
    SeekBar seekBar;
    @Bind(R.id.play_controller)
    ImageView play_controller;
    @Bind(R.id.expand_text_view)
    SXExpandableTextView expand_text_view;

    @Bind(R.id.banner_view)
    Banner banner_view;
    @Bind(R.id.rl_banner)
    RelativeLayout rl_banner;
    @Bind(R.id.iv_banner_close)
    ImageView iv_banner_close;
    @Bind(R.id.iv_red_packet)
    RedPacketImageView iv_red_packet;

    @Bind(R.id.finace_report_zhuan_pan)
    View finace_report_zhuan_pan;
    @Bind(R.id.microphone)
    View microphone;


    /**
     * Request code for the storage permission; onRequestPermissionsResult matches this same
     * constant to open the download dialog once the user answers.
     */
    private static final int REQUEST_PERMISSION_CODE_TAKE_STORAGE = 7;
    private String[] REQUEST_STORAGE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Download entries for every voice part of every episode; only the first detail response fills
     * it, and it is handed as is to DownloadListDialog.
     */
    private ArrayList<VideoModel> videos = new ArrayList<>();


    private ReportSelectedChildAdapter selectChildAdapter = null;
    private List<DataBean.FinanceAnnounceProgramDetailsVoBean.FinanceAnnounceVoiceDetailsVoBean> selectChildLists= new ArrayList<>();
    /**
     * Index of the current episode in selectNoLists; setXuanjiChange compares against it to ignore
     * a pick of the episode already shown.
     */
    private int selectNo=0;

    private ReportSelectedNoAdapter selectNoAdapter = null;
    private List<DataBean.FinanceAnnounceProgramDetailsVoBean> selectNoLists= new ArrayList<>();

    private ReplyCommentDialog caijingDetailReply = null;
    private FinanceProgramDetailSelectPopup selectPopup = null;

    private ProgressDialog commentDialog = null;
    private WXPayManager wxPayManager = null;
    private SaveUserLogin saveUserLogin = null;
    private Handler handler = new Handler();
    /**
     * URL that starPlay hands to the player, taken from the high-quality voice URL of the chosen
     * part; an empty value means no playback is started.
     */
    private String vedioMp4Url ="";
    /**
     * Local comment total shown in the comment tab title; set from the episode data and increased
     * after each successful post, so the title updates without reloading the details.
     */
    private int countCommentAnnounce = 0;
    private int financeId = 0;
    private int programId = 0;
    private String financeName = "";
    private String programName = "";
    private String financeImage = "";
    private String programImage = "";
    private String programDesc = "";
    private int selectNoId = 0;//当前选集的ID
    private SaveLiveData saveLiveData = new SaveLiveData();
    private FinanceReportCommentAdapter commentAdapter = null;
    private List<BusinessAdBean.DataBean> adList = new ArrayList<>();
    /**
     * False while the user drags the seek bar, so progress pushed by the service does not move the
     * thumb under the finger; set back to true when the drag ends.
     */
    private boolean isSyncSeek = true;
    /**
     * One-based comment page number; every comment fetch sends it with a fixed page size of 10.
     */
    private int commentPageNo = 1;
    /**
     * getDatas sets this after it queues the detail request, and that response arrives later, so
     * it still sees true. onRefresh clears it, so a refresh does not append the same download
     * entries to videos a second time.
     */
    private boolean isFistRequest;//第一次进来请求，其它点击更换选集，不用给videos设值

    @Override
    public int setViewId() {
        return R.layout.activity_report_program_detail;
    }

    @Override
    public void initData() {
        // Only binds the player service, which BIND_AUTO_CREATE creates if needed; all view and
        // data setup waits for mConnection.onServiceConnected.
        Intent intent = new Intent(this, PlayerService.class);
        bindService(intent, mConnection, BIND_AUTO_CREATE);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // mService is still null on the first resume after creation. Afterwards playback resumes
        // only while the service's play status is set; a user pause clears it, so the audio stays
        // paused on return.
        if(mService!=null){
            if (mService.isPlayStatus()) {
                mService.resume(this);
            }
        }
        // Tells the service not to show its floating window while this page is in front; onPause
        // turns it back on.
        if (mService != null) {
            mService.upFloatWindows(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The floating window service is started only when overlay permission is granted, but the
        // service is told to show its floating window either way.
        if (FloatWindowManager.getInstance().checkPermission(this)) {
            FloatWindowService.start(this);
        }
        if (mService != null) {
            mService.upFloatWindows(true);
        }
    }

    /**
     * Called from onServiceConnected before initListener, which uses the adapters, dialogs and
     * managers created here.
     */
    private void initView() {
        FloatCheckManager.checkFloat(this);
        caijingDetailReply = new ReplyCommentDialog(this);
        //选集子选项
        selectChildAdapter = new ReportSelectedChildAdapter(this);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_select_child.setLayoutManager(linearLayoutManager1);
        rv_select_child.setAdapter(selectChildAdapter);
        //选集
        selectNoAdapter = new ReportSelectedNoAdapter(this);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_select_no.setLayoutManager(linearLayoutManager2);
        rv_select_no.setAdapter(selectNoAdapter);
        saveUserLogin = new SaveUserLogin();
        wxPayManager = new WXPayManager(this);
        commentDialog = new ProgressDialog(this);
        commentDialog.setMessage("请稍后...");

        // Banner pages switch every 5000 ms. Auto load-more on the refresh layout is off because
        // comment paging goes through the adapter's load-more listener.
        banner_view.setDelayTime(5000);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableAutoLoadmore(false);
        // Starts the one-second tick that periodically replays the red packet animation; stopTimer
        // in onDestroy ends it.
        startTimer();//开启计时器
        // Runs the red packet frame animation once at startup; the timer handler later installs a
        // fresh drawable to replay it.
        mAnimationDrawable = (AnimationDrawable)getResources().getDrawable(R.drawable.pay_icon);
        iv_red_packet.setBackgroundDrawable(mAnimationDrawable);
        if(!mAnimationDrawable.isRunning()){
            //如果正在运行的话就不用调用start了
            mAnimationDrawable.start();
        }

    }

    private void initAdapter(){
        // Runs last in onServiceConnected, after getDatas has already queued the first comment
        // request. The adapter receives financeId, and its list-refresh callback reuses onRefresh,
        // so that callback reloads the details as well as the comments.
        commentAdapter = new FinanceReportCommentAdapter(exchange_area_info,this,financeId);
        commentAdapter.setNoDataLayout(R.layout.caijing_layout_comment_nodata);
        exchange_area_info.setLayoutManager(new LinearLayoutManager(this));
        exchange_area_info.setAdapter(commentAdapter);
        commentAdapter.setOnLoadMoreListener(this);
        commentAdapter.addOnRecyclerAdapterListener(new BaseRecyclerViewAdapter.OnRecyclerAdapterListener(){
            @Override
            public void onListRefresh() {
                onRefresh(refreshLayout);
            }
        });

    }
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A pull clears the download flag and resets the comment page, then counts a play and
        // reloads details and comments. The spinner stops when the comment request returns, not
        // the detail request.
        Log.e("lyz","会走吗");
        isFistRequest = false;
        commentPageNo = 1;
        addFinanceReportProgramCount();//每次刷新都增加播放次数
        fetchAnnounceColumnDetails();
        refreshComments();
    }

    @Override
    public void onLoadMoreRequested() {
        // Moves the page forward before fetching; on failure fetchFinaceReportComments steps it
        // back. Example: after page 2 has loaded this asks for page 3, and if that fails
        // commentPageNo returns to 2.
        commentPageNo++;
        fetchFinaceReportComments();
    }

    private void starPlay() {
        // Replaces the player queue with a single entry for the current part, which carries the
        // program image, column id and episode id, then starts the service. Needs mService, which
        // is set once onServiceConnected has run.
        PlayData playData = new PlayData();
        playData.setPlayUrl(vedioMp4Url);
        playData.setBackUrl(programImage);
        playData.setFinanceId(financeId);
        playData.setSelectNoId(selectNoId);
        playData.setAudioType(PlayData.AUDIO_TYPE.FINACE_REPORT);
        PlayerQueueManager.getInstance().addSinglePlayData(playData);
        mService.starPlay();
    }

    private void getDatas(){
        // Reads the column and episode ids from the intent, switches the player to audio, then
        // queues the play count, details, first comment page and ads requests. The play count goes
        // out with the intent's episode id, because selectNoId only changes on an episode switch.
        financeId = StringUtils.getIntentInt(getIntent(), "financeId");
        selectNoId = StringUtils.getIntentInt(getIntent(), "selectNoId");
        PlayerManager.getInstance().setPlayType(PlayType.AUDIO);
        addFinanceReportProgramCount();//每次刷新都增加播放次数
        fetchAnnounceColumnDetails();
        fetchFinaceReportComments();
        getBusinessAdList();
        isFistRequest = true;
    }

    private void initListener() {
        // Called once mService is set and after initView; it ends by subscribing playSubscribe to
        // the service.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //拖动进度条
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Only drags by the user, flagged by the third argument, change the label.
                // Progress and the bar maximum are in milliseconds, so a progress of 65000 is
                // formatted from 65 seconds.
                if (b) {
                    isSyncSeek = false;
                    tv_play_cur.setText(PlayerUtil.generateTime(i / 1000));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks once, to the final thumb position, when the finger lifts, not on every
                // step of the drag.
                isSyncSeek = true;
                mService.seek(ReportProgramDetailActivity.this, seekBar.getProgress());
            }
        });

        tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new popup is built on each tap, so it always receives the current episode list
                // and column name.
                selectPopup = new FinanceProgramDetailSelectPopup(ReportProgramDetailActivity.this, selectNoLists, financeName);
                selectPopup.showPopupWindow();
            }
        });

        tv_comments.setOnClickListener(new JudgeLoginClickListener() {
            @Override
            public void hasLogin() {
                //点击评论是显示留言界面
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        sv_parent.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
                caijingDetailReply.show();
            }
        });

        iv_love.setOnClickListener(new JudgeLoginClickListener() {
            @Override
            public void hasLogin() {
                addFinanceReportFavorite();
            }
        });

        iv_wx_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sharing needs a login. The current program id is stored in saveLiveData before
                // the share call, which uses the image, title and description that
                // updateSelectedInfoView saved.
                if(saveUserLogin.isLogin()){
                    saveLiveData.setAnnounceProgramId(programId);
                    wxPayManager.shareAnnounceProgramDetail(programImage, programName,programDesc);
                }else {
                    saveUserLogin.gotoLogin(ReportProgramDetailActivity.this);
                }
            }
        });

        //下载视频
        tv_down_load.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out users are sent to login. Without storage write permission the app
                // asks for it, showing a Snackbar first when the system says a rationale is due.
                // With the permission granted, the download dialog opens directly on videos.
                if(!saveUserLogin.isLogin()){
                    saveUserLogin.gotoLogin(ReportProgramDetailActivity.this);
                }else {
                    //检查权限
                    int writePermissionStatus = ActivityCompat.checkSelfPermission(ReportProgramDetailActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (writePermissionStatus != PackageManager.PERMISSION_GRANTED) {
                        //申请WRITE_EXTERNAL_STORAGE权限

                        //权限还没有授予，需要在这里写申请权限的代码
                        if (ActivityCompat.shouldShowRequestPermissionRationale(ReportProgramDetailActivity.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            Snackbar.make(tv_down_load, "需要授权读取存储卡", Snackbar.LENGTH_INDEFINITE).setAction("授权", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ActivityCompat.requestPermissions(ReportProgramDetailActivity.this,
                                            REQUEST_STORAGE_PERMISSIONS,
                                            REQUEST_PERMISSION_CODE_TAKE_STORAGE);
                                }
                            }).show();
                        } else {
                            //申请权限，申请结果在onRequestPermissionsResult中返回

                            ActivityCompat.requestPermissions(ReportProgramDetailActivity.this,
                                    REQUEST_STORAGE_PERMISSIONS,
                                    REQUEST_PERMISSION_CODE_TAKE_STORAGE);
                        }
                    } else {
                        DownloadListDialog.getInstance().showDialog(ReportProgramDetailActivity.this,videos);
                    }
                }
            }
        });

        tv_write_comment.setOnClickListener(new JudgeLoginClickListener() {
            @Override
            public void hasLogin() {
                caijingDetailReply.show();
            }
        });
        if (caijingDetailReply != null) {
            caijingDetailReply.setOnCommentTextListener(new ReplyCommentDialog.OnCommentTextListener() {
                @Override
                public void getCommentText(String commentText) {
                    LogUtils.d("commentText: " + commentText);
                    if (commentDialog != null) {
                        commentDialog.show();
                    }
                    addFianceReportComment(commentText);
                }
            });
        }
        selectNoAdapter.setOnSelectNoListener(new ReportSelectedNoAdapter.OnSelectNoListener() {
            @Override
            public void getSelectNoInfo(int position, DataBean.FinanceAnnounceProgramDetailsVoBean selectNoInfo) {
                LogUtils.d("position: " + position + " selectNo: " + selectNo);
                setXuanjiChange(position);
            }
        });
        selectChildAdapter.setOnSelectChildListener(new ReportSelectedChildAdapter.OnSelectChildListener() {
            @Override
            public void getSelectChildInfo(int position, DataBean.FinanceAnnounceProgramDetailsVoBean.FinanceAnnounceVoiceDetailsVoBean selectChildInfo) {
                vedioMp4Url = selectChildInfo.getVoiceHighUrl();
                if(!"".equals(vedioMp4Url)){
                    starPlay();
                }
                getAnnounceVoiceText(selectChildInfo.getId(),selectChildInfo.getProgramId());//获取视频字幕
            }
        });

        sdv_my_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cover image toggles playback. Pausing clears the service's play status, so
                // onResume will not restart it, and stops the animations at once. Resuming leaves
                // the animations to playSubscribe's callbacks.
                if (mService.isPlaying()) {
                    mService.pause();
                    mService.setPlayStatus(false);
                    stopAnimation();
                } else {
                    mService.resume(ReportProgramDetailActivity.this);
                }
            }
        });

        rl_text_version.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tab colors its own title with the main color and greys the other, then
                // shows its panel: subtitle text or comments.
                text_version_conttroler.setTextColor(getResources().getColor(R.color.main_color));
                exchange_area_conttroler.setTextColor(getResources().getColor(R.color.color_999999));
                switchToTextVersion();
            }
        });

        rl_exchange_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exchange_area_conttroler.setTextColor(getResources().getColor(R.color.main_color));
                text_version_conttroler.setTextColor(getResources().getColor(R.color.color_999999));
                switchToExchangeArea();
            }
        });

        iv_banner_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_banner.setVisibility(View.GONE);
            }
        });

        banner_view.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The position indexes adList, which setAdDatas turned into the banner image list
                // in the same order, so banner image i belongs to ad i.
                Intent intent = new Intent(ReportProgramDetailActivity.this, BusinessAdActivity.class);
                intent.putExtra("imageUrl", adList.get(position).getImageUrl());
                intent.putExtra("skipUrl", adList.get(position).getSkipUrl());
                startActivity(intent);
                overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });
        iv_red_packet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The red packet action needs a login; it receives the current program image and
                // title.
                if(saveUserLogin.isLogin()) {
                    wxPayManager.redPacket(ReportProgramDetailActivity.this, programImage, programName);
                }else {
                    saveUserLogin.gotoLogin(ReportProgramDetailActivity.this);
                }
            }
        });

        playSubscribe = new PlaySubscribe() {
            @Override
            public void onPlayUpSeek(int position, int duration) {
                // Ignored while the user drags. Otherwise the labels and bar take the service's
                // millisecond values. If the animations were cleared, this update restarts them
                // and sets the pause icon.
                if (isSyncSeek) {
                    if(tv_play_cur==null||tv_play_total==null||seekBar==null){
                        return;
                    }
                    tv_play_cur.setText(PlayerUtil.generateTime(position / 1000));
                    tv_play_total.setText(PlayerUtil.generateTime(duration / 1000));
                    seekBar.setMax(duration);
                    seekBar.setProgress(position);
                    if (!hasAnimation()) {
                        play_controller.setImageResource(R.mipmap.icon_pause);
                        startAnimation();
                    }
                }
            }

            @Override
            public void onShowFloatWindows(boolean isShow) {
            }

            @Override
            public void onPlayLoading() {
            }

            @Override
            public void onPlayLoadingFinish() {

            }

            @Override
            public void onFirstImage(String firstImagePath) {
                if (sdv_my_head != null) {
                    sdv_my_head.setImageURI(firstImagePath);
                }
            }

            @Override
            public void onPlayStart() {
                KLog.e("onPlayStart");
                if (play_controller == null) {
                    return;
                }
                if (!hasAnimation()) {
                    startAnimation();
                }
            }

            @Override
            public void onPlayPause() {
                if (play_controller == null) {
                    return;
                }
                stopAnimation();
            }

            @Override
            public void onPlayEnd() {
                if (play_controller == null) {
                    return;
                }
                stopAnimation();
            }
        };
        // Subscribes last, once listeners and views exist; upProgressNow is called after
        // subscribing, so any progress it pushes reaches playSubscribe.
        mService.subscribe(playSubscribe);
        mService.upProgressNow();
    }

    private void switchToTextVersion(){
        rl_text_version_info.setVisibility(View.VISIBLE);
        exchange_area_info.setVisibility(View.GONE);
    }
    private void switchToExchangeArea(){
        rl_text_version_info.setVisibility(View.GONE);
        exchange_area_info.setVisibility(View.VISIBLE);
    }

    private void updateVoiceTextView(String voiceText) {
        // Null or empty subtitle text shows the placeholder view instead of the text view.
        if(TextUtils.isEmpty(voiceText)){
            text_version_info.setVisibility(View.GONE);
            text_version_info_nothing.setVisibility(View.VISIBLE);
        }else {
            text_version_info.setVisibility(View.VISIBLE);
            text_version_info_nothing.setVisibility(View.GONE);
            text_version_info.setText(voiceText);
        }
    }

    //选集切换事件
    public void onEventMainThread(CaijingXuanjiEvent event) {
        // Null events are ignored; otherwise the switch is the same as a tap in the episode list.
        if (event == null) {
            return;
        }
        setXuanjiChange(event.getPosition());
    }

    private void setXuanjiChange(int position){
        // Does nothing when the position is already current. Otherwise selectNoId is set before
        // the play count and comment requests at the end, because both send it. Example: going
        // from episode 0 to position 2, whose id is 88, sends the count and comment requests for
        // id 88. The voice parts are rebound and the first part plays and gets its subtitles.
        if(position!=selectNo) {
            selectNo = position;
            selectNoAdapter.setSelectItem(position);
            selectNoAdapter.notifyDataSetChanged();
            selectChildLists = selectNoLists.get(position).getFinanceAnnounceVoiceDetailsVo();
            // The part list goes back to its first item, which matches the part played below.
            selectChildAdapter.setSelectItem(0);
            selectChildAdapter.cleanDatas();
            selectChildAdapter.setResultDatas(selectChildLists);
            selectChildAdapter.notifyDataSetChanged();
            selectNoId = selectNoLists.get(position).getId();
            if(selectChildLists!=null&&selectChildLists.size()>0) {
                vedioMp4Url = selectChildLists.get(0).getVoiceHighUrl();
                if (!"".equals(vedioMp4Url)) {
                    starPlay();
                }
                getAnnounceVoiceText(selectChildLists.get(0).getId(), selectChildLists.get(0).getProgramId());//获取视频字幕
            }
            if(selectNoLists!=null&&selectNoLists.size()>0){
                updateSelectedInfoView(selectNoLists.get(position));
            }
            updateSelectChildListViewVisibility();
            addFinanceReportProgramCount();//每次刷新都增加播放次数
            refreshComments();
        }
    }

    /**
     * 请求当前快报详情信息
     */
    private void fetchAnnounceColumnDetails() {
        // Sends only the column id; failures are silent, so the page keeps what it showed before.
        HttpParams httpParams = new HttpParams();
        httpParams.put("financeId", financeId);
        HttpUtils.requestNewPost("home/financeAnnounceColumnDetails", httpParams, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                onFetchAnnounceColumnDetailsSuccess(response);
            }

            @Override
            public void onFail(Throwable ex, String errorMsg) {
            }
        });
    }

    private void onFetchAnnounceColumnDetailsSuccess(String response) {
        Log.e("lyz","response==="+response);

        // Parses the whole column with Gson and rebuilds the episode and part lists. The episode
        // whose id equals selectNoId becomes selectNo, and if none matches the previous index
        // stays. Example: selectNoId 57 with episode ids 60, 57 and 55 gives selectNo 1.
        FinanceAnnounceColumnDetailBean financeAnnounceColumnDetail = new Gson().fromJson(response,FinanceAnnounceColumnDetailBean.class);
        DataBean dataBean = financeAnnounceColumnDetail.getData();
        financeName = dataBean.getFinanceName();
        financeImage = dataBean.getFinanceImg();
        // The favorite icon follows the server's flag each time the details load.
        if(financeAnnounceColumnDetail.getData().isIsFavorite()){
            iv_love.setImageResource(R.drawable.caijing_love);
        }else {
            iv_love.setImageResource(R.drawable.caijing_no_love);
        }

        selectNoLists = financeAnnounceColumnDetail.getData().getFinanceAnnounceProgramDetailsVo();
        KLog.e("4");
        for(int i=0;i<selectNoLists.size();i++){
            if(selectNoId==selectNoLists.get(i).getId()){
                selectNo = i;
            }
        }
        // The title shows the episode count, and getColorString receives a span from index 4 to
        // one before the end. Example: 12 episodes give a 7-character string and the span 4 to 6,
        // which starts at the digits of the count.
        String albumName = "更新至第" + selectNoLists.size() + "期";
        tv_select.setText(StringUtils.getColorString(albumName, 4, albumName.length() - 1, ContextCompat.getColor(this, R.color.main_color)));
        selectNoAdapter.setSelectItem(selectNo);
        selectNoAdapter.setResultDatas(selectNoLists);
        selectNoAdapter.notifyDataSetChanged();

        // Parts of the current episode, or an empty list when there are no episodes, so the
        // adapter and the visibility check still receive a list.
        selectChildLists =  selectNoLists.size()>0 ? selectNoLists.get(selectNo).getFinanceAnnounceVoiceDetailsVo() : new ArrayList<DataBean.FinanceAnnounceProgramDetailsVoBean.FinanceAnnounceVoiceDetailsVoBean>();//选集子选项
        selectChildAdapter.setResultDatas(selectChildLists);
        selectChildAdapter.notifyDataSetChanged();
        updateSelectChildListViewVisibility();
        if(selectNoLists!=null&&selectNoLists.size()>0) {
            updateSelectedInfoView(selectNoLists.get(selectNo));
            if (selectChildLists != null && selectChildLists.size() > 0) {
                vedioMp4Url = selectChildLists.get(0).getVoiceHighUrl();
                PlayData playData = PlayerQueueManager.getInstance().getPlayData();
                // Playback restarts when nothing is queued, when a different URL or a non
                // finance-report item is queued, or when the service's play status is off.
                // Reopening the page on the part that is already playing leaves it running.
                if (playData == null || !playData.getPlayUrl().equals(vedioMp4Url) || playData.getAudioType() != PlayData.AUDIO_TYPE.FINACE_REPORT || !mService.isPlayStatus()) {
                    starPlay();
                }
            }
        }
        // Runs only for the first detail response. For every part of every episode it takes the
        // VideoModel that VideoManager returns for the part id. It sets the common-quality URL,
        // not the high one used for playback, plus the titles and album fields. NOTIN is set only
        // when no download status exists, so a status that is already set is kept.
        if(isFistRequest){
            for (int i = 0; i < dataBean.getFinanceAnnounceProgramDetailsVo().size(); i++) {
                for (int j = 0; j < dataBean.getFinanceAnnounceProgramDetailsVo().get(i).getFinanceAnnounceVoiceDetailsVo().size(); j++) {
                    VideoModel video = VideoManager.getInstance().getVideoById(dataBean.getFinanceAnnounceProgramDetailsVo().get(i).getFinanceAnnounceVoiceDetailsVo().get(j).getId() + "");
                    video.setVideoId(dataBean.getFinanceAnnounceProgramDetailsVo().get(i).getFinanceAnnounceVoiceDetailsVo().get(j).getId() + "");
                    video.setVideoUrl(dataBean.getFinanceAnnounceProgramDetailsVo().get(i).getFinanceAnnounceVoiceDetailsVo().get(j).getVoiceCommonUrl());
                    video.setTitle(dataBean.getFinanceAnnounceProgramDetailsVo().get(i).getProgramTitle());
                    video.setImageURL(dataBean.getFinanceAnnounceProgramDetailsVo().get(i).getProgramImg());
                    video.setFileName(dataBean.getFinanceAnnounceProgramDetailsVo().get(i).getProgramTitle());
                    Log.e("lyz", "文件后缀名==" + Utils.getExtension(dataBean.getFinanceAnnounceProgramDetailsVo().get(i).getFinanceAnnounceVoiceDetailsVo().get(j).getVoiceCommonUrl()));
                    video.setExt(Utils.getExtension(dataBean.getFinanceAnnounceProgramDetailsVo().get(i).getFinanceAnnounceVoiceDetailsVo().get(j).getVoiceCommonUrl()));
                    if (null == video.getDownloadStatus()) {
                        video.setDownloadStatus(VideoModel.DownloadStatus.NOTIN);
                    }
                    video.setAlbumId(dataBean.getId() + "");
                    video.setAlbumTitle(dataBean.getFinanceName());
                    video.setAlbumImageurl(dataBean.getFinanceImg());
                    videos.add(video);
                }
            }
        }
    }

    private void updateSelectedInfoView(DataBean.FinanceAnnounceProgramDetailsVoBean selectedInfo) {
        // Copies the episode's id, title, image and description into the fields read by sharing,
        // the red packet and starPlay. It updates the visible texts and the comment count, then
        // requests subtitles for the episode's first part.
        if(selectedInfo!=null) {
            programId = selectedInfo.getId();
            programName = selectedInfo.getProgramTitle();
            tv_title.setText(programName);
            programImage = selectedInfo.getProgramImg();
            tv_created_time.setText(selectedInfo.getCreateTime());
            programDesc = selectedInfo.getProgramDesc();
            tv_title.setText(programName);
            expand_text_view.setText(programDesc);
            tv_play_num.setText(selectedInfo.getProgramCount() + "次播放");
            countCommentAnnounce = selectedInfo.getCountCommentAnnounce();
            exchange_area_conttroler.setText("热门评论(" + countCommentAnnounce + ")");//热门评论
            List<DataBean.FinanceAnnounceProgramDetailsVoBean.FinanceAnnounceVoiceDetailsVoBean> voiceList = selectedInfo.getFinanceAnnounceVoiceDetailsVo();
            if (voiceList != null && voiceList.size() > 0) {
                DataBean.FinanceAnnounceProgramDetailsVoBean.FinanceAnnounceVoiceDetailsVoBean item = voiceList.get(0);//字幕显示第一条的
                getAnnounceVoiceText(item.getId(), item.getProgramId());//获取视频字幕
            }
        }
    }

    private void updateSelectChildListViewVisibility() {
        // The part picker shows only with two or more parts; with none or one there is nothing to
        // choose.
        if(selectChildLists==null){
            rv_select_child.setVisibility(View.GONE);
        } else if(selectChildLists.size()<2){
            rv_select_child.setVisibility(View.GONE);
        }else {
            rv_select_child.setVisibility(View.VISIBLE);
        }
    }

    //评论
    private void addFianceReportComment(String commentText) {
        // Sends the episode id with the text. Both callbacks close the progress dialog, and a
        // response without a status field shows no toast.
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", selectNoId);
        httpParams.put("content", commentText);
        HttpUtils.requestNewPost("finance/announce/add/comment", httpParams, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                commentDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("status")) {
                        String status = jsonObject.getString("status");
                        if ("succ".equals(status)) {
                            caijingDetailReply.clearComment();
                            caijingDetailReply.dismiss();
                            countCommentAnnounce++;
                            exchange_area_conttroler.setText("热门评论(" + countCommentAnnounce + ")");
                            ToastTools.showToast("发表评论成功");
                            refreshComments();
                        } else {
                            ToastTools.showToast("发表评论失败");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Throwable ex, String errorMsg) {
                commentDialog.dismiss();
                ToastTools.showToast("发表评论失败");
            }
        });
    }
    /**
     * 播放次数加一
     */
    private void addFinanceReportProgramCount(){
        // Sends selectNoId under the programId key; on success the returned total replaces the
        // play count text. Failures are silent.
        HttpParams httpParams = new HttpParams();
        httpParams.put("programId", selectNoId);
        HttpUtils.requestNewPost("home/addFinanceAnnounceProgramCount", httpParams, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("status")) {
                        String status = jsonObject.getString("status");
                        if ("succ".equals(status)) {
                            int programCount = jsonObject.getInt("data");
                            LogUtils.d("programCount: "  + programCount);
                            tv_play_num.setText(programCount + "次播放");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Throwable ex, String errorMsg) {
            }
        });
    }

    /**
     * 获取视频字幕
     */
    private void getAnnounceVoiceText(int id,int programId){
        // Fetches one part's subtitles. Several calls can be in flight after a switch, and the
        // last response to arrive sets the text. A response without voiceText leaves the current
        // text.
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", id);
        httpParams.put("programId", programId);
        HttpUtils.requestNewPost("home/financeAnnounce/voiceText", httpParams, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("status")) {
                        String status = jsonObject.getString("status");
                        if ("succ".equals(status)) {
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            if(dataObject.has("voiceText")){
                                updateVoiceTextView(dataObject.getString("voiceText"));
                            }
                        }
                    }
                }  catch (Exception e) {
                    LogUtils.e(e.getMessage(), e);
                }
            }

            @Override
            public void onFail(Throwable ex, String errorMsg) {
            }
        });

    }

    /**
     * 添加或取消收藏
     */
    private void addFinanceReportFavorite(){
        // The server toggles the favorite and returns the new state in data: true sets the filled
        // icon and false the empty one.
        HttpParams httpParams = new HttpParams();
        httpParams.put("financeId", financeId);
        HttpUtils.requestNewPost("finance/announce/addFavorite", httpParams, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("status")) {
                        String status = jsonObject.getString("status");
                        if ("succ".equals(status)) {
                            boolean FavoriteBoolean = jsonObject.getBoolean("data");
                            if(FavoriteBoolean){
                                ToastTools.showToast("收藏成功");
                                iv_love.setImageResource(R.drawable.caijing_love);
                            }else {
                                ToastTools.showToast("取消收藏成功");
                                iv_love.setImageResource(R.drawable.caijing_no_love);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Throwable ex, String errorMsg) {
            }
        });
    }

    //点击重新登录后，刷新
    public void onEventMainThread(LoginEvent event) {
        // After a successful login the adapter is told, and comments reload, because
        // fetchFinaceReportComments now picks the logged-in endpoint.
        if (event == null) {
            return;
        }
        if ("common_success".equals(event.getMessage())) {
            commentAdapter.setLogin(true);
            refreshComments();
        }
    }
    private void refreshComments() {
        // Used after posts, logins, refreshes and episode switches, so the list restarts from the
        // first page for the current selectNoId.
        commentPageNo = 1;
        fetchFinaceReportComments();
    }
    public void onEventMainThread(ShareWXEvent event) {
        // Error codes other than the two handled below show nothing.
        LogUtils.d("CaijingDetailActivity: ShareWXEvent");
        if (event == null)
            return;

        // 0: 分享成功，-2: 用户取消
        if (event.getErrCode() == 0) {
            ToastTools.showToast("分享成功");
        } else if (event.getErrCode() == -2) {
            ToastTools.showToast("取消分享");
        }
    }


   @Override
    public void onStart() {
        // The banner's automatic paging starts each time the page becomes visible.
        super.onStart();
        if(banner_view!=null) {
            banner_view.startAutoPlay();
        }
    }

    @Override
    protected boolean isAudioOrVideoActivity() {
        return true;
    }
    @Override
    protected void onDestroy() {
        // Stops the red packet animation and the timer. It unsubscribes and unbinds only when the
        // service connected, because mService stays null otherwise.
        if(mAnimationDrawable!=null&&mAnimationDrawable.isRunning()){
            mAnimationDrawable.stop();
        }
        stopTimer();
        if (mService != null) {
            mService.unSubscribe(playSubscribe);
            unbindService(mConnection);
        }
        super.onDestroy();
    }
    private void fetchFinaceReportComments(){
        // The page size is fixed at 10, and a new SaveUserLogin is checked on every call, so the
        // endpoint follows the current login state. Both outcomes stop the refresh spinner. A
        // failure also steps a later page back and shows the adapter's network error view.
        // Example: if page 3 fails, commentPageNo becomes 2 and the next load-more asks for page 3
        // again, while page 1 stays at 1.
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", selectNoId);
        httpParams.put("size", 10);
        httpParams.put("page", commentPageNo);
        String httpUrl;
        if(new SaveUserLogin().isLogin()){
            //已登录
            httpUrl = "finance/announce/getCommentFinance";
        }else {
            //未登录
            httpUrl = "home/getCommentFinanceAnnounce";
        }

        HttpUtils.requestNewPost(httpUrl, httpParams, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                refreshLayout.finishRefresh();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("status")) {
                        String status = jsonObject.getString("status");
                        if ("succ".equals(status)) {
                            FinanceReportCommentBean bean = new Gson().fromJson(response,FinanceReportCommentBean.class);
                            commentAdapter.showMultiPage(bean.getData(),commentPageNo);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Throwable ex, String errorMsg) {
                if (commentPageNo > 1) {
                    commentPageNo--;
                }
                refreshLayout.finishRefresh();
                commentAdapter.showNetWorkErrorView();
            }
        });
    }

    private void getBusinessAdList(){
        // Sends no parameters. On success adList is replaced before setAdDatas runs, because
        // banner clicks index adList.
        HttpParams httpParams = new HttpParams();
        HttpUtils.requestNewPost("businessAd/list", httpParams, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("status")) {
                        String status = jsonObject.getString("status");
                        if ("succ".equals(status)) {
                            BusinessAdBean bean = new Gson().fromJson(response,BusinessAdBean.class);
                            adList = bean.getData();
                            setAdDatas(adList);
                        }
                    }
                }  catch (JSONException e) {
                    LogUtils.e(e.getMessage(), e);
                }
            }

            @Override
            public void onFail(Throwable ex, String errorMsg) {
            }
        });

    }
    private void setAdDatas(List<BusinessAdBean.DataBean> list) {
        // With no ads the banner container keeps its layout visibility. Otherwise the container is
        // shown, and the banner gets one image URL per ad, in list order.
        List<String> imageLists = new ArrayList<>();
        if(list ==null||list.size()==0){
        }else{
            rl_banner.setVisibility(View.VISIBLE);
            for(int i=0;i<list.size();i++){
                imageLists.add(list.get(i).getImageUrl());
            }
            banner_view.setImageLoader(new BannerViewLoad());
            banner_view.setImages(imageLists);
            banner_view.start();

        }
    }
    //圆盘动画
    private Animation zhuangpanAnim;
    private Animation zhuangpanBarAnim;
    protected PlayerService mService;
    private PlaySubscribe playSubscribe;
    private void initAnim() {
        // Both animations use a linear interpolator, so they move at an even rate, and fillAfter
        // keeps their final transform. This runs in onServiceConnected before initListener, so
        // playSubscribe finds them ready.
        LinearInterpolator lin = new LinearInterpolator();
        zhuangpanAnim = AnimationUtils.loadAnimation(this, R.anim.live_zhuangpan);
        zhuangpanAnim.setInterpolator(lin);
        zhuangpanAnim.setFillAfter(true);

        zhuangpanBarAnim = AnimationUtils.loadAnimation(this, R.anim.live_zhuangpan_bar_finace_report);
        zhuangpanBarAnim.setInterpolator(lin);
        zhuangpanBarAnim.setFillAfter(true);
    }

    void startAnimation() {
        // Clearing before setAnimation restarts each animation from its beginning. The null checks
        // cover calls made before initAnim, and the method ends by showing the pause icon.
        if (zhuangpanAnim != null) {
            finace_report_zhuan_pan.clearAnimation();
            finace_report_zhuan_pan.setAnimation(zhuangpanAnim);
            zhuangpanAnim.start();
        }

        if (zhuangpanBarAnim != null) {
            microphone.clearAnimation();
            microphone.setAnimation(zhuangpanBarAnim);
            zhuangpanBarAnim.start();
        }

        if (play_controller != null) {
            play_controller.setImageResource(R.mipmap.icon_pause);
        }
    }

    void stopAnimation() {
        // Clears both animations, which makes hasAnimation false, so the next progress or start
        // callback restarts them; then shows the play icon.
        if (zhuangpanAnim != null) {
            finace_report_zhuan_pan.clearAnimation();
        }

        if (zhuangpanBarAnim != null) {
            microphone.clearAnimation();
        }
        if (play_controller != null) {
            play_controller.setImageResource(R.mipmap.icon_play);
        }
    }

    boolean hasAnimation() {
        // True only when both animated views exist and each has an animation attached;
        // playSubscribe uses it so that running animations are not restarted.
        return finace_report_zhuan_pan != null && microphone !=null && finace_report_zhuan_pan.getAnimation() != null&&microphone.getAnimation()!=null;
    }

    /**
     * 连接音视频后台服务，连接成功后再初始化界面和数据
     */
    private final ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // We've bound to LocalService, cast the IBinder and get
            // LocalService instance
            PlayerService.LocalBinder binder = (PlayerService.LocalBinder) service;
            mService = binder.getService();
            KLog.e("连接音视频后台服务 ->" + getClass().getSimpleName());
            mService.upFloatWindows(false);
            initView();
            initAnim();
            initListener();
            getDatas();
            initAdapter();
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // Only logs; mService keeps its old reference.
            KLog.e("音视频后台服务连接失败 -> " + arg0);
        }
    };
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Other request codes are ignored; a grant opens the same download dialog as the click
        // handler's granted path.
        switch (requestCode) {
            case REQUEST_PERMISSION_CODE_TAKE_STORAGE: {
                if (PermissionUtil.verifyPermissions(grantResults)) {
                    DownloadListDialog.getInstance().showDialog(this, videos);
                } else {
                    ToastTools.showToast("无法读取存储卡，请先授权");
                }
                break;
            }
        }
    }
    /**
     * Null while no timer runs; startTimer checks it so only one timer exists at a time.
     */
    private Timer timer;//计时器
    private TimerTask task = null;
    /**
     * Ticks counted since startTimer; it is never reset.
     */
    private int runtime =0;//时间计数
    //计时器实现
    //自定义TimerTask内部类
    class MyTimerTask extends TimerTask {
        /**
         * Runs on the Timer's background thread, so it only posts message 0 to mhandler, which
         * touches the views on the main thread.
         */
        @Override
        public void run() {
            //发送信息通知hanlder该执行了动画了
            Message message = new Message();
            message.what=0;
            mhandler.sendMessage(message);
        }

    }
    //开始计时器
    private void startTimer() {
        // The first tick fires at once and the next ones every 1000 ms.
        if(null == timer){
            task = new MyTimerTask();
            timer = new Timer();
            timer.schedule(task, 0, 1000);
        }
    }
    //停止计时器
    private void stopTimer() {
        // Cancels and clears both the timer and its task, so a later startTimer could create new
        // ones.
        if (null != timer) {
            timer.cancel();
            timer = null;
            if(null != task){
                task.cancel();
                task = null;
            }
        }
    }

    private AnimationDrawable mAnimationDrawable = null;
    /**
     * Created while the activity is constructed, on the main thread. Each message 0 counts one
     * second, and every 120th tick installs a fresh drawable and starts it. Example: the first
     * tick fires at once and makes runtime 1, so the first replay comes at runtime 120, about 119
     * seconds after the start, and later ones every 120 seconds.
     */
    private Handler mhandler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    runtime++;//1秒钟时间叠加
                    if(runtime%120==0){//2分钟播放一次
                        if(iv_red_packet!=null){
                            mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.pay_icon);
                            iv_red_packet.setBackgroundDrawable(mAnimationDrawable);
                            if(!mAnimationDrawable.isRunning()){
                                //如果正在运行的话就不用调用start了
                                mAnimationDrawable.start();
                            }
                        }
                    }
                    break;
            }
        }
    };
}
