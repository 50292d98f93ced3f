/*
 * RecyclerView adapter that shows LessonIndexModel account entries, each as an image and a name.
 * Tapping an image opens LessonCoverActivity and passes that entry's poster image as the posterImg
 * extra.
 */
package com.hr.sxzx.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hr.sxzx.R;
import com.hr.sxzx.courselib.m.LessonIndexModel;
import com.hr.sxzx.courselib.v.LessonCoverActivity;

import java.util.List;

public class CoversPersonAdapter extends RecyclerView.Adapter<CoversPersonAdapter.RycVierHolder> {
    private Context mContext = null;
    private List<LessonIndexModel.ObjBean.AccountListBean> mDatas = null;

    public CoversPersonAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * A non-empty list replaces the current one, while null or empty input is ignored. No notify
     * call is made here.
     */
    public void setDatas(List<LessonIndexModel.ObjBean.AccountListBean> mDatas) {
        if (mDatas != null && mDatas.size() > 0) {
            this.mDatas = mDatas;
        }
    }

    @Override
    public RycVierHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and false applies the parent's layout params without attaching
        // the view, since RecyclerView adds it itself.
        RycVierHolder holder = new RycVierHolder(LayoutInflater.from(mContext).inflate(R.layout.covers_person_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RycVierHolder holder, int position) {
        // bean is final so the click listener can capture it. Because a new listener is set on
        // every bind, a recycled holder always opens the poster of the entry it currently shows.
        final LessonIndexModel.ObjBean.AccountListBean bean = mDatas.get(position);
        holder.sdv_image.setImageURI(bean.getImageUri());
        holder.tv_name.setText(bean.getMemberName());
        holder.sdv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LessonCoverActivity.class);
                // The activity is started from mContext, the Context given to the constructor.
                intent.putExtra("posterImg",bean.getPosterImg());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero items until setDatas has received a non-empty list.
        return (mDatas != null && mDatas.size() > 0) ? mDatas.size() : 0;
    }

    //对各个子视图的初始化
    static class RycVierHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView sdv_image;
        private TextView tv_name;

        /**
         * Both child views are looked up once per holder, so onBindViewHolder only has to set
         * their content.
         */
        public RycVierHolder(View itemView) {
            super(itemView);
            sdv_image = (SimpleDraweeView) itemView.findViewById(R.id.sdv_image);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
