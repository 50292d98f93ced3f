/*
 * Scales an item by how far its center is from the list center, linearly from maxScale at offset 0
 * to minScale at offset 1 or more. DiscreteScrollView calls it once per child with that offset.
 * The Builder sets only minScale.
 */
package com.better.appbase.recyclerview.discretescrollview.transform;

import android.view.View;

/**
 * 按离中心的距离缩放条目：位于中心为 maxScale，离开一个条目及以上为 minScale
 */
public class ScaleTransformer {

    private float minScale = 0.8f;
    private float maxScale = 1f;

    /**
     * @param item     条目
     * @param position 条目中心相对列表中心的偏移(以条目尺寸为单位)，0 为正中
     */
    public void transformItem(View item, float position) {
        // Pivot at the item's center, so it shrinks in place instead of toward a corner.
        item.setPivotX(item.getWidth() / 2f);
        item.setPivotY(item.getHeight() / 2f);
        // Example: position −0.5 gives closeness 0.5 and scale 0.8 + 0.2 × 0.5 = 0.9 with the
        // defaults; beyond ±1 the scale stays at 0.8.
        float closeness = 1 - Math.min(1f, Math.abs(position));
        float scale = minScale + (maxScale - minScale) * closeness;
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {

        /**
         * The Builder changes one instance, and build returns that same object every time.
         */
        private final ScaleTransformer transformer = new ScaleTransformer();

        public Builder setMinScale(float scale) {
            transformer.minScale = scale;
            return this;
        }

        public ScaleTransformer build() {
            return transformer;
        }
    }
}
