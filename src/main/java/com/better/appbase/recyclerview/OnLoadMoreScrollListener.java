/*
 * Calls onLoadMore once when the last item becomes visible during a forward scroll, then stays
 * quiet until the layout manager's item count changes. previousTotal remembers the count at the
 * last trigger. A larger count ends the loading state, and a smaller count means the list was
 * reset.
 */
package com.better.appbase.recyclerview;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 滑到最后一项时触发加载更多；条目数增加后才允许再次触发
 */
public abstract class OnLoadMoreScrollListener extends RecyclerView.OnScrollListener {

    private final LinearLayoutManager layoutManager;
    private int previousTotal = 0;
    private boolean loading = false;

    public OnLoadMoreScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int totalItemCount = layoutManager.getItemCount();
        if (totalItemCount < previousTotal) {
            // 数据被重置
            previousTotal = totalItemCount;
            loading = false;
        } else if (loading && totalItemCount > previousTotal) {
            previousTotal = totalItemCount;
            loading = false;
        }
        // Only scrolling toward the end (right or down) can trigger a load; calls with dx and dy
        // both 0, such as after a layout pass, and backward scrolls stop here.
        if (dx <= 0 && dy <= 0) {
            return;
        }
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        // Example: with 20 items and last visible index 19 it triggers, and stays blocked until
        // the count moves away from 20.
        if (!loading && totalItemCount > 0 && lastVisible >= totalItemCount - 1) {
            loading = true;
            previousTotal = totalItemCount;
            onLoadMore();
        }
    }

    public abstract void onLoadMore();
}
