/*
 * Shows one finance interview series. It loads the series detail from the server, lists the
 * episodes and each episode's video clips in two horizontal strips, and plays the chosen clip
 * through the player service. It also shows paged comments, the play count, the favorite state and
 * an ad banner. initPlayerView builds the adapters, then getDatas fires the detail, play-count and
 * ad requests; the detail response picks the current episode by selectNoId, fills both strips, may
 * start playback, and then loads comment page one. Every episode change, from the strip or from a
 * CaijingXuanjiEvent, goes through setXuanjiChange, which updates selectNo, selectNoId and the
 * cached program fields that starPlay, sharing and the red packet read. A one-second timer
 * restarts the red-packet animation every two minutes until onDestroy.
 */
package com.hr.sxzx.caijing.v;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.lanvetix.alivcplay.PlayData;
import cn.lanvetix.alivcplay.manager.PlayerQueueManager;
import cn.lanvetix.engine.base.BasePlayerActivity;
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
import com.hr.sxzx.caijing.CaijingCommentAdapter;
import com.hr.sxzx.caijing.SelectChildAdapter;
import com.hr.sxzx.caijing.SelectNoAdapter;
import com.hr.sxzx.caijing.m.CaijingDetailBean;
import com.hr.sxzx.caijing.m.CaijingDetailCommentBean;
import com.hr.sxzx.caijing.p.CaijingXuanjiEvent;
import com.hr.sxzx.financereport.m.BusinessAdBean;
import com.hr.sxzx.homepage.JudgeLoginClickListener;
import com.hr.sxzx.homepage.p.BannerViewLoad;
import com.hr.sxzx.live.p.SaveLiveData;
import com.hr.sxzx.live.p.WXPayManager;
import com.hr.sxzx.login.p.SaveUserLogin;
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
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnRefreshListener so a pull on refreshLayout calls onRefresh, which reloads the whole
 * page rather than only the comments.
 */
public class CaijingDetailActivity extends BasePlayerActivity implements OnRefreshListener {


    @Bind(R.id.tv_desc_oc)
    TextView tv_desc_oc;
    @Bind(R.id.rv_select_child)
    RecyclerView rv_select_child;
    /**
     * Shows the clips of the selected episode; selectChildLists is replaced, not mutated, whenever
     * the episode changes.
     */
    private SelectChildAdapter selectChildAdapter = null;
    private List<CaijingDetailBean.DataBean.FinanceProgramDetailsVosBean.FinanceVideoDetailsVosBean> selectChildLists = new ArrayList<>();
    @Bind(R.id.tv_select)
    TextView tv_select;
    @Bind(R.id.rv_select_no)
    RecyclerView rv_select_no;
    /**
     * Index of the selected episode within selectNoLists, whereas selectNoId holds that episode's
     * server id; the two must be kept in step, as setXuanjiChange and the detail response do.
     */
    private int selectNo = 0;
    private SelectNoAdapter selectNoAdapter = null;
    private List<CaijingDetailBean.DataBean.FinanceProgramDetailsVosBean> selectNoLists = new ArrayList<>();
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private List<BusinessAdBean.DataBean> adList = new ArrayList<>();
    @Bind(R.id.tv_down_load)
    ImageView tv_down_load;
    /**
     * Request code matched in onRequestPermissionsResult, so the download dialog opens only for
     * the storage request started by the download button.
     */
    private static final int REQUEST_PERMISSION_CODE_TAKE_STORAGE = 7;
    private String[] REQUEST_STORAGE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Download list handed to DownloadListDialog; it is only appended to, which is why it is
     * filled on the first detail response alone.
     */
    private ArrayList<VideoModel> videos = new ArrayList<VideoModel>();
    private ReplyCommentDialog caijingDetailReply = null;
    private CjDetailSelectPopup selectPopup = null;
    private ProgressDialog commentDialog = null;
    private WXPayManager wxPayManager = null;
    private SaveUserLogin saveUserLogin = null;
    /**
     * URL of the clip to play next; starPlay reads it, so it must be set before each starPlay
     * call, and an empty value means nothing is played.
     */
    private String vedioMp4Url = "";

