/*
 * Shows each PushQuestBean as a circular image in an item_push_quest_layout row; no other field of
 * the bean is bound.
 */
package com.hr.sxzx.yizhan;

import android.widget.ImageView;

import cn.lanvetix.engine.utils.ImageLoadUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.sxzx.R;
import com.hr.sxzx.yizhan.m.PushQuestBean;

public class PushQuestAdapter extends BaseQuickAdapter<PushQuestBean, BaseViewHolder> {

    public PushQuestAdapter() {
        // Starts with null data, so rows only appear once data is supplied through the library
        // adapter's own methods.
        super(R.layout.item_push_quest_layout, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, PushQuestBean item) {
        ImageView image = helper.getView(R.id.image);
        ImageLoadUtils.loadCropCircleImage(mContext, item.getImg(), image);
    }
}
