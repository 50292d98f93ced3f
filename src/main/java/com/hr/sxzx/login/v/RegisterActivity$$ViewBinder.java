/*
 * ButterKnife view binder for RegisterActivity. bind looks up eight views by id in source and
 * assigns each one to the matching target field, using the quoted field name in the error message
 * when a required view is missing. unbind sets the same eight fields back to null.
 */
package com.hr.sxzx.login.v;

import android.view.View;

import butterknife.ButterKnife;

import com.hr.sxzx.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the id is absent, and castView converts the view to the field's
   * declared type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone_login, "field 'phone_login'");
    target.phone_login = finder.castView(view, R.id.phone_login, "field 'phone_login'");
    view = finder.findRequiredView(source, R.id.btn_get_code, "field 'btn_get_code'");
    target.btn_get_code = finder.castView(view, R.id.btn_get_code, "field 'btn_get_code'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_license, "field 'tv_license'");
    target.tv_license = finder.castView(view, R.id.tv_license, "field 'tv_license'");
    view = finder.findRequiredView(source, R.id.edt_signup_phone, "field 'edt_signup_phone'");
    target.edt_signup_phone = finder.castView(view, R.id.edt_signup_phone, "field 'edt_signup_phone'");
    view = finder.findRequiredView(source, R.id.edt_signup_code, "field 'edt_signup_code'");
    target.edt_signup_code = finder.castView(view, R.id.edt_signup_code, "field 'edt_signup_code'");
    view = finder.findRequiredView(source, R.id.edt_signup_psw, "field 'edt_signup_psw'");
    target.edt_signup_psw = finder.castView(view, R.id.edt_signup_psw, "field 'edt_signup_psw'");
    view = finder.findRequiredView(source, R.id.edt_signup_psw1, "field 'edt_signup_psw1'");
    target.edt_signup_psw1 = finder.castView(view, R.id.edt_signup_psw1, "field 'edt_signup_psw1'");
  }

  /**
   * Clears exactly the fields that bind assigned, so target no longer refers to those views.
   */
  @Override
  public void unbind(T target) {
    target.phone_login = null;
    target.btn_get_code = null;
    target.ivBack = null;
    target.tv_license = null;
    target.edt_signup_phone = null;
    target.edt_signup_code = null;
    target.edt_signup_psw = null;
    target.edt_signup_psw1 = null;
  }
}
