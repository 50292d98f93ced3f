/*
 * Binds each program of one finance entry to a card showing its image, title, time and view count.
 * The adapter is built with no initial data and keeps the entry id it was given, and a tap on any
 * card opens the detail screen for that entry with the tapped program selected.
 */
package com.hr.sxzx.caijing;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.lanvetix.engine.utils.ImageLoadUtils;

import com.better.appbase.recyclerview.BaseRecyclerViewAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.sxzx.R;
import com.hr.sxzx.caijing.m.CaijingItemAllBean;
import com.hr.sxzx.caijing.v.CaijingDetailActivity;

public class FinanceItemAllAdapter extends BaseRecyclerViewAdapter<CaijingItemAllBean.DataBean> {

    private Activity activity;

    public FinanceItemAllAdapter(Activity activity, RecyclerView recyclerView, int financeId) {
        // Starts with a null data list; items are supplied later through the base adapter.
        super(recyclerView, R.layout.caijing_item_all_item, null);
        this.financeId = financeId;
        this.activity = activity;
    }

    /**
     * Field initializers run before the constructor body, so this zero does not overwrite the
     * value set in the constructor.
     */
    private int financeId = 0;

    @Override
    protected void convert(BaseViewHolder helper, final CaijingItemAllBean.DataBean item) {
        ImageView iv_image = (ImageView) helper.getView(R.id.iv_image);
        ImageLoadUtils.loadImage(mContext, item.getProgramImg(), iv_image, 0);
        helper.setText(R.id.tv_title, item.getProgramTitle());
        helper.setText(R.id.tv_time, item.getCreateTime());
        // The view count is shown with a fixed suffix, for example 12 becomes "12次观看".
        helper.setText(R.id.tv_watch_sum, item.getProgramCount() + "次观看");
        helper.getView(R.id.rl_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CaijingDetailActivity.class);
                // The same entry id is sent for every card; only selectNoId differs per item.
                intent.putExtra("financeId", financeId);
                intent.putExtra("selectNoId", item.getId());
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });
    }
}
