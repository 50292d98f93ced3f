/*
 * Builds a vertical white bar that holds a 45dp horizontal RadioGroup with a 1dp main-color line
 * below it. setTabView fills the group with one equal-width radio button per TabStyleBean and sets
 * the line's layout weight. Both children are created in the constructor, so setTabView works any
 * time after construction. Each call appends buttons rather than replacing the existing ones.
 */
package com.hr.sxzx.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.lanvetix.engine.utils.LogUtils;
import cn.lanvetix.engine.utils.SxUtils;

import com.hr.sxzx.R;
import com.hr.sxzx.model.TabStyleBean;

import java.util.List;

/**
 * 描述：选择按钮
 */
public class SelectTabView extends LinearLayout {

    private Context context = null;

    private RadioGroup radioGroup = null;
    private ImageView lineIv = null;

    public SelectTabView(Context context) {
        this(context, null);
    }

    /**
     * Builds both children at construction, before any tabs exist.
     */
    public SelectTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
        initListener();
    }

    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));

        radioGroup = new RadioGroup(context);
        // The row is 45dp tall, converted to pixels with SxUtils.dip2px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, SxUtils.dip2px(context, 45));
        radioGroup.setOrientation(LinearLayout.HORIZONTAL);
        addView(radioGroup, params);

        lineIv = new ImageView(context);
        // The line is 1dp tall and spans the full width.
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, SxUtils.dip2px(context, 1));
        lineIv.setBackgroundColor(ContextCompat.getColor(context, R.color.main_color));
        addView(lineIv, params1);
    }

    private void initListener() {

    }

    public void setTabView(List<TabStyleBean> list) {
        // A null or empty list adds nothing and leaves the line unchanged.
        if (list == null || list.size() == 0) return;
        if (radioGroup != null) {
            for (int i = 0; i < list.size(); i++) {
                RadioButton childBtn = new RadioButton(context);
                childBtn.setGravity(Gravity.CENTER);
                // A transparent button drawable hides the radio circle, leaving only the centered
                // text.
                childBtn.setButtonDrawable(getResources().getDrawable(android.R.color.transparent));
                // A width of 0 with weight 1 gives every tab an equal share of the row.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
                childBtn.setLayoutParams(layoutParams);
                // The default text color is the selector resource; a bean may override it below.
                childBtn.setTextColor(ContextCompat.getColorStateList(context, R.color.select_tab_selector));
                TabStyleBean styleBean = list.get(i);
                // A null bean still adds a button, with no text and the default style.
                if (styleBean != null) {
                    childBtn.setText(styleBean.getText());
                    // A color of 0 means unset and keeps the selector; any other value becomes a
                    // single fixed color that no longer changes with the checked state.
                    if (styleBean.getTextColor() == 0) {
                        childBtn.setTextColor(ContextCompat.getColorStateList(context, R.color.select_tab_selector));
                    } else {
                        childBtn.setTextColor(styleBean.getTextColor());
                    }
                    // A size of 0 falls back to 15 in scaled units; any other size is used as
                    // given.
                    if (styleBean.getTextSize() == 0) {
                        childBtn.setTextSize(15);
                    } else {
                        childBtn.setTextSize(styleBean.getTextSize());
                    }
                }
                // Buttons are appended, so a second call adds a second set of tabs after the
                // first.
                radioGroup.addView(childBtn);
                LogUtils.d("SelectTabView + childBtn: " + childBtn);
            }
        }
        if (lineIv != null) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lineIv.getLayoutParams();
            // The weight is the screen width divided by the tab count; for example, a width of
            // 1080 with 4 tabs gives 270.
            params.weight = SxUtils.screenWidth(context) / list.size();
            lineIv.setLayoutParams(params);
            LogUtils.d("SelectTabView + lineIv: " + lineIv);
        }

    }
}
