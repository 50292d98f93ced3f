/*
 * Declares the playback contract a player implements: register a subscriber, attach a
 * TextureRenderView for output, then start, resume with a Context, pause and destroy.
 */
package cn.lanvetix.alivcplay.interf;

import android.content.Context;

import cn.lanvetix.alivcplay.PlaySubscribe;
import cn.lanvetix.alivcplay.weiget.TextureRenderView;

/**
 * 播放器入口
 */
public interface IVideoPlayer {
    /**
     * 向manager注册一个监听
     *
     * @param playSubscribe
     */
    void subscribe(PlaySubscribe playSubscribe);

    /**
     * 绑定视频显示view
     *
     * @param videoView
     */
    void setDisplayView(TextureRenderView videoView);

    void starPlay();

    void resume(Context context);

    void pause();

    void destroy();
}
