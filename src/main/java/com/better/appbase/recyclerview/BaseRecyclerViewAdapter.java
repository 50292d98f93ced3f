/*
 * Paged list adapter on top of BaseQuickAdapter. showMultiPage replaces the data for page 1 and
 * appends it for later pages, and drives the library's load-more footer with loadMoreEnd and
 * loadMoreComplete. When page 1 comes back empty it shows a lazily built no-data view as the empty
 * view. showNetWorkErrorView shows a tap-to-retry error view when nothing is loaded, and a
 * load-more failure otherwise. Tapping the error view calls onListRefresh on every registered
 * OnRecyclerAdapterListener. Both tip views are built once against the RecyclerView given to the
 * constructor and then reused.
 */
package com.better.appbase.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页列表适配器：按页码填充数据，第一页为空时显示无数据布局，请求失败时显示可点击重试的网络错误布局
 */
public abstract class BaseRecyclerViewAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    /**
     * Used only for its Context and as the inflation parent, so an inflated no-data layout gets
     * layout params suited to this list.
     */
    private final RecyclerView recyclerView;
    private final List<OnRecyclerAdapterListener> recyclerAdapterListeners = new ArrayList<>();
    /**
     * 0 means no custom layout, and getNoDataView then builds a plain text tip instead.
     */
    private int noDataLayoutId = 0;
    /**
     * Cached; it is set back to null when the layout id changes, so the next empty first page
     * inflates the new layout.
     */
    private View noDataView;
    private View netWorkErrorView;

    public BaseRecyclerViewAdapter(RecyclerView recyclerView, int layoutResId, List<T> data) {
        super(layoutResId, data);
        this.recyclerView = recyclerView;
    }

    /**
     * 显示第 pageNum 页的数据，第一页替换原数据，其余页追加
     */
    public void showMultiPage(List<T> list, int pageNum) {
        // A null list is handled exactly like an empty one.
        boolean isEmpty = list == null || list.isEmpty();
        if (pageNum <= 1) {
            // The adapter gets its own copy, not the caller's list, so later addData calls never
            // change the list the caller passed in.
            setNewData(isEmpty ? new ArrayList<T>() : new ArrayList<T>(list));
            if (isEmpty) {
                setEmptyView(getNoDataView());
                // An empty first page also ends load-more, so scrolling to the bottom does not ask
                // for page 2.
                loadMoreEnd();
            } else {
                loadMoreComplete();
            }
        } else if (isEmpty) {
            // An empty later page means there is no more data: the footer switches to its end
            // state and the items already shown stay.
            loadMoreEnd();
        } else {
            addData(list);
            loadMoreComplete();
        }
    }

    /**
     * 请求失败：列表为空时显示网络错误布局(点击重试)，否则底部显示加载失败
     */
    public void showNetWorkErrorView() {
        // Example: page 1 fails with nothing shown, so the error view appears; page 3 fails after
        // 20 items, so the footer shows a failure and the 20 items stay.
        if (getData().isEmpty()) {
            setEmptyView(getNetWorkErrorView());
        } else {
            loadMoreFail();
        }
    }

    /**
     * 第一页没有数据时显示的布局
     */
    public void setNoDataLayout(int layoutResId) {
        // Setting the same id is a no-op, so the cached view survives.
        if (noDataLayoutId != layoutResId) {
            noDataLayoutId = layoutResId;
            noDataView = null;
        }
    }

    public void addOnRecyclerAdapterListener(OnRecyclerAdapterListener listener) {
        // Null and duplicate listeners are ignored, so each listener is called at most once per
        // tap.
        if (listener != null && !recyclerAdapterListeners.contains(listener)) {
            recyclerAdapterListeners.add(listener);
        }
    }

    private View getNoDataView() {
        if (noDataView == null) {
            if (noDataLayoutId != 0) {
                noDataView = LayoutInflater.from(recyclerView.getContext()).inflate(noDataLayoutId, recyclerView, false);
            } else {
                noDataView = createTipView("暂无数据");
            }
        }
        return noDataView;
    }

    private View getNetWorkErrorView() {
        if (netWorkErrorView == null) {
            netWorkErrorView = createTipView("网络异常，点击重试");
            netWorkErrorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Iterates over a copy, so a listener may register another listener while
                    // being notified without breaking the loop.
                    for (OnRecyclerAdapterListener listener : new ArrayList<>(recyclerAdapterListeners)) {
                        listener.onListRefresh();
                    }
                }
            });
        }
        return netWorkErrorView;
    }

    private TextView createTipView(String text) {
        Context context = recyclerView.getContext();
        // 60dp converted to pixels for the current density, e.g. 120px at density 2.0.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                context.getResources().getDisplayMetrics());
        TextView tipView = new TextView(context);
        // MATCH_PARENT with centered gravity puts the text in the middle of the empty area.
        tipView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        tipView.setGravity(Gravity.CENTER);
        tipView.setPadding(padding, padding, padding, padding);
        tipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tipView.setTextColor(Color.parseColor("#999999"));
        tipView.setText(text);
        return tipView;
    }

    public interface OnRecyclerAdapterListener {
        /**
         * 需要重新加载列表(如点击了网络错误布局)
         */
        void onListRefresh();
    }
}
