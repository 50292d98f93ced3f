/*
 * Plain stand-in for the Tencent ILiveSDK (live video, not rebuilt here): one video picture inside
 * an AVRootView; a plain View, no video is ever rendered on it. Gestures on it reach the listener
 * set with setGestureListener.
 */
package com.tencent.ilivesdk.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class AVVideoView extends View {

    /**
     * 画面渲染模式
     */
    public enum ILiveRenderMode {
        SCALE_TO_FIT,   // 全部显示,可能留黑边
        BLACK_TO_FILL   // 铺满,可能裁剪
    }

    private ILiveRenderMode sameDirectionRenderMode = ILiveRenderMode.SCALE_TO_FIT;
    private GestureDetector gestureDetector;

    public AVVideoView(Context context) {
        super(context);
    }

    /**
     * 画面与屏幕同方向时的渲染模式
     */
    public void setSameDirectionRenderMode(ILiveRenderMode mode) {
        this.sameDirectionRenderMode = mode;
    }

    public void setGestureListener(GestureDetector.SimpleOnGestureListener listener) {
        gestureDetector = listener == null ? null : new GestureDetector(getContext(), listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector != null) {
            return gestureDetector.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }
}
