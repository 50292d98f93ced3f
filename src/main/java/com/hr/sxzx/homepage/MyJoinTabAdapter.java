/*
 * Renders a row of tab titles in which one position is highlighted and the last tab may show a
 * switch button. setSelectPosition and setShowSwitch store their state and call
 * notifyDataSetChanged, so every row rebinds through convert with the new look.
 */
package com.hr.sxzx.homepage;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.sxzx.R;

import java.util.List;

public class MyJoinTabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Starts at 1, so the second tab is highlighted until setSelectPosition is called.
     */
    private int selectPosition = 1;
    private boolean isShowSwitch = false;


    public MyJoinTabAdapter(@Nullable List<String> data) {
        super(R.layout.item_join_fragment_tab, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.title, item);
        TextView title = (TextView) helper.getView(R.id.title);
        if(helper.getLayoutPosition() == selectPosition){
            title.setTextColor(Color.WHITE);
            title.getPaint().setFakeBoldText(true);
        }else{
            // Unselected titles use alpha 153 of 255, about 60% opaque white, and drop the fake
            // bold.
            title.setTextColor(Color.argb(153, 255, 255, 255));
            title.getPaint().setFakeBoldText(false);
        }

        // The switch is visible only when all three conditions hold. For example, with three tabs,
        // selectPosition 2 and isShowSwitch true, row 2 shows it and rows 0 and 1 hide it.
        if (helper.getLayoutPosition() == selectPosition
                && helper.getLayoutPosition() == getData().size() -1
                && isShowSwitch) {

            helper.getView(R.id.btn_switch).setVisibility(View.VISIBLE);
        } else {

            helper.getView(R.id.btn_switch).setVisibility(View.GONE);
        }
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    public void setShowSwitch(boolean showSwitch) {
        isShowSwitch = showSwitch;
        notifyDataSetChanged();
    }

    public boolean isShowSwitch() {
        return isShowSwitch;
    }


    public int getSelectPosition() {
        return selectPosition;
    }
}
