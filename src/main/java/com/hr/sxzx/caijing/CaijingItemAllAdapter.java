/*
 * Adapts the episode list of one finance album into ListView rows showing image (via Glide),
 * title, time and view count. Each row's holder is cached in the view's tag; its click listener is
 * installed once when the view is inflated and reads whichever bean setCurPosition last stored, so
 * a recycled row opens the episode it currently shows. A click opens CaijingDetailActivity with
 * the album id from the constructor and the episode id as selectNoId.
 */
package com.hr.sxzx.caijing;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;

import com.bumptech.glide.Glide;
import com.hr.sxzx.R;
import com.hr.sxzx.caijing.m.CaijingItemAllBean;
import com.hr.sxzx.caijing.v.CaijingDetailActivity;

import java.util.List;

/**
 * 视频、音频各自的选集adapter
 *
 */

public class CaijingItemAllAdapter extends BaseAdapter {

    private Context context = null;
    private LayoutInflater mInflater = null;
    private List<CaijingItemAllBean.DataBean> mResultData = null;
    /**
     * Album id fixed at construction and sent with every row click.
     */
    private int financeId = 0;
    /**
     * 构造方法
     * @param context 上下文
     * @param financeId 专辑id
     */
    public CaijingItemAllAdapter(BaseActivity context, int financeId) {
        this.context = context;
        this.financeId = financeId;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * 设置数据
     * @param datas 数据
     */
    public void setDatas(List<CaijingItemAllBean.DataBean> datas) {
        // Null or empty lists are ignored and the previous data stays; this method does not call
        // notifyDataSetChanged itself.
        if (datas!=null&&datas.size()>0) {
            mResultData = datas;
        }
    }
    @Override
    public int getCount() {
        // Returns 0 until a non-empty list has been set.
        return (mResultData != null && mResultData.size() > 0) ? mResultData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null with no data; otherwise the position must be within the list.
        if (null!=mResultData)
            return mResultData.get(position);
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MineHolder holder = null;
        if (convertView == null) {
            // A fresh row and holder are made only when no recycled view is offered.
            convertView = mInflater.inflate(R.layout.caijing_item_all_item, null);
            holder = new MineHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (MineHolder) convertView.getTag();
        }
        // setCurPosition must run before setData, because setData reads the bean it stores.
        holder.setCurPosition(position);
        holder.setData();
        return convertView;
    }

    class MineHolder {
        RelativeLayout rl_item;
        ImageView iv_image;
        TextView tv_title,tv_time,tv_watch_sum;

        CaijingItemAllBean.DataBean dataBean;

        public MineHolder(View convertView) {
            rl_item = (RelativeLayout) convertView.findViewById(R.id.rl_item);
            iv_image = (ImageView) convertView.findViewById(R.id.iv_image);
            tv_title = (TextView)convertView.findViewById(R.id.tv_title);
            tv_time = (TextView)convertView.findViewById(R.id.tv_time);
            tv_watch_sum = (TextView)convertView.findViewById(R.id.tv_watch_sum);
            initListener();
        }

        void setCurPosition(int position){
            dataBean = mResultData.get(position);
        }

        void initListener(){
            rl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, CaijingDetailActivity.class);
                    intent.putExtra("financeId",financeId);
                    // dataBean is read at click time, so it is the row's current episode.
                    intent.putExtra("selectNoId",dataBean.getId());
                    context.startActivity(intent);
                    ((Activity)context).overridePendingTransition(R.anim.activity_in_from_left,R.anim.activity_out_from_right);
                }
            });
        }
        @SuppressLint("SetTextI18n")
        void setData(){
            Glide.with(context)
                    .load(dataBean.getProgramImg())
                    .into(iv_image);
            tv_title.setText(dataBean.getProgramTitle());
            tv_time.setText(dataBean.getCreateTime());
            // View count is suffixed with a watch label, e.g. programCount 12 gives "12次观看".
            tv_watch_sum.setText(dataBean.getProgramCount()+"次观看");
        }
    }

}
