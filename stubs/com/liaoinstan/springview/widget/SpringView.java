/*
 * Small working replacement for SpringView (not served by any registry): a pull-to-refresh container for
 * its one content child. Pulled down while the content is at its top it shows the header and, released past
 * the header's limit, calls OnFreshListener.onRefresh(); pulled up at the bottom it shows the footer and calls
 * onLoadmore(). onFinishFreshAndLoad() springs it back.
 */
package com.liaoinstan.springview.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SpringView extends FrameLayout {

    /** OVERLAP：头尾盖在内容上；FOLLOW：内容跟着手指一起移动 */
    public enum Type {OVERLAP, FOLLOW}

    /** 哪一边可以拖：BOTH 上下都可以，TOP 只能下拉 */
    public enum Give {BOTH, TOP}

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    /** 头部/尾部：提供view，并随拖动状态更新自己 */
    public interface DragHander {
        View getView(LayoutInflater inflater, ViewGroup viewGroup);

        /** 松手后触发刷新的拖动距离，0 表示用view自身高度 */
        int getDragLimitHeight(View rootView);

        /** 最大拖动距离，0 表示临界距离的3倍 */
        int getDragMaxHeight(View rootView);

        /** 刷新中停留的位置，0 表示临界距离 */
        int getDragSpringHeight(View rootView);

        void onPreDrag(View rootView);

        /** dy：当前拖出的距离 */
        void onDropAnim(View rootView, int dy);

        /** 越过临界距离时回调，upORdown：true 手指向上越过，false 向下越过 */
        void onLimitDes(View rootView, boolean upORdown);

        void onStartAnim();

        void onFinishAnim();
    }

    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;
    private static final float DRAG_RATE = 0.5f;

    private Type type = Type.OVERLAP;
    private Give give = Give.BOTH;
    private OnFreshListener listener;
    private DragHander headerHander;
    private DragHander footerHander;
    private View header;
    private View footer;
    private View contentView;

    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean draggingTop;
    private boolean draggingBottom;
    private boolean overLimit;
    private int state = IDLE;
    /** >0 下拉出的距离，<0 上拉出的距离 */
    private float offset;
    private ValueAnimator animator;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpringView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
    }

    public void setType(Type type) {
        this.type = type;
        applyOffset(offset);
    }

    public void setGive(Give give) {
        this.give = give;
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    public void setHeader(DragHander headerHander) {
        if (header != null) {
            removeView(header);
        }
        this.headerHander = headerHander;
        header = headerHander.getView(LayoutInflater.from(getContext()), this);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        applyOffset(offset);
    }

    public void setFooter(DragHander footerHander) {
        if (footer != null) {
            removeView(footer);
        }
        this.footerHander = footerHander;
        footer = footerHander.getView(LayoutInflater.from(getContext()), this);
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        applyOffset(offset);
    }

    /** 刷新/加载结束，收起头尾 */
    public void onFinishFreshAndLoad() {
        if (state == IDLE) {
            return;
        }
        DragHander hander = state == REFRESHING ? headerHander : footerHander;
        if (hander != null) {
            hander.onFinishAnim();
        }
        animateTo(0, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                state = IDLE;
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        applyOffset(offset);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || contentView == null || state != IDLE) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                checkDragStart(ev);
                return draggingTop || draggingBottom;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || contentView == null || state != IDLE) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!draggingTop && !draggingBottom) {
                    checkDragStart(ev);
                } else {
                    onDrag(ev.getY() - downY);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (draggingTop || draggingBottom) {
                    onRelease();
                }
                draggingTop = false;
                draggingBottom = false;
                return true;
            default:
                return true;
        }
    }

    private void startDrag(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        draggingTop = false;
        draggingBottom = false;
        overLimit = false;
        if (animator != null) {
            animator.cancel();
        }
    }

    private void checkDragStart(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) < Math.abs(dx)) {
            return;
        }
        if (dy > 0 && header != null && !contentView.canScrollVertically(-1)) {
            draggingTop = true;
            headerHander.onPreDrag(header);
        } else if (dy < 0 && footer != null && give == Give.BOTH && !contentView.canScrollVertically(1)) {
            draggingBottom = true;
            footerHander.onPreDrag(footer);
        } else {
            return;
        }
        // 从这里开始算拖动距离
        downY = ev.getY();
    }

    private void onDrag(float fingerDy) {
        if (draggingTop) {
            float dy = Math.max(0, Math.min(fingerDy * DRAG_RATE, maxHeight(headerHander, header)));
            applyOffset(dy);
            headerHander.onDropAnim(header, (int) dy);
            boolean over = dy >= limitHeight(headerHander, header);
            if (over != overLimit) {
                overLimit = over;
                headerHander.onLimitDes(header, !over);
            }
        } else {
            float dy = Math.max(0, Math.min(-fingerDy * DRAG_RATE, maxHeight(footerHander, footer)));
            applyOffset(-dy);
            footerHander.onDropAnim(footer, (int) dy);
            boolean over = dy >= limitHeight(footerHander, footer);
            if (over != overLimit) {
                overLimit = over;
                footerHander.onLimitDes(footer, over);
            }
        }
    }

    private void onRelease() {
        if (!overLimit) {
            animateTo(0, null);
            return;
        }
        if (draggingTop) {
            state = REFRESHING;
            animateTo(springHeight(headerHander, header), null);
            headerHander.onStartAnim();
            if (listener != null) {
                listener.onRefresh();
            }
        } else {
            state = LOADING;
            animateTo(-springHeight(footerHander, footer), null);
            footerHander.onStartAnim();
            if (listener != null) {
                listener.onLoadmore();
            }
        }
    }

    private int limitHeight(DragHander hander, View view) {
        int limit = hander.getDragLimitHeight(view);
        return limit > 0 ? limit : Math.max(view.getHeight(), 1);
    }

    private int maxHeight(DragHander hander, View view) {
        int max = hander.getDragMaxHeight(view);
        return max > 0 ? max : limitHeight(hander, view) * 3;
    }

    private int springHeight(DragHander hander, View view) {
        int spring = hander.getDragSpringHeight(view);
        return spring > 0 ? spring : limitHeight(hander, view);
    }

    private void animateTo(float target, AnimatorListenerAdapter endListener) {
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
        if (endListener != null) {
            animator.addListener(endListener);
        }
        animator.start();
    }

    private void applyOffset(float offset) {
        this.offset = offset;
        if (header != null) {
            header.setTranslationY(Math.max(offset, 0) - header.getHeight());
        }
        if (footer != null) {
            footer.setTranslationY(Math.min(offset, 0) + footer.getHeight());
        }
        if (contentView != null) {
            contentView.setTranslationY(type == Type.FOLLOW ? offset : 0);
        }
    }
}
