/*
 * Small working replacement for SpringView (not served by any registry): the stock "查看更多" footer,
 * a spinner and a line of text that follow the pull-up state.
 */
package com.liaoinstan.springview.container;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class DefaultFooter extends BaseFooter {

    private final Context context;
    private TextView footerTitle;
    private ProgressBar footerProgressbar;

    public DefaultFooter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER);
        root.setMinimumHeight((int) (60 * density));

        int size = (int) (20 * density);
        footerProgressbar = new ProgressBar(context);
        footerProgressbar.setVisibility(View.GONE);
        root.addView(footerProgressbar, new LinearLayout.LayoutParams(size, size));

        footerTitle = new TextView(context);
        footerTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        footerTitle.setTextColor(Color.GRAY);
        footerTitle.setText("查看更多");
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.leftMargin = (int) (8 * density);
        root.addView(footerTitle, titleParams);
        return root;
    }

    @Override
    public void onPreDrag(View rootView) {
        footerProgressbar.setVisibility(View.GONE);
        footerTitle.setText("查看更多");
    }

    @Override
    public void onLimitDes(View rootView, boolean upORdown) {
        footerTitle.setText(upORdown ? "松开载入更多" : "查看更多");
    }

    @Override
    public void onStartAnim() {
        footerProgressbar.setVisibility(View.VISIBLE);
        footerTitle.setText("正在加载...");
    }

    @Override
    public void onFinishAnim() {
        footerProgressbar.setVisibility(View.GONE);
        footerTitle.setText("查看更多");
    }
}
