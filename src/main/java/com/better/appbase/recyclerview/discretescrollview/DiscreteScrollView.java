/*
 * RecyclerView that scrolls one item at a time and keeps the current item centered. It owns a
 * LinearLayoutManager, horizontal by default, and a LinearSnapHelper subclass that snaps the
 * nearest item to the center, can limit a fling to one item, and animates each snap over
 * transitionTime ms. After each layout it pads both ends by half the free space so the first and
 * last items can reach the center. On every scroll and layout it passes each child's offset from
 * the center to the ScaleTransformer, if one is set.
 */
package com.better.appbase.recyclerview.discretescrollview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.better.appbase.recyclerview.discretescrollview.transform.ScaleTransformer;

/**
 * 一次停在一个条目上的列表：停下时当前条目居中，两侧条目按 ScaleTransformer 缩放
 */
public class DiscreteScrollView extends RecyclerView {

    /**
     * Default snap animation length in milliseconds.
     */
    private static final int DEFAULT_TRANSITION_TIME = 150;

    private final LinearLayoutManager layoutManager;
    /**
     * Inner class, so it reads slideOnFling and transitionTime at fling time; setter changes apply
     * to the next fling.
     */
    private final CenterSnapHelper snapHelper = new CenterSnapHelper();
    private ScaleTransformer itemTransformer;
    private boolean slideOnFling = true;
    private int transitionTime = DEFAULT_TRANSITION_TIME;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManager);
        // Without this the center padding would clip items, and they could not scroll into the
        // padded ends.
        setClipToPadding(false);
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Rescales the children on every scroll step, so the scale follows the finger.
                applyItemTransformation();
            }
        });
    }

    public void setOrientation(Orientation orientation) {
        layoutManager.setOrientation(orientation.layoutOrientation);
        // The relayout leads to onLayout, which recomputes the center padding along the new axis.
        requestLayout();
    }

    /**
     * false 时一次快速滑动最多移动一个条目
     */
    public void setSlideOnFling(boolean slideOnFling) {
        this.slideOnFling = slideOnFling;
    }

    /**
     * 吸附到条目的动画时长
     */
    public void setItemTransitionTimeMillis(int millis) {
        this.transitionTime = millis;
    }

    public void setItemTransformer(ScaleTransformer transformer) {
        this.itemTransformer = transformer;
        // Applied at once, so the children already on screen are scaled without waiting for a
        // scroll.
        applyItemTransformation();
    }

    /**
     * 直接把 position 条目放到中间
     */
    @Override
    public void scrollToPosition(int position) {
        stopScroll();
        // Offset 0 puts the item's start at the padded edge. With padding of (width − itemWidth) /
        // 2, that places an item as wide as the first child exactly in the center.
        layoutManager.scrollToPositionWithOffset(position, 0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        updateCenterPadding();
        applyItemTransformation();
    }

    /**
     * 首尾留出半个列表减半个条目的内边距，让第一个和最后一个条目也能滑到中间
     */
    private void updateCenterPadding() {
        // The padding needs a child to measure, so before the first item is laid out it stays as
        // it is.
        if (getChildCount() == 0) {
            return;
        }
        View child = getChildAt(0);
        if (layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL) {
            // Based on the first child's size. Example: width 1080 and child 800 give 140 padding
            // on both sides; a child wider than the view gives 0.
            int padding = Math.max(0, (getWidth() - child.getWidth()) / 2);
            // setPadding requests another layout, so calling it only when something differs keeps
            // onLayout from looping.
            if (padding != getPaddingLeft() || padding != getPaddingRight()
                    || getPaddingTop() != 0 || getPaddingBottom() != 0) {
                setPadding(padding, 0, padding, 0);
            }
        } else {
            int padding = Math.max(0, (getHeight() - child.getHeight()) / 2);
            if (padding != getPaddingTop() || padding != getPaddingBottom()
                    || getPaddingLeft() != 0 || getPaddingRight() != 0) {
                setPadding(0, padding, 0, padding);
            }
        }
    }

    private void applyItemTransformation() {
        if (itemTransformer == null) {
            return;
        }
        boolean horizontal = layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL;
        // Center of the view in its own coordinates, which are also the coordinates of the child
        // bounds.
        float center = horizontal ? getWidth() / 2f : getHeight() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCenter = horizontal
                    ? (child.getLeft() + child.getRight()) / 2f
                    : (child.getTop() + child.getBottom()) / 2f;
            float size = horizontal ? child.getWidth() : child.getHeight();
            // Offset in item sizes: 0 for the centered item and about ±1 for its neighbours.
            // Example: center 540, child center 1340 and width 800 give 1.0. A zero size maps to 0
            // instead of dividing by zero.
            float position = size == 0 ? 0 : (childCenter - center) / size;
            itemTransformer.transformItem(child, position);
        }
    }

    /**
     * 居中吸附：限制快速滑动的距离，动画时长取 transitionTime
     */
    private class CenterSnapHelper extends LinearSnapHelper {

        @Override
        public int findTargetSnapPosition(LayoutManager lm, int velocityX, int velocityY) {
            // Default behaviour, in which a fast fling may skip several items.
            if (slideOnFling) {
                return super.findTargetSnapPosition(lm, velocityX, velocityY);
            }
            // Otherwise the target is the item now nearest the center, moved one step in the fling
            // direction along the current axis.
            View current = findSnapView(lm);
            if (current == null) {
                return NO_POSITION;
            }
            int position = lm.getPosition(current);
            int velocity = layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL ? velocityX : velocityY;
            int target = velocity > 0 ? position + 1 : position - 1;
            // Clamped to the list: flinging back from item 0 stays at 0, and flinging forward from
            // the last item stays on it.
            return Math.max(0, Math.min(lm.getItemCount() - 1, target));
        }

        @Override
        protected LinearSmoothScroller createSnapScroller(final LayoutManager lm) {
            return new LinearSmoothScroller(getContext()) {
                @Override
                protected void onTargetFound(View targetView, State state, Action action) {
                    // Distance still needed to bring the target to the snap point; zeros mean it
                    // is already centered, so no update is made.
                    int[] distance = calculateDistanceToFinalSnap(lm, targetView);
                    int dx = distance[0];
                    int dy = distance[1];
                    if (dx != 0 || dy != 0) {
                        // Uses the fixed transitionTime rather than a distance-based time, so
                        // every snap takes the same time.
                        action.update(dx, dy, transitionTime, mDecelerateInterpolator);
                    }
                }

                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // Milliseconds per pixel while the scroller searches for the target, equal to
                    // 25 ms per inch at any density, e.g. 25/480 ms per px at 480 dpi.
                    return 25f / displayMetrics.densityDpi;
                }
            };
        }
    }
}
