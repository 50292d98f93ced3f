/*
 * Supplies a RecyclerView with one card per single lesson. onCreateViewHolder inflates
 * free_lesson_item into a MineHolder. onBindViewHolder fills image and title from the bean at that
 * position and wires a click that passes the position to the listener given through
 * setRVItemClickListener. The click handler calls that listener unconditionally, so it must be set
 * before any row is tapped.
 */
package com.hr.sxzx.courselib;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hr.sxzx.R;
import com.hr.sxzx.model.LessonLibraryModel;

import java.util.List;

public class SingleLessonAdapter extends RecyclerView.Adapter<SingleLessonAdapter.MineHolder> {

    private Context mContext = null;
    private LayoutInflater mInflater = null;

    /**
     * Package-private rather than private, so other classes in this package can read or replace it
     * directly.
     */
    List<LessonLibraryModel.ObjBean.SingLessonListBean> mResultDatas = null;

    private RVItemClickListener mListener = null;


    public SingleLessonAdapter(Context context) {

        mContext = context;
        mInflater = LayoutInflater.from(context);
    }


    /**
     * Null or empty input keeps the earlier list, and the caller must notify the RecyclerView of
     * changes.
     */
    public void setResultDatas(List<LessonLibraryModel.ObjBean.SingLessonListBean> list) {
        if (null != list && list.size() > 0) {
            mResultDatas = list;
        }
    }

    @Override
    public MineHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false takes layout parameters from the RecyclerView without
        // attaching the view; the RecyclerView attaches it itself.
        MineHolder holder = new MineHolder(mInflater.inflate(R.layout.free_lesson_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(MineHolder holder, final int position) {

        LessonLibraryModel.ObjBean.SingLessonListBean currentBean = mResultDatas.get(position);

        holder.sdv_image.setImageURI(currentBean.getImg());
        holder.tv_title.setText(currentBean.getTitle());

        // Each bind replaces the reused itemView's listener with one that reports the position
        // passed to this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.getClickItem(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return (null != mResultDatas && mResultDatas.size() > 0) ? mResultDatas.size() : 0;
    }

    static class MineHolder extends RecyclerView.ViewHolder {


        SimpleDraweeView sdv_image;
        TextView tv_title;

        public MineHolder(View itemView) {
            super(itemView);
            sdv_image = (SimpleDraweeView) itemView.findViewById(R.id.sdv_image);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    public void setRVItemClickListener(RVItemClickListener listener) {
        mListener = listener;
    }


    public interface RVItemClickListener {
        void getClickItem(int pos);
    }
}
