/*
 * Plain stand-in for the Tencent LiteAV player (not rebuilt here): there is no streaming or decoding
 * engine, so startPlay cannot play: it answers -1 and reports PLAY_ERR_NET_DISCONNECT ("无法播放")
 * to the listener on the main thread. The player is never playing, so pause / resume / seek have
 * nothing to act on.
 */
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    public static final int PLAY_TYPE_VOD_MP4 = 4;     // 点播 mp4

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener playListener;
    private TXCloudVideoView playerView;
    private int renderMode = TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION;

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.playerView = view;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.playListener = listener;
    }

    public void setRenderMode(int mode) {
        this.renderMode = mode;
    }

    /**
     * 开始播放;没有播放引擎,通知监听者无法播放
     */
    public int startPlay(final String playUrl, int playType) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (playListener != null) {
                    Bundle param = new Bundle();
                    param.putString("EVT_DESCRIPTION", "播放器不可用,无法播放 " + playUrl);
                    playListener.onPlayEvent(TXLiveConstants.PLAY_ERR_NET_DISCONNECT, param);
                }
            }
        });
        return -1;
    }

    public boolean isPlaying() {
        return false;
    }

    public void pause() {
    }

    public void resume() {
    }

    /**
     * 跳到第 time 秒
     */
    public int seek(int time) {
        return -1;
    }

    public int stopPlay(boolean clearLastFrame) {
        mainHandler.removeCallbacksAndMessages(null);
        return 0;
    }
}
