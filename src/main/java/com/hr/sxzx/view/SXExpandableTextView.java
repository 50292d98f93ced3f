/*
 * Shows text that collapses to three lines with a right-aligned toggle label below it when the
 * text is longer. setText stores the text and sets a relayout flag. The next onMeasure then
 * measures once with unlimited lines to count them. If the count exceeds the limit, it caps the
 * lines, shows the toggle and measures again. Taps on either the text or the toggle flip between
 * collapsed and expanded, but only while the toggle is visible.
 */
package com.hr.sxzx.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanvetix.engine.utils.ScreenUtils;

import com.hr.sxzx.R;

/**
 * 可展开/收起的文字：超过 MAX_COLLAPSED_LINES 行时先收起，点"展开"看全文
 */
public class SXExpandableTextView extends LinearLayout implements View.OnClickListener {

    /**
     * Lines shown while collapsed. A text with exactly this many lines never gets a toggle.
     */
    private static final int MAX_COLLAPSED_LINES = 3;

    private Context mContext;
    private TextView mTv;//文字
    private TextView mToggleTv;//展开/收起
    private boolean mRelayout = false;//文字变了，需要重新判断行数
    /**
     * Starts collapsed, and setText collapses it again for each new text.
     */
    private boolean mCollapsed = true;

    public SXExpandableTextView(Context context) {
        this(context, null);
    }

    public SXExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        setOrientation(LinearLayout.VERTICAL);

        mTv = new TextView(mContext);
        mTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        mTv.setTextSize(14);
        mTv.setLineSpacing(ScreenUtils.dip2px(mContext, 3), 1.0f);
        addView(mTv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mToggleTv = new TextView(mContext);
        mToggleTv.setTextColor(ContextCompat.getColor(mContext, R.color.main_color));
        mToggleTv.setTextSize(14);
        mToggleTv.setGravity(Gravity.RIGHT);
        mToggleTv.setPadding(0, ScreenUtils.dip2px(mContext, 5), 0, ScreenUtils.dip2px(mContext, 5));
        mToggleTv.setText("展开");
        mToggleTv.setVisibility(GONE);
        addView(mToggleTv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mToggleTv.setOnClickListener(this);
        // Tapping the text itself toggles as well; onClick ignores taps when there is nothing to
        // expand.
        mTv.setOnClickListener(this);
    }

    public void setText(CharSequence text) {
        // Setting both flags makes the next measure recount lines from scratch for the new text.
        mRelayout = true;
        mCollapsed = true;
        mTv.setText(text);
        // Null or empty text hides the whole view, which also skips the line check in onMeasure.
        setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
        requestLayout();
    }

    @Override
    public void onClick(View v) {
        // The toggle is visible only after onMeasure has found more than three lines, so shorter
        // texts ignore taps.
        if (mToggleTv.getVisibility() != VISIBLE) {
            return;//没有超出行数，不用展开
        }
        mCollapsed = !mCollapsed;
        // Changing max lines makes the TextView request a new layout. The relayout flag is already
        // cleared, so that pass is a plain measure.
        mTv.setMaxLines(mCollapsed ? MAX_COLLAPSED_LINES : Integer.MAX_VALUE);
        mToggleTv.setText(mCollapsed ? "展开" : "收起");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures normally unless new text is waiting for its line count, so toggling never
        // recounts.
        if (!mRelayout || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Cleared before measuring, so later passes for the same text skip the two-step measure.
        mRelayout = false;

        //先按全文量一次，看看有几行
        mToggleTv.setVisibility(GONE);
        mTv.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With three or fewer lines the toggle stays gone and the full-text measurement is kept.
        if (mTv.getLineCount() <= MAX_COLLAPSED_LINES) {
            return;
        }

        if (mCollapsed) {
            mTv.setMaxLines(MAX_COLLAPSED_LINES);
        }
        mToggleTv.setText(mCollapsed ? "展开" : "收起");
        mToggleTv.setVisibility(VISIBLE);
        // Measured again, because capping the lines and showing the toggle change the height found
        // in the first pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
