/*
 * Binds the three required views of LiveVipCheckActivity's layout into its fields, and clears them
 * again on unbind. Each id is found in source and then cast to the field's type. The quoted field
 * name is used in the error if a view is missing or has the wrong type.
 */
package com.hr.sxzx.live.v;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.hr.sxzx.R;
import com.hr.sxzx.view.CommonTitleView;

public class LiveVipCheckActivity$$ViewBinder<T extends com.hr.sxzx.live.v.LiveVipCheckActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.vip_title, "field \'vip_title\'");
        target.vip_title = finder.castView(view, R.id.vip_title, "field \'vip_title\'");
        view = finder.findRequiredView(source, R.id.ll_year_vip, "field \'ll_year_vip\'");
        target.ll_year_vip = finder.castView(view, R.id.ll_year_vip, "field \'ll_year_vip\'");
        view = finder.findRequiredView(source, R.id.ll_vip_edit, "field \'ll_vip_edit\'");
        target.ll_vip_edit = finder.castView(view, R.id.ll_vip_edit, "field \'ll_vip_edit\'");
    }

    /**
     * Nulling the fields drops the view references once the activity is unbound.
     */
    @Override public void unbind(T target) {
        target.vip_title = null;
        target.ll_year_vip = null;
        target.ll_vip_edit = null;
    }
}
