/*
 * Slows flings on this RecyclerView by scaling both velocity components before the normal fling
 * handling, so one swipe travels across fewer cards.
 */
package com.better.appbase.view.gallery;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 画廊列表：减小快速滑动的速度，一次滑动只翻过少量卡片
 */
public class GalleryRecyclerView extends RecyclerView {

    private static final float FLING_SCALE = 0.4f;

    public GalleryRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // Example: a 5000 px/s fling is passed on as 2000; the int cast truncates toward zero.
        return super.fling((int) (velocityX * FLING_SCALE), (int) (velocityY * FLING_SCALE));
    }
}
