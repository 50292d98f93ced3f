/*
 * Bottom-anchored dialog with a comment box and a send button, built in code without a layout
 * file. The constructor builds the views, onCreate pins the window to the bottom at full width and
 * keeps the keyboard open, and show focuses the input. Send trims the text; empty text gets a
 * toast and stops there, otherwise the text goes to the OnCommentTextListener. The dialog neither
 * closes nor clears itself; the caller uses clearComment or dismisses it.
 */
package com.better.appbase.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.better.appbase.utils.ToastTools;

/**
 * 底部评论输入框：输入内容后点发送，通过 OnCommentTextListener 把内容交给调用方
 */
public class ReplyCommentDialog extends Dialog {

    private EditText etComment;
    private OnCommentTextListener onCommentTextListener;

    public ReplyCommentDialog(Context context) {
        super(context);
        // requestWindowFeature has to come before content is set, so it runs ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(createContentView(context));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs the first time the dialog is shown, after the content view already exists.
        Window window = getWindow();
        if (window != null) {
            // Replaces the theme's window background with plain white.
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // ALWAYS_VISIBLE opens the keyboard when the dialog shows, and ADJUST_RESIZE shrinks
            // the window so the bar stays above the keyboard.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    private View createContentView(Context context) {
        // 10dp in pixels, reused for most spacing, e.g. 30px at density 3.0.
        int dp10 = dp2px(context, 10);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(dp10, dp10, dp10, dp10);

        etComment = new EditText(context);
        // Light gray fill with 4dp rounded corners behind the input.
        GradientDrawable inputBackground = new GradientDrawable();
        inputBackground.setColor(Color.parseColor("#f2f2f2"));
        inputBackground.setCornerRadius(dp2px(context, 4));
        etComment.setBackgroundDrawable(inputBackground);
        etComment.setPadding(dp10, dp2px(context, 8), dp10, dp2px(context, 8));
        etComment.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        etComment.setTextColor(Color.parseColor("#333333"));
        etComment.setHint("说点什么吧...");
        etComment.setHintTextColor(Color.parseColor("#999999"));
        // The input grows with its text up to 4 lines.
        etComment.setMaxLines(4);
        // Width 0 with weight 1 gives the input all the width left after the send button.
        LinearLayout.LayoutParams inputParams = new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        root.addView(etComment, inputParams);

        TextView tvSend = new TextView(context);
        tvSend.setText("发送");
        tvSend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvSend.setTextColor(Color.parseColor("#e72a3e"));
        tvSend.setGravity(Gravity.CENTER);
        // 15dp on the left and 5dp on the right, which separates the button from the input.
        tvSend.setPadding(dp10 + dp10 / 2, dp10, dp10 / 2, dp10);
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so input made only of whitespace counts as empty.
                String text = etComment.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    ToastTools.showToast("请输入内容");
                    return;
                }
                // Without a listener a send does nothing, and the text stays in the box.
                if (onCommentTextListener != null) {
                    onCommentTextListener.getCommentText(text);
                }
            }
        });
        root.addView(tvSend, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void show() {
        super.show();
        // Requested after super.show(), once the window exists, so the input holds focus when the
        // keyboard opens.
        etComment.requestFocus();
    }

    /**
     * 清空已输入的内容(发送成功后调用)
     */
    public void clearComment() {
        etComment.setText("");
    }

    public void setOnCommentTextListener(OnCommentTextListener onCommentTextListener) {
        this.onCommentTextListener = onCommentTextListener;
    }

    /**
     * The cast truncates, e.g. 4dp at density 1.5 gives 6px and 8dp at 2.75 gives 22px.
     */
    private static int dp2px(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    public interface OnCommentTextListener {
        void getCommentText(String commentText);
    }
}
