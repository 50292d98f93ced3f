/*
 * Plain stand-in for the Aliyun media player SDK (not rebuilt here): a player without a native
 * engine. It keeps the player state (video source, playing or not, position) that prepareAndPlay /
 * play / pause / seekTo / stop / reset set and the getters answer from it; nothing is decoded, so
 * the duration stays 0 and, once a source is given, the error listener is told on the main thread
 * that it cannot be decoded (ALIVC_ERR_NO_SUPPORT_CODEC); play() without a source reports
 * ALIVC_ERR_ILLEGALSTATUS.
 */
package com.alivc.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceView;

public class AliVcMediaPlayer {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private MediaPlayer.MediaPlayerPreparedListener preparedListener;
    private MediaPlayer.MediaPlayerErrorListener errorListener;
    private MediaPlayer.MediaPlayerInfoListener infoListener;
    private MediaPlayer.MediaPlayerSeekCompleteListener seekCompleteListener;
    private MediaPlayer.MediaPlayerCompletedListener completedListener;
    private MediaPlayer.MediaPlayerVideoSizeChangeListener videoSizeChangeListener;
    private MediaPlayer.MediaPlayerBufferingUpdateListener bufferingUpdateListener;

    private SurfaceView surfaceView;
    private Surface surface;

    private String dataSource;      // 当前视频源
    private boolean playing;
    private int position;           // 毫秒
    private int duration;           // 毫秒,没有解码,始终未知(0)
    private int errorCode;
    private String errorDesc = "";

    public AliVcMediaPlayer(Context context, SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    public void setPreparedListener(MediaPlayer.MediaPlayerPreparedListener listener) {
        this.preparedListener = listener;
    }

    public void setErrorListener(MediaPlayer.MediaPlayerErrorListener listener) {
        this.errorListener = listener;
    }

    public void setInfoListener(MediaPlayer.MediaPlayerInfoListener listener) {
        this.infoListener = listener;
    }

    public void setSeekCompleteListener(MediaPlayer.MediaPlayerSeekCompleteListener listener) {
        this.seekCompleteListener = listener;
    }

    public void setCompletedListener(MediaPlayer.MediaPlayerCompletedListener listener) {
        this.completedListener = listener;
    }

    public void setVideoSizeChangeListener(MediaPlayer.MediaPlayerVideoSizeChangeListener listener) {
        this.videoSizeChangeListener = listener;
    }

    public void setBufferingUpdateListener(MediaPlayer.MediaPlayerBufferingUpdateListener listener) {
        this.bufferingUpdateListener = listener;
    }

    public void setSurfaceView(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    public void setVideoSurface(Surface surface) {
        this.surface = surface;
    }

    /**
     * 显示窗口尺寸变化;没有画面需要重新布局
     */
    public void setSurfaceChanged() {
    }

    public void releaseVideoSurface() {
        surface = null;
    }

    /**
     * 准备并播放视频源;没有解码引擎,通知错误监听者无法解码
     */
    public void prepareAndPlay(String url) {
        playing = false;
        position = 0;
        duration = 0;
        if (url == null || url.isEmpty()) {
            dataSource = null;
            notifyError(AliyunErrorCode.ALIVC_ERROR_NO_INPUTFILE);
            return;
        }
        dataSource = url;
        notifyError(AliyunErrorCode.ALIVC_ERR_NO_SUPPORT_CODEC);
    }

    /**
     * Once a source is set, play() only flips the flag that isPlaying() reports. No frame reaches
     * the surface and the position never advances, unlike the SDK player, which decodes and
     * renders the video.
     */
    public void play() {
        if (dataSource == null) {
            notifyError(AliyunErrorCode.ALIVC_ERR_ILLEGALSTATUS);
            return;
        }
        playing = true;
    }

    public void pause() {
        playing = false;
    }

    public void stop() {
        playing = false;
        position = 0;
    }

    /**
     * 回到未设置视频源的状态
     */
    public void reset() {
        dataSource = null;
        playing = false;
        position = 0;
        duration = 0;
        errorCode = 0;
        errorDesc = "";
    }

    public void destroy() {
        reset();
        mainHandler.removeCallbacksAndMessages(null);
        preparedListener = null;
        errorListener = null;
        infoListener = null;
        seekCompleteListener = null;
        completedListener = null;
        videoSizeChangeListener = null;
        bufferingUpdateListener = null;
        surfaceView = null;
        surface = null;
    }

    /**
     * 跳到 msec 毫秒处
     */
    public void seekTo(int msec) {
        position = Math.max(0, msec);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (seekCompleteListener != null) {
                    seekCompleteListener.onSeekCompleted();
                }
            }
        });
    }

    public boolean isPlaying() {
        return playing;
    }

    public int getCurrentPosition() {
        return position;
    }

    public int getDuration() {
        return duration;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    /**
     * 播放引擎的统计属性;没有引擎,返回默认值
     */
    public double getPropertyDouble(int key, double defaultValue) {
        return defaultValue;
    }

    private void notifyError(final AliyunErrorCode error) {
        errorCode = error.getCode();
        errorDesc = error.getDescription();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (errorListener != null) {
                    errorListener.onError(error.getCode(), error.getDescription());
                }
            }
        });
    }
}
