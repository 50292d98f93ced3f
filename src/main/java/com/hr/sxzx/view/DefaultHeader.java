/*
 * Builds the pull-down refresh header for a SpringView container: a spinner beside a column with a
 * status label and a "last refreshed" line. getView must run first, since it creates every view
 * the callbacks use. Each drag stage updates those views: onPreDrag resets the label and formats
 * the time since the last refresh, onLimitDes switches to release text, onStartAnim records the
 * refresh time and shows the spinner, and onFinishAnim resets. freshTime is the only state kept
 * across refreshes.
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
import com.liaoinstan.springview.container.BaseHeader;

/**
 * SpringView 下拉刷新的头部：状态文字 + 上次刷新时间
 */
public class DefaultHeader extends BaseHeader {

    private Context context;
    /**
     * Zero means no refresh has started yet, which keeps the time line hidden. Otherwise it holds
     * the epoch millis stamped in onStartAnim.
     */
    private long freshTime = 0;//上次刷新的时间
    private TextView headerTitle;
    private TextView headerTime;
    private ProgressBar headerProgress;

    public DefaultHeader(Context context) {
        this.context = context;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER);
        root.setMinimumHeight(ScreenUtils.dip2px(context, 60));

        int size = ScreenUtils.dip2px(context, 20);
        headerProgress = new ProgressBar(context);
        headerProgress.setVisibility(View.GONE);
        root.addView(headerProgress, new LinearLayout.LayoutParams(size, size));

        LinearLayout textLayout = new LinearLayout(context);
        textLayout.setOrientation(LinearLayout.VERTICAL);
        // The title and time lines are centered horizontally within their column, so the shorter
        // line is centered under the longer one.
        textLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = ScreenUtils.dip2px(context, 8);
        root.addView(textLayout, textParams);

        headerTitle = new TextView(context);
        headerTitle.setTextSize(14);
        headerTitle.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        headerTitle.setText("下拉刷新");
        textLayout.addView(headerTitle);

        headerTime = new TextView(context);
        headerTime.setTextSize(12);
        headerTime.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        // Hidden until the first refresh, because onPreDrag only shows it once freshTime is set.
        headerTime.setVisibility(View.GONE);
        textLayout.addView(headerTime);
        return root;
    }

    @Override
    public void onPreDrag(View rootView) {
        headerProgress.setVisibility(View.GONE);
        headerTitle.setText("下拉刷新");
        // Before any refresh there is no time to report, so the line stays gone.
        if (freshTime == 0) {
            headerTime.setVisibility(View.GONE);
        } else {
            // Whole minutes since the refresh, truncated toward zero. The branches choose the
            // unit: 0 gives "just now", 45 gives 45 minutes, 90 gives 1 hour, and 3000 gives 50
            // hours and then 2 days.
            int minutes = (int) ((System.currentTimeMillis() - freshTime) / 1000 / 60);
            if (minutes == 0) {
                headerTime.setText("刚刚刷新");
            } else if (minutes < 60) {
                headerTime.setText(minutes + "分钟前刷新");
            } else if (minutes < 60 * 24) {
                headerTime.setText(minutes / 60 + "小时前刷新");
            } else {
                headerTime.setText(minutes / 60 / 24 + "天前刷新");
            }
            headerTime.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opposite of the footer: false here means pulled down past the threshold, so the label asks
     * the user to release.
     */
    @Override
    public void onLimitDes(View rootView, boolean upORdown) {
        //upORdown为false：向下拉过了临界点
        headerTitle.setText(upORdown ? "下拉刷新" : "松开刷新");
    }

    @Override
    public void onStartAnim() {
        // Stamped when loading starts rather than when it finishes, so the next onPreDrag measures
        // from the start of the last refresh.
        freshTime = System.currentTimeMillis();
        headerProgress.setVisibility(View.VISIBLE);
        headerTitle.setText("正在刷新...");
    }

    @Override
    public void onFinishAnim() {
        headerProgress.setVisibility(View.GONE);
        headerTitle.setText("下拉刷新");
    }
}
