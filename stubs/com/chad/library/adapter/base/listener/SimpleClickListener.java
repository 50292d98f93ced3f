/*
 * Small working replacement for BaseRecyclerViewAdapterHelper (not served by any registry): a
 * RecyclerView.OnItemTouchListener that turns a tap on a BaseQuickAdapter item into onItemClick, or into
 * onItemChildClick when the tap lands on a child view registered with BaseViewHolder.addOnClickListener.
 */
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector gestureDetector;
    private RecyclerView recyclerView;

    public abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (gestureDetector == null || recyclerView != rv) {
            recyclerView = rv;
            // Only onSingleTapUp is handled, so a long press gives no callback here, unlike the
            // library's SimpleClickListener, which also declares onItemLongClick and
            // onItemChildLongClick.
            gestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    dispatchTap(e);
                    return false;
                }
            });
        }
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private void dispatchTap(MotionEvent e) {
        if (!(recyclerView.getAdapter() instanceof BaseQuickAdapter)) {
            return;
        }
        BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
        View itemView = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (itemView == null) {
            return;
        }
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(itemView);
        int position = holder.getLayoutPosition();
        if (!(holder instanceof BaseViewHolder) || position < 0 || position >= adapter.getData().size()) {
            return; // 空布局、加载更多的底部不算item
        }
        Rect rect = new Rect();
        for (Integer id : ((BaseViewHolder) holder).getChildClickViewIds()) {
            View child = itemView.findViewById(id);
            if (child != null && child.isShown() && child.getGlobalVisibleRect(rect)
                    && rect.contains((int) e.getRawX(), (int) e.getRawY())) {
                onItemChildClick(adapter, child, position);
                return;
            }
        }
        onItemClick(adapter, itemView, position);
    }
}
