/*
 * Shows the entries of the "more" menu as a RecyclerView, each row being an icon and a label taken
 * from a MoreModel. setDatas supplies the entries, and setRVItemClickListener receives taps as row
 * positions.
 */
package com.hr.sxzx.adapter;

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

/**
 * 更多里面的列表
 */
public class MoreRvAdapter extends RecyclerView.Adapter<MoreRvAdapter.MineHolder> {

    private LayoutInflater mInflater = null;
    private List<MoreModel> mResultDatas = null;
    //点击
    private RVItemClickListener mListener = null;

    public MoreRvAdapter(Context context){
        mInflater = LayoutInflater.from(context);
    }

    /**
     * A null or empty list is ignored and the previous list stays in place. The caller must
     * refresh the RecyclerView after setting data.
     */
    public void setDatas(List<MoreModel> lists){
        if (lists == null || lists.size() <= 0)
            return;

        mResultDatas = lists;
    }

    @Override
    public MineHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MineHolder holder = new MineHolder(mInflater.inflate(R.layout.more_rv_item,parent,false));
        return holder;
    }

    @Override
    public void onBindViewHolder(MineHolder holder, final int position) {

        final MoreModel model = mResultDatas.get(position);
        // getImage is passed to setImageResource, so it must be a drawable resource id.
        holder.imageView.setImageResource(model.getImage());
        holder.textView.setText(model.getText());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this row was bound, and the caller maps it to
                // an entry.
                mListener.getClickItem(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 until a list is set, so no row is bound from a null list.
        return mResultDatas != null && mResultDatas.size()>0 ? mResultDatas.size() : 0;
    }

    //获取点击item的位置
    public void setRVItemClickListener(RVItemClickListener listener){
        mListener = listener;
    }
    public interface RVItemClickListener{
        void getClickItem(int position);
    }


    /**
     * Looks up the icon and the label once for each inflated row.
     */
    static class MineHolder extends RecyclerView.ViewHolder{

        ImageView imageView;
        TextView textView;

        public MineHolder(View itemView) {
            super(itemView);

            imageView = (ImageView)itemView.findViewById(R.id.iv_img);
            textView = (TextView)itemView.findViewById(R.id.tv_text);
        }
    }
}
