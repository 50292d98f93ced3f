/*
 * Fills room_sxy_item rows for each MySXYListBean.ObjBean with a circle-cropped head image, name,
 * description and address. It starts empty, and taps on the row container are passed on as child
 * clicks rather than handled here.
 */
package com.hr.sxzx.homepage;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import cn.lanvetix.engine.utils.ImageLoadUtils;

import com.better.appbase.recyclerview.BaseRecyclerViewAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.sxzx.R;
import com.hr.sxzx.homepage.m.MySXYListBean;

public class MyCollegeAdapter extends BaseRecyclerViewAdapter<MySXYListBean.ObjBean> {

    public MyCollegeAdapter(RecyclerView recyclerView) {
        super(recyclerView,R.layout.room_sxy_item,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MySXYListBean.ObjBean item) {

        // Registers the row container, so the owning screen's child-click callback decides what a
        // tap does.
        helper.addOnClickListener(R.id.ll_sxy_item);

        ImageView sdv_head = helper.getView(R.id.img_head);
        ImageLoadUtils.loadCropCircleImage(mContext,item.getIMG(),sdv_head,0);

        helper.setText(R.id.tv_sxy_name,item.getNAME());
        helper.setText(R.id.tv_sxy_desc,item.getROOM_DESC());
        helper.setText(R.id.tv_sxy_address,item.getADDRESS());
    }



}
