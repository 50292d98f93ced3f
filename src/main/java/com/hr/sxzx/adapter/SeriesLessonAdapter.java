/*
 * Lists the library's series lessons in a ListView, with a cover, the topic title and a lesson
 * count on each row. setDatas supplies the beans. getView reuses rows through a MineHolder stored
 * in the view tag and fills it from the bean at the given position. No tap handling is set up
 * here.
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
import com.hr.sxzx.model.LessonLibraryModel;

import java.util.List;

/**
 * 课程馆--系列课
 */
public class SeriesLessonAdapter extends BaseAdapter {

    private Context mContext = null;

    private LayoutInflater mInflater = null;

    private List<LessonLibraryModel.ObjBean.SeriesLessonListBean> mResultData = null;

    public SeriesLessonAdapter(Context context){
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * A null or empty list is ignored, and the previous list stays in place.
     */
    public void setDatas(List<LessonLibraryModel.ObjBean.SeriesLessonListBean> data){
        if (data == null || data.size() <= 0)
            return;

        mResultData = data;
    }

    @Override
    public int getCount() {
        // Returns 0 until a list is set, so getView never reads a null list.
        return mResultData != null && mResultData.size() > 0 ? mResultData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        if (mResultData != null )
            mResultData.get(position);
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MineHolder holder = null;

        // On first use the layout is inflated and the child lookups are cached in the tag, and
        // recycled rows reuse them.
        if (convertView == null){
            convertView = mInflater.inflate(R.layout.series_lesson_item,null);
            holder = new MineHolder();
            holder.sdv_image = (SimpleDraweeView)convertView.findViewById(R.id.sdv_image);
            holder.tv_title = (TextView)convertView.findViewById(R.id.tv_title);
            holder.tv_num = (TextView)convertView.findViewById(R.id.tv_num);
            convertView.setTag(holder);
        }else{
            holder = (MineHolder)convertView.getTag();
        }

        LessonLibraryModel.ObjBean.SeriesLessonListBean bean = mResultData.get(position);
        holder.sdv_image.setImageURI(bean.getIMG());
        holder.tv_title.setText(bean.getTOPIC_TITLE());
        // For example, LSN_COUNT 12 is shown as 共12节 (12 lessons in total).
        holder.tv_num.setText("共"+bean.getLSN_COUNT()+"节");

        return convertView;
    }

    /**
     * Holds the cached child views of one row.
     */
    private static class MineHolder{
        SimpleDraweeView sdv_image;
        TextView tv_title;
        TextView tv_num;
    }
}
