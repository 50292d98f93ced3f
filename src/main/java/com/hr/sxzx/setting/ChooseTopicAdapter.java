/*
 * Binds a list of topic beans to rows that show each topic's title, with a tick icon on at most
 * one selected row. The caller supplies the data through setDatas and marks a row with
 * setSelectItem, and getView reads both fields each time a row is drawn.
 */
package com.hr.sxzx.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hr.sxzx.R;
import com.hr.sxzx.setting.m.TopicIdModel;

import java.util.List;

public class ChooseTopicAdapter extends BaseAdapter {
    private LayoutInflater mInflater = null;
    private List<TopicIdModel.ObjBean> mResultDatas = null;
    /**
     * Index of the row whose tick is shown. The value -1 matches no position, so no tick appears
     * until setSelectItem is called.
     */
    private int mSelectItem = -1;

    public ChooseTopicAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * A null or empty list is ignored, so the previous data stays in place and the list is not
     * cleared.
     */
    public void setDatas(List<TopicIdModel.ObjBean> data) {
        if (data != null && data.size() > 0) {
            mResultDatas = data;
        }
    }

    @Override
    public int getCount() {
        return mResultDatas != null && mResultDatas.size() > 0 ? mResultDatas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        if (mResultDatas.get(position) != null) {
            mResultDatas.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        MineHolder mineHolder;
        if (null == convertView) {
            convertView = mInflater.inflate(R.layout.choose_topic_item, null);
            mineHolder = new MineHolder();
            mineHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            mineHolder.iv_select = (ImageView) convertView.findViewById(R.id.iv_select);
            convertView.setTag(mineHolder);
        } else {
            mineHolder = (MineHolder) convertView.getTag();
        }
        TopicIdModel.ObjBean item = mResultDatas.get(position);

        mineHolder.tv_title.setText(item.getTopicTitle());
        // Both branches set visibility because a recycled row may still show the tick from the row
        // it last displayed.
        if(position == mSelectItem){
            mineHolder.iv_select.setVisibility(View.VISIBLE);
        }else{
            mineHolder.iv_select.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Only stores the index, and the tick moves when rows are next drawn, so callers refresh the
     * list after calling this.
     */
    public void setSelectItem(int position) {
        mSelectItem = position;
    }

    private static class MineHolder {
        TextView tv_title;
        ImageView iv_select;
    }
}
