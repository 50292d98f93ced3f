/*
 * Runs one AliVcMediaPlayer inside a bound service and fans its state out to a list of
 * PlaySubscribe objects. starPlay takes the current entry from PlayerQueueManager, resets the
 * player and prepares it; the prepared, info, error and completion listeners then report start,
 * loading, errors and end to every subscriber. A Handler tick, repeated each second, pushes
 * position and duration while the isPlayStatus flag is true, and pause removes it. A
 * TextureRenderView passed to setDisplayView feeds surface events back to the player, and losing
 * the network pauses playback. onCreate must run before subscribe or setDisplayView, since it
 * builds both the subscriber list and the player.
 */
package cn.lanvetix.alivcplay.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;

import cn.lanvetix.alivcplay.PlayData;
import cn.lanvetix.alivcplay.PlaySubscribe;
import cn.lanvetix.alivcplay.interf.IVideoPlayer;
import cn.lanvetix.alivcplay.manager.PlayerQueueManager;
import cn.lanvetix.alivcplay.utils.PlayerDialogUtils;
import cn.lanvetix.alivcplay.weiget.IRenderView;
import cn.lanvetix.alivcplay.weiget.TextureRenderView;

import com.alivc.player.AliVcMediaPlayer;
import com.alivc.player.AliyunErrorCode;
import com.alivc.player.MediaPlayer;
import com.better.appbase.base.NetWorkService;
import com.better.appbase.interf.OnConnectChangeListener;
import com.better.appbase.utils.NetworkUtils;
import com.better.appbase.utils.ToastTools;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class PlayerService extends NetWorkService implements IVideoPlayer, OnConnectChangeListener {
    /**
     * Message code for the progress tick; it is always removed before being posted again, so at
     * most one tick is pending.
     */
    private static final int UPDATA_PROGRESS = 1;
    private volatile AliVcMediaPlayer player; //播放器

    /**
     * Subscribers get every callback in the order they were added; a subscriber added twice gets
     * each callback twice.
     */
    private volatile List<PlaySubscribe> playSubscribes;//订阅者
    private final IBinder mBinder = new LocalBinder();
    /**
     * The service's own flag, separate from player.isPlaying(): starPlay sets it, while stop,
     * errors, completion and destroy clear it, and the progress tick only reports while it is
     * true.
     */
    private boolean isPlayStatus = false;//视频是否播放中

    public boolean isPlayStatus() {
        return isPlayStatus;
    }

    public void setPlayStatus(boolean playStatus) {
        isPlayStatus = playStatus;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        KLog.e("启动 后台播放服务 -----------------------");
        playSubscribes = new ArrayList<>();

        // Every listener is attached once here, before any source is prepared, so no event from
        // the first prepareAndPlay is missed.
        if (player == null) {
            player = new AliVcMediaPlayer(this, null);
            player.setPreparedListener(new VideoPreparedListener());
            player.setErrorListener(new VideoErrorListener());
            player.setInfoListener(new VideoInfolistener());
            player.setSeekCompleteListener(new VideoSeekCompletelistener());
            player.setCompletedListener(new VideoCompletelistener());
            player.setVideoSizeChangeListener(new VideoSizeChangelistener());
            player.setBufferingUpdateListener(new VideoBufferUpdatelistener());
        }

        // Registers for network changes; notConnectNet below pauses playback when the connection
        // drops.
        addOnConnectChangeListener(this);
    }

    /**
     * 其它模块获取视频播放状态
     *
     * @return
     */
    public boolean isPlaying() {
        boolean ret = false;
        if (player != null) {
            ret = player.isPlaying();
        }

        return ret;
    }

    /**
     * Clients that bind get this binder and call getService to reach the instance directly, within
     * the same process.
     */
    public class LocalBinder extends Binder {
        public PlayerService getService() {
            return PlayerService.this;
        }
    }

    @Override
    public void setDisplayView(TextureRenderView videoView) {
        // Registers the surface callback only; the player gets a surface when onSurfaceCreated
        // fires, not at this call.
        if (player != null && videoView != null) {
            videoView.addRenderCallback(mSHCallback);
        }
    }

    public void upFloatWindows(boolean isCanShow) {
        for (PlaySubscribe subscribe :
                playSubscribes) {
            // A floating window is offered only while the player is actually playing; otherwise
            // false is sent whatever isCanShow says.
            if (player != null && player.isPlaying()) {
                subscribe.onShowFloatWindows(isCanShow);
            } else {
                subscribe.onShowFloatWindows(false);
            }
        }
    }

    public void showFloatWindowsNow() {
        for (PlaySubscribe subscribe :
                playSubscribes) {
            subscribe.onShowFloatWindows(true);
        }
    }

    /**
     * Removing before sending gives an immediate update without starting a second one-second
     * chain.
     */
    public void upProgressNow() {
        mHandler.removeMessages(UPDATA_PROGRESS);
        mHandler.sendEmptyMessage(UPDATA_PROGRESS);
    }

    /**
     * 处理播放进度
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATA_PROGRESS:
                    // The next tick is scheduled before the flag check, so the chain keeps running
                    // while isPlayStatus is false and resumes reporting once it is set again; only
                    // removeMessages stops it.
                    removeMessages(UPDATA_PROGRESS);
                    sendEmptyMessageDelayed(UPDATA_PROGRESS, 1000);
                    //通知订阅者，更新进度条
                    if (player != null && isPlayStatus()) {
                        for (PlaySubscribe subscribe : playSubscribes) {
                            subscribe.onPlayUpSeek(player.getCurrentPosition(), player.getDuration());
                            // A subscriber flagged as first gets the current entry's back image
                            // once, on its first tick, and the flag is then cleared so it is not
                            // sent again.
                            if (subscribe.isFirstSubscribe()) {
                                PlayData mInfoData = PlayerQueueManager.getInstance().getPlayData();
                                if (mInfoData != null) {
                                    subscribe.onFirstImage(mInfoData.getBackUrl());
                                }
                                subscribe.setFirstSubscribe(false);
                            }
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Ties the render view's surface life cycle to the player: bind on create, notify on resize,
     * release on destroy.
     */
    IRenderView.IRenderCallback mSHCallback = new IRenderView.IRenderCallback() {
        @Override
        public void onSurfaceCreated(IRenderView.ISurfaceHolder holder, int width, int height) {
            if (player != null)
                bindSurfaceHolder(player, holder);
        }

        @Override
        public void onSurfaceChanged(IRenderView.ISurfaceHolder holder, int format, int width, int height) {
            if (player != null)
                player.setSurfaceChanged();
        }

        @Override
        public void onSurfaceDestroyed(IRenderView.ISurfaceHolder holder) {
            if (player != null)
                player.releaseVideoSurface();
        }
    };

    private void bindSurfaceHolder(AliVcMediaPlayer mp, IRenderView.ISurfaceHolder holder) {
        if (mp == null)
            return;

        // A null holder detaches the player from any surface view instead of binding.
        if (holder == null) {
            mp.setSurfaceView(null);
            return;
        }

        holder.bindToMediaPlayer(mp);
    }

    /**
     * 开始播放
     */
    @Override
    public void starPlay() {
        // Nothing happens when the queue is empty or the player was never created; subscribers are
        // not told to load.
        PlayData mInfoData = PlayerQueueManager.getInstance().getPlayData();
        if (player == null || mInfoData == null) {
            return;
        }
        //更新第一针并回调
        for (PlaySubscribe subscribe : playSubscribes) {
            // Subscribers not flagged as first get the image now; flagged ones get it on their
            // first progress tick instead.
            if (!subscribe.isFirstSubscribe()) {
                subscribe.onFirstImage(mInfoData.getBackUrl());
            }
        }
        //回调加载中
        for (PlaySubscribe subscribe : playSubscribes) {
            // Each onPlayLoading here is paired with onPlayLoadingFinish from
            // VideoPreparedListener once the source is ready.
            subscribe.onPlayLoading();
        }
        try {
            KLog.e("开始播放新视频—>" + mInfoData.getPlayUrl());
            if (player != null) {
                // Stopping and resetting first clears the previous source so prepareAndPlay can
                // load the new URL.
                player.stop();
                player.reset();
            }
            player.prepareAndPlay(mInfoData.getPlayUrl().toString());
        } catch (IllegalStateException e) {
            // If the player is in a state that rejects these calls, it is reset; the steps below
            // still run.
            KLog.e(e.getMessage());
            player.reset();
        }

        //更新进度信息
        mHandler.sendEmptyMessage(UPDATA_PROGRESS);
        // Set after the tick is posted; the next one-second tick sees the flag and starts
        // reporting progress.
        setPlayStatus(true);
    }

    /**
     * 继续播放
     */
    @Override
    public void resume(Context context) {
        if (NetworkUtils.isConnected(context)) {
            // Short-circuit order: the no-Wi-Fi dialog is shown only when not on Wi-Fi, and play
            // goes ahead only if that call returns true.
            if (NetworkUtils.isWifiConnected(context) || PlayerDialogUtils.showNoWifiDialog(context)) {
                //开始播放
                if (player != null) {
                    player.play();
                    //更新进度信息
                    mHandler.removeMessages(UPDATA_PROGRESS);
                    mHandler.sendEmptyMessage(UPDATA_PROGRESS);
                    for (PlaySubscribe s : playSubscribes) {
                        s.onPlayStart();
                    }
                }
            }
        } else {
            PlayerDialogUtils.showNoNetDialog(context);
        }
    }

    /**
     * 暂停播放
     */
    @Override
    public void pause() {
        // Set only after pause succeeds; if player.pause throws, it stays false and the catch
        // block still reports the pause.
        boolean notified = false;
        if (player != null) {
            if (player.isPlaying()) {
                try {
                    player.pause();
                    mHandler.removeMessages(UPDATA_PROGRESS);
                    notified = true;
                    for (PlaySubscribe s : playSubscribes) {
                        s.onPlayPause();
                    }
                } catch (IllegalStateException e) {
                    KLog.e(e.getMessage());
                    // 只在尚未通知过订阅者时通知
                    if (!notified) {
                        // Reached when player.pause itself threw, or a subscriber threw before the
                        // flag was set; subscribers notified before the throw hear it again.
                        for (PlaySubscribe s : playSubscribes) {
                            s.onPlayPause();
                        }
                    }
                }
            }
        }
    }

    public void seek(Context context, int position) {
        // Uses the same Wi-Fi and dialog check as resume, and resume then checks the network again
        // before playing.
        if (NetworkUtils.isConnected(context)) {
            if (NetworkUtils.isWifiConnected(context) || PlayerDialogUtils.showNoWifiDialog(context)) {
                if (player != null) {
                    // The seek goes to the player first; resume then restarts the progress tick
                    // and reports onPlayStart.
                    player.seekTo(position);
                    resume(context);
                }
            }
        } else {
            // Without a network the position is still applied, so a later resume starts from it;
            // only the no-network dialog is shown.
            if (player != null) {
                player.seekTo(position);
            }
            PlayerDialogUtils.showNoNetDialog(context);
        }
    }

    public void stop() {
        if (player != null) {
            try {
                // The flag is cleared before player.stop, so progress reporting ends even if stop
                // throws.
                setPlayStatus(false);
                player.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (SecurityException | NullPointerException e) {
                e.printStackTrace();
                e.getMessage();
            }
        }
    }

    /**
     * 销毁播放器
     */
    @Override
    public void destroy() {
        if (player != null) {
            player.destroy();

            // Subscribers are dropped only when a player existed; with a null player the list and
            // flag stay as they were.
            playSubscribes.clear();
            setPlayStatus(false);
        }
    }

    @Override
    public void subscribe(PlaySubscribe playSubscribe) {
        playSubscribes.add(playSubscribe);
    }

    public void unSubscribe(PlaySubscribe subscribe) {
        playSubscribes.remove(subscribe);
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // Each bind returns the same LocalBinder instance.
        return mBinder;
    }

    /**
     * Wi-Fi and mobile connections need no action here; only loss of network changes playback.
     */
    @Override
    public void isConnectWifi() {

    }

    @Override
    public void isConnect4G_3G() {

    }

    @Override
    public void notConnectNet() {
        pause();
    }

    /**
     * 播放器Prepare监听事件
     */
    private class VideoPreparedListener implements MediaPlayer.MediaPlayerPreparedListener {
        @Override
        public void onPrepared() {
            Log.d("lyz", "onPrepared");
            if (player != null) {
                // prepareAndPlay leads here; play starts as soon as the source is ready, then each
                // subscriber hears start and loading finished.
                player.play();

                for (PlaySubscribe s : playSubscribes) {
                    s.onPlayStart();
                    s.onPlayLoadingFinish();
                }
            }
        }
    }

    /**
     * 播放器错误监听事件
     */
    private class VideoErrorListener implements MediaPlayer.MediaPlayerErrorListener {
        @Override
        public void onError(int what, String extra) {
            if (player != null) {
                int errCode = player.getErrorCode();
                // Two groups get a toast with the player's description; only the second group also
                // resets the player, and any other code just clears the flag.
                if (errCode == AliyunErrorCode.ALIVC_ERR_ILLEGALSTATUS.getCode() ||
                        errCode == AliyunErrorCode.ALIVC_ERR_NOTAUTH.getCode()) {
                    ToastTools.showToast(player.getErrorDesc());
                } else if (errCode == AliyunErrorCode.ALIVC_ERROR_LOADING_TIMEOUT.getCode() ||
                        errCode == AliyunErrorCode.ALIVC_ERROR_NO_INPUTFILE.getCode() ||
                        errCode == AliyunErrorCode.ALIVC_ERR_NO_VIEW.getCode() ||
                        errCode == AliyunErrorCode.ALIVC_ERR_INVALID_INPUTFILE.getCode() ||
                        errCode == AliyunErrorCode.ALIVC_ERR_NO_SUPPORT_CODEC.getCode() ||
                        errCode == AliyunErrorCode.ALIVC_ERR_NO_NETWORK.getCode() ||
                        errCode == AliyunErrorCode.ALIVC_ERR_READ_DATA_FAILED.getCode()) {
                    ToastTools.showToast(player.getErrorDesc());
                    player.reset();
                }
                // Every error clears the flag, so the one-second tick keeps running but stops
                // reporting progress.
                setPlayStatus(false);
            }
        }
    }

    /**
     * 播放器信息监听事件
     */
    private class VideoInfolistener implements MediaPlayer.MediaPlayerInfoListener {
        @Override
        public void onInfo(int what, int extra) {
            Log.d("lyz", "onInfo what = " + what + " extra = " + extra);

            switch (what) {
                case 3:
                    //首帧渲染开始
                    if (player != null)
                        Log.d("lyz", "on Info first render start : " + ((long) player.getPropertyDouble(18004, -1)
                                - (long) player.getPropertyDouble(18003, -1)));
                    break;

                // Buffering start and end reuse the same loading callbacks as starPlay and
                // onPrepared, so subscribers show one loading state for both.
                case 101:
                    //开始缓冲
                    for (PlaySubscribe s : playSubscribes) {
                        s.onPlayLoading();
                    }
                    break;

                case 102:
                    //缓冲结束
                    for (PlaySubscribe s : playSubscribes) {
                        s.onPlayLoadingFinish();
                    }
                    break;

                case 104:
                    ToastTools.showToast("网络不可用");
                    break;

            }
        }
    }

    /**
     * 视频播放完成，通知所有订阅者
     */
    private class VideoCompletelistener implements MediaPlayer.MediaPlayerCompletedListener {
        @Override
        public void onCompleted() {
            // Subscribers hear the end before the flag is cleared; the tick chain is not removed,
            // so it keeps running silently.
            for (PlaySubscribe s : playSubscribes) {
                s.onPlayEnd();
            }
            setPlayStatus(false);
        }
    }

    /**
     * 拖动完成监听
     */
    private class VideoSeekCompletelistener implements MediaPlayer.MediaPlayerSeekCompleteListener {
        @Override
        public void onSeekCompleted() {
        }

    }

    /**
     * 视频尺寸变化监听
     */
    private class VideoSizeChangelistener implements MediaPlayer.MediaPlayerVideoSizeChangeListener {
        @Override
        public void onVideoSizeChange(int width, int height) {
            Log.d("lyz", "onVideoSizeChange width = " + width + " height = " + height);
        }

    }

    private class VideoBufferUpdatelistener implements MediaPlayer.MediaPlayerBufferingUpdateListener {

        @Override
        public void onBufferingUpdateListener(int percent) {
        }
    }
}
