/*
 * Builds a search bar in code: a grey field box holding a search icon and a single-line EditText,
 * followed by a cancel text. The constructor lays out the views, then wires the cancel click and
 * the editor action. The keyboard's search action or a hardware Enter press sends the trimmed
 * input to clickSearch, and cancel calls clickCancel. The remaining methods adjust the hint, text,
 * focus and soft keyboard.
 */
package com.hr.sxzx.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanvetix.engine.utils.ScreenUtils;

import com.hr.sxzx.R;

/**
 * 搜索栏：搜索输入框 + 取消，软键盘上点"搜索"开始搜索
 */
public class CommonSearchView extends LinearLayout implements View.OnClickListener {

    private Context mContext = null;
    private EditText mSearchEt = null;//搜索输入框
    private TextView mCancelTv = null;//取消
    private OnCommonSearchListener mListener = null;

    public CommonSearchView(Context context) {
        this(context, null);
    }

    public CommonSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
        // Listeners are attached after initView because they need mSearchEt and mCancelTv to
        // exist.
        setListener();
    }

    private void initView() {
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        // There is no right padding because the cancel text brings its own 12dp horizontal padding
        // to the edge.
        setPadding(ScreenUtils.dip2px(mContext, 10), ScreenUtils.dip2px(mContext, 8), 0, ScreenUtils.dip2px(mContext, 8));

        LinearLayout searchLayout = new LinearLayout(mContext);//输入框背景
        searchLayout.setOrientation(LinearLayout.HORIZONTAL);
        searchLayout.setGravity(Gravity.CENTER_VERTICAL);
        searchLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.line_color));
        searchLayout.setPadding(ScreenUtils.dip2px(mContext, 8), 0, ScreenUtils.dip2px(mContext, 8), 0);
        // Width 0 with weight 1 lets the field box take all the width not used by the cancel text.
        addView(searchLayout, new LayoutParams(0, ScreenUtils.dip2px(mContext, 32), 1));

        ImageView searchIv = new ImageView(mContext);//搜索图标
        searchIv.setImageResource(R.drawable.commom_search);
        searchLayout.addView(searchIv, new LayoutParams(ScreenUtils.dip2px(mContext, 16), ScreenUtils.dip2px(mContext, 16)));

        mSearchEt = new EditText(mContext);
        mSearchEt.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
        mSearchEt.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        mSearchEt.setHintTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        mSearchEt.setTextSize(14);
        mSearchEt.setSingleLine(true);
        mSearchEt.setPadding(ScreenUtils.dip2px(mContext, 5), 0, 0, 0);
        // Shows a search key on the soft keyboard, whose press reaches onEditorAction as
        // IME_ACTION_SEARCH.
        mSearchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mSearchEt.setHint("搜索");
        searchLayout.addView(mSearchEt, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));

        mCancelTv = new TextView(mContext);//取消
        mCancelTv.setText("取消");
        mCancelTv.setTextColor(ContextCompat.getColor(mContext, R.color.main_color));
        mCancelTv.setTextSize(14);
        mCancelTv.setGravity(Gravity.CENTER);
        mCancelTv.setPadding(ScreenUtils.dip2px(mContext, 12), 0, ScreenUtils.dip2px(mContext, 12), 0);
        addView(mCancelTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    private void setListener() {
        mCancelTv.setOnClickListener(this);
        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Hardware Enter counts only on ACTION_DOWN, so the matching key-up does not
                // search a second time.
                boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN;
                if (actionId == EditorInfo.IME_ACTION_SEARCH || enter) {
                    // The keyword is trimmed and may be empty; what to do with "" is left to the
                    // listener.
                    if (mListener != null)
                        mListener.clickSearch(mSearchEt.getText().toString().trim());
                    // Returning true marks the action as handled whether or not a listener is set.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 设置输入框提示文字
     */
    public void setEtHintText(String hintText) {
        if (mSearchEt != null)
            mSearchEt.setHint(hintText);
    }

    /**
     * 清空输入框
     */
    public void cleanEtSearch() {
        if (mSearchEt != null)
            mSearchEt.setText("");
    }

    /**
     * 输入框获取焦点
     */
    public void openFocuse() {
        if (mSearchEt != null) {
            mSearchEt.setFocusable(true);
            mSearchEt.setFocusableInTouchMode(true);
            mSearchEt.requestFocus();
            // Moves the cursor to the end of any existing text, so typing appends to it.
            if (!TextUtils.isEmpty(mSearchEt.getText()))
                mSearchEt.setSelection(mSearchEt.getText().length());
        }
    }

    /**
     * 弹出软键盘
     */
    public void showSoftInputMethod() {
        openFocuse();
        // imm is final so the delayed Runnable can capture it.
        final InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            //等输入框显示出来再弹
            mSearchEt.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs 200 ms after posting, once openFocuse has requested focus on the field.
                    imm.showSoftInput(mSearchEt, InputMethodManager.SHOW_IMPLICIT);
                }
            }, 200);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the cancel text uses this listener; search goes through the editor action instead.
        if (v == mCancelTv && mListener != null)
            mListener.clickCancel();
    }

    public void setOnCommonSearchListener(OnCommonSearchListener listener) {
        this.mListener = listener;
    }

    public interface OnCommonSearchListener {

        void clickSearch(String keyWord);

        void clickCancel();
    }
}
