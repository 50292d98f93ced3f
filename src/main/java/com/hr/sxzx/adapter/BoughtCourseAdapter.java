/*
 * Lists HasLessonModel lesson items as ListView rows showing cover, title, speaker, price and
 * buyer count. getView inflates a row once and caches its child views in a MineHolder stored as
 * the row's tag. The holder also owns the continue button's listener. That listener reads the
 * row's current position to pick the item, then starts a purchase through WXPayManager using the
 * hosting activity.
 */
package com.hr.sxzx.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.utils.LogUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hr.sxzx.R;
import com.hr.sxzx.live.p.WXPayManager;
import com.hr.sxzx.model.HasLessonModel;

import java.util.List;

public class BoughtCourseAdapter extends BaseAdapter {

    /**
     * The hosting activity, kept so each continue click can build a WXPayManager with it.
     */
    private BaseActivity mContext = null;
    private LayoutInflater mInflater = null;
    private List<HasLessonModel.ObjBean> mResultDatas = null;

    public BoughtCourseAdapter(BaseActivity context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * Null or empty input is ignored and the previous list stays in place. This method does not
     * call notifyDataSetChanged, so the list only redraws when the caller triggers it.
     */
    public void setDatas(List<HasLessonModel.ObjBean> mData) {
        if (mData != null && mData.size() > 0) {
            this.mResultDatas = mData;
        }
    }

    @Override
    public int getCount() {
        // Without a list the count is zero, so the list asks for no rows before setDatas has
        // supplied data.
        return (mResultDatas != null && mResultDatas.size() > 0) ? mResultDatas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mResultDatas.get(position) != null ? mResultDatas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MineHolder holder = null;
        // A fresh row gets a holder built with its position. A recycled row reuses its holder, and
        // its position is overwritten so the listener set in the constructor acts on the row now
        // shown. For example, a view first made for row 0 and recycled for row 7 buys item 7, not
        // item 0.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.bought_course_item, null);
            holder = new MineHolder(convertView, position);
            convertView.setTag(holder);
        } else {
            holder = (MineHolder) convertView.getTag();
            holder.position = position;
        }
        HasLessonModel.ObjBean bean = mResultDatas.get(position);
        holder.sdv_image.setImageURI(bean.getImg());
        holder.tv_title.setText(bean.getTitle());
        // Labels are built by concatenation: a speaker prefix before the name, a ￥: prefix before
        // the price, and a bought-count suffix after getSum.
        holder.tv_master.setText("主讲人：" + bean.getMemberName());
        holder.tv_price.setText("￥:" + bean.getGradePrice());
        holder.tv_peoples.setText(bean.getSum() + "人已购");
        return convertView;
    }

    /**
     * Inner rather than static, so its click listener can read the adapter's mResultDatas and
     * mContext.
     */
    class MineHolder {
        SimpleDraweeView sdv_image;
        TextView tv_title;
        TextView tv_master;
        TextView tv_price;
        TextView tv_peoples;
        TextView tv_data;
        TextView tv_continue;
        RelativeLayout rl_bottom;
        int position;

        public MineHolder(View convertView, int position) {
            sdv_image = (SimpleDraweeView) convertView.findViewById(R.id.sdv_image);
            tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            tv_master = (TextView) convertView.findViewById(R.id.tv_master);
            tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            tv_peoples = (TextView) convertView.findViewById(R.id.tv_peoples);
            tv_data = (TextView) convertView.findViewById(R.id.tv_data);
            tv_continue = (TextView) convertView.findViewById(R.id.tv_continue);
            rl_bottom = (RelativeLayout) convertView.findViewById(R.id.rl_bottom);
            this.position = position;
            setListener();
        }

        /**
         * Registered once per inflated row. The listener reads position at click time instead of
         * capturing it, which keeps recycled rows pointing at the item they currently show.
         */
        public void setListener() {
            tv_continue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.e("position：" + position);
                    HasLessonModel.ObjBean clickBean = mResultDatas.get(position);
                    // A new WXPayManager is created for each click. setNeedParams receives the
                    // lesson id before wxBuySomething receives the item's price and title.
                    WXPayManager wxPayManager = new WXPayManager(mContext);
                    wxPayManager.setNeedParams(clickBean.getLsnId(), 0, 1);
                    wxPayManager.wxBuySomething(mContext, clickBean.getGradePrice(), clickBean.getTitle(), 1);
                }
            });
        }

    }
}
