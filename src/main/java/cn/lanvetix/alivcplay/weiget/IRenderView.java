/*
 * Contract between a video render widget and the player code. Callers register an IRenderCallback
 * and receive an ISurfaceHolder as the surface is created, resized and destroyed. They then bind
 * that holder to an AliVcMediaPlayer so frames are drawn into it.
 */
package cn.lanvetix.alivcplay.weiget;

import com.alivc.player.AliVcMediaPlayer;

/**
 * 视频渲染控件
 */
public interface IRenderView {

    void addRenderCallback(IRenderCallback callback);

    /**
     * 渲染表面，可绑定到播放器
     */
    interface ISurfaceHolder {
        void bindToMediaPlayer(AliVcMediaPlayer mp);
    }

    /**
     * 渲染表面的生命周期回调
     */
    interface IRenderCallback {
        void onSurfaceCreated(ISurfaceHolder holder, int width, int height);

        void onSurfaceChanged(ISurfaceHolder holder, int format, int width, int height);

        void onSurfaceDestroyed(ISurfaceHolder holder);
    }
}
