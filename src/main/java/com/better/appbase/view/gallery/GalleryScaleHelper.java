/*
 * Gives a horizontal RecyclerView a gallery look: a LinearSnapHelper settles the nearest card at
 * the center, and each laid-out child's vertical scale is recomputed from its distance to the
 * list's horizontal center. attachToRecyclerView must run first, since it stores the list that
 * scaleItems reads. After that, both scrolling and every global layout pass trigger the
 * recalculation.
 */
package com.better.appbase.view.gallery;

import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 画廊效果：卡片停下时居中，离中心越远的卡片高度缩得越小(最小为 scale 倍)
 */
public class GalleryScaleHelper {

    /**
     * Smallest vertical scale, reached by cards one full card width or more from the center;
     * changes made through setScale take effect at the next scroll or layout pass.
     */
    private float scale = 0.9f;
    private RecyclerView recyclerView;

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void attachToRecyclerView(final RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        new LinearSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                scaleItems();
            }
        });
        // 数据变化重新布局后也要更新
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                scaleItems();
            }
        });
    }

    private void scaleItems() {
        float center = recyclerView.getWidth() / 2f;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            // Skips children that are not yet measured, because a zero width would make the
            // distance fraction meaningless.
            if (child.getWidth() == 0) {
                continue;
            }
            float childCenter = (child.getLeft() + child.getRight()) / 2f;
            // Distance from the center measured in card widths and capped at 1. Example: with
            // scale 0.9, a card half a width off center gets fraction 0.5 and scaleY 1 - 0.1 * 0.5
            // = 0.95.
            float fraction = Math.min(1f, Math.abs(childCenter - center) / child.getWidth());
            // Pivot at mid-height so the card shrinks evenly at top and bottom.
            child.setPivotY(child.getHeight() / 2f);
            child.setScaleY(1f - (1f - scale) * fraction);
        }
    }
}
