/*
 * Builds a settings row in code: a white RelativeLayout holding a fixed-height horizontal row plus
 * an indented divider below it. The row has the title on the left and a content text that fills
 * the rest, ending in a drawn right-pointing arrow. The whole view is its own click listener and
 * forwards each click to the registered OnCommonNexListener. The setters only change the title and
 * content views after construction.
 */
package com.hr.sxzx.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanvetix.engine.utils.ScreenUtils;

import com.hr.sxzx.R;

/**
 * 设置项：左边标题，右边内容和向右箭头，点击进入下一步
 */
public class CommonNextView extends RelativeLayout implements View.OnClickListener {

    private Context mContext = null;
    private TextView mTitleTv = null;//标题
    private TextView mContentTv = null;//内容(带箭头)
    private View mLineView = null;//下划线
    private OnCommonNexListener mListener = null;

    public CommonNextView(Context context) {
        this(context, null);
    }

    public CommonNextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
        // The view registers itself here; a later setOnClickListener call from outside would
        // replace it and stop clickCommonNext from firing.
        setOnClickListener(this);
    }

    private void initView() {

        setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));

        LinearLayout rowLayout = new LinearLayout(mContext);//标题和内容
        rowLayout.setOrientation(LinearLayout.HORIZONTAL);
        rowLayout.setGravity(Gravity.CENTER_VERTICAL);
        rowLayout.setPadding(ScreenUtils.dip2px(mContext, 15), 0, ScreenUtils.dip2px(mContext, 15), 0);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(mContext, 50));
        // The divider is placed BELOW the row by id, so the row needs one; generateViewId returns
        // an id that does not clash with resource-generated ids.
        rowLayout.setId(View.generateViewId());
        addView(rowLayout, layoutParams);

        mTitleTv = new TextView(mContext);//标题
        mTitleTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        mTitleTv.setTextSize(15);
        mTitleTv.setLines(1);
        rowLayout.addView(mTitleTv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        mContentTv = new TextView(mContext);//内容
        mContentTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        mContentTv.setTextSize(14);
        mContentTv.setLines(1);
        mContentTv.setEllipsize(TextUtils.TruncateAt.END);
        mContentTv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        mContentTv.setCompoundDrawablePadding(ScreenUtils.dip2px(mContext, 5));
        // The arrow is a drawable at the content view's end, so it sits at the row's right edge
        // because that view stretches to fill the row.
        mContentTv.setCompoundDrawablesWithIntrinsicBounds(null, null,
                new ArrowDrawable(ScreenUtils.dip2px(mContext, 7), ScreenUtils.dip2px(mContext, 12),
                        ContextCompat.getColor(mContext, R.color.color_999999)), null);
        // Width 0 with weight 1 makes the content take all the space left after the title, so long
        // content is cut with an ellipsis instead of pushing the title.
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        contentParams.setMargins(ScreenUtils.dip2px(mContext, 15), 0, 0, 0);
        rowLayout.addView(mContentTv, contentParams);

        mLineView = new View(mContext);//下划线
        layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(mContext, 0.5f));
        mLineView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.line_color));
        layoutParams.addRule(RelativeLayout.BELOW, rowLayout.getId());
        // A 15dp left margin matches the row padding, so the divider starts under the title text.
        layoutParams.setMargins(ScreenUtils.dip2px(mContext, 15), 0, 0, 0);
        addView(mLineView, layoutParams);
    }

    /**
     * 设置标题
     */
    public void setTitleText(String titleText) {
        if (mTitleTv != null)
            mTitleTv.setText(titleText);
    }

    /**
     * 设置标题颜色
     */
    public void setTitleColor(int color) {
        if (mTitleTv != null)
            mTitleTv.setTextColor(color);
    }

    /**
     * 设置内容
     */
    public void setContextText(String contextText) {
        if (mContentTv != null)
            mContentTv.setText(contextText);
    }

    /**
     * 内容靠右显示
     */
    public void setContextRight() {
        // With the default left gravity the text sits just after the title; right gravity moves it
        // next to the arrow.
        if (mContentTv != null)
            mContentTv.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
    }

    /**
     * 获取内容TextView
     */
    public TextView getTvContent() {
        return mContentTv;
    }

    @Override
    public void onClick(View v) {
        // Clicks anywhere on the row arrive here; without a listener they do nothing.
        if (mListener != null)
            mListener.clickCommonNext();
    }

    public void setOnCommonNexListener(OnCommonNexListener listener) {
        this.mListener = listener;
    }

    public interface OnCommonNexListener {

        void clickCommonNext();
    }

    /**
     * 向右的箭头
     */
    private static class ArrowDrawable extends Drawable {

        private final int width;
        private final int height;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        ArrowDrawable(int width, int height, int color) {
            this.width = width;
            this.height = height;
            paint.setColor(color);
            paint.setStyle(Paint.Style.STROKE);
            // Stroke width is a quarter of the arrow width but at least 2px; for example, 21px
            // wide gives 5.25px.
            paint.setStrokeWidth(Math.max(2, width / 4f));
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            // Insetting by half the stroke keeps the round caps and joins inside the bounds, which
            // setCompoundDrawablesWithIntrinsicBounds sets to width by height.
            float inset = paint.getStrokeWidth() / 2;
            path.reset();
            // Top-left to right-middle to bottom-left traces a ">" chevron.
            path.moveTo(b.left + inset, b.top + inset);
            path.lineTo(b.right - inset, b.exactCenterY());
            path.lineTo(b.left + inset, b.bottom - inset);
            canvas.drawPath(path, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return width;
        }

        @Override
        public int getIntrinsicHeight() {
            return height;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Only the stroke is painted and the rest stays transparent, so the drawable reports
            // itself as translucent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
