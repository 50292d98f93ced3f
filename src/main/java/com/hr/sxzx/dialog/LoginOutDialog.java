/*
 * Confirmation dialog with close and confirm choices. The caller builds it and registers an
 * OnConfirmListener. A confirm tap runs that callback and then dismisses the dialog, while close
 * only dismisses it.
 */
package com.hr.sxzx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hr.sxzx.R;

public class LoginOutDialog extends Dialog{

    private Context context =null;
    private TextView tv_close =null;
    private TextView tv_confirm =null;
    private OnConfirmListener confirmListener = null;



    public LoginOutDialog(Context context, int res) {
        super(context,res);
        this.context = context;
    }

    public LoginOutDialog(Context context){
        this(context, R.style.time_dialog);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_login_out);
        // Views can only be looked up after setContentView in onCreate, so the listeners are wired
        // here rather than in the constructor.
        tv_close = findViewById(R.id.tv_close);
        tv_confirm = findViewById(R.id.tv_confirm);
        initListener();
    }


    private void initListener() {
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expects setOnConfirmListener to have been called before the dialog is shown. The
                // callback runs before dismiss.
                confirmListener.confirm();
                dismiss();
            }
        });
    }

    public void setOnConfirmListener(OnConfirmListener confirmListener){
        this.confirmListener = confirmListener;
    }

    public interface OnConfirmListener{
         void confirm();
    }

}
