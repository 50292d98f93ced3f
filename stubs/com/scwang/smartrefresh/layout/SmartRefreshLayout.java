/*
 * Small working replacement for SmartRefreshLayout (not served by any registry): a pull-down-to-refresh
 * container for its one content child, with a one-line text header. Pulled down past the header while the
 * content is at its top (or autoRefresh()), it calls OnRefreshListener.onRefresh(this) and stays open until
 * finishRefresh(). Loading more is left to the list adapters (BaseQuickAdapter).
 */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final float DRAG_RATE = 0.5f;

    private final int touchSlop;
    private final int headerHeight;
    private final TextView headerView;
    private View contentView;
    private OnRefreshListener refreshListener;

    private boolean refreshing;
    private boolean dragging;
    private float downX;
    private float downY;
    private float offset;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                context.getResources().getDisplayMetrics());
        headerView = new TextView(context);
        headerView.setGravity(Gravity.CENTER);
        headerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        headerView.setTextColor(Color.GRAY);
        // The header is a fixed TextView that cannot be replaced, while the library takes a
        // pluggable RefreshHeader through setRefreshHeader or from the layout XML.
        headerView.setText("下拉可以刷新");
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
        addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight, Gravity.TOP));
        applyOffset(0);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    /**
     * The flag passed in is ignored here, whereas in the library it decides whether loading more
     * starts by itself when the content is scrolled to its end.
     */
    public void setEnableAutoLoadmore(boolean enabled) {
        // 这里不做上拉加载（列表的加载更多由 BaseQuickAdapter 负责），没有需要关掉的自动加载
    }

    /** 代码触发刷新：展开头部并回调 onRefresh */
    @Override
    public void autoRefresh() {
        if (refreshing) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (!refreshing) {
                    startRefresh();
                }
            }
        });
    }

    @Override
    public void finishRefresh() {
        finishRefresh(300);
    }

    @Override
    public void finishRefresh(int delayed) {
        if (!refreshing) {
            return;
        }
        refreshing = false;
        headerView.setText("刷新完成");
        postDelayed(closeHeader, delayed);
    }

    private final Runnable closeHeader = new Runnable() {
        @Override
        public void run() {
            animateTo(0);
        }
    };

    private void startRefresh() {
        removeCallbacks(closeHeader);
        refreshing = true;
        headerView.setText("正在刷新...");
        animateTo(headerHeight);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || contentView == null || refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                checkDragStart(ev);
                return dragging;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || contentView == null || refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    checkDragStart(ev);
                } else {
                    float dy = Math.max(0, Math.min((ev.getY() - downY) * DRAG_RATE, headerHeight * 3));
                    applyOffset(dy);
                    headerView.setText(dy >= headerHeight ? "释放立即刷新" : "下拉可以刷新");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (offset >= headerHeight) {
                        startRefresh();
                    } else {
                        animateTo(0);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void startDrag(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        dragging = false;
        if (animator != null) {
            animator.cancel();
        }
    }

    private void checkDragStart(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (dy > touchSlop && dy > Math.abs(dx) && !contentView.canScrollVertically(-1)) {
            dragging = true;
            downY = ev.getY();
            headerView.setText("下拉可以刷新");
        }
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(250);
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
        headerView.setTranslationY(offset - headerHeight);
        if (contentView != null) {
            contentView.setTranslationY(offset);
        }
    }
}
