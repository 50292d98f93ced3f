/*
 * Binds joined-activity records to rows of a recycler list. Each row shows an image, a title, a
 * date cut out of the start date, an optional member name, and a state label. The label comes from
 * the review status and the registration flag, and the type given to the constructor hides or
 * shows the type view on every row.
 */
package com.hr.sxzx.yizhan;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanvetix.engine.utils.ImageLoadUtils;

import com.better.appbase.recyclerview.BaseRecyclerViewAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.sxzx.R;
import com.hr.sxzx.yizhan.m.MyJoinYzaBean;

public class MyJoinYzaAdapter extends BaseRecyclerViewAdapter<MyJoinYzaBean.DataBean> {

    /**
     * Fixed for the adapter's life; 1 makes tv_type INVISIBLE, which keeps its space, and any
     * other value shows it.
     */
    private int yz_type;

    public MyJoinYzaAdapter(RecyclerView recyclerView, int yz_type) {
        super(recyclerView, R.layout.item_join_tab_release_activity_layout, null);
        this.yz_type = yz_type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyJoinYzaBean.DataBean item) {
        ImageView sdv_image = helper.getView(R.id.sdv_image);
        ImageLoadUtils.loadImage(mContext, item.getImg(), sdv_image);
        helper.setText(R.id.title, item.getTitle());
        String data = "";
        if (item.getBeginDate() != null) {
            // Takes characters 0-3, 5-6 and 8-9 and joins them with dashes, so a value shaped like
            // yyyy/MM/dd... becomes yyyy-MM-dd; a string shorter than ten characters throws
            // StringIndexOutOfBoundsException.
            data = item.getBeginDate().substring(0, 4) + "-" + item.getBeginDate().substring(5, 7) + "-" + item.getBeginDate().substring(8, 10);
        }
        helper.setText(R.id.date, data);
        helper.setText(R.id.people, item.getMemberName());
        // GONE rather than INVISIBLE, so a record without a member name collapses the whole people
        // row.
        helper.getView(R.id.people_layout).setVisibility(item.getMemberName() != null ? View.VISIBLE : View.GONE);
        TextView tv_state = helper.getView(R.id.tv_state);
        helper.getView(R.id.tv_type).setVisibility(yz_type == 1 ? View.INVISIBLE : View.VISIBLE);

        // Only the approval string leads to the registration branch; any other review status text
        // is shown as it is, in grey.
        if ("审核通过".equals(item.getIsCheck())) {
            if (item.isStatus()) {         //是否报名中，true:是。false:否
                tv_state.setText("报名中");
                tv_state.setTextColor(mContext.getResources().getColor(R.color.main_color));
            } else {
                tv_state.setText("已结束");
                tv_state.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            }
        } else {
            tv_state.setText(item.getIsCheck());
            tv_state.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        }

    }
}
