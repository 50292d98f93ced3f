/*
 * Binds class-room entries (JTListBean.DataBean) into item_layout_join_room_jt rows showing a
 * circle-cropped image, the name, class and member counts, label and field text, and a start date.
 * The adapter starts with no data, and every row is filled in convert.
 */
package com.hr.sxzx.homepage;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import cn.lanvetix.engine.utils.ImageLoadUtils;

import com.better.appbase.recyclerview.BaseRecyclerViewAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.sxzx.R;
import com.hr.sxzx.homepage.m.JTListBean;

public class MyClassroomAdapter extends BaseRecyclerViewAdapter<JTListBean.DataBean> {

    public MyClassroomAdapter(RecyclerView mRecyclerView) {
        super(mRecyclerView, R.layout.item_layout_join_room_jt, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, JTListBean.DataBean item) {
        ImageView sdv_head = helper.getView(R.id.sdv_head);
        ImageLoadUtils.loadCropCircleImage(mContext, item.getImg(), sdv_head);
        helper.setText(R.id.tv_jt_name, item.getName());
        // The counts are joined to an empty string so the numbers become text for setText.
        helper.setText(R.id.kecheng_num, "" + item.getAttendClassNumber());
        helper.setText(R.id.chengyuan_num, "" + item.getCurNum());
        helper.setText(R.id.sixiong_info, item.getLabelName() != null ? item.getLabelName() : "暂无");
        helper.setText(R.id.lingyu_info, item.getFieldName() != null ? item.getFieldName() : "暂无");
        // Keeps only the first ten characters of the begin date and adds the start suffix; a null
        // date shows the no-class text, and a null label or field above falls back to "暂无".
        helper.setText(R.id.kaike_time, item.getBeginDate() != null ? item.getBeginDate().substring(0, 10) + " 开课" : "暂无开课");
    }
}
