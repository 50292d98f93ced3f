/*
 * Fills a sticky-header bill list: each row shows one transaction's time, icon, signed amount and
 * description, and rows are grouped under month headers. getHeaderId returns the item's section,
 * so neighbouring rows with the same section share one header, whose text is the yearMonth of the
 * row it is asked for. The type string passed with the data chooses between a fixed withdrawal
 * look and one driven by each item's tranType.
 */
package com.hr.sxzx.myabout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanvetix.engine.utils.LogUtils;

import com.hr.sxzx.R;
import com.hr.sxzx.myabout.m.BillItemBean;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * 我的账单
 */
public class MyBillAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    private LayoutInflater mInflater = null;
    private List<BillItemBean> dataBeen = null;
    /**
     * Stays empty until setData accepts a list; only the value income_bill is tested for.
     */
    private String type = "";

    public MyBillAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public void setData(List<BillItemBean> billList, String type) {
        // A null or empty list leaves both the previous data and the previous type in place.
        if (billList != null && billList.size() > 0) {
            dataBeen = billList;
            this.type = type;
        }
    }


    @Override
    public int getCount() {
        return (dataBeen != null && dataBeen.size() > 0) ? dataBeen.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return dataBeen != null ? dataBeen.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.my_bill_item, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.iv_bill_type = (ImageView) convertView.findViewById(R.id.iv_bill_type);
            viewHolder.tv_income_spend = (TextView) convertView.findViewById(R.id.tv_income_spend);
            viewHolder.tv_desc = (TextView) convertView.findViewById(R.id.tv_desc);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // 赋值
        BillItemBean itemBean = dataBeen.get(position);
        viewHolder.tv_time.setText(itemBean.getMonthDay() + " " + itemBean.getHourMin());
        // For income_bill every row gets the earnings icon, a minus sign and the same fixed label,
        // whatever the item's tranType.
        if ("income_bill".equals(type)) {
            viewHolder.iv_bill_type.setImageResource(R.drawable.bill_earnings);
            viewHolder.tv_income_spend.setText("-" + itemBean.getChangeAmount());
            viewHolder.tv_desc.setText("提现");
        } else {
            // Icon and sign are chosen separately: tranType 3 gets the reward icon and a minus, 5
            // the earnings icon and a minus, 10 or 14 the reward icon and a plus, and any other
            // type the earnings icon and a plus.
            if (14 == itemBean.getTranType() || 10 == itemBean.getTranType() || 3 == itemBean.getTranType()) {
                viewHolder.iv_bill_type.setImageResource(R.drawable.bill_reward);
            } else {
                viewHolder.iv_bill_type.setImageResource(R.drawable.bill_earnings);
            }
            if (3 == itemBean.getTranType() || 5 == itemBean.getTranType()) {
                viewHolder.tv_income_spend.setText("-" + itemBean.getChangeAmount());
            } else {
                viewHolder.tv_income_spend.setText("+" + itemBean.getChangeAmount());
            }

            viewHolder.tv_desc.setText(itemBean.getTranName());
        }
        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        if (convertView == null) {
            holder = new HeaderViewHolder();
            convertView = mInflater.inflate(R.layout.bill_item_header, parent, false);
            holder.tv_month = (TextView) convertView.findViewById(R.id.tv_month);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }

        // The header text comes from the row at this position, so the rows of one section need the
        // same yearMonth for the header text to stay the same.
        String headerText = dataBeen.get(position).getYearMonth();
        LogUtils.d("MyBillAdapter + headerText：" + headerText);
        holder.tv_month.setText(headerText);
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        return dataBeen.get(position).getSection();
    }

    class HeaderViewHolder {
        TextView tv_month;
    }

    class ViewHolder {
        TextView tv_time;
        ImageView iv_bill_type;
        TextView tv_income_spend;
        TextView tv_desc;
    }
}
