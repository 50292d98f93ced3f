package cn.lanvetix.floatservice;

import android.Manifest;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import cn.lanvetix.alivcplay.PlayData;
import cn.lanvetix.alivcplay.PlaySubscribe;
import cn.lanvetix.alivcplay.manager.PlayerQueueManager;
import cn.lanvetix.alivcplay.service.PlayerService;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hr.sxzx.R;
import com.hr.sxzx.caijing.v.CaijingDetailActivity;
import com.hr.sxzx.financereport.SXRotateAnimation;
import com.hr.sxzx.financereport.v.ReportProgramDetailActivity;
import com.hr.sxzx.live.v.AudioSeriesDetailActivity;
import com.socks.library.KLog;

public class FloatWindowService extends Service {

    private static final String UPDATE_ACTION = "com.hr.sxzx.ACTIVE_NUMBER";

    private static int activeNumber = 1;

    WindowManager.LayoutParams wmParams;

    WindowManager mWindowManager;

    SimpleDraweeView mFloatView;

    FrameLayout mFloatLayout;

    private boolean mHasShown;

    private float mCurrentAnimationDegrees = 0;

    private SXRotateAnimation rotateAnimation;

    private final static String TAG = "FloatWindowService";

    private int mAudioPlayerViewWidth;
    private int mAudioPlayerViewHeight;
    private float animationPointX;
    private float animationPointY;

    public static void start(Context context) {
        Intent intent = new Intent(context, FloatWindowService.class);
        context.startService(intent);
    }

