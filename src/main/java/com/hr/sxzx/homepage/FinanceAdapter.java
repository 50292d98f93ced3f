/*
 * Shows a gallery of finance programs in a RecyclerView, each card with a title and an image that
 * opens CaijingDetailActivity when tapped. A GalleryAdapterHelper is set up once in the
 * constructor with page padding 8 and left card width 8, and it is handed each created view and
 * each bind position with the item count. addData appends to the internal list and refreshes every
 * row. The click handler reads financeId and id from the bound entry and passes them on as extras.
 */
package com.hr.sxzx.homepage;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanvetix.engine.utils.ImageLoadUtils;

import com.better.appbase.view.gallery.GalleryAdapterHelper;
import com.hr.sxzx.R;
import com.hr.sxzx.caijing.v.CaijingDetailActivity;
import com.hr.sxzx.homepage.m.HomeFinanceBean;

import java.util.ArrayList;
import java.util.List;

public class FinanceAdapter extends RecyclerView.Adapter<FinanceAdapter.ViewHolder> {

    /**
     * Starts empty and is only appended to, so getItemCount is zero until addData runs.
     */
    private List<HomeFinanceBean.DataBean> mList = new ArrayList<>();

    private GalleryAdapterHelper mGalleryAdapterHelper;
    private Activity baseActivity;

    public FinanceAdapter(Activity context) {
        this.baseActivity = context;
        mGalleryAdapterHelper = new GalleryAdapterHelper();
        mGalleryAdapterHelper.setPagePadding(8);
        mGalleryAdapterHelper.setShowLeftCardWidth(8);
    }

    /**
     * Appends rather than replaces, so passing the same list twice shows each entry twice; a null
     * list throws inside addAll.
     */
    public void addData(List<HomeFinanceBean.DataBean> list){
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.homepage_finance_item, parent, false);
        mGalleryAdapterHelper.onCreateViewHolder(parent, view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The gallery helper is called first on each bind, with this position and the current item
        // count.
        mGalleryAdapterHelper.onBindViewHolder(holder.itemView, position, getItemCount());
        holder.title.setText(mList.get(position).getProgramTitle());
        ImageLoadUtils.loadImage(holder.mImageView.getContext(), mList.get(position).getProgramImg(), holder.mImageView);
        holder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured when the row was bound is used to look up the entry when
                // the click happens.
                HomeFinanceBean.DataBean bean = mList.get(position);
                Intent intent = new Intent(baseActivity, CaijingDetailActivity.class);
                intent.putExtra("financeId",bean.getFinanceId());
                intent.putExtra("selectNoId",bean.getId());
                baseActivity.startActivity(intent);
                baseActivity.overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList != null?mList.size():0;
    }




    public class ViewHolder extends RecyclerView.ViewHolder {

        public final ImageView mImageView;
        public final TextView title;

        public ViewHolder(View view) {
            super(view);
            mImageView = view.findViewById(R.id.iv_image);
            title = view.findViewById(R.id.tv_name);
        }
    }

}
