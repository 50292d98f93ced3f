/*
 * Vertical ticker that shows limit adapter items at a time and, every periodTime, slides the next
 * group up into view. Two stacked LinearLayouts take turns. The hidden one is filled with the next
 * group and placed one view height below, both are animated up by that height, and then the two
 * swap roles. dataIndex is a shared cursor that each fill advances modulo the item count, so
 * groups wrap around the data. Callers set the adapter and call startScroll; cancel stops the
 * timer and animations, and it also runs on detach.
 */
package cn.lanvetix.engine.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * 垂直自动滚动的资讯条：每次显示limit条，定时向上滚动显示下一组
 */
public class LimitScrollerView extends FrameLayout {

    /**
     * 数据适配器
     */
    public interface LimitScrollAdapter {
        int getCount();

        /**
         * Called once for each item placed on every fill. The returned view must have no parent,
         * since it is added with addView; its tag is what the click listener receives.
         */
        View getView(int index);
    }

    /**
     * 条目点击，参数为条目View的tag
     */
    public interface OnItemClickListener {
        /**
         * Receives the clicked item view's tag, which is null unless the adapter set one.
         */
        void onItemClick(Object obj);
    }

    private int limit = 1;              //每次显示的条数
    private long durationTime = 1000;   //滚动动画时长
    private long periodTime = 3000;     //滚动间隔

    private LinearLayout currentLayout;
    private LinearLayout nextLayout;
    private LimitScrollAdapter adapter;
    private OnItemClickListener onItemClickListener;
    /**
     * Index of the next item to place. It survives startScroll calls, so a restart resumes after
     * the last shown item rather than at 0.
     */
    private int dataIndex = 0;
    /**
     * Checked by scrollNext and by the animation end action so a cancelled ticker does not post
     * itself again.
     */
    private boolean isScrolling = false;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            scrollNext();
        }
    };

    public LimitScrollerView(Context context) {
        this(context, null);
    }

    public LimitScrollerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        currentLayout = createItemLayout(context);
        nextLayout = createItemLayout(context);
        addView(currentLayout);
        addView(nextLayout);
        // nextLayout stays hidden except while a scroll animation is running.
        nextLayout.setVisibility(INVISIBLE);
    }

    private LinearLayout createItemLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Each layout is as tall as its items, while the scroll distance is this view's own
        // height.
        layout.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    public void setDataAdapter(LimitScrollAdapter adapter) {
        this.adapter = adapter;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 显示第一组数据并开始滚动（数据不超过一组时不滚动）
     */
    public void startScroll() {
        // Clears any pending task and running animation first, so calling startScroll twice does
        // not post two timers.
        cancel();
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        // Keeps the cursor valid if the data has shrunk since the last run.
        if (dataIndex >= adapter.getCount()) {
            dataIndex = 0;
        }
        // Filling advances dataIndex by one group, so the first scroll continues from the item
        // after the visible ones.
        fillLayout(currentLayout);
        // Undoes any partial offset that a cancelled animation left on this layout.
        currentLayout.setTranslationY(0);
        nextLayout.setVisibility(INVISIBLE);
        // With count at or below limit every item fits in one group, so no timer is posted.
        if (adapter.getCount() > limit) {
            isScrolling = true;
            postDelayed(scrollTask, periodTime);
        }
    }

    /**
     * 停止滚动
     */
    public void cancel() {
        isScrolling = false;
        removeCallbacks(scrollTask);
        currentLayout.animate().cancel();
        nextLayout.animate().cancel();
    }

    /**
     * 从dataIndex开始取limit条数据填入布局
     */
    private void fillLayout(LinearLayout layout) {
        layout.removeAllViews();
        int count = adapter.getCount();
        // Takes at most limit items and never more than count, so one group never repeats an item;
        // with 5 items, limit 2 and dataIndex 4, it places items 4 and 0 and leaves dataIndex at
        // 1.
        for (int i = 0; i < limit && i < count; i++) {
            final View itemView = adapter.getView(dataIndex);
            // The listener field is read at click time, so a later setOnItemClickListener also
            // applies to items already shown.
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v.getTag());
                    }
                }
            });
            layout.addView(itemView);
            dataIndex = (dataIndex + 1) % count;
        }
    }

    private void scrollNext() {
        // Checked again when the task runs, because cancel may have run, or the count may have
        // dropped to limit or below, after it was posted.
        if (!isScrolling || adapter == null || adapter.getCount() <= limit) {
            return;
        }
        // The view's own height is the scroll distance, so the incoming group starts just below
        // the visible area and the outgoing one ends just above it.
        int height = getHeight();
        fillLayout(nextLayout);
        nextLayout.setTranslationY(height);
        nextLayout.setVisibility(VISIBLE);
        currentLayout.animate().translationY(-height).setDuration(durationTime).start();
        // Only this animation carries the end action; both animations start together with the same
        // duration, so one callback covers the pair.
        nextLayout.animate().translationY(0).setDuration(durationTime).withEndAction(new Runnable() {
            @Override
            public void run() {
                //交换两组布局，下一次滚动复用
                LinearLayout temp = currentLayout;
                currentLayout = nextLayout;
                nextLayout = temp;
                // The layout that just left keeps its -height offset until the next scrollNext
                // moves it to height.
                nextLayout.setVisibility(INVISIBLE);
                if (isScrolling) {
                    // Each finished scroll schedules the next one, so scrolls start every
                    // periodTime plus durationTime, 3000 + 1000 = 4000 ms with the defaults.
                    postDelayed(scrollTask, periodTime);
                }
            }
        }).start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detaching stops the ticker, and nothing restarts it on reattach, so startScroll must be
        // called again.
        cancel();
        super.onDetachedFromWindow();
    }
}
