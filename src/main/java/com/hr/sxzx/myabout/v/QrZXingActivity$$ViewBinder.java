/*
 * Binds QrZXingActivity's title bar, ZBar scanner view and flashlight button to their layout ids,
 * and nulls them on unbind.
 */
package com.hr.sxzx.myabout.v;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.hr.sxzx.R;
import com.hr.sxzx.view.CommonTitleView;

/**
 * QrZXingActivity   $$ViewBinder
 */

public class QrZXingActivity$$ViewBinder<T extends QrZXingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup uses findRequiredView, so a layout missing any of the three ids fails at
        // bind time rather than later on first use; the quoted field name only labels that
        // failure.
        view = finder.findRequiredView(source, R.id.common_title_view, "field 'common_title_view'");
        //noinspection unchecked
        target.common_title_view = (CommonTitleView) finder.castView(view, R.id.common_title_view, "field 'common_title_view'");
        view = finder.findRequiredView(source, R.id.zbarview, "field 'zbarview'");
        //noinspection unchecked
        target.zbarview = (ZBarView) finder.castView(view, R.id.zbarview, "field 'zbarview'");
        view = finder.findRequiredView(source, R.id.open_flashlight, "field 'open_flashlight'");
        //noinspection unchecked
        target.open_flashlight = (ImageView) finder.castView(view, R.id.open_flashlight, "field 'open_flashlight'");
    }

    @Override
    public void unbind(T target) {
        // Clearing all three references lets the views be released after unbind; the activity's
        // own lifecycle methods guard against a null zbarview.
        target.common_title_view = null;
        target.zbarview = null;
        target.open_flashlight = null;
    }
}
