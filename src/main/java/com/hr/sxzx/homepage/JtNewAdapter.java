/*
 * Binds lecture-room rows in a RecyclerView, highlights a search keyword and opens a room's course
 * list on a login-guarded tap. convert fills the avatar, the texts and the two coloured counters
 * for each item. It then attaches a new click listener that captures that item's room id and owner
 * name.
 */
package com.hr.sxzx.homepage;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.utils.ImageLoadUtils;

import com.better.appbase.recyclerview.BaseRecyclerViewAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.sxzx.R;
import com.hr.sxzx.homepage.m.JTListBean;
import com.hr.sxzx.live.v.SxCourseListActivity;
import com.hr.sxzx.utils.StringUtils;

public class JtNewAdapter extends BaseRecyclerViewAdapter<JTListBean.DataBean> {
    private BaseActivity activity;
    /**
     * An empty string means no highlighting; any other value colours matches in the name,
     * description and owner line on the next bind.
     */
    private String searchContent = "";

    /**
     * 关键字搜索使用
     *
     * @param searchContent
     */
    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public JtNewAdapter(BaseActivity activity, RecyclerView recyclerView) {
        // The null third argument is passed as the adapter's initial data.
        super(recyclerView, R.layout.room_jt_item, null);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, JTListBean.DataBean item) {
        ImageView sdv_head = helper.getView(R.id.sdv_head);
        // The avatar is loaded as a circle-cropped image into the sdv_head view.
        ImageLoadUtils.loadCropCircleImage(mContext,item.getImg(),sdv_head,0);

        if(!"".equals(searchContent)){
            helper.setText(R.id.tv_jt_name,StringUtils.getMatchText(item.getName(),searchContent, ContextCompat.getColor(mContext,R.color.color_e72a3e)));
            helper.setText(R.id.tv_jt_introduce,StringUtils.getMatchText(item.getRoomDesc(),searchContent, ContextCompat.getColor(mContext,R.color.color_e72a3e)));
            helper.setText(R.id.tv_jt_qunzhu,StringUtils.getMatchText("师兄：" + item.getMemberName(),searchContent, ContextCompat.getColor(mContext,R.color.color_e72a3e)));
        } else{
            helper.setText(R.id.tv_jt_name,item.getName());
            helper.setText(R.id.tv_jt_introduce,item.getRoomDesc());
            helper.setText(R.id.tv_jt_qunzhu,"师兄：" + item.getMemberName());
        }

        String classNumber = "开课 " + item.getAttendClassNumber() + " 次";
        // Colours only the number: for "开课 12 次", index 3 is just past "开课 " and length-2 (7-2=5)
        // stops before " 次".
        helper.setText(R.id.tv_open_num,StringUtils.getColorString(classNumber,3,classNumber.length()-2,ContextCompat.getColor(mContext,R.color.main_color)));
        String curNum = "成员 " + item.getCurNum() + " 人";
        helper.setText(R.id.tv_member_num,StringUtils.getColorString(curNum,3,curNum.length()-2,ContextCompat.getColor(mContext,R.color.main_color)));
        helper.getView(R.id.ll_jt_item).setOnClickListener(new JudgeLoginClickListener() {
            @Override
            public void hasLogin() {
                Intent intent = new Intent(mContext, SxCourseListActivity.class);
                intent.putExtra("roomType", "1");
                intent.putExtra("roomId", item.getRoomId());
                intent.putExtra("jiangTangOwner", item.getMemberName());
                // Launched from the stored activity rather than mContext, so the
                // overridePendingTransition call needs no cast.
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.activity_in_from_left,
                        R.anim.activity_out_from_right);
            }
        });
    }
}
