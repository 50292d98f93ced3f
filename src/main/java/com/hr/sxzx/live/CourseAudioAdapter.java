/*
 * Shows audio series courses in a ListView, optionally capped at two rows. setList replaces the
 * data and addList appends to it, and both notify the view. addList does nothing until setList has
 * supplied a list. Each row reuses a ViewHolder kept in the view tag. On bind the holder takes the
 * course for the position and fills the cover, audio icon, title, price or free label, creation
 * time and formatted watch count. Tapping a row opens the audio series detail screen with the
 * course's topic id.
 */
package com.hr.sxzx.live;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanvetix.engine.dataSave.SharedPreferencesUtil;
import cn.lanvetix.engine.utils.ImageLoadUtils;
import cn.lanvetix.engine.utils.LogUtils;

import com.hr.sxzx.R;
import com.hr.sxzx.live.m.CourseListBean;
import com.hr.sxzx.live.v.AudioSeriesDetailActivity;
import com.hr.sxzx.view.RMBSymbolView;

import java.util.List;

public class CourseAudioAdapter extends BaseAdapter {
    private static final String TAG = CourseAudioAdapter.class.getSimpleName() + "  ";
    /**
     * A value of 2 caps getCount at two rows; any other value shows every item.
     */
    private int mDisplayType = 1;
    List<CourseListBean.ObjBean> resultListBeen;
    Context mContext;
    LayoutInflater inflater;
    private String mType;

    public CourseAudioAdapter(Context context, int displayType) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        mType = SharedPreferencesUtil.get("sxzx_config_info", "in_class_from_where", "0", String.class);

        mDisplayType = displayType;
    }

    public void addList(List<CourseListBean.ObjBean> data) {
        LogUtils.d("addList");
        // Appending needs a list set earlier by setList; before that the page is dropped. setList
        // keeps the caller's list by reference, so addAll grows that same list object.
        if (data != null && data.size() > 0 && resultListBeen != null) {

            resultListBeen.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void setList(List<CourseListBean.ObjBean> data) {
        LogUtils.d("setList");
        // Null or empty input keeps the current list and sends no notification.
        if (data != null && data.size() > 0) {

            LogUtils.d(TAG + "data size = " + data.size());
            this.resultListBeen = data;
            notifyDataSetChanged();
        }

    }

    @Override
    public int getCount() {
        // Zero before setList. Example: five courses give 2 rows for type 2 and 5 rows for any
        // other type.
        int count = 0;

        if (resultListBeen != null) {
            // display type 2 shows at most two items
            if (mDisplayType == 2 && resultListBeen.size() > 2) {
                count = 2;
            } else {
                count = resultListBeen.size();
            }

        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return resultListBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Only new rows look up their views and attach the click listener; recycled rows reuse the
        // holder stored in the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.newhot_more_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //调用内部ViewHolder的setCurPosition方法
        viewHolder.setCurPosition(position);
        viewHolder.setData();

        return convertView;
    }

    class ViewHolder {
        LinearLayout item_root_layout;
        ImageView iv_image;
        ImageView iv_type;
        TextView tv_title;
        TextView tv_time;
        TextView tv_watch_sum;
        RMBSymbolView rmbView;
        TextView tv_prices;
        TextView tv_free;

        CourseListBean.ObjBean objBean;


        public ViewHolder(View view) {
            item_root_layout = (LinearLayout) view.findViewById(R.id.item_root_layout);
            iv_image = (ImageView) view.findViewById(R.id.iv_image);
            iv_type = (ImageView) view.findViewById(R.id.iv_type);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_watch_sum = (TextView) view.findViewById(R.id.tv_watch_sum);
            rmbView = (RMBSymbolView) view.findViewById(R.id.rmbView);
            tv_prices = (TextView) view.findViewById(R.id.tv_prices);
            tv_free = (TextView) view.findViewById(R.id.tv_free);

            setListener();
        }

        public void setCurPosition(int curPosition) {
            // Refreshed on every bind, so the listener set once in the constructor always opens
            // the course currently shown in this row.
            objBean = resultListBeen.get(curPosition);
        }

        public void setData() {

                ImageLoadUtils.loadImage(mContext, objBean.getTOPIC_IMG(),iv_image);

                iv_type.setImageResource(R.drawable.voice);

            tv_title.setText(objBean.getTOPIC_TITLE());

            // A price of 0 hides the currency symbol and puts the free label in the price text.
            // Any other price shows the number after the symbol.
            rmbView.setVisibility(objBean.getSERIES_PRICE() == 0 ? View.GONE : View.VISIBLE);
            tv_prices.setText(objBean.getSERIES_PRICE() == 0 ? "免费" : "" + objBean.getSERIES_PRICE());
            tv_time.setText(objBean.getCREATE_TIME());
            tv_watch_sum.setText(watchSum(objBean.getWATCH_NUM()));

        }

        void setListener() {
            item_root_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, AudioSeriesDetailActivity.class);
                    intent.putExtra("send_topic_data", objBean.getTOPIC_ID());
                    mContext.startActivity(intent);

                    ((Activity) mContext).overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);


                }
            });
        }

    }

    /**
     * Below 10000 the raw count is shown. From 10000 up it is shown in units of ten thousand with
     * one truncated decimal. Example: 123456 gives 123456 / 10000 = 12 and 123456 % 10000 / 1000 =
     * 3, so 12.3 with the ten-thousand suffix; 9999 stays 9999.
     */
    private String watchSum(int sum) {
        String sumString = sum + "次观看";
        if (sum >= 10000) {
            sumString = (sum / 10000) + "." + ((sum % 10000 / 1000)) + "万次观看";
        }

        return sumString;
    }

}
