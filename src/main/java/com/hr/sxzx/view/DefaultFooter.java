/*
 * Builds the pull-up "load more" footer for a SpringView container: a centered row holding a
 * hidden progress spinner and a gray label. The container then drives it through drag stages by
 * calling its overrides, and each call only swaps the label text or the spinner's visibility.
 * getView must run before any other callback, because it creates the two views every later method
 * touches. onPreDrag and onFinishAnim put the footer back to its idle text, onLimitDes switches
 * between idle and release text, and onStartAnim shows the spinner while loading runs.
 */
package com.hr.sxzx.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.lanvetix.engine.utils.ScreenUtils;

import com.hr.sxzx.R;
import com.liaoinstan.springview.container.BaseFooter;

/**
 * SpringView 上拉加载更多的尾部
 */
public class DefaultFooter extends BaseFooter {

    /**
     * Kept from the constructor because getView builds its views in code with this context and
     * ignores the inflater it is handed.
     */
    private Context context;
    private TextView footerTitle;
    private ProgressBar footerProgress;

    public DefaultFooter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER);
        // At least 60dp tall, so the footer keeps its height whether or not the spinner is
        // showing.
        root.setMinimumHeight(ScreenUtils.dip2px(context, 60));

        int size = ScreenUtils.dip2px(context, 20);
        footerProgress = new ProgressBar(context);
        // The spinner starts hidden, and onStartAnim is the only place that makes it visible.
        footerProgress.setVisibility(View.GONE);
        root.addView(footerProgress, new LinearLayout.LayoutParams(size, size));

        footerTitle = new TextView(context);
        footerTitle.setTextSize(14);
        footerTitle.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        footerTitle.setText("上拉加载更多");
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 8dp gap stays even while the spinner is gone, so the idle label sits slightly right
        // of center.
        titleParams.leftMargin = ScreenUtils.dip2px(context, 8);
        root.addView(footerTitle, titleParams);
        return root;
    }

    @Override
    public void onPreDrag(View rootView) {
        footerProgress.setVisibility(View.GONE);
        footerTitle.setText("上拉加载更多");
    }

    /**
     * A true flag means the drag went past the threshold, so the label asks the user to release.
     * Falling back below the threshold restores the idle text.
     */
    @Override
    public void onLimitDes(View rootView, boolean upORdown) {
        //upORdown为true：向上拉过了临界点
        footerTitle.setText(upORdown ? "松开加载更多" : "上拉加载更多");
    }

    @Override
    public void onStartAnim() {
        footerProgress.setVisibility(View.VISIBLE);
        footerTitle.setText("正在加载...");
    }

    @Override
    public void onFinishAnim() {
        footerProgress.setVisibility(View.GONE);
        footerTitle.setText("上拉加载更多");
    }
}
