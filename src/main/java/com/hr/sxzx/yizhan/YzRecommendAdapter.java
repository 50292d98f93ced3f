/*
 * Binds stage entries to item_yizhan_head_layout rows, showing a title taken from the name and a
 * circle-cropped image. When the list has more than four entries, the last row hides its item
 * layout and shows a total layout with the count given to setTotalNum. setTotalNum stores that
 * count and rebinds every row, so it works whether it is called before or after the data arrives.
 */
package com.hr.sxzx.yizhan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanvetix.engine.utils.ImageLoadUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.sxzx.R;
import com.hr.sxzx.yizhan.m.StageContentBean;

public class YzRecommendAdapter extends BaseQuickAdapter<StageContentBean.DataBean,BaseViewHolder> {

    /**
     * Count shown in the last row's total text; it stays 0 until setTotalNum is called.
     */
    private int totalNum;
    public YzRecommendAdapter() {
        super(R.layout.item_yizhan_head_layout,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, StageContentBean.DataBean bean) {
        TextView tv_title = helper.getView(R.id.tv_title);
        ImageView sdv_image = helper.getView(R.id.sdv_image);
        // Both visibility branches are set because rows are recycled. With 6 entries, position 5
        // shows only the total layout and positions 0 to 4 show only the item layout.
        if (isLastInfo(helper.getLayoutPosition())){
            helper.setText(R.id.total_num,"共"+totalNum+"家");
            helper.getView(R.id.item_layout).setVisibility(View.GONE);
            helper.getView(R.id.total_layout).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.item_layout).setVisibility(View.VISIBLE);
            helper.getView(R.id.total_layout).setVisibility(View.GONE);
        }
        if (bean.getName() != null && bean.getName().length()>0){
            String str = bean.getName();
            String jieguo = "";
            // The title becomes the text inside the full-width parentheses plus the suffix "驿站",
            // so "A（B）" gives "B驿站". The search for the closing bracket starts at the opening one.
            // If there is no closing bracket, the text runs to the end of the name.
            if (str.contains("（")){
                int start = str.indexOf("（");
                int end = str.indexOf("）", start);
                if (end < 0) end = str.length();
                jieguo = str.substring(start+1,end);

                tv_title.setText(jieguo+"驿站");
            }else{
                tv_title.setText(str);
            }

        }

        ImageLoadUtils.loadCropCircleImage(mContext,bean.getImg(),sdv_image);
    }

    /**
     * @param totalNum 总数
     */
    public void setTotalNum(int totalNum){
        this.totalNum = totalNum;
        notifyDataSetChanged();
    }

    /**
     * True only for the last position, and only when there are at least five entries. With four or
     * fewer entries, no row becomes the total row.
     */
    public boolean isLastInfo(int position){
        return getData().size() > 4 && position == getData().size() -1;
    }
}
