/*
 * ButterKnife binder for UserLicenseActivity: bind assigns the required common_title_view to
 * commonTitleView, and unbind sets it back to null.
 */
package com.hr.sxzx.login.v;

import android.view.View;

import butterknife.ButterKnife;

import com.hr.sxzx.R;

public class UserLicenseActivity$$ViewBinder<T extends UserLicenseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_title_view, "field 'commonTitleView'");
    target.commonTitleView = finder.castView(view, R.id.common_title_view, "field 'commonTitleView'");
  }

  @Override
  public void unbind(T target) {
    target.commonTitleView = null;
  }
}
