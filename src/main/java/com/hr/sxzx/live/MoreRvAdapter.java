/*
 * Shows icon-and-label items from MoreModel in a RecyclerView and reports each tap as a position
 * to one RVItemClickListener. setDatas supplies the list, and the listener given to
 * setRVItemClickListener is read when a row is tapped.
 */
package com.hr.sxzx.live;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hr.sxzx.R;
import com.hr.sxzx.model.MoreModel;

import java.util.List;

public class MoreRvAdapter extends RecyclerView.Adapter<MoreRvAdapter.MineHolder> {

    private LayoutInflater mInflater = null;
    private List<MoreModel> mResultDatas = null;
    private RVItemClickListener mListener = null;

    public MoreRvAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Null or empty input is ignored and the previous list stays.
     */
    public void setDatas(List<MoreModel> lists) {
        if (lists != null && lists.size() > 0) {
            mResultDatas = lists;
        }
    }

    @Override
    public MineHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MineHolder holder = new MineHolder(mInflater.inflate(R.layout.more_rv_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(MineHolder holder, int position) {

        // The listener reports the position this row had when it was bound.
        final int pos = position;
        final MoreModel model = mResultDatas.get(pos);
        // getImage is used as a drawable resource id.
        holder.imageView.setImageResource(model.getImage());
        holder.textView.setText(model.getText());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.getClickItem(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        int dataNum = 0;
        if (mResultDatas != null && mResultDatas.size() > 0) {
            dataNum = mResultDatas.size();
        }
        return dataNum;
    }

    public void setRVItemClickListener(RVItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Receives the tapped row's adapter position.
     */
    public static interface RVItemClickListener {
        public void getClickItem(int position);
    }

    static class MineHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView;

        public MineHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_img);
            textView = (TextView) itemView.findViewById(R.id.tv_text);
        }
    }
}
