/*
 * A popup offering to save an image. onCreatePopupView inflates the layout, looks up the
 * background and save views, and attaches their listeners. getClickToDismissView and initAnimaView
 * search the same popupView, so they rely on onCreatePopupView having run first. Tapping the
 * background dismisses the popup; tapping save calls the registered OnSavePhotoListener and then
 * dismisses.
 */
package com.hr.sxzx.myabout.v;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hr.sxzx.R;
import com.hr.sxzx.view.popupwindow.BasePopupWindow;

public class SaveImagePopup extends BasePopupWindow {
    /**
     * Null until onCreatePopupView inflates it; the other view lookups depend on it.
     */
    private View popupView = null;
    private RelativeLayout rl_parent = null;
    private TextView tv_save = null;
    private OnSavePhotoListener photoListener = null;

    public SaveImagePopup(Activity context) {
        super(context);
    }

    @Override
    protected Animation initShowAnimation() {
        return getTranslateAnimation(500, 0, 300);
    }

    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.tv_cancel);
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_save_image, null);
        rl_parent = (RelativeLayout) popupView.findViewById(R.id.rl_parent);
        tv_save = (TextView) popupView.findViewById(R.id.tv_save);
        // Listeners are attached only after rl_parent and tv_save are found, since initListener
        // uses both.
        initListener();
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.ll_parent);
    }

    private void initListener() {
        rl_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, tapping save does nothing and the popup stays open.
                if (null != photoListener) {
                    photoListener.savePhoto();
                    dismiss();
                }
            }
        });
    }

    /**
     * The listener is read at tap time, so it can be set or replaced any time before the user taps
     * save.
     */
    public void setOnSavePhotoListener(OnSavePhotoListener listener) {
        photoListener = listener;
    }

    public interface OnSavePhotoListener {
        void savePhoto();
    }
}
