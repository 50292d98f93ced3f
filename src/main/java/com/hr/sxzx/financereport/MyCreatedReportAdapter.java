/*
 * Feeds a list view with the finance reports the user created. Each row shows a cover image, a
 * name, a description and a count followed by "期", and tapping a row opens ReportDetailActivity
 * with that report's id. getView builds the rows and reuses recycled views through a MineHolder
 * kept in the view tag. setData replaces the list and addData extends it; neither one refreshes
 * the view, so the host must call notifyDataSetChanged afterwards.
 */
package com.hr.sxzx.financereport;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hr.sxzx.R;
import com.hr.sxzx.financereport.m.MyCreatedFinanceReportsBean;
import com.hr.sxzx.financereport.v.ReportDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class MyCreatedReportAdapter extends BaseAdapter {

    /**
     * Only ever assigned from the constructor's BaseActivity, which the click handler later casts
     * to Activity.
     */
    private   Context mContext;
    private LayoutInflater mInflater = null;
    /**
     * Starts as an empty list rather than null, so getCount returns 0 until data arrives.
     */
    private List<MyCreatedFinanceReportsBean.DataBean> mResultData = new ArrayList<MyCreatedFinanceReportsBean.DataBean>();


    public MyCreatedReportAdapter(BaseActivity context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }


    /**
     * Stores the caller's list itself, not a copy. A null or empty list leaves the current rows
     * unchanged, so this method cannot clear the list.
     */
    public void setData(List<MyCreatedFinanceReportsBean.DataBean> resultData) {
        if (null != resultData && resultData.size() > 0) {
            mResultData = resultData;
        }
    }
    /**
     * Appends to whatever list is stored: setData([a]) followed by addData([b, c]) shows a, b, c.
     * After setData has run, that stored list is the caller's own list, so it grows as well.
     */
    public void addData(List<MyCreatedFinanceReportsBean.DataBean> resultData) {
        if (null != mResultData && null != resultData && resultData.size() > 0){
            mResultData.addAll(resultData);
        }
    }




    @Override
    public int getCount() {
        return mResultData != null ? mResultData.size() : 0;
    }


    @Override
    public Object getItem(int position) {
        return mResultData != null ? mResultData.get(position) : null;
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MineHolder holder;
        if (null == convertView) {
            convertView = mInflater.inflate(R.layout.my_create_report_list_item,null);
            holder = new MineHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MineHolder) convertView.getTag();
        }

        // All four fields are rewritten on every bind, because a recycled view still shows the
        // previous row's values.
        holder.sdv_conver.setImageURI(mResultData.get(position).getFinanceImg());
        holder.tv_name.setText(mResultData.get(position).getFinanceName());
        holder.tv_desc.setText(mResultData.get(position).getFinanceDesc());
        holder.tv_member_num.setText(mResultData.get(position).getCount()+"期");

        final int currentPosition = position;


        // The listener is replaced on each bind, so a recycled row opens the report it currently
        // shows and not the one it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, ReportDetailActivity.class);
                intent.putExtra("id", mResultData.get(currentPosition).getId());
                mContext.startActivity(intent);
                ((Activity) mContext).overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });

        return convertView;
    }


    /**
     * Looks up the four child views once per inflated row, so later binds skip findViewById.
     */
    class MineHolder {
        SimpleDraweeView sdv_conver;
        TextView tv_name,tv_desc,tv_member_num;

        public MineHolder(View view) {
            sdv_conver = (SimpleDraweeView) view.findViewById(R.id.sdv_conver);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_desc = (TextView) view.findViewById(R.id.tv_desc);
            tv_member_num = (TextView) view.findViewById(R.id.tv_member_num);

        }

    }
}
