/*
 * Shows recommended college rooms from HomepageBean as a circular image and a name, and on tap
 * opens SxCourseListActivity for that room. setDatas supplies the list, onBindViewHolder reads it
 * by position and getItemCount reports its size. Until a list is set, the count is 0 and no row
 * binds.
 */
package com.hr.sxzx.homepage;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.utils.ImageLoadUtils;

import com.hr.sxzx.R;
import com.hr.sxzx.homepage.m.HomepageBean;
import com.hr.sxzx.live.v.SxCourseListActivity;

import java.util.List;

public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.RycVierHolder> {

    private LayoutInflater inflater = null;
    private List<HomepageBean.DataBean.HomePageCollegeroomVoBean> mDatas = null;
    BaseActivity baseActivity;

    public RecommendAdapter(BaseActivity context) {
        baseActivity=context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * A null or empty list is ignored and the previous list stays in place; the method itself
     * calls no notify method.
     */
    public void setDatas(List<HomepageBean.DataBean.HomePageCollegeroomVoBean> lists) {
        if ((lists != null) && (lists.size() > 0)) {
            this.mDatas = lists;
        }
    }

    @Override
    public RycVierHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RycVierHolder holder = new RycVierHolder(inflater.inflate(R.layout.homepage_recommend_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final RycVierHolder holder, int position) {

        HomepageBean.DataBean.HomePageCollegeroomVoBean bean = mDatas.get(position);
        ImageLoadUtils.loadCropCircleImage(holder.sdv_image.getContext(),bean.getImg(),holder.sdv_image);
        holder.tv_title.setText(bean.getName());

        holder.itemView.setOnClickListener(new JudgeLoginClickListener() {
            @Override
            public void hasLogin() {

                // The position is read at tap time, not captured at bind, so it matches where the
                // holder currently sits in the list.
                int clickPosition = holder.getAdapterPosition();
                HomepageBean.DataBean.HomePageCollegeroomVoBean clickBean = mDatas.get(clickPosition);
                if(clickBean!=null){

                    Intent intent=new Intent(baseActivity,SxCourseListActivity.class);
                    // The room type is fixed at "1" for every recommended room; only roomId
                    // varies.
                    intent.putExtra("roomType","1");
                    intent.putExtra("roomId",clickBean.getRoomId());
                    baseActivity.startActivity(intent);
                    baseActivity.overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);

                }

            }
        });


    }

    @Override
    public int getItemCount() {

        // A null or empty list gives zero rows.
        return ((mDatas != null) && mDatas.size() > 0 ? mDatas.size() : 0);
    }

    static class RycVierHolder extends RecyclerView.ViewHolder {

        private ImageView sdv_image;
        private TextView tv_title;

        public RycVierHolder(View itemView) {
            super(itemView);

            sdv_image = itemView.findViewById(R.id.sdv_image);
            tv_title = itemView.findViewById(R.id.tv_title);

        }
    }
}
