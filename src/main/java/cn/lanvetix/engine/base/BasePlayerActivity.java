/*
 * Base activity for screens that show a video player backed by a bound PlayerService. initData
 * binds the service. When the connection arrives, onConnectServiceSuccess wires the
 * VideoPlayerView with id video_view to the activity and the service, and only then does the
 * subclass's initPlayerView run. Orientation changes switch between a landscape full screen, which
 * hides the system bars and the subclass content, and portrait, which restores the saved UI flags.
 * Pause, resume, destroy and back handling drive the service, and each guards against a service
 * that has not connected yet.
 */
package cn.lanvetix.engine.base;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.IBinder;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import cn.lanvetix.alivcplay.PlayData;
import cn.lanvetix.alivcplay.PlayType;
import cn.lanvetix.alivcplay.manager.PlayerManager;
import cn.lanvetix.alivcplay.manager.PlayerQueueManager;
import cn.lanvetix.alivcplay.service.PlayerService;
import cn.lanvetix.alivcplay.view.VideoPlayerView;

import com.hr.sxzx.R;
import com.socks.library.KLog;

public abstract class BasePlayerActivity extends BaseActivity {

    /**
     * Stays null until onConnectServiceSuccess looks it up, so any code that reads it before the
     * service connects must check for null.
     */
    public VideoPlayerView videoView;
    //last uiVisibility after quit fullScreen
    private int mScreenUiVisibility;
    /**
     * Set only from the binder in onServiceConnected and null before that, which is why the
     * lifecycle methods below test it.
     */
    protected PlayerService mService;

    private final ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {
            // The cast only holds for the binder that PlayerService returns to the binding made in
            // initData.
            PlayerService.LocalBinder binder = (PlayerService.LocalBinder) service;
            mService = binder.getService();

            // The order matters: onConnectServiceSuccess assigns videoView and passes it the
            // service before initPlayerView lets the subclass use them.
            onConnectServiceSuccess(mService);
            initPlayerView();
        }

        @Override
        public void onServiceDisconnected(ComponentName classname) {
            // Only logs the event; mService keeps its last reference.
            KLog.e("音视频后台服务连接失败 -> " + classname);
        }

    };

    @Override
    protected View getView() {
        // Wraps the subclass layout from setViewId inside the shared player layout's container
        // frame, and onFullSpace hides that container in landscape.
        View rootView = getLayoutInflater().inflate(R.layout.base_layout_player_activity, null);

        FrameLayout mContainer = rootView.findViewById(R.id.container);

        View view = getLayoutInflater().inflate(setViewId(), null);

        mContainer.addView(view);

        return rootView;
    }

    @Override
    public void initData() {
        Intent intent = new Intent(this, PlayerService.class);
        // BIND_AUTO_CREATE creates the service if needed; the rest of the player setup waits for
        // onServiceConnected.
        bindService(intent, mConnection, BIND_AUTO_CREATE);
    }


    /**
     * Runs once per connection, after onConnectServiceSuccess, so videoView and mService are both
     * set when it is called.
     */
    public abstract void initPlayerView();


    protected void onConnectServiceSuccess(PlayerService mService) {
        // Keeps the screen on while the player is open; the flag is cleared only by the portrait
        // back press that leaves the activity.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //将播放类型修改为视频
        PlayData playData = PlayerQueueManager.getInstance().getPlayData();
        // The play type becomes VIDEO unless the queued item's audio type is CAIJING_SERIES. With
        // no queued data it stays as it was.
        if (playData != null) {
            if (playData.getAudioType() != PlayData.AUDIO_TYPE.CAIJING_SERIES) {
                PlayerManager.getInstance().setPlayType(PlayType.VIDEO);
            }
        }
        videoView = findViewById(R.id.video_view);
        videoView.setActivity(this);
        videoView.setPlayService(mService);
        // Passes false here and in onResume while this activity is in front; onPause passes true
        // when it does not pause the playback.
        mService.upFloatWindows(false);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            View decorView = getWindow().getDecorView();
            // Saves the current flags before hiding the bars so the portrait branch can restore
            // exactly those. A portrait change with no landscape before it restores the field's
            // initial 0.
            mScreenUiVisibility = decorView.getSystemUiVisibility();
            //hide navigation bar
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            // changeHeight(true) goes with landscape and changeHeight(false) with portrait, and
            // each is followed by the hook that hides or shows the content container.
            videoView.changeHeight(true);
            onFullSpace();
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {

            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(mScreenUiVisibility);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            videoView.changeHeight(false);
            onLandSpace();
        }
    }

    /**
     * Subclasses may override onLandSpace and onFullSpace; the base versions only show or hide the
     * container built in getView.
     */
    protected void onLandSpace() {
        findViewById(R.id.container).setVisibility(View.VISIBLE);
    }

    protected void onFullSpace() {
        findViewById(R.id.container).setVisibility(View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mService != null) {
            // With the VIDEO type, playing media is paused, and if nothing is playing
            // upFloatWindows(true) is called. Any other play type is not paused here and gets
            // upFloatWindows(true).
            if (PlayerManager.getInstance().getPlayType() == PlayType.VIDEO) {
                if (mService.isPlayStatus()) {
                    mService.pause();
                } else {
                    mService.upFloatWindows(true);
                }
            } else {
                mService.upFloatWindows(true);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // resume(this) runs only when isPlayStatus reports true; upFloatWindows(false) then runs
        // whenever the service is set.
        if (mService != null && mService.isPlayStatus()) {
            mService.resume(this);
        }
        if (mService != null) {
            mService.upFloatWindows(false);
        }
    }

    @Override
    public void onBackPressed() {
        // In landscape the first back press only returns to portrait, and a press in portrait
        // leaves the activity.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {

        // Playback is stopped on destroy only for the VIDEO type. Unbinding is skipped when
        // mService was never set.
        if (PlayerManager.getInstance().getPlayType() == PlayType.VIDEO) {
            if (mService != null && mService.isPlayStatus()) {
                mService.stop();
            }
        }

        if (mService != null)
            unbindService(mConnection);

        super.onDestroy();
    }
}
