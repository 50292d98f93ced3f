/*
 * Shows the course list page for one room, with a tab strip kept in step with a ViewPager; room
 * type "1" gets four tabs and type "2" gets five. initData fixes the order: views are found (which
 * also starts the pay icon timer), the intent is read and the tab titles and detail request are
 * set up, then tab buttons are built, listeners are attached, and the adapter is created. When a
 * detail response arrives it sets the create permission and role, fills the header image and
 * title, and shows or hides the create panel for the current page. A Timer thread ticks once a
 * second into a main-thread Handler, which replays the pay icon animation every 120 ticks until
 * onDestroy stops it.
 */
package com.hr.sxzx.live.v;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.dataSave.SharedPreferencesUtil;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.utils.LogUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.live.CourseTabFragmentPagerAdapter;
import com.hr.sxzx.live.m.JTDetailBean;
import com.hr.sxzx.live.m.SXYDetailBean;
import com.hr.sxzx.live.p.LiveFinishEvent;
import com.hr.sxzx.live.p.SaveLiveData;
import com.hr.sxzx.live.p.WXPayManager;
import com.hr.sxzx.myabout.v.PersonalDetalActivity;
import com.hr.sxzx.setting.p.EditorJtInfoEvent;
import com.hr.sxzx.setting.p.EditorSxyInfoEvent;
import com.hr.sxzx.utils.PermissionsManager;
import com.hr.sxzx.view.SyncHorizontalScrollView;
import com.lzy.okgo.model.HttpParams;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * @类说明： 讲堂 / 商学院 课程列表页，顶部tab导航
 */
public class SxCourseListActivity extends BaseActivity {

    private static final String TAG = SxCourseListActivity.class.getSimpleName() + "  ";

    /**
     * Filled in setViewId before the layout is returned; public so other classes can read the
     * window and its attributes.
     */
    public Window window;
    public WindowManager.LayoutParams windowLayoutParams;
    private ImageView iv_back;

    SimpleDraweeView sdvConver;
    TextView tvRoomTitle;

    private RelativeLayout rl_nav;
    private SyncHorizontalScrollView mHsv;// 自定义的一个像scrollview一样的横向滑动的view
    private RadioGroup rg_nav_content;// 放置标题的RadioGroup
    private ImageView iv_nav_indicator;// 切换的时候，移动的线
    private ViewPager mViewPager;// 处理左右滑动的viewpager

    LinearLayout llCanCreatePanel;
    View betweenLine;
    TextView videoLive;
    TextView audioLive;

    private LayoutInflater mInflater;

    /**
     * Screen width divided by the tab count, e.g. 1080 px over 4 tabs gives 270 px, or 216 px over
     * 5 tabs.
     */
    private int indicatorWidth;// 每个tab页面indicator的宽度
    /**
     * Start x of the next indicator animation; after each tab change it is set to the left edge of
     * the checked button.
     */
    private int currentIndicatorLeft = 0;// 当前indicator的最左边的位置
    private ArrayList<String> mTabTitle = new ArrayList<>();// Tab页面列表
    private CourseTabFragmentPagerAdapter mAdapter;

    /**
     * Kept at "1" when the intent carries no roomType extra.
     */
    private String roomType = "1";// 1是讲堂，2是商学院

    /**
     * Stays 0 until a detail response sets it; the adapter receives whatever value it holds when
     * setPagerAdapter first runs.
     */
    private int createAuth;// 创建课程的权限，1表示有权限，0表示无权限
    int role;

    String imgHeadUrl;// 图像地址
    String roomTitle;// 房间名称

    private int mId = 0;
    private int roomId = 0;
    private String mMemberName = "";

    Gson gson = new Gson();
    SXYDetailBean sxyDetailBean;
    JTDetailBean jtDetail;

    /**
     * Only the room type "1" detail response sets this; getId returns it and the cover click
     * passes it on.
     */
    private int accId;
    /**
     * Stores the room type and the raw detail response; setCreateAuthView reads the room type back
     * from it.
     */
    SaveLiveData saveLiveData = new SaveLiveData();

