/*
 * Base RecyclerView adapter that keeps the item list and attaches a click handler to each bound
 * row, while subclasses create holders and bind data. A subclass overriding onBindViewHolder must
 * call super for rows to stay clickable. Clicks report the holder's current adapter position, not
 * the position it had when bound.
 */
package cn.lanvetix.engine.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用RecyclerView适配器：持有数据列表并分发item点击事件，子类创建ViewHolder并绑定数据
 */
public abstract class CommonRecyclerViewAdapter<T> extends RecyclerView.Adapter<CommonRecyclerViewHolder> {

    private List<T> dateList = new ArrayList<>();
    private RecyclerItemClickListener onItemClickListener;

    /**
     * Null becomes an empty list, so getItemCount and getItem never see null. The given list is
     * stored as is, not copied, and nothing is notified, so callers must refresh the adapter
     * themselves.
     */
    public void setDateList(List<T> dateList) {
        this.dateList = dateList == null ? new ArrayList<T>() : dateList;
    }

    /**
     * Out-of-range positions, including NO_POSITION (-1), return null instead of throwing.
     */
    public T getItem(int position) {
        return position >= 0 && position < dateList.size() ? dateList.get(position) : null;
    }

    public void setOnItemClickListener(RecyclerItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(final CommonRecyclerViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time because the row may have moved since binding; NO_POSITION
                // means the holder is being removed, so that click is dropped.
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dateList.size();
    }
}
