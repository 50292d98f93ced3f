/*
 * EditText that shows a clear icon as its right compound drawable while it is focused and not
 * empty, and empties the text when a touch ends over that icon. The icon is the right drawable
 * from the layout if one is set; otherwise it is a system clear icon sized to 1.2 × the text size.
 * The text watcher updates the icon while focused, and onFocusChanged updates it on every focus
 * change.
 */
package com.better.appbase.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 带清除按钮的输入框：有焦点且有内容时右侧显示清除图标，点击清空
 */
public class MClearEditText extends AppCompatEditText {

    private Drawable clearDrawable;
    /**
     * Copy of the focus state, so the text watcher leaves the icon alone when text changes without
     * focus, such as a setText from code.
     */
    private boolean hasFocus;

    public MClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // 布局里设置了 drawableRight 就用它，否则用系统的清除图标
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
            if (clearDrawable != null) {
                // Bounds are needed because setCompoundDrawables uses the drawable's own bounds;
                // e.g. 42px text gives a 50px icon.
                int size = (int) (getTextSize() * 1.2f);
                clearDrawable.setBounds(0, 0, size, size);
            }
        }
        // Starts hidden; gaining focus with text, or typing while focused, shows it.
        setClearIconVisible(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (hasFocus) {
                    setClearIconVisible(s.length() > 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        hasFocus = focused;
        setClearIconVisible(focused && getText() != null && getText().length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reads the current right drawable, so the tap zone exists only while the icon is shown.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            int right = getWidth() - getPaddingRight();
            // The tap zone is the icon's width measured in from the right padding edge, over the
            // view's full height.
            int left = right - getCompoundDrawables()[2].getBounds().width();
            if (event.getX() >= left && event.getX() <= right) {
                // Returns true to consume the release, so the EditText does not also handle it.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // Keeps the left, top and bottom drawables and swaps only the right one.
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }
}
