/*
 * Shows a column's programs as rows with a cover image, a title, a creation time and a view count
 * followed by a fixed suffix. setDatas stores the list, getCount reports its size, and getView
 * reuses rows through MineHolder, which picks the program at the row's position and fills the
 * views from it.
 */
package com.hr.sxzx.financereport;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanvetix.engine.utils.ImageLoadUtils;

import com.hr.sxzx.R;
import com.hr.sxzx.financereport.m.FinanceAnnounceColumnDetailBean;

import java.util.List;

/**
 * 课程目录
 */
public class FinanceProgramXuanjiAdapter extends BaseAdapter {
    private Context context = null;
    private LayoutInflater mInflater = null;

    private List<FinanceAnnounceColumnDetailBean.DataBean.FinanceAnnounceProgramDetailsVoBean> mResultData = null;

    public FinanceProgramXuanjiAdapter(Activity context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * A null or empty list is ignored and the earlier data stays, so an empty result cannot clear
     * rows that are already shown.
     */
    public void setDatas(List<FinanceAnnounceColumnDetailBean.DataBean.FinanceAnnounceProgramDetailsVoBean> data) {
        if (data != null && data.size() > 0) {
            mResultData = data;
        }
    }

    @Override
    public int getCount() {
        if (mResultData != null && mResultData.size() > 0) {
            return mResultData.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int i) {
        // Returns the program bean itself; getItemId reports the position as the id.
        if (mResultData != null) {
            return mResultData.get(i);
        }
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MineHolder holder = null;
        // The holder is cached in the row's tag, so a reused row skips inflation and the view
        // lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.caijing_item_all_item, null);
            holder = new MineHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MineHolder) convertView.getTag();
        }
        // setCurPosition must run first, because setData reads the bean it selects.
        holder.setCurPosition(position);
        holder.setData();
        return convertView;
    }

    class MineHolder {
        FinanceAnnounceColumnDetailBean.DataBean.FinanceAnnounceProgramDetailsVoBean dataBean;
        RelativeLayout rl_item;
        ImageView iv_image;
        TextView tv_title, tv_time, tv_watch_sum;

        public MineHolder(View view) {
            rl_item = view.findViewById(R.id.rl_item);
            iv_image = view.findViewById(R.id.iv_image);
            tv_title = view.findViewById(R.id.tv_title);
            tv_time = view.findViewById(R.id.tv_time);
            tv_watch_sum = view.findViewById(R.id.tv_watch_sum);

            initListener();
        }

        void setCurPosition(int position) {
            dataBean = mResultData.get(position);
        }

        void initListener() {
        }


        void setData() {
            ImageLoadUtils.loadImage(context, dataBean.getProgramImg(), iv_image);
            tv_title.setText(dataBean.getProgramTitle());
            tv_time.setText(dataBean.getCreateTime());
            // String concatenation turns the count into text, so a count of 12 shows as 12
            // followed by the suffix.
            tv_watch_sum.setText(dataBean.getProgramCount() + "次观看");
        }

    }

}
