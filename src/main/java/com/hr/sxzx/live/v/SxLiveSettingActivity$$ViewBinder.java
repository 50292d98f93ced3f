/*
 * Binds the six view fields of SxLiveSettingActivity to views looked up by id in a layout source,
 * and clears them again on unbind. bind runs one pair of steps per field: find the view, then cast
 * it to the field's declared type. unbind sets the same six fields back to null.
 */
package com.hr.sxzx.live.v;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hr.sxzx.R;
import com.hr.sxzx.view.CommonTitleView;

/**
 * The type parameter accepts SxLiveSettingActivity or a subclass, so one binder serves both and
 * writes their package-visible fields directly.
 */
public class SxLiveSettingActivity$$ViewBinder<T extends com.hr.sxzx.live.v.SxLiveSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This local is reused for every lookup. Each findRequiredView call fails with the quoted
    // field name if the id is missing from the layout.
    View view;
    view = finder.findRequiredView(source, R.id.ed_input, "field 'edInput'");
    target.edInput = finder.castView(view, R.id.ed_input, "field 'edInput'");
    view = finder.findRequiredView(source, R.id.view_below_line, "field 'viewBelowLine'");
    // No cast step here, because viewBelowLine is declared as a plain View.
    target.viewBelowLine = view;
    view = finder.findRequiredView(source, R.id.iv_clean, "field 'ivClean'");
    target.ivClean = finder.castView(view, R.id.iv_clean, "field 'ivClean'");
    view = finder.findRequiredView(source, R.id.tv_all_num, "field 'tvAllNum'");
    target.tvAllNum = finder.castView(view, R.id.tv_all_num, "field 'tvAllNum'");
    view = finder.findRequiredView(source, R.id.tv_code_num, "field 'tvCodeNum'");
    target.tvCodeNum = finder.castView(view, R.id.tv_code_num, "field 'tvCodeNum'");
    view = finder.findRequiredView(source, R.id.common_title_view, "field 'commonTitleView'");
    target.commonTitleView = finder.castView(view, R.id.common_title_view, "field 'commonTitleView'");
  }

  @Override
  public void unbind(T target) {
    // This clears the same six fields bind assigned, so the activity holds no view references
    // after unbinding.
    target.edInput = null;
    target.viewBelowLine = null;
    target.ivClean = null;
    target.tvAllNum = null;
    target.tvCodeNum = null;
    target.commonTitleView = null;
  }
}
