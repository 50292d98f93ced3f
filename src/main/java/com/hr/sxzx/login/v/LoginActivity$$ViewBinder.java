/*
 * Wires LoginActivity's six view fields to their layout views and clears them again. bind looks up
 * each id with findRequiredView, which fails with the field name in its message when the view is
 * absent, then casts it to the field's declared type. unbind nulls the same six fields so the
 * activity stops holding the views. A field added with @Bind in LoginActivity needs a matching
 * lookup here and a matching null assignment in unbind.
 */
package com.hr.sxzx.login.v;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hr.sxzx.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.weixin_login, "field 'weixinLogin'");
        target.weixinLogin = finder.castView(view, R.id.weixin_login, "field 'weixinLogin'");
        view = finder.findRequiredView(source, R.id.phone_login, "field 'phoneLogin'");
        target.phoneLogin = finder.castView(view, R.id.phone_login, "field 'phoneLogin'");
        view = finder.findRequiredView(source, R.id.tv_user_num, "field 'tvUserNum'");
        target.tvUserNum = finder.castView(view, R.id.tv_user_num, "field 'tvUserNum'");
        view = finder.findRequiredView(source, R.id.tv_license, "field 'tvLicense'");
        target.tvLicense = finder.castView(view, R.id.tv_license, "field 'tvLicense'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.tv_user_login, "field 'tv_user_login'");
        target.tv_user_login = finder.castView(view, R.id.tv_user_login, "field 'tv_user_login'");
    }

    /**
     * Must clear exactly the fields that bind sets.
     */
    @Override public void unbind(T target) {
        target.weixinLogin = null;
        target.phoneLogin = null;
        target.tvUserNum = null;
        target.tvLicense = null;
        target.ivBack = null;
        target.tv_user_login = null;
    }
}
