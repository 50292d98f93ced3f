package cn.lanvetix.localplay;

import android.annotation.TargetApi;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.transition.Transition;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hr.sxzx.R;
import com.hr.sxzx.mydown.m.VideoManager;
import com.hr.sxzx.mydown.m.VideoModel;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class PlayActivity extends AppCompatActivity {

    @Bind(R.id.video_player)
    SampleVideo videoPlayer;

    public final static String IMG_TRANSITION = "IMG_TRANSITION";
    public final static String TRANSITION = "TRANSITION";
    private String bpath = "";
    private String btitle = "";
    private String bimg = "";
    private ImageView coverImageView;
    OrientationUtils orientationUtils;
    private Transition transition;
    private boolean isTransition;
    private int lastwatchposition=0;
    private VideoModel mVideoModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        ButterKnife.bind(this);

        isTransition = getIntent().getBooleanExtra(TRANSITION, false);
        mVideoModel = (VideoModel) getIntent().getSerializableExtra("video");
        lastwatchposition= getIntent().getIntExtra("bpostion", 0);
        bpath =getIntent().getStringExtra("bpath");
        btitle =getIntent().getStringExtra("btitle");
        bimg =getIntent().getStringExtra("bimg");
        init();
    }

    private void init() {
        Log.e("lyz","bpath===="+bpath);
        Log.e("lyz","lastwatchposition==="+mVideoModel.getLastwatchposition());
        videoPlayer.setSeekOnStart(mVideoModel.getLastwatchposition());
        videoPlayer.setUp(bpath, true, btitle);

        //增加封面
        coverImageView = new ImageView(this);
        coverImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        videoPlayer.setThumbImageView(coverImageView);
        //增加title
        videoPlayer.setNeedLockFull(true);
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);

        //设置旋转
        orientationUtils = new OrientationUtils(this, videoPlayer);

        videoPlayer.setLockLand(false);

        //设置全屏按键功能
        videoPlayer.setIfCurrentIsFullscreen(true);
        videoPlayer.setNeedLockFull(true);
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();
            }
        });

        //设置返回按键功能
        videoPlayer.setIsTouchWiget(true);
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //初始化转场动画
        initTransition();

        //初始化图片
        loadFirstFrameCover(bimg);

    }

    @Override
    protected void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }



    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    protected void onDestroy() {
        super.onDestroy();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public void onBackPressed() {
        if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            videoPlayer.getFullscreenButton().performClick();

        } else {
            videoPlayer.setStandardVideoAllCallBack(null);
            mVideoModel.setLastwatchposition((int) GSYVideoManager.instance().getMediaPlayer().getCurrentPosition());
            GSYVideoPlayer.releaseAllVideos();

            Log.e("lyz", "getSeekOnStart===" + mVideoModel.getLastwatchposition());
            VideoManager.getInstance().saveVideo(mVideoModel);
            if (isTransition && Build.VERSION.SDK_INT >= 21) {
                super.onBackPressed();
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                        overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
                    }
                }, 500);
            }
        }
    }


    /******************************************* 转场动画 *********************************************/

    /**
     * 初始化转场动画
     */
    private void initTransition() {
        if (isTransition && Build.VERSION.SDK_INT >= 21) {
            postponeEnterTransition();
            ViewCompat.setTransitionName(videoPlayer, IMG_TRANSITION);
            addTransitionListener();
            startPostponedEnterTransition();
        } else {
            videoPlayer.startPlayLogic();
        }
    }

    /**
     * 添加动画事件监听
     */
    @TargetApi(21)
    private boolean addTransitionListener() {
        transition = getWindow().getSharedElementEnterTransition();

        if (transition != null) {
            transition.addListener(new OnTransitionListener() {
                @Override
                public void onTransitionEnd(Transition transition) {
                    super.onTransitionEnd(transition);
                    videoPlayer.startPlayLogic();
                    transition.removeListener(this);
                }
            });
            return true;
        }
        return false;
    }

    public void loadFirstFrameCover(String url) {
        Glide.with(getApplicationContext())
                .setDefaultRequestOptions(
                        new RequestOptions()
                                .frame(1000000)
                                .centerCrop()
                                .error(R.drawable.default_back)
                                .placeholder(R.drawable.default_back))
                .load(url)
                .into(coverImageView);
    }



}
