/*
 * Draws a vertical picker wheel for a WheelAdapter and lets the user drag it to choose an item.
 * Touch moves accumulate in scrollingOffset, and doScroll turns each full item height of offset
 * into a change of currentItem. Each such change goes through setCurrentItem, which notifies the
 * changed listeners. On release the wheel snaps to the nearest item and resets the offset. Scroll
 * listeners hear when a drag's first move arrives and when the finger lifts. onDraw paints the
 * current item at the center, with neighbours spaced one item height apart and shifted by the
 * offset.
 */
package com.hr.sxzx.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.LinkedList;
import java.util.List;

/**
 * 滚轮选择控件：上下拖动选择 WheelAdapter 中的一项，
 * 选中项改变时回调 OnWheelChangedListener，开始/结束拖动时回调 OnWheelScrollListener
 */
public class WheelView extends View {

    private static final int DEFAULT_VISIBLE_ITEMS = 5;
    private static final int CURRENT_TEXT_COLOR = 0xFF333333;
    private static final int OTHER_TEXT_COLOR = 0xFF999999;

    private WheelAdapter adapter = null;
    private int currentItem = 0;
    /**
     * Fixed at five rows, which sets the preferred height in onMeasure and how many rows onDraw
     * paints.
     */
    private final int visibleItems = DEFAULT_VISIBLE_ITEMS;
    /**
     * One row is 40dp, for example 80px at density 2.
     */
    private int itemHeight;

    private Paint textPaint;
    private Paint linePaint;

    private boolean isScrollingPerformed;
    private float lastTouchY;
    //拖动中未满一项的偏移
    private int scrollingOffset;

    private List<OnWheelChangedListener> changingListeners = new LinkedList<>();
    private List<OnWheelScrollListener> scrollingListeners = new LinkedList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        itemHeight = (int) (40 * density);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics()));
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.LTGRAY);
        // Line width is half a dp but never under 1px, so the divider stays visible on low-density
        // screens.
        linePaint.setStrokeWidth(Math.max(1, density / 2));
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        scrollingOffset = 0;
        // Keeps the current index when it is still in range for the new adapter; otherwise it
        // resets to 0 without notifying listeners.
        if (adapter == null || currentItem >= adapter.getItemsCount()) {
            currentItem = 0;
        }
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        // Out-of-range indexes are ignored silently. Setting the same index also fires no
        // callback.
        if (index < 0 || index >= adapter.getItemsCount()) {
            return;
        }
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            notifyChangingListeners(old, currentItem);
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private void notifyChangingListeners(int oldValue, int newValue) {
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    private void notifyScrollingListenersAboutStart() {
        for (OnWheelScrollListener listener : scrollingListeners) {
            listener.onScrollingStarted(this);
        }
    }

    private void notifyScrollingListenersAboutEnd() {
        for (OnWheelScrollListener listener : scrollingListeners) {
            listener.onScrollingFinished(this);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Without an exact width, the wanted width is twice the width of "0" per character of the
        // longest item. For example, a length of 4 with "0" at 20px gives 160px plus padding.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY && adapter != null) {
            //按最长的一项算宽度
            float charWidth = textPaint.measureText("0");
            int wanted = (int) (Math.max(adapter.getMaximumLength(), 1) * charWidth * 2) + getPaddingLeft() + getPaddingRight();
            width = resolveSize(wanted, widthMeasureSpec);
        }
        // Five rows tall plus padding, for example 400px at 80px per row, limited by the parent's
        // spec.
        int height = resolveSize(itemHeight * visibleItems + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        int centerY = getHeight() / 2;
        float centerX = getWidth() / 2f;
        // One extra row above and below the visible five, so rows sliding in during a drag are
        // drawn at the edges.
        int half = visibleItems / 2 + 1;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Shifts the baseline by half the ascent plus descent, which centers each line of text on
        // its row's y.
        float baselineShift = -(fm.ascent + fm.descent) / 2;
        for (int i = -half; i <= half; i++) {
            String text = getItemText(currentItem + i);
            if (text == null) {
                continue;
            }
            // The current item gets the dark color only once settled; during a drag every row is
            // gray.
            textPaint.setColor(i == 0 && scrollingOffset == 0 ? CURRENT_TEXT_COLOR : OTHER_TEXT_COLOR);
            // Row i sits i row heights from center, shifted by the drag offset. For example, at
            // 80px rows and offset 30, the row below center is drawn 110px lower.
            float y = centerY + i * itemHeight + scrollingOffset + baselineShift;
            canvas.drawText(text, centerX, y, textPaint);
        }
        //选中区域的上下两条线
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
    }

    private String getItemText(int index) {
        // Rows beyond either end return null, so onDraw leaves them blank.
        if (index < 0 || index >= adapter.getItemsCount()) {
            return null;
        }
        return adapter.getItem(index);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events are consumed even while disabled or empty, so they do not pass to views beneath.
        if (!isEnabled() || adapter == null || adapter.getItemsCount() == 0) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                // Keeps a scrolling parent from taking over the drag once it starts here.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isScrollingPerformed) {
                    isScrollingPerformed = true;
                    notifyScrollingListenersAboutStart();
                }
                // Passes only the change since the last event, truncated to whole pixels.
                doScroll((int) (event.getY() - lastTouchY));
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                //停在最近的一项上
                if (Math.abs(scrollingOffset) > itemHeight / 2) {
                    setCurrentItem(currentItem + (scrollingOffset > 0 ? -1 : 1));
                }
                scrollingOffset = 0;
                invalidate();
                if (isScrollingPerformed) {
                    isScrollingPerformed = false;
                    notifyScrollingListenersAboutEnd();
                }
                break;
        }
        return true;
    }

    /**
     * Example with 80px rows at item 5: a delta of +170 gives count 2, target 3 and a leftover
     * offset of 10. At item 1 the same drag targets -1, so it clamps to item 0 with the offset
     * capped at 80, which leaves 0 after subtraction. The wheel therefore cannot be pulled past
     * either end.
     */
    private void doScroll(int delta) {
        scrollingOffset += delta;
        int count = scrollingOffset / itemHeight;
        int target = currentItem - count;
        int itemsCount = adapter.getItemsCount();
        //不能滚出第一项、最后一项
        if (target < 0) {
            count = currentItem;
            target = 0;
            scrollingOffset = Math.min(scrollingOffset, count * itemHeight);
        } else if (target >= itemsCount) {
            count = currentItem - itemsCount + 1;
            target = itemsCount - 1;
            scrollingOffset = Math.max(scrollingOffset, count * itemHeight);
        }
        if (target != currentItem) {
            // Listeners hear about each item crossed during the drag, not only the final one.
            setCurrentItem(target);
        }
        scrollingOffset -= count * itemHeight;
        invalidate();
    }
}
