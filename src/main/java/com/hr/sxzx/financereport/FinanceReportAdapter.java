/*
 * Binds report summaries into a RecyclerView through the base adapter's convert callback. Each row
 * gets an image, name, description and a count with a suffix. Tapping a row opens
 * ReportDetailActivity with that report's id.
 */
package com.hr.sxzx.financereport;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.better.appbase.recyclerview.BaseRecyclerViewAdapter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.sxzx.R;
import com.hr.sxzx.financereport.m.ReportMoreBean;
import com.hr.sxzx.financereport.v.ReportDetailActivity;

public class FinanceReportAdapter extends BaseRecyclerViewAdapter<ReportMoreBean.DataBean> {

    private Activity activity;

    public FinanceReportAdapter(Activity activity,RecyclerView recyclerView) {
        // Passes the row layout and null as the starting data; the activity is kept separately for
        // Glide and for starting screens.
        super(recyclerView, R.layout.finance_report_item,null);
        this.activity=activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ReportMoreBean.DataBean item) {

        ImageView iv_image = helper.getView(R.id.iv_image);
        Glide.with(activity).load(item.getFinanceImg()).into(iv_image);
        helper.setText(R.id.tv_title,item.getFinanceName());
        helper.setText(R.id.tv_desc,item.getFinanceDesc());
        // Concatenation makes the int into text, so setText never treats it as a resource id.
        helper.setText(R.id.tv_count,item.getCount()+"集");
        // Set on every bind; the new listener replaces the old one on a reused row and captures
        // this item, so a tap always opens the report now shown.
        helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext,ReportDetailActivity.class);
                intent.putExtra("id",item.getId());
                activity.startActivity(intent);
                // The slide transition is applied right after startActivity so it covers this
                // switch of screens.
                activity.overridePendingTransition(R.anim.activity_in_from_left,R.anim.activity_out_from_right);
            }
        });

    }
}