    @Override
    public void onCreate() {

        super.onCreate();
        KLog.e(TAG, "oncreat");
        createFloatView();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 创建悬浮窗
     */
    public void createFloatView() {

        wmParams = new WindowManager.LayoutParams();

        Application application = getApplication();
        mWindowManager = (WindowManager) application.getSystemService(Context.WINDOW_SERVICE);
        String packname = getPackageName();
        boolean haspermission = getPackageManager().checkPermission(Manifest.permission.SYSTEM_ALERT_WINDOW, packname) == PackageManager.PERMISSION_GRANTED;
        if (haspermission) {
            wmParams.type = LayoutParams.TYPE_PHONE;
        } else {
            wmParams.type = LayoutParams.TYPE_TOAST;
        }

        wmParams.format = PixelFormat.RGBA_8888;     //设置图片格式，效果为背景透明

        // 设置Window flag
        wmParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE;        //不可聚焦


        //调整悬浮窗口至左上角，便于调整坐标
        wmParams.gravity = Gravity.LEFT | Gravity.TOP;

        // 以屏幕左上角为原点，设置x、y初始值，相对于gravity
        wmParams.x = 0;
        wmParams.y = 0;
        //设置窗口初始大小
        wmParams.width = LayoutParams.WRAP_CONTENT;
        wmParams.height = LayoutParams.WRAP_CONTENT;

        mAudioPlayerViewWidth = getApplication().getResources().getDimensionPixelOffset(R.dimen.AudioPlayView_Width);
        mAudioPlayerViewHeight = getApplication().getResources().getDimensionPixelOffset(R.dimen.AudioPlayView_Height);
        animationPointY = (mAudioPlayerViewWidth / 2);
        animationPointX = (mAudioPlayerViewHeight / 2);

        // 设置悬浮框中得布局，由xml文件设计
        mFloatLayout = (FrameLayout) LayoutInflater.from(getApplication()).inflate(R.layout.float_layout, null);

        mFloatView = (SimpleDraweeView) mFloatLayout.findViewById(R.id.sdv_my_head);

        Intent intent = new Intent(this, PlayerService.class);
        bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onDestroy() {

        Log.e(TAG, "onDestroy");
        super.onDestroy();
        if (mFloatLayout != null && mHasShown) {
            mWindowManager.removeView(mFloatLayout);
        }
        if (mService != null) {
            mService.unSubscribe(playSubscribe);
        }
        unbindService(mConnection);
    }

    public void hide() {
        if (mHasShown) {
            mWindowManager.removeViewImmediate(mFloatLayout);
        }
        mHasShown = false;
    }

    public void show() {

        if (!mHasShown) {
            mWindowManager.addView(mFloatLayout, wmParams);
            mHasShown = true;
            float lastAnimationDegrees = 0;
            if (rotateAnimation != null)
                lastAnimationDegrees = rotateAnimation.getLastDegreesDegrees();
            rotateAnimation = generateAnimation();
            rotateAnimation.setCurrentDegrees(lastAnimationDegrees);
            mFloatView.startAnimation(rotateAnimation);
            mFloatLayout.measure(View.MeasureSpec.makeMeasureSpec(0, //
                    View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, //
                    View.MeasureSpec.UNSPECIFIED));

            // 设置监听浮动窗口的触摸移动
            mFloatView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    wmParams.x = (int) event.getRawX() - mFloatView.getMeasuredWidth() / 2;
                    wmParams.y = (int) event.getRawY() - mFloatView.getMeasuredHeight() / 2 - 25;
                    // 刷新
                    mWindowManager.updateViewLayout(mFloatLayout, wmParams);
                    return false;
                }
            });
            mFloatView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {

                    enterActivity();
                }
            });
        }
    }

    private void enterActivity() {

        PlayData playData = PlayerQueueManager.getInstance().getPlayData();
        Intent intent = new Intent();
        if (playData != null && playData.getAudioType() == PlayData.AUDIO_TYPE.CAIJING_SERIES) {
            intent = intent.setClass(getApplication(), CaijingDetailActivity.class);
            intent.putExtra("financeId", playData.getFinanceId());
            intent.putExtra("selectNoId", playData.getSelectNoId());
        } else if (playData != null && playData.getAudioType() == PlayData.AUDIO_TYPE.FINACE_REPORT) {
            intent = intent.setClass(getApplication(), ReportProgramDetailActivity.class);
            intent.putExtra("financeId", playData.getFinanceId());
            intent.putExtra("selectNoId", playData.getSelectNoId());
        } else if (playData != null && playData.getAudioType() == PlayData.AUDIO_TYPE.COURSE_AUDIO) {
            intent = intent.setClass(getApplication(), AudioSeriesDetailActivity.class);
            intent.putExtra("send_topic_data", playData.getTopicId());
            intent.putExtra("roomId", playData.getRoomId());
            intent.putExtra("roomType", playData.getRoomType());
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplication().startActivity(intent);

    }

    private PlayerService mService;
    private PlaySubscribe playSubscribe;

    private final ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className, IBinder binder) {
            PlayerService.LocalBinder b = (PlayerService.LocalBinder) binder;
            mService = b.getService();
            KLog.e("悬浮框服务连接音视频后台服务 ->");
            playSubscribe = new PlaySubscribe() {
                @Override
                public void onPlayStart() {
                }

                @Override
                public void onPlayUpSeek(int time, int curTime) {
                }

                @Override
                public void onPlayPause() {
                    hide();
                }

                @Override
                public void onPlayLoading() {
                }

                @Override
                public void onPlayLoadingFinish() {
                }

                @Override
                public void onPlayEnd() {
                    hide();
                }

                @Override
                public void onFirstImage(String firstUrl) {
                    //第一张图片显示
                    if (PlayerQueueManager.getInstance().getPlayData() != null && mFloatView != null) {
                        String url = PlayerQueueManager.getInstance().getPlayData().getBackUrl();
                        mFloatView.setImageURI(url);
                    }
                }

                @Override
                public void onShowFloatWindows(boolean isShow) {
                    //漂浮
                    if (isShow) {
                        show();
                    } else {//取消
                        hide();
                    }
                }
            };
            mService.subscribe(playSubscribe);
        }

        @Override
        public void onServiceDisconnected(ComponentName classname) {
            KLog.e("音视频后台服务连接失败 -> " + classname);
        }
    };

    private SXRotateAnimation generateAnimation() {

        SXRotateAnimation anim = new SXRotateAnimation(0f, 360f, animationPointX, animationPointY, mCurrentAnimationDegrees);
        LinearInterpolator lin = new LinearInterpolator();
        anim.setInterpolator(lin);
        anim.setFillAfter(true);
        anim.setDuration(15 * 1000);
        anim.setRepeatCount(Animation.INFINITE);

        return anim;
    }
}