    /**
     * Local comment total for the current episode, seeded from the episode data and incremented
     * after a successful post so the header updates without a reload.
     */
    private int countComment = 0;
    private int financeId = 0;
    private int programId = 0;
    private String financeName = "";
    private String programName = "";
    private String programImage = "";
    private String programDesc = "";

    private int selectNoId = 0;
    private SaveLiveData saveLiveData = new SaveLiveData();

    @Bind(R.id.tv_play_sum)
    TextView tv_play_sum;


    @Bind(R.id.tv_host_name)
    TextView tv_host_name;//主持人


    @Bind(R.id.iv_love)
    ImageView iv_love;//收藏


    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    @Bind(R.id.tv_comments)
    TextView tv_comments;//我也来说两句


    /**
     * Content type 1 is sent with every comment request, both when listing and when posting.
     */
    private int type = 1;//财经
    @Bind(R.id.tv_comment_num)
    TextView tv_comment_num;
    private CaijingCommentAdapter adapter;

    /**
     * Last comment page requested; load-more raises it before the request and a failed request
     * lowers it again, so the next scroll asks for the same page.
     */
    private int commentPageNo = 1;

    @Bind(R.id.iv_wx_share)
    ImageView iv_wx_share;

    @Bind(R.id.tv_desc)
    TextView tv_desc;//这期节目的简介

    @Bind(R.id.ll_desc)
    LinearLayout ll_desc;//这期节目的简介

    @Bind(R.id.tv_title)
    TextView tv_title;


    @Bind(R.id.tv_write_comment)
    TextView tv_write_comment;//写评论

    @Bind(R.id.iv_red_packet)
    RedPacketImageView iv_red_packet;

    @Bind(R.id.banner_view)
    Banner banner_view;

    @Bind(R.id.rl_banner)
    RelativeLayout rl_banner;

    @Bind(R.id.iv_banner_close)
    ImageView iv_banner_close;

    /**
     * True only for the request made in initPlayerView; onRefresh clears it so a refresh does not
     * append the clips to the download list a second time.
     */
    private boolean isFistRequest;


    /**
     * Number of one-second timer ticks handled on the main thread; every 120th tick restarts the
     * red-packet animation.
     */
    private int runtime = 0;
    private Timer timer;
    private TimerTask task = null;

    private AnimationDrawable mAnimationDrawable = null;

    /**
     * The null check on timer keeps a second call from scheduling another timer; the task first
     * runs at once and then every 1000 ms.
     */
    private void startTimer() {
        if (timer == null) {
            task = new MyTimerTask();
            timer = new Timer();
            timer.schedule(task, 0, 1000);
        }
    }

