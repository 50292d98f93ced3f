/*
 * Binds each stage-activity item to one row of item_yizhan_activity_layout: image, shortened date
 * range, address, price with two decimals, headcount and a state badge. The base adapter calls
 * convert once for each bound row, and this adapter passes null as its starting data.
 */
package com.hr.sxzx.yizhan;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanvetix.engine.utils.ImageLoadUtils;

import com.better.appbase.recyclerview.BaseRecyclerViewAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.sxzx.R;
import com.hr.sxzx.yizhan.m.StageActivityBean;

import java.text.DecimalFormat;

public class YiZhanAdapter extends BaseRecyclerViewAdapter<StageActivityBean.DataBean> {

    public YiZhanAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_yizhan_activity_layout,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, StageActivityBean.DataBean item) {

        ImageView sdv_image = helper.getView(R.id.sdv_image);
        ImageLoadUtils.loadImage(mContext,item.getImg(),sdv_image);
        String time = "";
        // Both dates must be present, or the time label is set to an empty string. substring(5)
        // drops the first five characters of each date, so "YYYY-MM-DD" becomes "MM-DD" and the
        // label reads "MM-DD - MM-DD".
        if (item.getBeginDate() != null && item.getEndDate() != null){
            time = item.getBeginDate().substring
                    (5,item.getBeginDate().length())+" - "+item.getEndDate().substring
                    (5,item.getEndDate().length());
        }
        helper.setText(R.id.tv_time,time);
        helper.setText(R.id.tv_address,item.getAddress());
        // The pattern always shows two decimals and at least one integer digit: 5 becomes "5.00"
        // and 0.5 becomes "0.50".
        DecimalFormat decimalFormat = new DecimalFormat("######0.00");
        helper.setText(R.id.tv_money,decimalFormat.format(item.getPrice()));
        // Concatenating with "" passes the number as text, not to the setText overload that takes
        // a string resource id.
        helper.setText(R.id.tv_people_num,""+item.getNumber());
        TextView tv_state = helper.getView(R.id.tv_state);
        // Each branch sets both the text and the background, because a recycled row still holds
        // the values from the item it showed before.
        if (item.isStatus()){
            tv_state.setText("报名中");
            tv_state.setBackgroundResource(R.drawable.gift_college_select_bg);
        }else{
            tv_state.setText("已结束");
            tv_state.setBackgroundResource(R.drawable.course_already);
        }

    }
}
