/*
 * Bottom sheet dialog offering camera, photo album or cancel, built from dialog_get_image.
 * onCreate pins the window to the bottom at full width, then routes all three buttons to one click
 * handler. That handler forwards a camera or album choice to the registered listener and dismisses
 * on every click.
 */
package com.hr.sxzx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.hr.sxzx.R;

/**
 * 选择图片来源：拍照 / 从相册选择
 */
public class GetImageDialog extends Dialog implements View.OnClickListener {

    private TextView tv_camera = null;
    private TextView tv_photos = null;
    private TextView tv_cancel = null;
    private OnGetImageListener getImageListener = null;

    public GetImageDialog(Context context, int theme) {
        super(context, theme);
    }

    public GetImageDialog(Context context) {
        // Uses the dialogStyle_Bottom theme, unlike the dialog_style default of the other dialogs.
        this(context, R.style.dialogStyle_Bottom);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_get_image);
        //在底部铺满显示
        Window window = getWindow();
        // getWindow can return null, so the layout changes are guarded.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Full screen width, with height wrapping the sheet's content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        tv_camera = (TextView) findViewById(R.id.tv_camera);
        tv_photos = (TextView) findViewById(R.id.tv_photos);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_camera.setOnClickListener(this);
        tv_photos.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Listener calls happen before dismiss; cancel has no case and only dismisses.
            case R.id.tv_camera:
                if (getImageListener != null) {
                    getImageListener.fromCamera();
                }
                break;
            case R.id.tv_photos:
                if (getImageListener != null) {
                    getImageListener.fromPhotos();
                }
                break;
        }
        dismiss();
    }

    public void setOnGetImageListener(OnGetImageListener getImageListener) {
        this.getImageListener = getImageListener;
    }

    /**
     * One callback per choice; cancel has none.
     */
    public interface OnGetImageListener {
        //相册
        void fromPhotos();

        //相机
        void fromCamera();
    }
}
