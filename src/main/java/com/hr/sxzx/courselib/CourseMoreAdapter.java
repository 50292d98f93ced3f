/*
 * ListView adapter that shows LibLessonListModel.ObjBean rows with image, title, presenter, price
 * and buyer count. Row views are recycled through a MineHolder stored in the view's tag. The
 * adapter attaches no click handling of its own.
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
import com.hr.sxzx.courselib.m.LibLessonListModel;
import com.hr.sxzx.utils.StringUtils;
import com.hr.sxzx.view.PricesView;

import java.util.List;

public class CourseMoreAdapter extends BaseAdapter {
    private Context mContext = null;
    private LayoutInflater mInflater = null;
    private List<LibLessonListModel.ObjBean> mResultDatas = null;

    public CourseMoreAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Null or empty input is ignored, so the earlier list remains shown. The caller holds the same
     * list reference.
     */
    public void setDatas(List<LibLessonListModel.ObjBean> data) {
        if (data != null && data.size() > 0) {
            mResultDatas = data;
        }
    }


    @Override
    public int getCount() {
        // Returns zero while no non-empty list has been set.
        return mResultDatas != null && mResultDatas.size() > 0 ? mResultDatas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        if(mResultDatas.get(position) != null){
            mResultDatas.get(position);
        }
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
            convertView = mInflater.inflate(R.layout.course_more_item, null);
            // Child views are looked up once per inflated row and then reused through the tag on
            // later binds.
            holder = new MineHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MineHolder) convertView.getTag();
        }

        LibLessonListModel.ObjBean bean = mResultDatas.get(position);
        // Only the image value passes through StringUtils.checkStringObject before being set; the
        // other fields are set as the bean returns them.
        holder.sdv_image.setImageURI(StringUtils.checkStringObject(bean.getImg()));
        holder.tv_title.setText(bean.getTitle());
        holder.tv_master.setText("主讲人：" + bean.getMemberName());
        holder.pricesDisplay.setPrices(bean.getGradePrice());
        // A sum of 5 shows as "5人已购".
        holder.tv_peoples.setText(bean.getSum() + "人已购");

        return convertView;
    }

    class MineHolder {
        SimpleDraweeView sdv_image;
        TextView tv_title;
        TextView tv_master;
        PricesView pricesDisplay;
        TextView tv_peoples;

        public MineHolder(View convertView) {
            sdv_image = (SimpleDraweeView) convertView.findViewById(R.id.sdv_image);
            tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            tv_master = (TextView) convertView.findViewById(R.id.tv_master);
            pricesDisplay = (PricesView) convertView.findViewById(R.id.prices_display);
            tv_peoples = (TextView) convertView.findViewById(R.id.tv_peoples);

        }
    }
}
