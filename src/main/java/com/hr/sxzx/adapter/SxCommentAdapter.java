/*
 * Binds a list of comment records to RecyclerView rows inflated from item_sx_comment, showing
 * avatar, member name, creation time and content. The adapter keeps the caller's list reference
 * rather than a copy, so changes made through getDataList or the original list appear once the
 * caller notifies the adapter. A null list yields zero rows.
 */
package com.hr.sxzx.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hr.sxzx.R;
import com.hr.sxzx.model.SxCommentModel;

import java.util.List;

/**
 * 动态详情页的评论列表
 */
public class SxCommentAdapter extends RecyclerView.Adapter<SxCommentAdapter.CommentHolder> {

    /**
     * Same list object the caller passed in; may be null, which getItemCount treats as empty.
     */
    List<SxCommentModel.ObjBean.ResultListBean> data;
    LayoutInflater inflater;

    public SxCommentAdapter(List<SxCommentModel.ObjBean.ResultListBean> data, Context context) {
        this.data = data;
        // The inflater is taken once from the construction context and reused for every row.
        inflater = LayoutInflater.from(context);
    }

    public List<SxCommentModel.ObjBean.ResultListBean> getDataList() {
        return data;
    }

    @Override
    public CommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent still supplies
        // the layout params.
        View view = inflater.inflate(R.layout.item_sx_comment, parent, false);
        return new CommentHolder(view);
    }

    @Override
    public void onBindViewHolder(CommentHolder holder, int position) {
        SxCommentModel.ObjBean.ResultListBean model = data.get(position);
        // The image field is passed as a URI string for Fresco to load.
        holder.sdv_head.setImageURI(model.getImg());
        holder.tv_name.setText(model.getMemberName());
        holder.tv_time.setText(model.getCreateTime());
        holder.tv_content.setText(model.getContent());
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Looks up the four row views once per holder, so binding a recycled row does no view
     * searches.
     */
    class CommentHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView sdv_head;
        TextView tv_name;
        TextView tv_time;
        TextView tv_content;

        public CommentHolder(View itemView) {
            super(itemView);
            sdv_head = (SimpleDraweeView) itemView.findViewById(R.id.sdv_head);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }
}