    /**
     * Besides returning the layout, caches the window and its attributes and keeps the soft
     * keyboard hidden on entry.
     */
    @Override
    public int setViewId() {
        window = getWindow();
        windowLayoutParams = window.getAttributes();

        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        //设置输入框不出现默认键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        return R.layout.sx_course_list_activity;
    }

    /**
     * Posts a LiveFinishEvent every time the activity comes to the foreground, the first start
     * included.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LiveFinishEvent event = new LiveFinishEvent();
        EventBus.getDefault().post(event);
    }

    /**
     * getIntentData must run before initView, because initView divides the screen width by the
     * number of tab titles; a roomType other than "1" or "2" leaves that list empty and the
     * division throws.
     */
    @Override
    public void initData() {
        findViewById();

        getIntentData();

        LogUtils.d(TAG + "initData ... thread : " + Thread.currentThread().getName());
        initView();
        setListener();
        setPagerAdapter();

        // Clicking the first button checks it, and onCheckedChanged then places the indicator on
        // tab 0 and selects page 0.
        RadioButton radioButton = (RadioButton) rg_nav_content.getChildAt(0);
        if (radioButton != null) {
            radioButton.performClick();
        }
    }

    private void findViewById() {
        this.rl_nav = findViewById(R.id.rl_nav);
        this.mHsv = findViewById(R.id.mHsv);
        this.rg_nav_content = findViewById(R.id.rg_nav_content);
        this.iv_nav_indicator = findViewById(R.id.iv_nav_indicator);
        this.mViewPager = findViewById(R.id.view_pager);

        this.llCanCreatePanel = findViewById(R.id.ll_can_create_panel);
        this.betweenLine = findViewById(R.id.between_line);
        this.videoLive = findViewById(R.id.video_live);
        this.audioLive = findViewById(R.id.audio_live);
        // 支付 入口
        iv_pay = findViewById(R.id.iv_pay);
        // Starts the once-a-second timer here, so ticks begin as soon as the views are looked up.
        startTimer();
        // The icon plays its animation once on entry; later replays come from the handler every
        // 120 ticks.
        mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.pay_icon);
        iv_pay.setBackgroundDrawable(mAnimationDrawable);
        if (!mAnimationDrawable.isRunning()) {
            mAnimationDrawable.start();
        }


        this.iv_back = findViewById(R.id.iv_back);

