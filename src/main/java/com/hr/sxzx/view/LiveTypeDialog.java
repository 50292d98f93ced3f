/*
 * Shows a dialog with three live-stream type options and a cancel option. Tapping a type passes
 * that type's string-resource label to the registered listener, and every tap dismisses the
 * dialog. The layout is inflated in onCreate, then the views are looked up, then click handlers
 * are attached, so the views exist only after the dialog is first created.
 */
package com.hr.sxzx.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hr.sxzx.R;

/**
 * 直播类型选择对话框
 */
public class LiveTypeDialog extends Dialog implements View.OnClickListener {

    private Context mContext = null;

    private TextView live_type_training = null;
    private TextView live_type_meeting = null;
    private TextView live_type_activity = null;
    private TextView live_app_cancel = null;
    private LiveTypeListener mListener = null;

    /**
     * The context is kept so the type label strings can be resolved at click time.
     */
    public LiveTypeDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    /**
     * Uses the time_dialog style as the default theme.
     */
    public LiveTypeDialog(Context context) {
        this(context, R.style.time_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_live_type);
        findViewById();
        initListener();
    }

    /**
     * This private no-argument method is separate from Dialog.findViewById(int), which it calls
     * once for each of the four text views.
     */
    private void findViewById(){
        live_type_training = (TextView) findViewById(R.id.live_type_training);
        live_type_meeting = (TextView) findViewById(R.id.live_type_meeting);
        live_type_activity = (TextView) findViewById(R.id.live_type_activity);
        live_app_cancel = (TextView) findViewById(R.id.live_app_cancel);
    }

    private void initListener(){
        live_type_training.setOnClickListener(this);
        live_type_meeting.setOnClickListener(this);
        live_type_activity.setOnClickListener(this);
        live_app_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The cancel view has no case, so it skips the listener and only dismisses. A listener
        // must be set before any type option is tapped, because it is used without a check.
        switch (v.getId()){
            case R.id.live_type_training:
                mListener.getType(mContext.getResources().getString(R.string.type_training));
                break;
            case R.id.live_type_meeting:
                mListener.getType(mContext.getResources().getString(R.string.type_meeting));
                break;
            case R.id.live_type_activity:
                mListener.getType(mContext.getResources().getString(R.string.type_activity));
                break;
        }

        // Runs for every click, including cancel, so each tap closes the dialog.
        dismiss();
    }


    public void setLiveTypeListener(LiveTypeListener listener) {
        mListener = listener;
    }

    /**
     * Receives the chosen type as the text of one of three string resources.
     */
    public interface LiveTypeListener {
        void getType(String type);
    }

}
