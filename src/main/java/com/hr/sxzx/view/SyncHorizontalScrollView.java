/*
 * A horizontal scroll view that mirrors its scroll position onto a separate navigation content
 * view, set through setSomeParam. That call must come first: until it does, the activity and view
 * are null and onScrollChanged does nothing. Each scroll change shifts the linked view by the same
 * x, clamped so it never moves past its right edge relative to the screen width.
 */
package com.hr.sxzx.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewParent;
import android.widget.HorizontalScrollView;

/**
 * 横向滑动的导航栏：关联的导航内容(选项+下标)跟着一起滑动
 */
public class SyncHorizontalScrollView extends HorizontalScrollView {

    private View view;//关联的导航内容
    private Activity mContext;
    /**
     * Screen width in pixels, read once in setSomeParam and used as the visible width for
     * clamping.
     */
    private int windowWidth = 0;

    public SyncHorizontalScrollView(Context context) {
        super(context);
    }

    public SyncHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置关联的导航内容
     */
    public void setSomeParam(View view, Activity context) {
        this.mContext = context;
        this.view = view;
        DisplayMetrics dm = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Read only at setup, so a later rotation leaves the old width in place.
        windowWidth = dm.widthPixels;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Skips finished activities and unset links. Content nested inside this view already moves
        // with it, so mirroring the scroll would shift it twice.
        if (mContext == null || mContext.isFinishing() || view == null || isInside(view)) {
            return;//在本view里面的内容会随着滑动
        }
        //不在本view里面的导航内容同步滑动(内容没有超出屏幕时不用动)
        int maxScroll = Math.max(0, view.getWidth() - windowWidth);
        // Example: content 1500px wide on a 1080px screen gives a max of 420, so a scroll of 600
        // places the content at 420. Content narrower than the screen gets a max of 0 and stays
        // put.
        view.scrollTo(Math.min(l, maxScroll), view.getScrollY());
    }

    /**
     * Walks up the parent chain until it reaches this view or runs out of parents.
     */
    private boolean isInside(View child) {
        ViewParent parent = child.getParent();
        while (parent != null) {
            if (parent == this) {
                return true;
            }
            parent = parent.getParent();
        }
        return false;
    }
}
