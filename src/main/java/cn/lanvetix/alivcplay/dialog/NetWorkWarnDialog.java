/*
 * Untitled warning dialog whose layout is built entirely in code: a centred message above a row
 * with cancel and confirm buttons. Cancel always dismisses. Confirm asks the optional
 * OnSXConfirmListener first. The setters return the dialog, so callers can chain content, listener
 * and show().
 */
package cn.lanvetix.alivcplay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 网络提醒对话框：提示内容 + 取消/确定
 */
public class NetWorkWarnDialog extends Dialog {

    private TextView contentView;
    private OnSXConfirmListener confirmListener;

    public NetWorkWarnDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Converts 16dp to pixels. For example, density 2 gives 32px sides and top, and 16px at
        // the bottom.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout rootView = new LinearLayout(context);
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setPadding(padding, padding, padding, padding / 2);

        contentView = new TextView(context);
        contentView.setGravity(Gravity.CENTER);
        contentView.setPadding(0, padding / 2, 0, padding);
        rootView.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttonLayout = new LinearLayout(context);
        buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
        Button cancelButton = new Button(context);
        cancelButton.setText("取消");
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Button confirmButton = new Button(context);
        confirmButton.setText("确定");
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, confirm behaves like cancel. With a listener, a false return
                // leaves the dialog open, for example so the caller can show something else first.
                if (confirmListener == null || confirmListener.onConfirm()) {
                    dismiss();
                }
            }
        });
        // Zero width with weight 1 on both buttons splits the row into equal halves, whatever the
        // text length.
        buttonLayout.addView(cancelButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttonLayout.addView(confirmButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        rootView.addView(buttonLayout);

        setContentView(rootView);
    }

    public NetWorkWarnDialog setContent(String content) {
        contentView.setText(content);
        return this;
    }

    /**
     * Holds a single listener, so a later call replaces an earlier one.
     */
    public NetWorkWarnDialog addConfirmListener(OnSXConfirmListener listener) {
        confirmListener = listener;
        return this;
    }
}
