/*
 * Builds a white title bar entirely in code: a back icon on the left, a centred title, and a
 * search icon and a text button that share the right edge, over a thin bottom divider. The
 * constructor creates the children first and only then attaches this view as their click listener.
 * Setters change text, visibility and images on those children. Taps are forwarded to a single
 * OnCommonTitleListener that the caller registers.
 */
package com.hr.sxzx.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanvetix.engine.utils.ScreenUtils;

import com.hr.sxzx.R;

public class CommonTitleView extends RelativeLayout implements View.OnClickListener {

    /**
     * Kept from the constructor because initView builds every child with it.
     */
    private Context mContext = null;
    private ImageView mBackIv = null;//返回图标
    private TextView mTitleTv = null;//标题
    private ImageView mSearchIv = null;//搜索图标
    private TextView mOtherTv = null;//其他,如:编辑,搜索
    private View mLineView = null;//下划线
    private OnCommonTitleListener mListener = null;

    public CommonTitleView(Context context) {
        this(context, null);
    }

    public CommonTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // initView must run before setListener, which dereferences the child views it creates.
        initView();
        setListener();
    }

    private void initView() {

        setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));

        LayoutParams layoutParams = null;

        // The back icon is a 30dp square; 5dp padding on each side leaves a 20dp image area, and
        // the 5dp left margin keeps it off the edge.
        layoutParams = new LayoutParams(ScreenUtils.dip2px(mContext, 30), ScreenUtils.dip2px(mContext, 30));
        mBackIv = new ImageView(mContext);//返回
        mBackIv.setImageResource(R.drawable.black_back_img);
        mBackIv.setPadding(ScreenUtils.dip2px(mContext, 5), ScreenUtils.dip2px(mContext, 5), ScreenUtils.dip2px(mContext, 5), ScreenUtils.dip2px(mContext, 5));
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.setMargins(ScreenUtils.dip2px(mContext, 5), 0, 0, 0);
        addView(mBackIv, layoutParams);

        mTitleTv = new TextView(mContext);//标题
        layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mTitleTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        mTitleTv.setTextSize(18);
        // Single line, cut with an ellipsis at the end once it passes ten ems, so a long title
        // cannot run under the side buttons.
        mTitleTv.setEllipsize(TextUtils.TruncateAt.END);
        mTitleTv.setMaxEms(10);
        mTitleTv.setLines(1);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(mTitleTv, layoutParams);

        mSearchIv = new ImageView(mContext);//搜索图标
        layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mSearchIv.setImageResource(R.drawable.commom_search);
        mSearchIv.setPadding(ScreenUtils.dip2px(mContext, 5), ScreenUtils.dip2px(mContext, 5), ScreenUtils.dip2px(mContext, 5), ScreenUtils.dip2px(mContext, 5));
        // Hidden until setSearchVisible is called; it uses the same right-edge alignment and 10dp
        // margin as the text button below, so if both are shown they overlap.
        mSearchIv.setVisibility(GONE);
        layoutParams.setMargins(0, 0, ScreenUtils.dip2px(mContext, 10), 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(mSearchIv, layoutParams);

        mOtherTv = new TextView(mContext);//编辑
        mOtherTv.setTextColor(ContextCompat.getColor(mContext, R.color.main_color));
        mOtherTv.setTextSize(14);
        mOtherTv.setPadding(ScreenUtils.dip2px(mContext, 5), ScreenUtils.dip2px(mContext, 5), ScreenUtils.dip2px(mContext, 5), ScreenUtils.dip2px(mContext, 5));
        mOtherTv.setGravity(Gravity.CENTER);
        // Hidden by default; setOtherTvText or setOtherTvTextColor reveals it.
        mOtherTv.setVisibility(GONE);
        layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, ScreenUtils.dip2px(mContext, 10), 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(mOtherTv, layoutParams);

        mLineView = new View(mContext);//下划线
        // Full width, 0.5dp high, pinned to the bottom edge as a divider.
        layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(mContext, 0.5f));
        mLineView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.line_color));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        addView(mLineView, layoutParams);
    }

    private void setListener() {
        mBackIv.setOnClickListener(this);
        mSearchIv.setOnClickListener(this);
        mOtherTv.setOnClickListener(this);
    }

    /**
     * 获取右边TextView
     */
    public TextView getRightView() {
        // Returns the live child, so callers can change any of its properties directly, bypassing
        // the visibility handling of the setters below.
        return mOtherTv;
    }

    /**
     * 返回是否可见
     */
    public void setBackVisible(int visible) {
        // visible takes View constants such as VISIBLE, INVISIBLE or GONE.
        if (mBackIv != null)
            mBackIv.setVisibility(visible);
    }

    /**
     * 设置标题
     */
    public void setTitleText(String titleText) {
        if (mTitleTv != null)
            mTitleTv.setText(titleText);
    }

    /**
     * 设置搜索图标是否可见
     */
    public void setSearchVisible(int visible) {
        if (mSearchIv != null)
            mSearchIv.setVisibility(visible);
    }

    /**
     * 设置搜索图表资源
     */
    public void setSearchIvResource(int resource) {
        if (mSearchIv != null)
            mSearchIv.setImageResource(resource);
    }

    /**
     * 设置其他TextView
     */
    public void setOtherTvText(String otherTvText) {
        if (mOtherTv != null) {
            // Only GONE is lifted; a view set to INVISIBLE stays invisible after its text changes.
            if (mOtherTv.getVisibility() == GONE)
                mOtherTv.setVisibility(VISIBLE);
            mOtherTv.setText(otherTvText);
        }
    }

    /**
     * 设置其他TextView可见
     */
    public void setOtherTvVisible(int visible) {
        if (mOtherTv != null)
            mOtherTv.setVisibility(visible);
    }

    /**
     * 设置其他TextView字体颜色
     */
    public void setOtherTvTextColor(int color) {
        if (mOtherTv != null) {
            if (mOtherTv.getVisibility() == GONE)
                mOtherTv.setVisibility(VISIBLE);
            mOtherTv.setTextColor(color);
        }
    }

    /**
     * Taps on the search icon and on the right-hand text both report clickSearch, so one callback
     * serves whichever of the two is shown; with no listener set, taps do nothing.
     */
    @Override
    public void onClick(View v) {
        if (v == mBackIv && mListener != null)
            mListener.clickBack();
        if (v == mSearchIv && mListener != null)
            mListener.clickSearch();
        if (v == mOtherTv && mListener != null)
            mListener.clickSearch();
    }

    /**
     * Replaces any earlier listener; passing null silences all three buttons.
     */
    public void setOnCommonTitleListener(OnCommonTitleListener listener) {
        this.mListener = listener;
    }

    public interface OnCommonTitleListener {

        void clickBack();

        void clickSearch();
    }
}
