/*
 * Lists an activity's special guests in a RecyclerView. setResultDatas stores the guest list, and
 * onCreateViewHolder inflates special_guest_item rows. onBindViewHolder fills each row with a
 * circular photo, a name and a title, and sets a tap that opens SpecialGuestDetailDialog for that
 * guest. The activity passed in is the context for inflation, images and the dialog, and its Glide
 * request manager is handed to the dialog.
 */
package com.hr.sxzx.yizhan;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.utils.ImageLoadUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.hr.sxzx.R;
import com.hr.sxzx.yizhan.m.ActivityDetailsBean;
import com.hr.sxzx.yizhan.v.SpecialGuestDetailDialog;

import java.util.List;

public class SpecialGuestAdapter extends RecyclerView.Adapter<SpecialGuestAdapter.MineHolder> {
    private LayoutInflater mInflater = null;
    /**
     * Package-visible and null until a non-empty list is set.
     */
    List<ActivityDetailsBean.DataBean.GuestVosBean> mResultDatas = null;
    private RequestManager glideRequest = null;
    private BaseActivity baseActivity;

    public SpecialGuestAdapter(BaseActivity context) {
        baseActivity = context;
        glideRequest = Glide.with(context);
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Null or empty input is ignored and the earlier guests stay; the caller has to notify the
     * adapter after a change.
     */
    public void setResultDatas(List<ActivityDetailsBean.DataBean.GuestVosBean> lists) {
        if (lists != null && lists.size() > 0) {
            mResultDatas = lists;
        }
    }

    @Override
    public MineHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passes the parent with attachToRoot false, so the row gets the RecyclerView's layout
        // params while the RecyclerView attaches it itself.
        MineHolder holder = new MineHolder(mInflater.inflate(R.layout.special_guest_item, parent, false));

        return holder;
    }

    @Override
    public void onBindViewHolder(MineHolder holder, int position) {
        // final so the listener captures this bind's guest; each rebind sets a new listener, so a
        // recycled holder opens the guest it currently shows.
        final ActivityDetailsBean.DataBean.GuestVosBean bean = mResultDatas.get(position);
        ImageLoadUtils.loadCropCircleImage(baseActivity, bean.getImg(), holder.iv_image);
        holder.tv_name.setText(bean.getName());
        // The guest's title is shown in the view named tv_company.
        holder.tv_company.setText(bean.getTitle());

        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new SpecialGuestDetailDialog(baseActivity, glideRequest).setGuestInfo(bean).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero until a non-empty guest list arrives.
        return mResultDatas != null && mResultDatas.size() > 0 ? mResultDatas.size() : 0;
    }

    /**
     * Looks up the four row views once, when the holder is created, so binding does no view
     * searches.
     */
    static class MineHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_item;
        ImageView iv_image;
        TextView tv_name;
        TextView tv_company;

        public MineHolder(View itemView) {
            super(itemView);
            ll_item = itemView.findViewById(R.id.ll_item);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_company = itemView.findViewById(R.id.tv_company);
        }
    }


}
