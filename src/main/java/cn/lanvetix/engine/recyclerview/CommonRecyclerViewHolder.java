/*
 * ViewHolder that looks up each child view by id once and answers later requests from a per-holder
 * cache.
 */
package cn.lanvetix.engine.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * 通用ViewHolder，按id缓存子控件
 */
public class CommonRecyclerViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> childViews = new SparseArray<>();

    public CommonRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public View getChildView(int id) {
        View view = childViews.get(id);
        if (view == null) {
            // A missing id caches null, and get returns null for that too, so the lookup is
            // repeated on every call for that id.
            view = itemView.findViewById(id);
            childViews.put(id, view);
        }
        return view;
    }

    /**
     * The id must name a TextView or a subclass, otherwise the cast throws ClassCastException.
     */
    public void setTextView(int id, CharSequence text) {
        ((TextView) getChildView(id)).setText(text);
    }
}
