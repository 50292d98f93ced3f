/*
 * Supplies a ListView with one row per lesson in a series. setDatas stores the list, and getCount
 * reports its size. getView inflates series_detail_item for each new row, caches its four child
 * views in a MineHolder set as the view tag, then fills image, title, speaker and description from
 * the bean at that position. Until setDatas receives a non-empty list, getCount returns 0 and no
 * rows are built.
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
import com.hr.sxzx.courselib.m.SeriesLessonInfoModel;

import java.util.List;

public class SeriesDetailAdapter extends BaseAdapter {
    private LayoutInflater mInflater = null;
    private List<SeriesLessonInfoModel.ObjBean.LESSONLISTBean> mResultDatas = null;

    public SeriesDetailAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    /**
     * A null or empty argument is ignored and the earlier list stays, so this cannot clear the
     * adapter. The ListView redraws only after the caller calls notifyDataSetChanged.
     */
    public void setDatas(List<SeriesLessonInfoModel.ObjBean.LESSONLISTBean> data) {
        if (null != data && data.size() > 0) {
            mResultDatas = data;
        }
    }

    @Override
    public int getCount() {
        // Example: null or an empty list gives 0, and a list of 5 gives 5.
        return (null != mResultDatas && mResultDatas.size() > 0) ? mResultDatas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        if (null != mResultDatas.get(position))
            return mResultDatas.get(position);

        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MineHolder holder = null;
        // Recycled rows already carry the holder set in this branch, and the tag cast below works
        // only because every row view is created here.
        if (null == convertView) {
            convertView = mInflater.inflate(R.layout.series_detail_item, null);
            holder = new MineHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MineHolder) convertView.getTag();
        }


        SeriesLessonInfoModel.ObjBean.LESSONLISTBean bean =
                mResultDatas.get(position);
        holder.sdv_image.setImageURI(bean.getImg());

        holder.tv_title.setText(bean.getTitle());

        // The name follows the label with no separator, and string concatenation turns a null name
        // into the text null.
        holder.tv_master.setText("主讲人"+bean.getMemberName());

        holder.tv_desc.setText(bean.getLsnDesc());

        return convertView;
    }

    class MineHolder {

        SimpleDraweeView sdv_image;
        TextView tv_title;
        TextView tv_master;
        TextView tv_desc;

        public MineHolder(View convertView) {

            sdv_image = (SimpleDraweeView) convertView.findViewById(R.id.sdv_image);
            tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            tv_master = (TextView) convertView.findViewById(R.id.tv_master);
            tv_desc = (TextView) convertView.findViewById(R.id.tv_desc);
        }

    }
}
