package com.hr.sxzx.live.v;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.dataSave.SharedPreferencesUtil;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.SxResponseHandler;
import cn.lanvetix.engine.utils.LogUtils;
import cn.lanvetix.engine.utils.SxUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.live.TabFragmentPagerAdapter;
import com.hr.sxzx.live.m.CurLiveInfo;
import com.hr.sxzx.live.m.SxzxClassListModel;
import com.hr.sxzx.live.p.EventPageListZero;
import com.hr.sxzx.live.p.ILiveLoginState;
import com.hr.sxzx.live.p.ILiveLoginUtils;
import com.hr.sxzx.live.p.PageListEvent;
import com.hr.sxzx.live.p.SxGroupIdEvent;
import com.hr.sxzx.login.p.PLiveGetData;
import com.hr.sxzx.model.SxClassInfoModel;
import com.hr.sxzx.model.SxMemberRolModel;
import com.hr.sxzx.model.UserInfoModel;
import com.hr.sxzx.model.WXPayBean;
import com.hr.sxzx.utils.CloseUtil;
import com.hr.sxzx.view.PayCourseDialog;
import com.hr.sxzx.view.PayRedBagDialog;
import com.hr.sxzx.view.SxClassInfoDialog;
import com.hr.sxzx.view.SyncHorizontalScrollView;
import com.hr.sxzx.wxapi.ShareUrlUtils;
import com.hr.sxzx.wxapi.ShareWXDialog;
import com.hr.sxzx.wxapi.WXShareUtil;
import com.lzy.okgo.model.HttpParams;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.core.ILiveRoomManager;
import com.tencent.ilivesdk.core.ILiveRoomOption;
import com.tencent.ilivesdk.view.AVRootView;
import com.tencent.livesdk.ILVLiveManager;
import com.tencent.livesdk.ILVLiveRoomOption;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import de.greenrobot.event.EventBus;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SxClassActivity extends BaseActivity implements ITXLivePlayListener {
    private static final int NEED_EXIT_BACK = 0;
    private static final int NOT_NEED_EXIT_BACK = 1;
    private static final int START_FULL_SCREEN_SHOW = 2;
    private ViewPager mViewPager;
    private TabFragmentPagerAdapter mAdapter;
    private ArrayList<String> mTabTitle = new ArrayList<>();
    private SyncHorizontalScrollView mHsv;
    private String anchorName = "";
    private RadioGroup rg_nav_content;
    private ImageView iv_nav_indicator;
    private LayoutInflater mInflater;
    private RelativeLayout rl_nav;
    private TXLivePlayer mLivePlayer;
    private TXCloudVideoView video_view;
    private RelativeLayout rl_detail;
    private ImageView iv_start;
    private SeekBar sb_progress;
    private ImageView iv_back;
    private TextView tv_play_total;
    private TextView tv_play_cur;
    private TextView tv_line;
    private ImageView iv_bigger;
    private AVRootView mRootView;
    private RelativeLayout rl_seekbar_bg;
    private int indicatorWidth;
    private int currentIndicatorLeft = 0;
    private String mp4Url = "";
    private boolean isFullScreen = false;
    private boolean isShowDetail = false;
    private RelativeLayout rl_start_status0;
    private ImageView yugao_img;
    private String classroomImgUrl;
    private SimpleDraweeView sdv_conver;
    private ProgressBar pb_loading;
    private RelativeLayout rl_video;
    private int viewPagerHeight = 0;
    SxClassInfoModel.ObjBean.SUBJECTDETAILBean subjectdetailBean;
    private TextView tv_start_time;
    private int mId = 0;//课程id
    private int mClassroomId = 0;//课堂id
    private RelativeLayout rl_promise_ctrl;
    private TextView tv_des;

    private int lastId;//上一个id

    private ImageView iv_share;//分享图标
    private String mImgUrl = "";//分享图片url ,无则分享默认logo
    private String mTitle = "";//分享显示的标题
    private ShareWXDialog mShareWXDialog = null;//分享之前弹出对话框让用户选择是分享到朋友圈还是好友
    private int mShareType = 0;//分享类型:0、微信好友，1、微信朋友圈
    private WXShareUtil mWXShareUtil = null;
    private ImageView tv_class_name;//点击显示课程描述信息
    private int mYearVip = -1;//是否是年费会员标志：0是普通用户，1是vip会员
    private TextView tv_buy_this_class;
    private double mPrice = 0;//课程价格
    private RelativeLayout rl_vip_promise_ctrl;
    private ImageView iv_tobe_vip;
    private int mRecommendId = 0;//推荐人id
    private ImageView iv_default = null;
    private ImageView iv_pay;


    private boolean enterRoomSuccess = false;//是否进入直播间成功

    private String contentData;
    private String mType;
    private boolean isFullScreenExit;//是否从全屏退出的
    private int createAuth;//1有权限，2无权限
    private int role;//角色「1:创建者,2:嘉宾,3:观众」
    private int watchStatus;//0,1
    int status;//0预告，1直播，2回放
    private int lastWatchStatus;
    private int lastStatus;


    private int fullHeight;
    public WindowManager.LayoutParams windowLayoutParams;
    public Window window;


    @Override
    public int setViewId() {
        window = getWindow();
        windowLayoutParams = window.getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        fullHeight=dm.heightPixels;
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.sx_class_activity;
    }

    @Override
    public void initData() {
        findViewById();
        getIntentData();
        initView();
        setListener();

        try {
            ILVLiveManager.getInstance().setAvVideoView(mRootView);
        } catch (Exception e) {
            LogUtils.e(e.getMessage(), e);
        }
        mRootView.setGravity(13);
        getPageList();
    }

    private void findViewById() {
        tv_buy_this_class  = (TextView) findViewById(R.id.tv_buy_this_class);
        rl_promise_ctrl = (RelativeLayout) findViewById(R.id.rl_promise_ctrl);
        rl_promise_ctrl.setVisibility(View.GONE);
        rl_vip_promise_ctrl = (RelativeLayout) findViewById(R.id.rl_vip_promise_ctrl);
        iv_tobe_vip = (ImageView) findViewById(R.id.iv_tobe_vip);

        yugao_img = (ImageView) findViewById(R.id.yugao_img);
        iv_default = (ImageView) findViewById(R.id.iv_default);
        iv_start = (ImageView) findViewById(R.id.iv_start);
        sb_progress = (SeekBar) findViewById(R.id.sb_progress);

        tv_play_total = (TextView) findViewById(R.id.tv_play_total);
        tv_play_cur = (TextView) findViewById(R.id.tv_play_cur);
        tv_line = (TextView) findViewById(R.id.tv_line);
        iv_bigger = (ImageView) findViewById(R.id.iv_bigger);
        rl_seekbar_bg = (RelativeLayout) findViewById(R.id.rl_seekbar_bg);

        rl_detail = (RelativeLayout) findViewById(R.id.rl_detail);

        sdv_conver = (SimpleDraweeView) findViewById(R.id.sdv_conver);

        iv_back = (ImageView) findViewById(R.id.iv_back);
        pb_loading = (ProgressBar) findViewById(R.id.pb_loading);

        rl_nav = (RelativeLayout) findViewById(R.id.rl_nav);
        mHsv = (SyncHorizontalScrollView) findViewById(R.id.mHsv);
        rg_nav_content = (RadioGroup) findViewById(R.id.rg_nav_content);
        iv_nav_indicator = (ImageView) findViewById(R.id.iv_nav_indicator);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        iv_share = (ImageView) findViewById(R.id.iv_share);
        tv_class_name = (ImageView) findViewById(R.id.tv_class_name);

        rl_video = (RelativeLayout) findViewById(R.id.rl_video);
        iv_pay = (ImageView) findViewById(R.id.iv_pay);
        rl_start_status0 = (RelativeLayout) findViewById(R.id.rl_start_status0);
        tv_des = (TextView) findViewById(R.id.tv_des);
        tv_start_time = (TextView) findViewById(R.id.tv_start_time);
        video_view = (TXCloudVideoView) findViewById(R.id.video_view);
        mRootView = (AVRootView) findViewById(R.id.video_view_live);
        mLivePlayer = new TXLivePlayer(this);
        mLivePlayer.setPlayerView(video_view);
        mLivePlayer.setPlayListener(this);
    }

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
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (permissionsList.size() != 0) {
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), 0);
            }
        }
    }

    private void getIntentData() {
        mShareWXDialog  = new ShareWXDialog(this);
        mShareWXDialog.setCanceledOnTouchOutside(true);
        mWXShareUtil = WXShareUtil.getInstance();
        Intent intent = getIntent();
        mType = intent.getStringExtra("class_type");
        //二级页面直接点击音视频跳入直播需要把从哪个页面推入的标志放入
        SharedPreferencesUtil.put("sxzx_config_info", "in_class_from_where", mType);
        contentData = intent.getStringExtra("class_describe");
        LogUtils.d("mType = " + mType + ",contentData = " + contentData);
        if(intent.hasExtra("send_full_screen_exit")){
            isFullScreenExit=intent.getBooleanExtra("send_full_screen_exit",false);
        }
        if (mType.equals("kck_class_room")) {
            mId = intent.getIntExtra("mRoomId",0);
            mClassroomId = mId;
            mTabTitle.add("课程");
            mTabTitle.add("更多");
        } else {
            try {
                String typeInfo = contentData;
                showClassType(mType, typeInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        getUserInfo();
    }

    private void showClassType(String type, String describe) throws Exception {
        JSONObject object = new JSONObject(describe);
        JSONObject object0 = object.getJSONObject("NativeMap");
        if ("class_course".equals(type)) {
            if (object0.has("id")) {
                mId = object0.getInt("id");
            }
            if (object0.has("classroom_id")) {
                mClassroomId = object0.getInt("classroom_id");
            }
            mTabTitle.add("课程");
            mTabTitle.add("更多");
        } else if ("biz_college".equals(type)) {
            if (object0.has("id")) {
                mId = object0.getInt("id");
            } else {
                mId = object0.getInt("ID");
            }
            mClassroomId = mId;
            iv_default.setImageResource(R.drawable.test_conver);
            mTabTitle.add("课程");
            mTabTitle.add("会议");
            mTabTitle.add("成员");
            mTabTitle.add("更多");
            LogUtils.e("SxClassActivity + mId : " + mId);
        } else if ("class_room".equals(type)) {
            if (object0.has("id")) {
                mId = object0.getInt("id");
            } else {
                mId = object0.getInt("ID");
            }
            mClassroomId = mId;
            mTabTitle.add("课程");
            mTabTitle.add("更多");
        }
    }

    public int getId() {
        return mId;
    }

    public int getClassRoomId() {
        return mClassroomId;
    }

    public int getmId() {
        return mId;
    }

    private void setListener() {
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (rg_nav_content != null && rg_nav_content.getChildCount() > position) {
                    ((RadioButton) rg_nav_content.getChildAt(position)).performClick();
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        rg_nav_content.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (rg_nav_content.getChildAt(checkedId) != null){
                    TranslateAnimation animation = new TranslateAnimation(currentIndicatorLeft,
                            rg_nav_content.getChildAt(checkedId).getLeft(), 0f, 0f);
                    animation.setInterpolator(new LinearInterpolator());
                    animation.setDuration(100);
                    animation.setFillAfter(true);
                    iv_nav_indicator.startAnimation(animation);
                    mViewPager.setCurrentItem(checkedId);
                    currentIndicatorLeft = ((RadioButton)rg_nav_content.getChildAt(checkedId)).getLeft();
                    mHsv.smoothScrollTo((checkedId>1?((RadioButton)rg_nav_content.getChildAt(checkedId)).getLeft():0)
                            - ((RadioButton)rg_nav_content.getChildAt(1)).getLeft(), 0);
                }
            }
        });
        rg_nav_content.getChildAt(0).performClick();

        iv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLivePlayer.isPlaying()) {
                    iv_start.setImageResource(R.drawable.play_start);
                    mLivePlayer.pause();
                } else {
                    iv_start.setImageResource(R.drawable.play_pause);
                    mLivePlayer.resume();
                }
            }
        });

        video_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isShowDetail) {
                    rl_detail.setVisibility(View.GONE);
                    isShowDetail = true;
                } else if (isShowDetail) {
                    rl_detail.setVisibility(View.VISIBLE);
                    isShowDetail = false;
                }
            }
        });

        iv_bigger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchFullOrSmall();
                if (enterRoomSuccess) {
                    ILVLiveManager.getInstance().quitRoom(new ILiveCallBack() {
                        @Override
                        public void onSuccess(Object data) {
                            enterRoomSuccess = false;
                            Intent intent = new Intent(SxClassActivity.this, SxFullScreenActivity.class);
                            intent.putExtra("send_room_id", mClassroomId);
                            intent.putExtra("send_sub_id", mId);
                            intent.putExtra("class_type", mType);
                            intent.putExtra("class_describe", contentData);
                            startActivity(intent);
                            finish();
                        }
                        @Override
                        public void onError(String module, int errCode, String errMsg) {
                        }
                    });
                }
            }
        });

        sb_progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv_play_cur.setText(String.format("%02d:%02d", progress / 60, progress % 60));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mLivePlayer != null) {
                    mLivePlayer.seek(seekBar.getProgress());
                }
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(enterRoomSuccess){
                    liveExit(true);
                }else{
                    if (!isFullScreen) {
                        finish();
                    } else {
                        if (status != 1) {
                            switchFullOrSmall();
                        }
                    }
                }
            }
        });
        iv_tobe_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mYearVip = SharedPreferencesUtil.get("sxzx_config_info", "year_vip", 0, Integer.class);
                Intent intent_group = new Intent(SxClassActivity.this, CourseVipActivity.class);
                intent_group.putExtra("mId", mClassroomId);
                intent_group.putExtra("mYearVip", mYearVip);
                startActivity(intent_group);
            }
        });
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean temp = SharedPreferencesUtil.get("sxzx_config_info", "course_nothing", false, Boolean.class);
                if (temp) {
                    mShareWXDialog.show();
                } else {
                    Toast.makeText(SxClassActivity.this, "无内容分享", Toast.LENGTH_SHORT).show();
                }
            }
        });

        mShareWXDialog.setShareWXListener(new ShareWXDialog.ShareWXListener() {
            @Override
            public void shareWXType(int shareType) {
                if (mWXShareUtil != null) {
                    mShareType = shareType;
                    if ("".equals(mImgUrl) || mImgUrl == null) {
                        Bitmap launcherBitmap = BitmapFactory.decodeResource(getResources(),
                                R.drawable.ic_launcher);
                        shareToWX(launcherBitmap);
                    } else {
                        new GetBitmapThread(mImgUrl).start();
                    }
                }
            }
        });

        tv_buy_this_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final PayCourseDialog dialog = new PayCourseDialog(SxClassActivity.this, mPrice, mTitle);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                dialog.setPayCourseListener(new PayCourseDialog.PayCourseListener() {
                    @Override
                    public void payByWX(double amount) {
                        groupPayData(getPayPara(mId), 8, 2, amount);
                    }
                });
            }
        });

        iv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final PayRedBagDialog payRedBagDialog = new PayRedBagDialog(SxClassActivity.this, R.style.Dialog, classroomImgUrl);
                payRedBagDialog.show();
                payRedBagDialog.setOnPayClickListener(new PayRedBagDialog.onPayClick() {
                    @Override
                    public void onPayClicked(String money) {
                        java.util.Map<String, Object> map = new java.util.HashMap<String, Object>();
                        map.put("classroomId", mClassroomId);
                        map.put("token", SharedPreferencesUtil.get("sx_share_data", "token", "", String.class));
                        map.put("imei", SharedPreferencesUtil.get("sx_share_data", "imei", "", String.class));
                        map.put("version", SharedPreferencesUtil.get("sx_share_data", "version", "", String.class));
                        map.put("client", "Android");
                        JSONObject object = new JSONObject(map);
                        groupPayData(object.toString(), 10, 2, Double.parseDouble(money));

                        payRedBagDialog.dismiss();
                    }
                });
            }
        });

        yugao_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startYuGao();
            }
        });

        tv_class_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SxClassInfoDialog dialog = new SxClassInfoDialog(SxClassActivity.this, R.style.Transparent);
                dialog.show();
                if (subjectdetailBean != null) {
                    if (subjectdetailBean.getDesc() != null) {
                        dialog.setDesTxt(subjectdetailBean.getDesc());
                    }
                }
            }
        });
    }

    public int getRole() {
        return role;
    }

    private void startYuGao() {
        Intent it = new Intent(this, SxStartVideoLiveActivity.class);
        it.putExtra("id", mId);
        it.putExtra("classroomId", mClassroomId);
        startActivity(it);
    }

    private void initView() {
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        indicatorWidth = dm.widthPixels / mTabTitle.size();
        ViewGroup.LayoutParams cursor_Params = iv_nav_indicator.getLayoutParams();
        cursor_Params.width = indicatorWidth;// 初始化滑动下标的宽
        iv_nav_indicator.setLayoutParams(cursor_Params);
        mHsv.setSomeParam(rl_nav, this);
        mInflater = LayoutInflater.from(SxClassActivity.this);
        rg_nav_content.removeAllViews();
        for (int i = 0; i < mTabTitle.size(); i++) {
            RadioButton rb = (RadioButton) mInflater.inflate(R.layout.nav_radiogroup_item, null);
            rb.setId(i);
            rb.setText(mTabTitle.get(i));
            rb.setLayoutParams(new ViewGroup.LayoutParams(indicatorWidth,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            rg_nav_content.addView(rb);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        ILiveRoomManager.getInstance().onResume();
        if (mLivePlayer != null) {
            mLivePlayer.resume();
            iv_start.setImageResource(R.drawable.play_pause);
        }
        if (video_view != null) {
            video_view.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        ILiveRoomManager.getInstance().onPause();
        if (mLivePlayer != null) {
            mLivePlayer.pause();
            iv_start.setImageResource(R.drawable.play_pause);
        }
        if (video_view != null) {
            video_view.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mLivePlayer != null) {
            mLivePlayer.pause();
            iv_start.setImageResource(R.drawable.play_start);
        }
        if (video_view != null) {
            video_view.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay(true);
        }
        if (video_view != null) {
            video_view.onDestroy();
        }
    }

    // ITXLivePlayListener
    @Override
    public void onPlayEvent(int i, Bundle bundle) {
        if (i != TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
            LogUtils.v("nino", "onPlayEvent->event: " + i + "|" + bundle.getString("EVT_DESCRIPTION"));
        }
        if (i == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            stopLoadingAnimation();
        }
        if (i == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {
        } else if (i == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
            int progress = bundle.getInt("EVT_PLAY_PROGRESS");
            int duration = bundle.getInt("EVT_PLAY_DURATION");
            sb_progress.setProgress(progress);
            tv_play_cur.setText(String.format("%2d:%2d", progress / 60, progress % 60));
            tv_play_total.setText(String.format("%2d:%2d", duration / 60, duration % 60));
            sb_progress.setMax(duration);
        } else if (i == TXLiveConstants.PLAY_ERR_NET_DISCONNECT || i == TXLiveConstants.PLAY_EVT_PLAY_END) {
            mLivePlayer.pause();
            iv_start.setImageResource(R.drawable.play_start);
        } else if (i == TXLiveConstants.PLAY_EVT_PLAY_LOADING) {//播放loading开启
            pb_loading.setVisibility(View.VISIBLE);
            iv_start.setImageResource(R.drawable.play_start);
        }
    }

    @Override
    public void onNetStatus(Bundle bundle) {

    }

    private void stopLoadingAnimation() {
        iv_start.setImageResource(R.drawable.play_pause);
        sdv_conver.setVisibility(View.GONE);
        pb_loading.setVisibility(View.GONE);
    }

    private void startLoadingAnimation() {
        iv_start.setImageResource(R.drawable.play_start);
        pb_loading.setVisibility(View.VISIBLE);
    }

    private void getMemberRole(String id) {
        HttpParams params = new HttpParams();
        params.put("id", id, new boolean[0]);
        HttpUtils.requestPost("classroom/auth/memberRole", params, this,
                new SxResponseHandler<SxMemberRolModel>(SxMemberRolModel.class) {
                    @Override
                    public void sxSuccess(String response) {
                        String groupId = model.getObj().getNo();
                        LogUtils.d("获取群组id : " + groupId);
                        EventBus.getDefault().post(new SxGroupIdEvent(groupId));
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

    private void joinRoom(final int roomId) {
        if(createAuth==1&&role!=1){//主播进到自己直播间了
            LogUtils.d("防止异常情况下，主播进自己直播间");
        }else{
            LogUtils.d( "mClassroomId = " + mClassroomId+",roomId = "+roomId);
            mClassroomId = roomId;
            String userId = SharedPreferencesUtil.get("sx_share_data", "userId", "", String.class);
            LogUtils.d("mId  = " + mId+"userId = "+userId);
            ILVLiveRoomOption memberOption = new ILVLiveRoomOption(userId)
                    .autoCamera(false)
                    .roomDisconnectListener(new ILiveRoomOption.onRoomDisconnectListener() {
                        @Override
                        public void onRoomDisconnect(int errCode, String errMsg) {
                            LogUtils.d("on room disconnect,errCode = " + errCode + ",errMsg = " + errMsg);
                        }
                    })
                    .videoMode(0)
                    .controlRole("Guest")
                    .authBits(170L)
                    .autoFocus(true)
                    .videoRecvMode(1)
                    .imsupport(false)
                    .autoMic(false);
            int ret = ILVLiveManager.getInstance().joinRoom(roomId, memberOption, new ILiveCallBack() {
                @Override
                public void onSuccess(Object data) {
                    enterRoomSuccess=true;
                    LogUtils.d("join room success data" + new Gson().toJson(data));
                    if(!isFullScreenExit){
                        Toast.makeText(getApplicationContext(), "观众进入房间成功", Toast.LENGTH_LONG).show();
                    }
                    isFullScreenExit=false;
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    LogUtils.d("module" + module + ",errCode : " + errCode + " ,errMsg: " + errMsg);
                    Toast.makeText(getApplicationContext(), "进入播放器失败： " + errCode + " ,errMsg" + errMsg, Toast.LENGTH_SHORT).show();
                }
            });
            LogUtils.d("ret = " + ret);
        }
    }

    private void liveExit(final boolean needexit) {
        LogUtils.d("liveExit");
        ILVLiveManager.getInstance().quitRoom(new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                LogUtils.d("quitRoom success");
                enterRoomSuccess = false;
                CurLiveInfo.setCurrentRequestCount(0);
                if(needexit){
                    iLiveLogout(0);
                }else{
                    iLiveLogout(1);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                if(needexit){
                    finish();
                }
            }
        });

    }

    @Override
    public void onBackPressed() {//防止直接点击手机上的退出按钮等
        if (enterRoomSuccess) {
            liveExit(true);
            return;
        } else {
            if (!isFullScreen) {
                finish();
            } else {
                if (status != 1) {
                    switchFullOrSmall();
                }
            }
        }
    }

    private void switchFullOrSmall(){
        if (!isFullScreen) {
            setLandScreen();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            viewPagerHeight = mViewPager.getHeight();
            ViewGroup.LayoutParams params = rl_video.getLayoutParams();
            params.height = -1;
            params.width = -1;
            rl_video.setLayoutParams(params);
            isFullScreen = true;
        } else {
            setPortait();
            rl_detail.setVisibility(View.VISIBLE);
            mLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
            ViewGroup.LayoutParams params = rl_video.getLayoutParams();
            params.height = SxUtils.dip2px(SxClassActivity.this, 210);
            params.width = -1;
            rl_video.setLayoutParams(params);
            rl_video.invalidate();
            isFullScreen = false;
            ViewGroup.LayoutParams viewParams = mViewPager.getLayoutParams();
            viewParams.height = viewPagerHeight;
            mViewPager.setLayoutParams(viewParams);
        }
    }

    private void getClassRoomInfo(final int roomId) {
        LogUtils.d("subId id = " + mId+",roomId = "+roomId);
        HttpParams params = new HttpParams();
        if(mId!=0){
            params.put("id", mId, new boolean[0]);
        }
        params.put("classroomId", roomId, new boolean[0]);
        HttpUtils.requestPost("subjects/auth/newdetail", params, this,
                new SxResponseHandler<SxClassInfoModel>(SxClassInfoModel.class) {
                    @Override
                    public void sxSuccess(String response) {
                        initPlay();
                        lastId=mId;
                        SxClassInfoModel.ObjBean objBean = model.getObj();
                        if (objBean != null) {
                            createAuth = objBean.getCREATE_AUTH();//1有权限，2无权限
                            SharedPreferencesUtil.put("sxzx_config_info", "create_live_action",  createAuth);
                            LogUtils.d("auth = "+createAuth+",NEWDETAIL respose = "+response);
                            if (createAuth == 1) {
                                checkPermission();
                            }
                            role=objBean.getROLE();
                            subjectdetailBean = objBean.getSUBJECT_DETAIL();
                            if (subjectdetailBean != null) {
                                mImgUrl = subjectdetailBean.getImg();//用于分享图片url
                                if ("".equals(mImgUrl)) {
                                    SharedPreferencesUtil.put("sxzx_config_info", "share_image", "");
                                } else {
                                    SharedPreferencesUtil.put("sxzx_config_info", "share_image", mImgUrl);
                                }
                                mTitle = subjectdetailBean.getTitle();
                                SharedPreferencesUtil.put("sxzx_config_info", "share_title", mTitle);
                                watchStatus = objBean.getWATCH_STATUS();
                                lastWatchStatus=watchStatus;
                                status = subjectdetailBean.getStatus();
                                lastStatus=status;
                                LogUtils.d("watchStatus = "+watchStatus+",status="+status);

                                if (watchStatus == 0) {
                                    rl_vip_promise_ctrl.setVisibility(View.VISIBLE);
                                    rl_start_status0.setVisibility(View.GONE);
                                    if(pb_loading.getVisibility()==View.VISIBLE){
                                        pb_loading.setVisibility(View.GONE);
                                    }
                                    String imgUri = subjectdetailBean.getImg();
                                    if (imgUri == null || "".equals(imgUri)) {
                                        if("class_course".equals(mType)||"class_room".equals(mType)){
                                            sdv_conver.setImageResource(R.drawable.no_class_show);
                                        }else if("biz_college".equals(mType)){
                                            sdv_conver.setImageResource(R.drawable.default_live_cover);
                                        }
                                    } else {
                                        sdv_conver.setImageURI(imgUri);
                                    }
                                    if (status == 1 || status == 0) {
                                        mPrice = subjectdetailBean.getPrice();
                                    } else if (status == 2) {
                                        mPrice = subjectdetailBean.getBackPrice();
                                    }
                                    LogUtils.d("mPrice = " + mPrice);
                                    tv_buy_this_class.setText(mPrice + "元购买本次课程>>");
                                    Toast.makeText(SxClassActivity.this,"视频无法观看，成为会员即可免费观看",Toast.LENGTH_SHORT).show();
                                } else if (watchStatus == 1) {
                                    rl_vip_promise_ctrl.setVisibility(View.GONE);
                                    if (status == 0) {
                                        tv_start_time.setText(subjectdetailBean.getBeginDate() + "准时开播");
                                    } else if (status == 1) {
                                        if (createAuth != 1) {//有创建权限时不进入观看直播
                                            loginRoom(roomId);
                                        }
                                    } else if (status == 2) {
                                        mp4Url = model.getObj().getLIVE_NO_INFO().getUrl();
                                        mLivePlayer.startPlay(mp4Url, TXLivePlayer.PLAY_TYPE_VOD_MP4);
                                        iv_start.setImageResource(R.drawable.play_pause);
                                    }
                                    getStatusUI(status);
                                    setYuGao(status, createAuth);
                                }
                            }
                        }
                        setPagerAdapter();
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

    private void initPlay(){
        LogUtils.d("initPlay");
        if (enterRoomSuccess&&lastId!=mId&&lastId>0) {
            liveExit(false);
        }
        if (mLivePlayer != null) {
            if(mLivePlayer.isPlaying()){
                mLivePlayer.pause();
                mLivePlayer.stopPlay(true);
            }
        }
    }
    private void loginRoom(final int roomId){
        if(ILiveLoginUtils.getInstance().getCurrentLiveLoginState()){
            joinRoom(roomId);
        }else{
            ILiveLoginUtils.getInstance().liveLogin(new ILiveLoginState() {
                @Override
                public void onSuccess(String result) {
                    joinRoom(roomId);
                }

                @Override
                public void onFail(String errInfo) {
                }
            });
        }
    }
    private void setYuGao(int status, int auth) {
        LogUtils.d("yugao status auth = " + auth + "，status = " + status);
        yugao_img.setVisibility(View.GONE);
        if (auth == 1) {
            if (status == 0) {
                if(role!=1){//防止异常情况下，主播通过回放界面进入自己直播间
                    yugao_img.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void setPagerAdapter() {
        try {
            LogUtils.d("setPagerAdapter");
            if (mAdapter == null) {
                mAdapter = new TabFragmentPagerAdapter(mTabTitle, getSupportFragmentManager(), mClassroomId + "");
                mViewPager.setAdapter(mAdapter);
            } else {
                mAdapter.notifyDataSetChanged();
            }
        } catch (Throwable throwable) {
            LogUtils.e(throwable.getMessage(), throwable);
        }
    }

    private void groupPayData(String successCallbackPara, int type, int channel, double amount) {
        HttpParams params = new HttpParams();
        params.put("successCallbackPara", successCallbackPara, new boolean[0]);
        params.put("type", type, new boolean[0]);
        params.put("channel", channel, new boolean[0]);
        params.put("amount", amount, new boolean[0]);
        HttpUtils.requestPost("auth/charge/payment", params, this,
                new SxResponseHandler<WXPayBean>(WXPayBean.class) {
                    @Override
                    public void sxSuccess(String response) {
                        mWXShareUtil.reqWXPay(model.getObj().getPartid(), model.getObj().getPrepayid(),
                                model.getObj().getNonceStr(), model.getObj().getTimestamp(), model.getObj().getSign());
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

    private void getStatusUI(int status) {
        if (status == 0) {
            video_view.setVisibility(View.GONE);
            mRootView.setVisibility(View.GONE);
            sdv_conver.setVisibility(View.VISIBLE);
            sdv_conver.setImageURI(subjectdetailBean.getImg());
            rl_seekbar_bg.setVisibility(View.GONE);
            rl_promise_ctrl.setVisibility(View.GONE);
            pb_loading.setVisibility(View.GONE);
            rl_start_status0.setVisibility(View.VISIBLE);
            tv_des.setText(subjectdetailBean.getTitle());
            if (mLivePlayer.isPlaying()) {
                mLivePlayer.pause();
                iv_start.setImageResource(R.drawable.play_start);
            }
        } else if (status == 1) {
            video_view.setVisibility(View.GONE);
            mRootView.setVisibility(View.VISIBLE);
            sdv_conver.setVisibility(View.GONE);
            pb_loading.setVisibility(View.GONE);
            rl_start_status0.setVisibility(View.GONE);
            setRlSeekBarBG(true);
        } else if (status == 2) {
            video_view.setVisibility(View.VISIBLE);
            mRootView.setVisibility(View.GONE);
            sdv_conver.setVisibility(View.VISIBLE);
            sdv_conver.setImageURI(subjectdetailBean.getImg());
            rl_start_status0.setVisibility(View.GONE);
            setRlSeekBarBG(false);
        }
    }

    private void setRlSeekBarBG(boolean isLive) {
        rl_seekbar_bg.setVisibility(View.VISIBLE);
        if (isLive) {
            iv_start.setVisibility(View.GONE);
            sb_progress.setVisibility(View.GONE);
            tv_play_cur.setVisibility(View.GONE);
            tv_line.setVisibility(View.GONE);
            tv_play_total.setVisibility(View.GONE);
            iv_bigger.setVisibility(View.VISIBLE);
        } else {
            iv_start.setVisibility(View.VISIBLE);
            sb_progress.setVisibility(View.VISIBLE);
            tv_play_cur.setVisibility(View.VISIBLE);
            tv_line.setVisibility(View.VISIBLE);
            tv_play_total.setVisibility(View.VISIBLE);
            iv_bigger.setVisibility(View.VISIBLE);
        }
    }

    public void playBackPlay(int id,int roomId) {
        mId = id;
        if(lastId==mId&&lastId>0){//与上次id一致
            if(!enterRoomSuccess&&lastStatus==1||lastWatchStatus==0){//点的时候未显示成功，再刷下新数据
                getClassRoomInfo(roomId);
            }
            LogUtils.d("点击了正在播放的视频");
        }else{
            getClassRoomInfo(roomId);
        }
    }

    private void setLandScreen() {
        mHsv.setVisibility(View.GONE);
        mViewPager.setVisibility(View.GONE);
        setScreenVisible(View.VISIBLE);
    }

    private void setPortait() {
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
         mHsv.setVisibility(View.VISIBLE);
        mViewPager.setVisibility(View.VISIBLE);
        setScreenVisible(View.VISIBLE);
    }

    private void setScreenVisible(int status) {
        iv_back.setVisibility(status);
        iv_share.setVisibility(status);
        tv_class_name.setVisibility(status);
    }

    private void shareToWX(final Bitmap bitmap) {
        String webpageUrl = ShareUrlUtils.getInstance().getShareUrl(6);
        if ("".equals(mTitle)) {
            mTitle = "师兄在线分享";
        }
        LogUtils.d("webpageUrl = " + webpageUrl + ",mTitle = " + mTitle);
        mWXShareUtil.shareWebToWX(webpageUrl, bitmap, mTitle,"点击查看详情", mShareType);
    }

    private String getPayPara(int id) {
        java.util.Map<String, Object> map = new java.util.HashMap<String, Object>();
        map.put("id", id);
        map.put("token", SharedPreferencesUtil.get("sx_share_data", "token", "", String.class));
        map.put("imei", SharedPreferencesUtil.get("sx_share_data", "imei", "", String.class));
        map.put("version", SharedPreferencesUtil.get("sx_share_data", "version", "", String.class));
        map.put("client", "Android");
        JSONObject object = new JSONObject(map);
        return object.toString();
    }

    class GetBitmapThread extends Thread {
        private String imgUrl = "";

        public GetBitmapThread(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        @Override
        public void run() {
            super.run();
            switchToBitmap(imgUrl);
        }
    }

    Bitmap wxShareBitmap = null;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (wxShareBitmap != null) {
                        shareToWX(wxShareBitmap);
                    }
                    break;
            }
        }
    };

    private void switchToBitmap(String imgUrl) {
        InputStream is = null;
        try {
            URL url = new URL(imgUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.connect();
            is = conn.getInputStream();
            wxShareBitmap = BitmapFactory.decodeStream(is);
            if (wxShareBitmap != null) {
                Message message = mHandler.obtainMessage();
                message.what = 1;
                mHandler.sendMessage(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            CloseUtil.close(is);
        }
    }

    public void onEventMainThread(PageListEvent pageListEvent) {
    }

    public void onEventMainThread(EventPageListZero pageListEvent) {
        LogUtils.d("get EventPageListZero");
        pb_loading.setVisibility(View.GONE);
        sdv_conver.setVisibility(View.VISIBLE);
        sdv_conver.setBackgroundResource(R.drawable.no_class_show);
        rl_start_status0.setVisibility(View.GONE);
        tv_class_name.setVisibility(View.GONE);
    }

    private void getUserInfo() {
        HttpParams params = new HttpParams();
        HttpUtils.requestPost("auth/account/info", params, this,
                new SxResponseHandler<UserInfoModel>(UserInfoModel.class) {
                    @Override
                    public void sxSuccess(String response) {
                        mRecommendId = model.getObj().getRecommendId();
                        new PLiveGetData().saveUserRecommendId(mRecommendId);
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

    private void getPageList() {
        LogUtils.d("mType = " + mType);
        HttpParams params = new HttpParams();
        params.put("classroomId", mClassroomId, new boolean[0]);
        if (mId != 0) {
            if ("class_course".equals(mType)) {
                params.put("id", mId, new boolean[0]);
            }
        }
        params.put("page", 1, new boolean[0]);
        HttpUtils.requestPost("subjects/auth/pageList", params, this,
                new SxResponseHandler<SxzxClassListModel>(SxzxClassListModel.class) {
                    @Override
                    public void sxSuccess(String response) {
                        if (model == null) {
                            LogUtils.d( "model is null");
                            return;
                        }
                        SxzxClassListModel.ObjBean objBean = model.getObj();
                        if (objBean == null) {
                            LogUtils.d("objBean is null");
                            return;
                        }
                        List<SxzxClassListModel.ResultListBean> resultListBeen = objBean.getResultListBean();
                        int subId = 0;
                        if (resultListBeen != null && resultListBeen.size() > 0) {
                            SxzxClassListModel.ResultListBean firstResultBean = resultListBeen.get(0);
                            subId = firstResultBean.getID();
                            mTitle = firstResultBean.getTITLE();
                            SharedPreferencesUtil.put("sxzx_config_info", "course_nothing", true);
                            iv_share.setVisibility(View.VISIBLE);
                            tv_class_name.setVisibility(View.VISIBLE);
                            iv_pay.setVisibility(View.VISIBLE);
                            iv_default.setVisibility(View.GONE);
                        } else {
                            SharedPreferencesUtil.put("sxzx_config_info", "course_nothing", false);
                        }
                        classroomImgUrl = objBean.getClassroomImg();
                        LogUtils.d("subId = " + subId);
                        mId = subId;
                        getClassRoomInfo(mClassroomId);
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

    public void iLiveLogout(final int logoutType){
        if(createAuth!=1){
            LogUtils.d( "iLiveLogout");
            ILiveLoginUtils.getInstance().liveLogout(new ILiveLoginState() {
                @Override
                public void onSuccess(String result) {
                    if(logoutType==0){
                        finish();
                    }
                }

                @Override
                public void onFail(String errInfo) {
                }
            });
        }
    }
}
