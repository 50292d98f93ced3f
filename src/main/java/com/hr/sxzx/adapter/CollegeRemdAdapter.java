/*
 * Feeds CollegeRemedModel result entries into a ListView, one row per entry with a name and an
 * image. Each row is inflated once, and its child views are kept in a ViewHolder tag so recycled
 * rows skip the lookups.
 */
package com.hr.sxzx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hr.sxzx.R;
import com.hr.sxzx.model.CollegeRemedModel;

import java.util.List;

public class CollegeRemdAdapter extends BaseAdapter {
    /**
     * Stays null until setData receives a non-empty list; getCount reports zero in the meantime.
     */
    private List<CollegeRemedModel.ObjBean.ResultListBean> mDatas = null;
    private LayoutInflater mInflater = null;

    //显示方式
    private int showType = 0;

    public CollegeRemdAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * Null or empty lists are ignored, leaving earlier data in place, and no change notification
     * is sent from here.
     */
    public void setData(List<CollegeRemedModel.ObjBean.ResultListBean> mDatas) {
        boolean needSet = ((mDatas != null) && (mDatas.size() > 0));
        if (needSet) {
            this.mDatas = mDatas;
        }
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    @Override
    public int getCount() {
        return (mDatas != null && mDatas.size() > 0) ? mDatas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null only when no list has been set; a position outside the list still throws
        // from List.get.
        return this.mDatas != null ? mDatas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // The item layout is inflated and its child views resolved only when the list offers no
        // recycled view.
        if (convertView == null) {
            viewHolder = new ViewHolder();

            convertView = mInflater.inflate(R.layout.study_remmcond_item, null);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tv_describe = (TextView) convertView.findViewById(R.id.tv_describe);
            viewHolder.dv_my_head = (SimpleDraweeView) convertView.findViewById(R.id.dv_my_head);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The name text and the image URI are taken from the entry at this position.
        CollegeRemedModel.ObjBean.ResultListBean model = mDatas.get(position);
        viewHolder.tv_name.setText(model.getNAME());
        viewHolder.dv_my_head.setImageURI(model.getIMG());

        return convertView;
    }

    /**
     * Static because it only caches views and needs no reference to the adapter.
     */
    private static class ViewHolder {
        SimpleDraweeView dv_my_head;
        TextView tv_name;
        TextView tv_describe;
    }
}
