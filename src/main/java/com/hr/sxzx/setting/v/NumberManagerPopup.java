/*
 * Bottom popup that offers three course tiers. Tapping a tier sends a fixed Chinese label to the
 * registered OnTypeCourseListener. Any tap in the popup, including the background and cancel, then
 * dismisses it. setOnTypeCourseListener must be called before a tier is tapped, because onClick
 * calls the listener without a null check.
 */
package com.hr.sxzx.setting.v;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hr.sxzx.R;
import com.hr.sxzx.view.popupwindow.BasePopupWindow;

/**
 * 直播设置的对课程的分类　popup
 */
public class NumberManagerPopup extends BasePopupWindow implements View.OnClickListener{

    private View popupView = null;
    private RelativeLayout rl_parent = null;
    private TextView tv_golden = null;
    private TextView tv_white = null;
    private TextView tv_blue = null;
    private TextView tv_cancel = null;

    private OnTypeCourseListener listener = null;

    /**
     * Label of the last tier picked; the value given to the listener is this label.
     */
    private String typeCourse = "";

    public NumberManagerPopup(Activity context) {
        super(context);
    }

    @Override
    protected Animation initShowAnimation() {
        // Slides in the ll_manager panel returned by initAnimaView.
        return getTranslateAnimation(500, 0, 300);//起始点,结束点,显示时间
    }

    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.tv_cancel);
    }

    @Override
    public View onCreatePopupView() {
        // Creates the popup view. The views are looked up and listeners bound here, so
        // initListener relies on this order.
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_number_manager, null);

        rl_parent = (RelativeLayout) popupView.findViewById(R.id.rl_parent);
        tv_golden = (TextView) popupView.findViewById(R.id.tv_golden);
        tv_white = (TextView) popupView.findViewById(R.id.tv_white);
        tv_blue = (TextView) popupView.findViewById(R.id.tv_blue);
        tv_cancel = (TextView) popupView.findViewById(R.id.tv_cancel);

        initListener();
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.ll_manager);//动画View
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        rl_parent.setOnClickListener(this);
        tv_golden.setOnClickListener(this);
        tv_white.setOnClickListener(this);
        tv_blue.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_golden:
                typeCourse = "金领课程";
                listener.typeCourse(typeCourse);
                break;
            case R.id.tv_white:
                typeCourse = "白领课程";
                listener.typeCourse(typeCourse);
                break;
            case R.id.tv_blue:
                typeCourse = "蓝领课程";
                listener.typeCourse(typeCourse);
                break;
        }
        dismiss();
    }

    /**
     * 添加监听
     */
    public void setOnTypeCourseListener(OnTypeCourseListener listener){
        this.listener = listener;
    }

    public interface OnTypeCourseListener{
        void typeCourse(String typeCourse);
    }
}
