/*
 * TextureView implementation of IRenderView. It listens to its own SurfaceTexture events and turns
 * each available texture into one InternalSurfaceHolder wrapping a Surface. It then fans create,
 * resize and destroy events out to every registered callback. The holder and the last known size
 * are stored, so a callback registered after the texture is ready is told at once instead of
 * missing the event. On destroy, callbacks are told before the Surface is released.
 */
package cn.lanvetix.alivcplay.weiget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import com.alivc.player.AliVcMediaPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * 基于TextureView的视频渲染控件
 */
public class TextureRenderView extends TextureView implements IRenderView, TextureView.SurfaceTextureListener {

    /**
     * Kept in registration order with duplicates skipped. Nothing here removes entries, so
     * callbacks live as long as the view.
     */
    private List<IRenderCallback> renderCallbacks = new ArrayList<>();
    /**
     * Non-null only between onSurfaceTextureAvailable and onSurfaceTextureDestroyed.
     */
    private InternalSurfaceHolder surfaceHolder;
    private int surfaceWidth;
    private int surfaceHeight;

    public TextureRenderView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    public TextureRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    @Override
    public void addRenderCallback(IRenderCallback callback) {
        // The contains check stops double registration, but a repeated call while a surface exists
        // still fires onSurfaceCreated again.
        if (!renderCallbacks.contains(callback)) {
            renderCallbacks.add(callback);
        }
        //表面已可用时立即回调
        if (surfaceHolder != null) {
            callback.onSurfaceCreated(surfaceHolder, surfaceWidth, surfaceHeight);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        surfaceHolder = new InternalSurfaceHolder(surfaceTexture);
        surfaceWidth = width;
        surfaceHeight = height;
        // Iterates over a copy, so a callback that registers another callback during the loop does
        // not cause a ConcurrentModificationException.
        for (IRenderCallback callback : new ArrayList<>(renderCallbacks)) {
            callback.onSurfaceCreated(surfaceHolder, width, height);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        // The size is recorded even with no holder, so a later addRenderCallback reports the
        // newest size.
        surfaceWidth = width;
        surfaceHeight = height;
        if (surfaceHolder == null) {
            return;
        }
        for (IRenderCallback callback : new ArrayList<>(renderCallbacks)) {
            // This view has no pixel format to report, so format is always passed as 0.
            callback.onSurfaceChanged(surfaceHolder, 0, width, height);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (surfaceHolder != null) {
            for (IRenderCallback callback : new ArrayList<>(renderCallbacks)) {
                callback.onSurfaceDestroyed(surfaceHolder);
            }
            // The Surface is released only after the callbacks have run, so they can detach the
            // player from it first. Returning true lets TextureView release the SurfaceTexture
            // itself.
            surfaceHolder.release();
            surfaceHolder = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    private static class InternalSurfaceHolder implements ISurfaceHolder {

        private Surface surface;

        InternalSurfaceHolder(SurfaceTexture surfaceTexture) {
            // Wraps the texture in the Surface that AliVcMediaPlayer.setVideoSurface accepts.
            surface = new Surface(surfaceTexture);
        }

        @Override
        public void bindToMediaPlayer(AliVcMediaPlayer mp) {
            if (mp != null) {
                mp.setVideoSurface(surface);
            }
        }

        void release() {
            surface.release();
        }
    }
}
