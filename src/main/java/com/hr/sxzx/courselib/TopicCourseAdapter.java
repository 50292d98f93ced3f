/*
 * Supplies a ListView with one row per topic course. setDatas stores the list, and getCount sizes
 * it. getView inflates topic_course_item when no row is recycled and keeps its five views in a
 * MineHolder tag. It then shows image, title, speaker, price through a PricesView and purchase
 * count from the bean at that position. The constructor needs a BaseActivity, which also serves as
 * the Context for the inflater.
 */
package com.hr.sxzx.courselib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hr.sxzx.R;
import com.hr.sxzx.courselib.m.HasTopicListModel;
import com.hr.sxzx.view.PricesView;

import java.util.List;

public class TopicCourseAdapter extends BaseAdapter {
    private LayoutInflater mInflater = null;
    private List<HasTopicListModel.ObjBean> mResultDatas = null;
    private BaseActivity activity;

    public TopicCourseAdapter(BaseActivity context) {
        activity = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Null or empty input is ignored, so the earlier list stays. The ListView is not notified
     * here.
     */
    public void setDatas(List<HasTopicListModel.ObjBean> data) {
        if (null != data && data.size() > 0) {
            mResultDatas = data;
        }
    }

    @Override
    public int getCount() {
        // Example: a list of 8 gives 8, and null or an empty list gives 0.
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
        // Only freshly inflated rows get a holder, so the tag cast on recycled rows relies on this
        // branch.
        if (null == convertView) {
            convertView = mInflater.inflate(R.layout.topic_course_item, null);
            holder = new MineHolder(convertView, position);
            convertView.setTag(holder);
        } else {

            holder = (MineHolder) convertView.getTag();
        }

        HasTopicListModel.ObjBean currentBean = mResultDatas.get(position);

        holder.sdv_image.setImageURI(currentBean.getImg());
        holder.tv_title.setText(currentBean.getTitle());
        // Unlike the series detail row, the label here ends in a full-width colon before the name.
        holder.tv_master.setText("主讲人：" + currentBean.getMemberName());
        // The raw gradePrice double is handed over, and PricesView decides how it is shown.
        holder.pricesDisplay.setPrices(currentBean.getGradePrice());
        // Example: a sum of 30 shows 30人已购.
        holder.tv_peoples.setText(currentBean.getSum() + "人已购");

        return convertView;
    }

    class MineHolder {

        int position;
        SimpleDraweeView sdv_image;
        TextView tv_title;
        TextView tv_master;
        PricesView pricesDisplay;
        TextView tv_peoples;

        public MineHolder(View convertView, int position) {
            sdv_image = (SimpleDraweeView) convertView.findViewById(R.id.sdv_image);
            tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            tv_master = (TextView) convertView.findViewById(R.id.tv_master);
            pricesDisplay = (PricesView) convertView.findViewById(R.id.prices_display);
            tv_peoples = (TextView) convertView.findViewById(R.id.tv_peoples);
        }

    }

}
