/*
 * Small working replacement for AndroidSwipeLayout (not served by any registry): a swipe-to-reveal row.
 * The first child is the bottom view (the buttons), laid out at the right edge; the last child is the
 * surface. Dragging the surface left pulls the bottom view out; released past half way it opens, else it
 * closes. A tap on a closed row is passed on as the list's item click.
 */
package com.daimajia.swipe;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {

    /**
     * This listener has only onOpen, while the library's SwipeListener also declares onStartOpen,
     * onStartClose, onClose, onUpdate and onHandRelease.
     */
    public interface SwipeListener {
        void onOpen(SwipeLayout layout);
    }

    private final int touchSlop;
    private final List<SwipeListener> swipeListeners = new ArrayList<>();
    private boolean swipeEnabled = true;
    private boolean clickToClose = false;

    private float downX;
    private float downY;
    private float downOffset;
    private boolean dragging;
    /** 表面层向左移出的距离（<=0） */
    private float offset;
    private ValueAnimator animator;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addSwipeListener(SwipeListener listener) {
        swipeListeners.add(listener);
    }

    public void setSwipeEnabled(boolean enabled) {
        this.swipeEnabled = enabled;
    }

    /** 打开状态下点一下表面层就关上 */
    public void setClickToClose(boolean clickToClose) {
        this.clickToClose = clickToClose;
    }

    public void open() {
        animateTo(-getBottomWidth());
        for (SwipeListener listener : swipeListeners) {
            // onOpen fires as soon as the opening animation starts, and again if the row is
            // already open, whereas the library reports onOpen once the row has reached the open
            // state.
            listener.onOpen(this);
        }
    }

    public void close() {
        animateTo(0);
    }

    private boolean isOpened() {
        return offset < 0;
    }

    private View getBottomView() {
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    private View getSurfaceView() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private int getBottomWidth() {
        View bottom = getBottomView();
        return bottom == null ? 0 : bottom.getMeasuredWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View bottomView = getBottomView();
        if (bottomView != null) {
            // 底层靠右摆放，关闭时藏在右边界外
            int width = getWidth();
            // The bottom view is always put at the right edge, so only a leftward drag reveals it;
            // the library also offers other drag edges and show modes chosen through attributes.
            bottomView.layout(width - bottomView.getMeasuredWidth(), bottomView.getTop(), width, bottomView.getBottom());
        }
        if (offset < -getBottomWidth()) {
            offset = -getBottomWidth();
        }
        applyOffset(offset);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                // 打开时点表面层：交给自己处理（关闭），不让表面层的子view响应
                return isOpened() && clickToClose && isTouchOnSurface(ev);
            case MotionEvent.ACTION_MOVE:
                checkDragStart(ev);
                return dragging;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    checkDragStart(ev);
                }
                if (dragging) {
                    float target = downOffset + ev.getX() - downX;
                    applyOffset(Math.max(-getBottomWidth(), Math.min(0, target)));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    if (offset < -getBottomWidth() / 2f) {
                        open();
                    } else {
                        close();
                    }
                } else if (isOpened()) {
                    if (clickToClose) {
                        close();
                    }
                } else {
                    performAdapterViewItemClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (offset < -getBottomWidth() / 2f) {
                        open();
                    } else {
                        close();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void startTouch(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        downOffset = offset;
        dragging = false;
        if (animator != null) {
            animator.cancel();
        }
    }

    private void checkDragStart(MotionEvent ev) {
        if (!swipeEnabled || getBottomView() == null) {
            return;
        }
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
            dragging = true;
            downX = ev.getX();
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    private boolean isTouchOnSurface(MotionEvent ev) {
        View surface = getSurfaceView();
        return surface != null && ev.getX() < surface.getRight() + surface.getTranslationX();
    }

    /** 在 ListView 里时，没拖动的点击当作列表项点击 */
    private void performAdapterViewItemClick() {
        View row = this;
        ViewParent parent = getParent();
        while (parent instanceof View && !(parent instanceof AdapterView)) {
            row = (View) parent;
            parent = parent.getParent();
        }
        if (parent instanceof AdapterView) {
            AdapterView<?> adapterView = (AdapterView<?>) parent;
            int position = adapterView.getPositionForView(row);
            if (position != AdapterView.INVALID_POSITION) {
                adapterView.performItemClick(row, position, adapterView.getItemIdAtPosition(position));
            }
        }
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyOffset((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void applyOffset(float offset) {
        this.offset = offset;
        View surface = getSurfaceView();
        if (surface != null) {
            surface.setTranslationX(offset);
        }
        View bottom = getBottomView();
        if (bottom != null) {
            // 底层跟着表面层从右边拉出来
            bottom.setTranslationX(bottom.getWidth() + offset);
        }
    }
}
