/*
 * Supplies a ListView with one row per series summary. setDatas stores the list, and getCount
 * reports its size. getView inflates series_lesson_item when no row is recycled, keeps its three
 * views in a MineHolder tag, then shows image, topic title and lesson count from the bean at that
 * position.
 */
package com.hr.sxzx.courselib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hr.sxzx.R;
import com.hr.sxzx.model.LessonLibraryModel;

import java.util.List;

public class SeriesLessonAdapter extends BaseAdapter {

    private Context mContext = null;
    private LayoutInflater mInflater = null;

    private List<LessonLibraryModel.ObjBean.SeriesLessonListBean> mResultData = null;

    public SeriesLessonAdapter(Context context) {

        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Null or empty input is ignored and the earlier list stays. Callers notify the ListView
     * themselves.
     */
    public void setDatas(List<LessonLibraryModel.ObjBean.SeriesLessonListBean> data) {
        if (null != data && data.size() > 0) {
            mResultData = data;
        }
    }

    @Override
    public int getCount() {
        return (null != mResultData && mResultData.size() > 0) ? mResultData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // With no list this returns null. With a list, a position outside it throws
        // IndexOutOfBoundsException from List.get.
        if (null != mResultData)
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
        if (null == convertView) {
            convertView = mInflater.inflate(R.layout.series_lesson_item, null);
            // The holder has no constructor, so its fields are filled here, once per inflated row.
            holder = new MineHolder();

            holder.sdv_image = (SimpleDraweeView) convertView.findViewById(R.id.sdv_image);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);

            convertView.setTag(holder);
        } else {
            holder = (MineHolder) convertView.getTag();
        }

        LessonLibraryModel.ObjBean.SeriesLessonListBean currentBean =
                mResultData.get(position);

        holder.sdv_image.setImageURI(currentBean.getIMG());
        holder.tv_title.setText(currentBean.getTOPIC_TITLE());
        // Example: an LSN_COUNT of 12 shows 共12节.
        holder.tv_num.setText("共" + currentBean.getLSN_COUNT() + "节");
        return convertView;
    }

    /**
     * Static, so holders keep no reference to the adapter.
     */
    private static class MineHolder {
        SimpleDraweeView sdv_image;
        TextView tv_title;
        TextView tv_num;
    }

}
