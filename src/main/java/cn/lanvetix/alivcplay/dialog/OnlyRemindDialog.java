/*
 * Untitled reminder dialog built in code: a centred message above one full-width button that only
 * dismisses. The padding matches NetWorkWarnDialog, so the two dialogs look alike.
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
 * 仅提醒的对话框：提示内容 + 知道了
 */
public class OnlyRemindDialog extends Dialog {

    private TextView contentView;

    public OnlyRemindDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // 16dp in pixels; for example, density 3 gives 48px, so the bottom padding is 24px.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout rootView = new LinearLayout(context);
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setPadding(padding, padding, padding, padding / 2);

        contentView = new TextView(context);
        contentView.setGravity(Gravity.CENTER);
        contentView.setPadding(0, padding / 2, 0, padding);
        rootView.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        Button okButton = new Button(context);
        okButton.setText("知道了");
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // A single button spans the full width, unlike the two-button row of the warning dialog.
        rootView.addView(okButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(rootView);
    }

    /**
     * Returns void, so unlike NetWorkWarnDialog.setContent this call cannot be chained; call
     * show() separately.
     */
    public void setContent(String content) {
        contentView.setText(content);
    }
}
