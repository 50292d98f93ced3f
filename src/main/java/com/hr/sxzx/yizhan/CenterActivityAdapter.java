/*
 * List adapter for stage activities: each row shows an image, title, address, begin/end date span,
 * name and enrollment state, and a tap opens YZDetailActivity for that activity. Rows are recycled
 * through a MineHolder stored in the view tag and rebound by position on every getView. The type
 * given to the constructor is shared by all rows and forwarded unchanged in every detail intent.
 */
package com.hr.sxzx.yizhan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.utils.ImageLoadUtils;

import com.hr.sxzx.R;
import com.hr.sxzx.yizhan.m.StageDetailsBean;
import com.hr.sxzx.yizhan.v.YZDetailActivity;

import java.util.List;

public class CenterActivityAdapter extends BaseAdapter {

    private Context context = null;
    private LayoutInflater mInflater = null;
    private List<StageDetailsBean.DataBean.StageActivityVosBean> mResultData = null;
    /**
     * Passed as the "type" extra to the detail screen; drawing the rows does not use it.
     */
    private int type;
    public CenterActivityAdapter(BaseActivity context,int type) {
        this.context = context;
        this.type=type;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Null or empty lists are ignored, so the current list stays in place.
     */
    public void setDatas(List<StageDetailsBean.DataBean.StageActivityVosBean> data) {
        if (data != null && data.size() > 0) {
            mResultData = data;
        }
    }
    @Override
    public int getCount() {
        int size = 0;
        if (mResultData != null && mResultData.size() > 0) {
            size = mResultData.size();
        }
        return size;
    }

    @Override
    public Object getItem(int position) {
        if (mResultData != null) {
            return mResultData.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MineHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.yi_zhan_item, null);
            holder = new MineHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MineHolder) convertView.getTag();
        }
        // setCurPosition must come before setData, which reads dataBean.
        holder.setCurPosition(position);
        holder.setData();
        return convertView;
    }

    class MineHolder {
        LinearLayout ll_item;
        ImageView sdv_image;
        TextView tv_desc;
        TextView tv_address;
        TextView tv_start_date;
        TextView tv_state;
        TextView tv_name;
        StageDetailsBean.DataBean.StageActivityVosBean dataBean;

        public MineHolder(View view) {
            ll_item = (LinearLayout) view.findViewById(R.id.ll_item);
            sdv_image = (ImageView) view.findViewById(R.id.sdv_image);
            tv_desc = (TextView) view.findViewById(R.id.tv_desc);
            tv_address = (TextView) view.findViewById(R.id.tv_address);
            tv_start_date = (TextView) view.findViewById(R.id.tv_start_date);
            tv_state = (TextView) view.findViewById(R.id.tv_state);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            initListener();
        }

        void setCurPosition(int position) {
            dataBean = mResultData.get(position);
        }

        void initListener() {
            // Set once per row view; the click reads dataBean at tap time, so it targets whichever
            // activity this row currently shows.
            ll_item.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, YZDetailActivity.class);
                    intent.putExtra("type",type);
                    Log.e("devtag","devtagdevtag==="+type);
                    // Besides the activity id, the intent carries the enrollment flag and the
                    // fixed intentType "sx_yi_zhan".
                    intent.putExtra("activityId", dataBean.getId());
                    intent.putExtra("isStatus", dataBean.isStatus());
                    intent.putExtra("intentType", "sx_yi_zhan");
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                }
            });
        }
        void setData() {
            ImageLoadUtils.loadImage(context,dataBean.getImg(),sdv_image);
            tv_desc.setText(dataBean.getTitle());
            tv_address.setText(dataBean.getAddress());
            // Takes characters 5 to 9 of each date, so both strings must be at least 10 characters
            // long or substring throws; for a value shaped yyyy-MM-dd this is the MM-dd part, and
            // the two parts are joined by "/".
            tv_start_date.setText(dataBean.getBeginDate().substring(5, 10) + "/" + dataBean.getEndDate().substring(5, 10));
            tv_name.setText(dataBean.getName());
            // isStatus true means enrollment is open, shown as "报名中" with the selected background;
            // false shows "已结束" with the finished background. Both branches set the text and the
            // background, so a recycled row never keeps the other state.
            if (dataBean.isStatus()) {//报名中
                tv_state.setText("报名中");
                tv_state.setBackgroundResource(R.drawable.gift_college_select_bg);
            } else {//已结束
                tv_state.setText("已结束");
                tv_state.setBackgroundResource(R.drawable.course_already);
            }
        }
    }
}