    /**
     * Both the Timer and its task are cancelled and cleared, so startTimer could create a fresh
     * pair afterwards.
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
        return R.layout.activity_caijing_detail;
    }

    @Override
    public void initPlayerView() {

        // Both ids come from the launching intent: financeId names the series, selectNoId names
        // the episode to open first.
        financeId = StringUtils.getIntentInt(getIntent(), "financeId");
        selectNoId = StringUtils.getIntentInt(getIntent(), "selectNoId");
        LogUtils.d("financeId: " + financeId + " selectNoId: " + selectNoId);

        // Created before initListener runs, which registers the comment-text callback only when
        // this dialog exists.
        caijingDetailReply = new ReplyCommentDialog(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableAutoLoadmore(false);
        adapter = new CaijingCommentAdapter(recyclerView, this, financeId);
        adapter.setNoDataLayout(R.layout.caijing_layout_comment_nodata);
        // Load-more advances the page first, then requests it for the current episode; the adapter
        // receives the page number so it can append instead of replacing.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                commentPageNo++;
                getCommentList(selectNoId, commentPageNo);
            }
        });
        // The adapter's own refresh request, for example from its no-data or error view, is sent
        // to the same full reload as a pull-to-refresh.
        adapter.addOnRecyclerAdapterListener(new BaseRecyclerViewAdapter.OnRecyclerAdapterListener() {
            @Override
            public void onListRefresh() {
                onRefresh(refreshLayout);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);


        // initView must come first: it creates saveUserLogin, wxPayManager and the two strip
        // adapters that getDatas' callbacks and initListener use. isFistRequest is set before
        // getDatas so the first detail response fills the download list.
        initView();
        isFistRequest = true;
        getDatas();
        initListener();
    }


    /**
     * Fetches one page of ten comments for episode Id; on success the page goes to
     * adapter.showMultiPage, which for page 1 replaces the list and for later pages appends.
     */
    private void getCommentList(int Id, int pageNo) {
        this.commentPageNo = pageNo;
        HttpParams params = new HttpParams();
        params.put("id", Id);
        params.put("type", type);
        params.put("size", 10);
        params.put("page", commentPageNo);
        String httpUrl;
        // Logged-in users hit the finance endpoint, guests the home endpoint; the parameters are
        // the same for both.
        if(saveUserLogin.isLogin()) {
            httpUrl = "finance/getCommentFinance";
        }else{
            httpUrl = "home/getCommentFinance";//未登录状态
        }
        HttpUtils.requestNewPost(httpUrl, params, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                // Stopping the refresh indicator here, and in onFail, is what ends a
                // pull-to-refresh, since onRefresh itself does not stop it.
                refreshLayout.finishRefresh();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("status") && "succ".equals(jsonObject.getString("status"))) {
                        CaijingDetailCommentBean bean = new Gson().fromJson(response, CaijingDetailCommentBean.class);
                        bean.getData();

                        // A response whose status is not "succ" leaves the list as it was, and a
                        // JSON error is only printed.
                        adapter.showMultiPage(bean.getData(), pageNo);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Throwable throwable, String msg) {
                // Example: load-more set the page to 3 and the request failed, so it drops back to
                // 2 and the next load-more asks for 3 again; page 1 is never lowered below 1.
                if (commentPageNo > 1) {
                    commentPageNo--;
                }
                refreshLayout.finishRefresh();
                adapter.showNetWorkErrorView();
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        Log.e("lyz", "会走吗");

        isFistRequest = false;
        getDatas();
    }

    /**
     * Both strips use horizontal LinearLayoutManagers; the top strip lists episodes and the lower
     * one lists the selected episode's clips.
     */
    private void initView() {

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);

        selectChildAdapter = new SelectChildAdapter(this);
        rv_select_child.setLayoutManager(layoutManager1);
        rv_select_child.setAdapter(selectChildAdapter);


        selectNoAdapter = new SelectNoAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_select_no.setLayoutManager(layoutManager);
        rv_select_no.setAdapter(selectNoAdapter);

        saveUserLogin = new SaveUserLogin();
        wxPayManager = new WXPayManager(this);

        // The ad banner rotates every 5000 ms once setAdDatas starts it.
        banner_view.setDelayTime(5000);

        startTimer();

        // The red-packet frame animation starts once here; the timer handler replaces and restarts
        // it every two minutes.
        mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.pay_icon);
        //为ImageView设置背景图片
        iv_red_packet.setBackgroundDrawable(mAnimationDrawable);
        //开始帧动画
        if (!mAnimationDrawable.isRunning())
            mAnimationDrawable.start();
    }

    /**
     * The detail, play-count and ad requests are sent together without waiting for each other, so
     * their callbacks may arrive in any order.
     */
    private void getDatas() {

        Log.e("lyz", "financeId===  " + financeId);
        getCaijingDetail(financeId);
        addFinanceProgramCount(selectNoId);


        getBusinessAdList();

    }

    private void initListener() {

        tv_desc_oc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the episode description between VISIBLE and GONE and swaps the label and
                // icon to match; if the layout is INVISIBLE neither branch runs.
                if (ll_desc.getVisibility() == View.VISIBLE) {
                    ll_desc.setVisibility(View.GONE);
                    tv_desc_oc.setText("展开");
                    tv_desc_oc.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(CaijingDetailActivity.this, R.drawable.sxzx_open), null, null, null);

                } else if (ll_desc.getVisibility() == View.GONE) {
                    ll_desc.setVisibility(View.VISIBLE);
                    tv_desc_oc.setText("收起");
                    tv_desc_oc.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(CaijingDetailActivity.this, R.drawable.sxzx_close), null, null, null);
                }
            }
        });

        tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new popup is built on each tap with the current series id and name, so it
                // always reflects the latest detail response.
                selectPopup = new CjDetailSelectPopup(CaijingDetailActivity.this, financeId, financeName);
                selectPopup.showPopupWindow();
            }
        });

        tv_comments.setOnClickListener(new JudgeLoginClickListener() {
            @Override
            public void hasLogin() {
                caijingDetailReply.show();//写评论
            }
        });

        iv_love.setOnClickListener(new JudgeLoginClickListener() {
            @Override
            public void hasLogin() {
                addFinanceFavorite(financeId);
            }
        });

        iv_wx_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sharing needs a login; otherwise the login screen opens. The program id is
                // stored in saveLiveData before sharing the cached image, title and description of
                // the current episode.
                if (saveUserLogin.isLogin()) {

                    saveLiveData.setFinanceProgramId(programId);
                    wxPayManager.shareCaijingProgramDetail(programImage, programName, programDesc);
                } else {
                    saveUserLogin.gotoLogin(CaijingDetailActivity.this);
                }

            }
        });

        tv_write_comment.setOnClickListener(new JudgeLoginClickListener() {
            @Override
            public void hasLogin() {
                caijingDetailReply.show();//写评论
            }
        });
        // Text entered in the reply dialog is posted for the current episode; the dialog is
        // dismissed at once, and its text is cleared only when the post succeeds.
        if (caijingDetailReply != null) {


            caijingDetailReply.setOnCommentTextListener(new ReplyCommentDialog.OnCommentTextListener() {
                @Override
                public void getCommentText(String commentText) {
                    LogUtils.d("commentText: " + commentText);
                    if (commentDialog != null)
                        commentDialog.show();
                    caijingDetailReply.dismiss();
                    getCaijingAddComment(selectNoId, commentText);
                }
            });
        }


        // A tap in the episode strip goes through setXuanjiChange, which ignores the episode that
        // is already selected.
        selectNoAdapter.setOnSelectNoListener(new SelectNoAdapter.OnSelectNoListener() {
            @Override
            public void getSelectNoInfo(int position, CaijingDetailBean.DataBean.FinanceProgramDetailsVosBean bean) {

                LogUtils.d("position: " + position + " selectNo: " + selectNo);
                Log.e("lyz", "position: " + position + " selectNo: " + selectNo);
                setXuanjiChange(position);
            }
        });

        // A tap on a clip plays that clip's high-quality URL unless it is empty; the episode, and
        // so selectNoId, stays the same.
        selectChildAdapter.setOnSelectChildListener(new SelectChildAdapter.OnSelectChildListener() {
            @Override
            public void getSelectChildInfo(int position, CaijingDetailBean.DataBean.FinanceProgramDetailsVosBean.FinanceVideoDetailsVosBean bean) {
                vedioMp4Url = bean.getVideoHighUrl();
                if (!"".equals(vedioMp4Url)) {
                    starPlay();
                }
            }


        });

        // Red packet needs a login; it passes the current episode's cached image and title to
        // wxPayManager.
        iv_red_packet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (saveUserLogin.isLogin()) {
                    LogUtils.d("programImage: " + programImage);
                    wxPayManager.redPacket(CaijingDetailActivity.this, programImage, programName);
                } else {
                    saveUserLogin.gotoLogin(CaijingDetailActivity.this);
                }

            }
        });

        // Hides the whole banner container; nothing in this activity shows it again until
        // setAdDatas runs with a non-empty ad list.
        iv_banner_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_banner.setVisibility(View.GONE);
            }
        });

        // The banner position indexes adList, which setAdDatas built the banner images from in the
        // same order, so the image and skip URL belong to the tapped ad.
        banner_view.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(CaijingDetailActivity.this, BusinessAdActivity.class);
                intent.putExtra("imageUrl", adList.get(position).getImageUrl());
                intent.putExtra("skipUrl", adList.get(position).getSkipUrl());
                startActivity(intent);
                CaijingDetailActivity.this.overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });
        // Download needs a login and write-storage permission; only when both hold does the dialog
        // open with the videos list built from the first detail response.
        tv_down_load.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!saveUserLogin.isLogin()) {
                    saveUserLogin.gotoLogin(CaijingDetailActivity.this);//如果没有登录去登录界面
                    return;
                }

                // 检查该权限是否已经获取
                int i = ActivityCompat.checkSelfPermission(CaijingDetailActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // 如果没有获取权限，则申请权限
                if (i != PackageManager.PERMISSION_GRANTED) {
                    // When the system advises a rationale, an indefinite Snackbar asks first and
                    // its action sends the request; otherwise the request is sent at once. Either
                    // way the click ends here and onRequestPermissionsResult finishes the flow.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(CaijingDetailActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        Snackbar.make(tv_down_load, "需要授权读取存储卡", Snackbar.LENGTH_INDEFINITE)
                                .setAction("授权", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ActivityCompat.requestPermissions(CaijingDetailActivity.this, REQUEST_STORAGE_PERMISSIONS, REQUEST_PERMISSION_CODE_TAKE_STORAGE);
                                    }
                                }).show();

                    } else {
                        ActivityCompat.requestPermissions(CaijingDetailActivity.this, REQUEST_STORAGE_PERMISSIONS, REQUEST_PERMISSION_CODE_TAKE_STORAGE);
                    }
                    return;
                }
                DownloadListDialog.getInstance().showDialog(CaijingDetailActivity.this, videos);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 7 is handled: granted results open the download dialog, any denial
        // shows a toast, and other codes are ignored.
        switch (requestCode) {
            case REQUEST_PERMISSION_CODE_TAKE_STORAGE:
                if (PermissionUtil.verifyPermissions(grantResults)) {
                    DownloadListDialog.getInstance().showDialog(CaijingDetailActivity.this, videos);
                } else {
                    ToastTools.showToast("无法读取存储卡，请先授权");
                }
                break;
            default:
                break;
        }
    }


    /**
     * Receives an episode choice from outside the strip, such as from the episode popup, and
     * applies it the same way as a tap in the strip.
     */
    public void onEventMainThread(CaijingXuanjiEvent event) {
        if (event != null) {
            setXuanjiChange(event.getPosition());
        }
    }


    /**
     * Switching to another episode updates the strip highlight, loads its clips with the first
     * selected, refreshes the program texts and play count, plays the first clip, and reloads the
     * comments; re-selecting the current episode does nothing.
     */
    private void setXuanjiChange(int position) {
        if (position != selectNo) {//点击的不是当前选中的
            selectNo = position;
            selectNoAdapter.setSelectItem(selectNo);
            selectNoAdapter.notifyDataSetChanged();

            // Assumes position is a valid index into selectNoLists; the clip list may be null,
            // which updateSelectChildListViewVisibility and the play check below both allow.
            selectChildLists = selectNoLists.get(position).getFinanceVideoDetailsVos();

            selectChildAdapter.setSelectItem(0);//同时选择第一个
            selectChildAdapter.cleanDatas();
            selectChildAdapter.setResultDatas(selectChildLists);
            selectChildAdapter.notifyDataSetChanged();

            // selectNoId must change before the play count, starPlay and the comment request,
            // since all three send it.
            selectNoId = selectNoLists.get(position).getId();

            //更新节目信息
            getProgramDetail(selectNoLists.get(position));
            addFinanceProgramCount(selectNoId);
            updateSelectChildListViewVisibility();


            if (selectChildLists != null && selectChildLists.size() > 0) {
                vedioMp4Url = selectChildLists.get(0).getVideoHighUrl();
                //播放第一集
                if (!"".equals(vedioMp4Url)) {
                    starPlay();
                }
            }

            //刷新列表

            adapter.showMultiPage(null, 1);
            getCommentList(selectNoId, 1);//请第一页
        }


    }


    //更新数据
    private void getCaijingDetail(int financeId) {
        // Loads the series detail; on a "succ" status it rebuilds the episode strip, the current
        // episode's view, playback and comments. A failure leaves the screen unchanged.
        HttpParams params = new HttpParams();
        params.put("financeId", financeId);
        HttpUtils.requestNewPost("home/financeProgramDetails", params, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    Log.e("lyz", "财经访谈详情===" + jsonObject.toString());
                    if (jsonObject.has("status") && "succ".equals(jsonObject.getString("status"))) {
                        CaijingDetailBean bean = new Gson().fromJson(response, CaijingDetailBean.class);//解析数据
                        CaijingDetailBean.DataBean dataBean = bean.getData();
                        financeName = dataBean.getFinanceName();//此次课程名称

                        tv_host_name.setText("主讲人：" + dataBean.getMemberName());//主讲人

                        if (dataBean.isIsFavorite()) {
                            iv_love.setImageResource(R.drawable.caijing_love);
                        } else {
                            iv_love.setImageResource(R.drawable.caijing_no_love);
                        }
                        // The episode list from the response replaces the previous one, so a
                        // refresh that adds episodes is picked up.
                        selectNoLists = bean.getData().getFinanceProgramDetailsVos();

                        //查找当前选集处于第几段
                        for (int i = 0; i < selectNoLists.size(); i++) {
                            // Later matches overwrite earlier ones; with no match selectNo keeps
                            // its previous value, which is 0 on the first load, so the first
                            // episode is shown.
                            if (selectNoId == selectNoLists.get(i).getId()) {//找到了
                                selectNo = i;
                            }
                        }

                        // The colored span runs from index 4 to length minus 1. Example: with 12
                        // episodes the text has 7 characters, so the bounds are 4 and 6, the
                        // positions of the two digits.
                        String numString = "更新至第" + selectNoLists.size() + "期";
                        tv_select.setText(StringUtils.getColorString(numString, 4, numString.length() - 1, ContextCompat.getColor(CaijingDetailActivity.this, R.color.main_color)));
                        selectNoAdapter.setSelectItem(selectNo);
                        selectNoAdapter.setResultDatas(selectNoLists);
                        selectNoAdapter.notifyDataSetChanged();

                        //根据选择得期来设定详情节目
                        getProgramDetail(selectNoLists.get(selectNo));

                        // The clip strip's visibility is set before its data, and the strip is
                        // shown only when the episode has two or more clips.
                        selectChildLists = selectNoLists.get(selectNo).getFinanceVideoDetailsVos();
                        updateSelectChildListViewVisibility();
                        selectChildAdapter.setResultDatas(selectChildLists);
                        selectChildAdapter.notifyDataSetChanged();

                        if (selectChildLists != null && selectChildLists.size() > 0) {
                            vedioMp4Url = selectChildLists.get(0).getVideoHighUrl();
                            PlayData playData = PlayerQueueManager.getInstance().getPlayData();
                            // Playback restarts only if nothing is queued, the queued URL differs,
                            // the queued item is not a series item, or the service is not playing.
                            // A refresh on the same playing clip therefore does not restart it.
                            if (playData == null || !playData.getPlayUrl().equals(vedioMp4Url) || (playData.getAudioType() != PlayData.AUDIO_TYPE.CAIJING_SERIES) || !mService.isPlayStatus()) {
                                starPlay();
                            }
                        }

                        // Comments always reload from page 1 for the episode chosen above, and
                        // that request is what stops the pull-to-refresh indicator.
                        getCommentList(selectNoId, 1);//更新评论
                        // Runs on the first response only, adding one VideoModel per clip of every
                        // episode; episodes with a null clip list are skipped.
                        if (isFistRequest) {
                            //设置下载
                            for (int i = 0; i < dataBean.getFinanceProgramDetailsVos().size(); i++) {
                                if (dataBean.getFinanceProgramDetailsVos().get(i).getFinanceVideoDetailsVos() == null) {
                                    continue;
                                }
                                for (int j = 0; j < dataBean.getFinanceProgramDetailsVos().get(i).getFinanceVideoDetailsVos().size(); j++) {
                                    // Each clip's model is looked up by its id as a string, then
                                    // given the common-quality URL, the episode title as title and
                                    // file name, the episode image, and the extension taken from
                                    // the URL.
                                    VideoModel video = VideoManager.getInstance().getVideoById(dataBean.getFinanceProgramDetailsVos().get(i).getFinanceVideoDetailsVos().get(j).getId() + "");
                                    video.setVideoId(dataBean.getFinanceProgramDetailsVos().get(i).getFinanceVideoDetailsVos().get(j).getId() + "");
                                    video.setVideoUrl(dataBean.getFinanceProgramDetailsVos().get(i).getFinanceVideoDetailsVos().get(j).getVideoCommonUrl());
                                    video.setTitle(dataBean.getFinanceProgramDetailsVos().get(i).getProgramTitle());
                                    video.setImageURL(dataBean.getFinanceProgramDetailsVos().get(i).getProgramImg());
                                    video.setFileName(dataBean.getFinanceProgramDetailsVos().get(i).getProgramTitle());
                                    Log.e("lyz", "文件后缀名==" + Utils.getExtension(dataBean.getFinanceProgramDetailsVos().get(i).getFinanceVideoDetailsVos().get(j).getVideoCommonUrl()));
                                    video.setExt(Utils.getExtension(dataBean.getFinanceProgramDetailsVos().get(i).getFinanceVideoDetailsVos().get(j).getVideoCommonUrl()));

                                    // A status already present on the model is kept, so a clip
                                    // that is downloading or downloaded keeps that state; only an
                                    // unset status becomes NOTIN.
                                    if (video.getDownloadStatus() == null) {
                                        video.setDownloadStatus(VideoModel.DownloadStatus.NOTIN);
                                    }
                                    // Album fields come from the series, so every clip of all
                                    // episodes shares one album id, title and image.
                                    video.setAlbumId(dataBean.getId() + "");//课程id
                                    video.setAlbumTitle(dataBean.getFinanceName());//课程名字
                                    video.setAlbumImageurl(dataBean.getFinanceImg());//课程图片
                                    videos.add(video);
                                }
                            }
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

    /**
     * Queues a single series item built from vedioMp4Url, programImage, financeId and selectNoId,
     * then tells the service to play; callers must set those fields first.
     */
    private void starPlay() {
        KLog.e("starPlay");
        PlayData playData = new PlayData();
        playData.setPlayUrl(vedioMp4Url);
        playData.setBackUrl(programImage);
        playData.setFinanceId(financeId);
        playData.setSelectNoId(selectNoId);
        playData.setAudioType(PlayData.AUDIO_TYPE.CAIJING_SERIES);
        PlayerQueueManager.getInstance().addSinglePlayData(playData);
        mService.starPlay();
    }


    /**
     * Fewer than two clips hides the strip, since a lone clip is already playing; a null list
     * leaves the visibility unchanged.
     */
    private void updateSelectChildListViewVisibility() {
        if (selectChildLists != null) {
            if (selectChildLists.size() < 2) {
                rv_select_child.setVisibility(View.GONE);
            } else {
                rv_select_child.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Caches the episode's title, image, description and id for sharing, the red packet and
     * starPlay, then shows its comment count, title and description.
     */
    private void getProgramDetail(CaijingDetailBean.DataBean.FinanceProgramDetailsVosBean vosBean) {
        if (vosBean != null) {
            programName = vosBean.getProgramTitle();
            programImage = vosBean.getProgramImg();
            programDesc = vosBean.getProgramDesc();

            programId = vosBean.getId();
        }

        countComment = vosBean.getCountComment();
        tv_comment_num.setText("热门评论(" + countComment + "条)");

        tv_title.setText(programName);
        tv_desc.setText(programDesc);
    }


    /**
     * Posts comment content for episode id with the same content type used for listing.
     */
    private void getCaijingAddComment(int id, String content) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("content", content);
        params.put("type", type);
        HttpUtils.requestNewPost("finance/add/comment", params, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("status") && "succ".equals(jsonObject.getString("status"))) {
                        caijingDetailReply.clearComment();
                        caijingDetailReply.dismiss();
                        // The header count is raised locally instead of read from the server, then
                        // page 1 is reloaded and the list scrolled to the top so the new comment
                        // is in view.
                        countComment++;
                        tv_comment_num.setText("热门评论(" + countComment + ")");
                        ToastTools.showToast("发表评论成功");
                        getCommentList(selectNoId, 1);
                        recyclerView.scrollToPosition(0);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Throwable throwable, String msg) {
                ToastTools.showToast("发表评论失败");
            }
        });
    }

    //增加阅读数量
    private void addFinanceProgramCount(int programId) {
        // Reports a play of the given episode; the server answers with the updated play count in
        // "data", which is shown in tv_play_sum.
        HttpParams params = new HttpParams();
        params.put("programId", programId);
        HttpUtils.requestNewPost("home/addFinanceProgramCount", params, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("status") && "succ".equals(jsonObject.getString("status"))) {
                        int programCount = jsonObject.getInt("data");//播放次数
                        LogUtils.d("programCount: " + programCount);
                        tv_play_sum.setText("访谈•" + programCount + "次播放");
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
     * 收藏
     */
    private void addFinanceFavorite(int financeId) {
        // Toggles the favorite on the server; the returned boolean is the new state, true for
        // favorited, and picks both the toast and the heart icon.
        HttpParams params = new HttpParams();
        params.put("financeId", financeId);
        HttpUtils.requestNewPost("finance/addFavorite", params, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("status") && "succ".equals(jsonObject.getString("status"))) {
                        boolean data = jsonObject.getBoolean("data");
                        if (data) {//收藏了
                            ToastTools.showToast("收藏成功");
                            iv_love.setImageResource(R.drawable.caijing_love);
                        } else {
                            ToastTools.showToast("取消收藏成功");
                            iv_love.setImageResource(R.drawable.caijing_no_love);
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

    /**
     * 获得广告列表
     */

    private void getBusinessAdList() {
        // Requests the ad list with no parameters; on success adList is replaced before the banner
        // is built, so banner clicks index the same list.
        HttpParams params = new HttpParams();
        HttpUtils.requestNewPost("businessAd/list", params, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("status") && "succ".equals(jsonObject.getString("status"))) {
                        BusinessAdBean bean = new Gson().fromJson(response, BusinessAdBean.class);
                        adList = bean.getData();
                        setAdDatas(adList);
                    }
                } catch (JSONException e) {
                    LogUtils.e(e.getMessage(), e);
                }
            }

            @Override
            public void onFail(Throwable throwable, String msg) {

            }
        });
    }

    /**
     * A null or empty list leaves the banner container and banner untouched; otherwise the
     * container is shown and the banner restarted with one image URL per ad.
     */
    private void setAdDatas(List<BusinessAdBean.DataBean> list) {
        List<String> imageLists = new ArrayList<>();
        if (list != null && list.size() != 0) {

            rl_banner.setVisibility(View.VISIBLE);


            for (int i = 0; i < list.size(); i++) {
                imageLists.add(list.get(i).getImageUrl());
            }



            banner_view.setImageLoader(new BannerViewLoad());
            banner_view.setImages(imageLists);
            banner_view.start();
        }
    }


    /**
     * Share result: code 0 shows a success toast, -2 a cancel toast, and any other code shows
     * nothing.
     */
    public void onEventMainThread(ShareWXEvent event) {//分享结果
        KLog.d("CaijingDetailActivity: ShareWXEvent");
        if (event != null) {
            if (event.getErrCode() == 0) {
                ToastTools.showToast("分享成功");
            } else if (event.getErrCode() == -2) {
                ToastTools.showToast("取消分享");
            }
        }
    }


    /**
     * Runs on the Timer's own thread, so it only posts message 0 to mhandler; the view work is
     * done on the thread that created the handler.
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
     * Created during construction of the activity, so messages are handled on that thread, where
     * the red-packet view can be touched.
     */
    private Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    runtime++;

                    // With one tick per second, runtime % 120 == 0 holds on ticks 120, 240 and so
                    // on, every two minutes; a new drawable is loaded and started each time.
                    if (runtime % 120 == 0) {
                        if (iv_red_packet != null) {
                            mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.pay_icon);
                            //为ImageView设置背景图片
                            iv_red_packet.setBackgroundDrawable(mAnimationDrawable);

                            //开始帧动画
                            if (!mAnimationDrawable.isRunning())
                                mAnimationDrawable.start();
                        }
                    }
                    break;
            }
        }
    };


    @Override
    protected boolean isAudioOrVideoActivity() {
        return true;
    }

    /**
     * The animation and the timer are stopped before the base class is torn down, so no further
     * tick reaches the handler after destruction.
     */
    @Override
    protected void onDestroy() {
        if (mAnimationDrawable != null) {
            if (mAnimationDrawable.isRunning()) {
                mAnimationDrawable.stop();
            }
        }
        stopTimer();
        super.onDestroy();
    }


}
