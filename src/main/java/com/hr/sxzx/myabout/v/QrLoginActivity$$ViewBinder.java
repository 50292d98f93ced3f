/*
 * Binds QrLoginActivity's title bar and confirm-login text view to their layout ids and clears
 * them on unbind.
 */
package com.hr.sxzx.myabout.v;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hr.sxzx.R;
import com.hr.sxzx.view.CommonTitleView;

/**
 * QrLoginActivity   $$ViewBinder
 */

public class QrLoginActivity$$ViewBinder<T extends QrLoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails on a missing view, so the layout must contain both ids.
        view = finder.findRequiredView(source, R.id.common_title_view, "field 'commonTitleView'");
        //noinspection unchecked
        target.commonTitleView = (CommonTitleView) finder.castView(view, R.id.common_title_view, "field 'commonTitleView'");
        view = finder.findRequiredView(source, R.id.qr_login, "field 'qrLogin'");
        //noinspection unchecked
        target.qrLogin = (TextView) finder.castView(view, R.id.qr_login, "field 'qrLogin'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the activity's view references after unbind.
        target.commonTitleView = null;
        target.qrLogin = null;
    }
}