        // 顶部 封面、标题
        sdvConver = findViewById(R.id.sdv_conver);
        tvRoomTitle = findViewById(R.id.room_title);
    }

    /**
     * Missing extras keep the defaults (roomId 0, roomType "1"). The room type is saved before
     * initShowData, so it is already stored when a detail response calls setCreateAuthView.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent.hasExtra("roomId")) {
            this.roomId = intent.getIntExtra("roomId", 0);
        }
        if (intent.hasExtra("roomType")) {
            this.roomType = intent.getStringExtra("roomType");
        }
        LogUtils.d("roomId = " + roomId + ",roomType = " + roomType);
        this.saveLiveData.saveRoomType(roomType);
        initShowData();
    }

    /**
     * 加载不同标签的数据
     */
    private void initShowData() {
        // The number of titles added here sets both the tab widths and the pages the adapter
        // builds.
        if ("1".equals(roomType)) {
            mTabTitle.add("课程");
            mTabTitle.add("发问");
            mTabTitle.add("找他");
            mTabTitle.add("更多");
            getJTDetail();
        } else if ("2".equals(roomType)) {
            mTabTitle.add("单品");
            mTabTitle.add("音频");
            mTabTitle.add("视频");
            mTabTitle.add("成员");
            mTabTitle.add("更多");
            LogUtils.e("SxCourseListActivity + mId : " + mId);
            getSXYDetail();
        }
    }

    public String getRoomType() {
        return roomType;
    }

    public int getId() {
        return accId;
    }

    public int getmId() {
        return mId;
    }

    private void setListener() {
        // viewPager 滑动监听
        mViewPager.setOffscreenPageLimit(2);
        // Keeps the tabs in step with swipes: a new page clicks the button at the same index, and
        // the create panel is refreshed because which create buttons show depends on the page
        // index.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // The bounds check skips pages that have no button; the click in turn calls
                // setCurrentItem with the page that is already shown.
                if (rg_nav_content != null && rg_nav_content.getChildCount() > position) {
                    rg_nav_content.getChildAt(position).performClick();
                    setCreateAuthView();
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Acts only for room type "1"; accId and roomId are sent as strings, and accId is still 0
        // if no detail response has arrived yet.
        sdvConver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 点击封面，进入个人详情
                if ("1".equals(roomType)) {
                    Intent personalDetailIntent = new Intent(SxCourseListActivity.this, PersonalDetalActivity.class);
                    personalDetailIntent.putExtra("accId", "" + accId);
                    personalDetailIntent.putExtra("roomId", "" + roomId);
                    startActivity(personalDetailIntent);
                    overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                }
            }
        });

        rg_nav_content.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId can be used as a child index because initView gives each button an id
                // equal to its position.
                if (rg_nav_content.getChildAt(checkedId) != null) {

                    // Moves from the previous left edge to the new one in 100 ms. Only the drawing
                    // is translated, not the view itself, so fillAfter keeps the indicator at the
                    // end point.
                    TranslateAnimation animation = new TranslateAnimation(currentIndicatorLeft, rg_nav_content.getChildAt(checkedId).getLeft(), 0f, 0f);
                    animation.setInterpolator(new LinearInterpolator());
                    animation.setDuration(100);
                    animation.setFillAfter(true);

                    // 执行位移动画
                    iv_nav_indicator.startAnimation(animation);

                    mViewPager.setCurrentItem(checkedId); // ViewPager 跟随一起 切换
                    //  记录当前 下标的距最左侧的 距离
                    currentIndicatorLeft = rg_nav_content.getChildAt(checkedId).getLeft();

                    // Scrolls so the checked tab is shown one tab from the left edge. With 216 px
                    // tabs, checking tab 3 gives 648 - 216 = 432, while tabs 0 and 1 give 0 - 216
                    // = -216. This needs at least two buttons, which both room types provide.
                    mHsv.smoothScrollTo(
                            (checkedId > 1 ? rg_nav_content.getChildAt(checkedId).getLeft() : 0)
                                    - rg_nav_content.getChildAt(1).getLeft(), 0);
                }
            }
        });

        // Audio passes lesson type 1 and video passes lesson type 2 to the create screen.
        audioLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCreateLession(1);
            }
        });

        videoLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCreateLession(2);
            }
        });

        // The room image and title are still null here until a detail response has filled them.
        iv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WXPayManager wxPayManager = new WXPayManager(SxCourseListActivity.this);
                wxPayManager.redPacket(SxCourseListActivity.this, imgHeadUrl, roomTitle);
            }
        });

    }

    /**
     * The series type is the page index plus one, so creating from page 2 sends "3".
     */
    private void startCreateLession(int lsnType) {
        // 系列类型取当前页下标 + 1
        int curPager = mViewPager.getCurrentItem();
        String serisType = String.valueOf(curPager + 1);
        Intent intent = new Intent(this, SxzxCreateLiveActivity.class);
        intent.putExtra("memberName", mMemberName);
        intent.putExtra("serisType", serisType);
        intent.putExtra("lsnType", lsnType);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
    }

    /**
     * Each button is as wide as the indicator, so the strip fills exactly one screen width.
     */
    private void initView() {
        // 屏幕宽度按tab数量均分，作为每个tab的宽度
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        this.indicatorWidth = dm.widthPixels / mTabTitle.size();
        ViewGroup.LayoutParams cursor_Params = iv_nav_indicator.getLayoutParams();
        cursor_Params.width = indicatorWidth;// 初始化滑动下标的宽度
        iv_nav_indicator.setLayoutParams(cursor_Params);

        mHsv.setSomeParam(rl_nav, this);
        this.mInflater = LayoutInflater.from(this);
        rg_nav_content.removeAllViews();
        for (int i = 0; i < this.mTabTitle.size(); i++) {
            // Inflated with no parent, so layout params are set explicitly below.
            RadioButton rb = (RadioButton) mInflater.inflate(R.layout.nav_radiogroup_item, null);
            // Ids 0 to n-1 match child positions, which the checked-change listener relies on.
            rb.setId(i);
            rb.setText(mTabTitle.get(i));
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(this.indicatorWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            rb.setLayoutParams(params);
            rg_nav_content.addView(rb);
        }

        // Only the video button label depends on the room type; other room types keep the label
        // from the layout.
        if ("1".equals(this.roomType)) {
            videoLive.setText("视频课程");
        } else if ("2".equals(this.roomType)) {
            videoLive.setText("视频活动");
        }

        /**申请权限 直播权限*/
        permissionsManager = new PermissionsManager(this);
        permissionsManager.getLivePermission();

    }


    /**
     * 权限管理类
     */
    PermissionsManager permissionsManager;

    /**
     * Stops the running animation and cancels the timer, so no more ticks are posted to the
     * handler after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        if (mAnimationDrawable != null && mAnimationDrawable.isRunning()) {
            mAnimationDrawable.stop();
        }
        stopTimer();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * The first call builds the adapter from the titles, roomId as a string and the current
     * createAuth. Later calls only notify it, so a changed createAuth is not passed in. Any
     * Throwable is logged and swallowed.
     */
    private void setPagerAdapter() {
        try {
            LogUtils.d("setPagerAdapter");
            if (mAdapter == null) {
                mAdapter = new CourseTabFragmentPagerAdapter(this.mTabTitle, getSupportFragmentManager(), roomId + "", createAuth);
                this.mViewPager.setAdapter(mAdapter);
            } else {
                mAdapter.notifyDataSetChanged();
            }
        } catch (Throwable throwable) {
            LogUtils.e(throwable.getMessage(), throwable);
        }
    }


    public int getRoomId() {
        return roomId;
    }


    /**
     * 获取 商学院 详情
     */
    private void getSXYDetail() {
        // Posts roomId. On success it stores the raw response, then takes createAuth, role, image
        // and name from the parsed result; on failure nothing happens and the page keeps its
        // defaults.
        HttpParams params = new HttpParams();
        params.put("roomId", roomId);
        HttpUtils.requestPost("bussiness/auth/detail", params, SxCourseListActivity.this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                saveLiveData.saveJTOrSXYDetail(response);
                //GSON解析
                sxyDetailBean = gson.fromJson(response, SXYDetailBean.class);
                SXYDetailBean.ObjBean objBean = sxyDetailBean.getObj();
                if (objBean != null) {
                    createAuth = objBean.getCREATE_AUTH();
                    role = objBean.getROLE();
                    setCreateAuthView();

                    SXYDetailBean.ObjBean.ROOMDETAILBean roomDetailBean = objBean.getROOM_DETAIL();
                    if (roomDetailBean != null) {
                        imgHeadUrl = roomDetailBean.getImg();
                        roomTitle = roomDetailBean.getName();
                        setTopView(roomTitle);

                        // 保存商学院当前状态
                        SharedPreferencesUtil.put("sxzx_config_info", "sxy_curstatus", roomDetailBean.getCurStatus());

                    }
                }

            }

            @Override
            public void onFail(Throwable throwable, String errMsg) {

            }
        });
    }

    /**
     * With createAuth 0 the create panel is hidden. With 1 it is shown: page 0 gets both buttons
     * and the divider, page 1 audio only, page 2 video only, and later pages hide the panel. Other
     * createAuth values leave visibility as it was.
     */
    private void setCreateAuthView() {
        if (saveLiveData.getRoomType() != "1") {
            try {
                if (mViewPager != null) {
                    int curPager = mViewPager.getCurrentItem();
                    if (createAuth == 0) {
                        // 不能创建课程
                        llCanCreatePanel.setVisibility(View.GONE);
                    } else if (createAuth == 1) {
                        // 可以创建课程
                        llCanCreatePanel.setVisibility(View.VISIBLE);
                        if (curPager == 0) {
                            betweenLine.setVisibility(View.VISIBLE);
                            audioLive.setVisibility(View.VISIBLE);
                            videoLive.setVisibility(View.VISIBLE);
                        } else if (curPager == 1) {
                            betweenLine.setVisibility(View.GONE);
                            audioLive.setVisibility(View.VISIBLE);
                            videoLive.setVisibility(View.GONE);
                        } else if (curPager == 2) {
                            betweenLine.setVisibility(View.GONE);
                            audioLive.setVisibility(View.GONE);
                            videoLive.setVisibility(View.VISIBLE);
                        } else {
                            llCanCreatePanel.setVisibility(View.GONE);
                        }
                    }
                }
            } catch (Exception e) {
                LogUtils.e(e.getMessage(), e);
            }

        }

    }

    // 设置顶部房间图像、房间名称
    private void setTopView(String roomTitle) {
        // An empty or null URL keeps the current image; the title is set in every case, even to
        // null.
        if (!TextUtils.isEmpty(imgHeadUrl)) {
            LogUtils.d("imgHeadUrl = " + imgHeadUrl);
            sdvConver.setImageURI(imgHeadUrl);
        }
        tvRoomTitle.setText(roomTitle);
    }

    /**
     * 获取 讲堂 详情
     */
    private void getJTDetail() {
        // Same flow as the other detail request but against the other endpoint. It also takes
        // accId from the room detail and saves no status.
        HttpParams params = new HttpParams();
        params.put("roomId", roomId);
        HttpUtils.requestPost("college/auth/detail", params, SxCourseListActivity.this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                Log.e("dev", "讲堂详情===" + response.toString());
                LogUtils.d("getJTDetail response = " + response);
                saveLiveData.saveJTOrSXYDetail(response);
                //GSON解析
                jtDetail = gson.fromJson(response, JTDetailBean.class);
                JTDetailBean.ObjBean objBean = jtDetail.getObj();
                if (objBean != null) {
                    createAuth = objBean.getCREATE_AUTH();
                    role = objBean.getROLE();
                    setCreateAuthView();

                    JTDetailBean.ObjBean.ROOMDETAILBean roomDetailBean = objBean.getROOM_DETAIL();
                    if (roomDetailBean != null) {
                        imgHeadUrl = roomDetailBean.getImg();
                        accId = roomDetailBean.getAccId();
                        roomTitle = roomDetailBean.getName();
                        setTopView(roomTitle);
                    }
                }

            }

            @Override
            public void onFail(Throwable throwable, String errMsg) {

            }
        });
    }


    /**
     * 修改讲堂信息
     **/
    public void onEventMainThread(EditorJtInfoEvent event) {
        if (event != null) {
            String type = event.getType();
            if ("class_room".equals(type)) {
                getJTDetail();
            }
            LogUtils.d("SxCourseListActivity + EditorJtInfoEvent: ");
        }
    }

    /**
     * 修改商学院信息
     */
    public void onEventMainThread(EditorSxyInfoEvent event) {
        // Fetches the detail again only when the event type is "biz_college"; other types are just
        // logged.
        if (event != null) {
            String type = event.getType();
            if ("biz_college".equals(type)) {
                getSXYDetail();
            }
            LogUtils.d("SxCourseListActivity + EditorSxyInfoEvent: ");
        }
    }


    /**
     * 微信支付入口
     */
    private ImageView iv_pay;
    private AnimationDrawable mAnimationDrawable = null;
    /**
     * Counts timer ticks, one per second while the timer runs.
     */
    private int runtime = 0;
    private TimerTask task = null;
    private Timer timer;
    /**
     * Built as a field while the activity is constructed, so it is bound to the main thread; the
     * timer thread reaches the views only through its messages.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Every 120th tick (120, 240, ...) a fresh drawable replaces the background
                    // and starts playing. mAnimationDrawable is reassigned, so onDestroy stops the
                    // latest one.
                    runtime++;
                    if (runtime % 120 == 0) {
                        //间隔 120秒 播放动画一次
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

    /**
     * Runs on the Timer's own thread and only posts a what = 0 message for the handler to act on.
     */
    class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 0;
            handler.sendMessage(message);
        }
    }

    /**
     * The null check stops a second timer from starting; the first run happens with no delay, then
     * once every 1000 ms.
     */
    private void startTimer() {
        if (timer == null) {
            task = new MyTimerTask();
            timer = new Timer();
            timer.schedule(task, 0, 1000);  //每隔1s执行一次task
        }
    }

    /**
     * Cancels both the timer and the task and clears them, so a later startTimer would make new
     * ones.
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
}
