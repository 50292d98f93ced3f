package com.hr.sxzx.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.lanvetix.engine.utils.ImageLoadUtils;

import com.better.appbase.recyclerview.BaseRecyclerViewAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.sxzx.R;
import com.hr.sxzx.message.m.JtOrSxyMsgBean;

import java.util.List;

/**
 * Recycler-based list of college messages. It uses the same msg_all_item layout as
 * MsgJtOrSxyAdapter.
 */
public class MsgCollegeAdapter extends BaseRecyclerViewAdapter<JtOrSxyMsgBean.DataBean> {
    public MsgCollegeAdapter(RecyclerView recyclerView, List<JtOrSxyMsgBean.DataBean> data) {
        super(recyclerView, R.layout.msg_all_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final JtOrSxyMsgBean.DataBean item) {
        //isRead: 0:代表未读  1:代表以读
        int isRead = item.getIsRead();
        // Rows are recycled, so the dot is set on every bind. Only isRead values 0 and 1 change
        // it.
        if (isRead == 0) {//未读
            helper.getView(R.id.tv_red_point).setVisibility(View.VISIBLE);
        } else if (isRead == 1) {//已读
            helper.getView(R.id.tv_red_point).setVisibility(View.GONE);
        }
        //加载图片
        ImageView sdv_head = helper.getView(R.id.sdv_head);
        // getDataParams() is read without a null check here, so every item must carry data params.
        ImageLoadUtils.loadImage(mContext, item.getDataParams().getImg(), sdv_head);
        //加载直播间
        helper.setText(R.id.tv_room_name, item.getDataParams().getClassroomName());
        //加载课程 || 专题
        helper.setText(R.id.tv_course_room, item.getDataParams().getTitle());
        //时间
        helper.setText(R.id.tv_data, item.getCreateTime());
    }
}
