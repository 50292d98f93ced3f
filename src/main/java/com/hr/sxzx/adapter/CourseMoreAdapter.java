/*
 * Shows LibLessonListModel lesson entries as ListView rows with cover, title, speaker, price and
 * buyer count. setDatas keeps the last non-empty list and getCount sizes the list from it. getView
 * fills a newly inflated or recycled row through a cached MineHolder.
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
import com.hr.sxzx.courselib.m.LibLessonListModel;
import com.hr.sxzx.utils.StringUtils;

import java.util.List;

public class CourseMoreAdapter extends BaseAdapter {

    private Context mContext = null;
    private LayoutInflater mInflater = null;
    /**
     * Null until setDatas receives a non-empty list; getCount reports zero meanwhile.
     */
    private List<LibLessonListModel.ObjBean> mResultDatas = null;

    public CourseMoreAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * Ignores null or empty input without clearing the old list, and does not notify the view of
     * the change.
     */
    public void setDatas(List<LibLessonListModel.ObjBean> mData) {
        if (mData != null && mData.size() > 0) {
            this.mResultDatas = mData;
        }
    }

    @Override
    public int getCount() {
        return (mResultDatas != null && mResultDatas.size() > 0) ? mResultDatas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Both branches yield the same element, so this amounts to mResultDatas.get(position),
        // null entries included.
        return mResultDatas.get(position) != null ? mResultDatas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MineHolder holder = null;
        // A holder is created only together with a newly inflated row; for a recycled row it is
        // found again through the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.course_more_item, null);
            holder = new MineHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MineHolder) convertView.getTag();
        }

        LibLessonListModel.ObjBean bean = mResultDatas.get(position);
        // The image string passes through StringUtils.checkStringObject before reaching the
        // drawee, while the text fields take the bean values directly.
        holder.sdv_image.setImageURI(StringUtils.checkStringObject(bean.getImg()));
        holder.tv_title.setText(bean.getTitle());
        holder.tv_master.setText("主讲人：" + bean.getMemberName());
        holder.tv_price.setText("￥:" + bean.getGradePrice());
        // getSum is concatenated ahead of the bought-count suffix, so a sum of 12 shows as 12
        // followed by that suffix.
        holder.tv_peoples.setText(bean.getSum() + "人已购");

        return convertView;
    }

    /**
     * Holds only view references; it keeps no position and sets no click handling.
     */
    class MineHolder {

        SimpleDraweeView sdv_image;
        TextView tv_title;
        TextView tv_master;
        TextView tv_price;
        TextView tv_peoples;

        public MineHolder(View convertView) {
            sdv_image = (SimpleDraweeView) convertView.findViewById(R.id.sdv_image);
            tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            tv_master = (TextView) convertView.findViewById(R.id.tv_master);
            tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            tv_peoples = (TextView) convertView.findViewById(R.id.tv_peoples);
        }

    }
}
