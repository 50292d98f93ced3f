/*
 * List adapter for guests with a selection mark: each row shows a circular avatar, name and title,
 * plus a selected or unselected icon read from a caller-supplied map keyed by list position. Rows
 * are recycled through a MineHolder kept in the view tag and rebound on each getView. The adapter
 * never changes the map; it only reads it when binding a row.
 */
package com.hr.sxzx.yizhan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.utils.ImageLoadUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.hr.sxzx.R;
import com.hr.sxzx.yizhan.m.GuestListBean;

import java.util.List;
import java.util.Map;

public class MyGuestAdapter extends BaseAdapter {

    private Context context = null;
    private LayoutInflater mInflater = null;
    private List<GuestListBean.DataBean> mResultData = null;
    private RequestManager glideRequest = null;
    /**
     * Keyed by row position, not by guest; a true value marks that row selected, and a missing key
     * or a false value shows it unselected.
     */
    private Map<Integer, Boolean> selectMap = null;

    public MyGuestAdapter(BaseActivity context) {
        this.context = context;
        glideRequest = Glide.with(context);
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Null or empty lists are ignored, so an earlier list stays in place.
     */
    public void setDatas(List<GuestListBean.DataBean> data) {
        if (data != null && data.size() > 0) {
            mResultData = data;
        }
    }

    /**
     * Stores the caller's map itself, so later changes to it show on the next bind; null is
     * ignored.
     */
    public void setSelectMap(Map<Integer, Boolean> data) {
        if (data != null) {
            selectMap = data;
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
            convertView = mInflater.inflate(R.layout.my_guest_item, null);
            holder = new MineHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MineHolder) convertView.getTag();
        }
        holder.setCurPosition(position);
        holder.setData();
        return convertView;
    }

    class MineHolder {
        RelativeLayout rl_item;
        ImageView iv_image;
        TextView tv_name;
        TextView tv_desc;
        ImageView iv_select;
        int position;
        GuestListBean.DataBean dataBean;

        public MineHolder(View view) {
            rl_item = (RelativeLayout) view.findViewById(R.id.rl_item);
            iv_image = (ImageView) view.findViewById(R.id.iv_image);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_desc = (TextView) view.findViewById(R.id.tv_desc);
            iv_select = (ImageView) view.findViewById(R.id.iv_select);
            initListener();
        }

        /**
         * Keeps the position for the selectMap lookup in setData, so it must run before setData.
         */
        void setCurPosition(int position) {
            this.position = position;
            dataBean = mResultData.get(position);
        }

        void initListener() {
        }

        void setData() {
            ImageLoadUtils.loadCropCircleImage(context,dataBean.getImg(),iv_image);
            tv_name.setText(dataBean.getName());
            tv_desc.setText(dataBean.getTitle());
            // When no map has been set, iv_select is not touched, so it keeps whatever the layout
            // or an earlier bind left.
            if (selectMap != null) {
                // For example, a map holding {3=true} marks row 3 selected, while row 4, absent
                // from the map, shows the unselected icon.
                if (selectMap.containsKey(position) && selectMap.get(position) == true) {
                    iv_select.setImageResource(R.drawable.course_manager_select);
                } else {
                    iv_select.setImageResource(R.drawable.course_manager_unselect);
                }
            }
        }
    }


}
