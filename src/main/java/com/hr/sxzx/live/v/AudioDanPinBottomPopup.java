/*
 * A bottom popup that shows a single lesson's catalog entry: a fixed one-issue count, the lesson's
 * begin date and title, and a coloured status label. The constructor stores the lesson bean, looks
 * up views in popupView, and then fills them in. The popup layout comes from onCreatePopupView,
 * which also supplies the animated view and the close control that the other overrides look up.
 */
package com.hr.sxzx.live.v;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import cn.lanvetix.engine.utils.LogUtils;

import com.hr.sxzx.R;
import com.hr.sxzx.live.m.DanPinDetailBean;
import com.hr.sxzx.view.popupwindow.BasePopupWindow;

/**
 * 音频单品
 */
public class AudioDanPinBottomPopup extends BasePopupWindow {

    private View popupView;
    private TextView tv_qishu;
    private TextView tv_control_daoxu;

    TextView tvCatalogSerialNumber;
    TextView tvCatalogSerialTitle;
    TextView tv_status;
    DanPinDetailBean.ObjBean.LESSONDETAILBean lessondetailBean;

    /**
     * bindEvent must run before setData, because setData writes to the fields that bindEvent
     * assigns.
     */
    public AudioDanPinBottomPopup(Activity context, DanPinDetailBean.ObjBean.LESSONDETAILBean mlessondetailBean) {
        super(context);
        lessondetailBean = mlessondetailBean;
        bindEvent();
        setListener();
        setData();
    }

    private void setListener() {
    }

    private void setData() {
        tv_qishu.setText("共1期");
        // With a null bean, only the count label is set and the other views keep their layout
        // defaults.
        if (lessondetailBean != null) {
            tvCatalogSerialNumber.setText(lessondetailBean.getBeginDate());
            tvCatalogSerialTitle.setText(lessondetailBean.getTitle());
            setAudioStatus();
        }
    }

    /**
     * 音频状态
     */
    private void setAudioStatus() {
        int status = lessondetailBean.getCurstatus();
        LogUtils.d("status = " + status);
        // Status values 0, 1 and 2 each pick a label text and colour; any other value leaves
        // tv_status as the layout defines it.
        if (status == 0) {
            tv_status.setText("预告");
            tv_status.setTextColor(getContext().getResources().getColor(R.color.color_a0d468));
        } else if (status == 1) {
            tv_status.setText("直播");
            tv_status.setTextColor(getContext().getResources().getColor(R.color.color_e72b3e));
        } else if (status == 2) {
            tv_status.setText("回放");
            tv_status.setTextColor(getContext().getResources().getColor(R.color.color_ff6b3f));
        }
    }


    @Override
    protected Animation initShowAnimation() {//这里重写动画效果
        return getTranslateAnimation(500, 0, 300);
    }

    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.tv_close_popup_window);
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.audio_danpin_bottom_popup, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_anima);
    }

    /**
     * 绑定获取控件
     */
    private void bindEvent() {
        // Views are looked up only if popupView is already set, meaning onCreatePopupView must
        // have run earlier; otherwise the fields stay null.
        if (popupView != null) {
            tv_qishu = (TextView) popupView.findViewById(R.id.tv_qishu);
            tv_control_daoxu = (TextView) popupView.findViewById(R.id.tv_control_daoxu);
            tvCatalogSerialNumber = (TextView) popupView.findViewById(R.id.tv_catalog_serial_number);
            tvCatalogSerialTitle = (TextView) popupView.findViewById(R.id.tv_catalog_serial_title);
            tv_status = (TextView) popupView.findViewById(R.id.tv_status);
        }
    }

}
