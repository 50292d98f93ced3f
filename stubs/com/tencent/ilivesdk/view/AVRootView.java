/*
 * Plain stand-in for the Tencent ILiveSDK (live video, not rebuilt here): the view that holds the
 * video pictures of a live room (index 0 the big picture, the others the small ones); a plain
 * FrameLayout. No room is ever entered, so no video arrives and the small pictures are never
 * reported created; getViewByIndex hands out the (empty) AVVideoView at that place.
 */
package com.tencent.ilivesdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AVRootView extends FrameLayout {

    /**
     * 小画面创建完成
     */
    public interface onSubViewCreatedListener {
        void onSubViewCreated();
    }

    private final List<AVVideoView> videoViews = new ArrayList<>();
    private onSubViewCreatedListener subCreatedListener;
    private int gravity;
    private boolean autoOrientation;
    private int subMarginX;
    private int subMarginY;
    private int subPadding;
    private int subWidth;
    private int subHeight;

    public AVRootView(Context context) {
        super(context);
    }

    public AVRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 画面对齐方式
     */
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setAutoOrientation(boolean autoOrientation) {
        this.autoOrientation = autoOrientation;
    }

    public void setSubMarginX(int subMarginX) {
        this.subMarginX = subMarginX;
    }

    public void setSubMarginY(int subMarginY) {
        this.subMarginY = subMarginY;
    }

    public void setSubPadding(int subPadding) {
        this.subPadding = subPadding;
    }

    public void setSubWidth(int subWidth) {
        this.subWidth = subWidth;
    }

    public void setSubHeight(int subHeight) {
        this.subHeight = subHeight;
    }

    public void setSubCreatedListener(onSubViewCreatedListener listener) {
        this.subCreatedListener = listener;
    }

    /**
     * 第 index 个画面(0 为大画面)
     */
    public AVVideoView getViewByIndex(int index) {
        while (videoViews.size() <= index) {
            AVVideoView view = new AVVideoView(getContext());
            videoViews.add(view);
            addView(view);
        }
        return videoViews.get(index);
    }

    /**
     * 交换两个画面的位置
     */
    public void swapVideoView(int src, int dst) {
        getViewByIndex(Math.max(src, dst));
        Collections.swap(videoViews, src, dst);
    }
}
