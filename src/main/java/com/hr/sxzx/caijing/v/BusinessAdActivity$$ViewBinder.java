/*
 * Binds BusinessAdActivity's title bar: bind looks up common_title_view in source and stores it in
 * the field, and unbind sets it back to null.
 */
package com.hr.sxzx.caijing.v;

import android.view.View;

import butterknife.ButterKnife;

import com.hr.sxzx.R;
import com.hr.sxzx.view.CommonTitleView;

public class BusinessAdActivity$$ViewBinder<T extends BusinessAdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup, so binding fails if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.common_title_view, "field 'commonTitleView'");
    target.commonTitleView = finder.castView(view, R.id.common_title_view, "field 'commonTitleView'");
  }

  @Override
  public void unbind(T target) {
    target.commonTitleView = null;
  }
}
