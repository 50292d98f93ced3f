/*
 * Binds the fourteen view fields of a MyAboutFragment to views found by id in the given source,
 * and clears them again on unbind. bind looks each id up with findRequiredView and then casts the
 * result to the field's declared type with castView. Each call also gets a description naming the
 * field, which is used in the error raised when a view is missing. unbind sets every field back to
 * null, so the fragment holds no views between an unbind and the next bind.
 */
package com.hr.sxzx.homepage.v;

import android.view.View;

import butterknife.ButterKnife;

import com.hr.sxzx.R;

public class MyAboutFragment$$ViewBinder<T extends MyAboutFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; each assignment replaces the previous view
    // before it is stored in its field.
    View view;
    view = finder.findRequiredView(source, R.id.rl_code, "field 'rl_code'");
    target.rl_code = finder.castView(view, R.id.rl_code, "field 'rl_code'");
    view = finder.findRequiredView(source, R.id.iv_my_head, "field 'iv_my_head'");
    target.iv_my_head = finder.castView(view, R.id.iv_my_head, "field 'iv_my_head'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'");
    target.tv_desc = finder.castView(view, R.id.tv_desc, "field 'tv_desc'");
    view = finder.findRequiredView(source, R.id.rl_personal_data, "field 'rl_personal_data'");
    target.rl_personal_data = finder.castView(view, R.id.rl_personal_data, "field 'rl_personal_data'");
    view = finder.findRequiredView(source, R.id.ll_my_wallet, "field 'll_my_wallet'");
    target.ll_my_wallet = finder.castView(view, R.id.ll_my_wallet, "field 'll_my_wallet'");
    // view_line is declared as a plain View, so the found view is assigned directly with no
    // castView step.
    view = finder.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.view_line = view;
    view = finder.findRequiredView(source, R.id.ll_my_golden, "field 'll_my_golden'");
    target.ll_my_golden = finder.castView(view, R.id.ll_my_golden, "field 'll_my_golden'");
    view = finder.findRequiredView(source, R.id.ll_my_setting, "field 'll_my_setting'");
    target.ll_my_setting = finder.castView(view, R.id.ll_my_setting, "field 'll_my_setting'");
    view = finder.findRequiredView(source, R.id.ll_my_load, "field 'll_my_load'");
    target.ll_my_load = finder.castView(view, R.id.ll_my_load, "field 'll_my_load'");
    view = finder.findRequiredView(source, R.id.tv_name_xb, "field 'tv_name_xb'");
    target.tv_name_xb = finder.castView(view, R.id.tv_name_xb, "field 'tv_name_xb'");
    view = finder.findRequiredView(source, R.id.tv_name_sx, "field 'tv_name_sx'");
    target.tv_name_sx = finder.castView(view, R.id.tv_name_sx, "field 'tv_name_sx'");
    view = finder.findRequiredView(source, R.id.tv_name_dy, "field 'tv_name_dy'");
    target.tv_name_dy = finder.castView(view, R.id.tv_name_dy, "field 'tv_name_dy'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
  }

  @Override
  public void unbind(T target) {
    // ButterKnife.unbind calls this from the fragment's onDestroyView; after that, any use of
    // these fields before the next bind sees null.
    target.rl_code = null;
    target.iv_my_head = null;
    target.tv_name = null;
    target.tv_desc = null;
    target.rl_personal_data = null;
    target.ll_my_wallet = null;
    target.view_line = null;
    target.ll_my_golden = null;
    target.ll_my_setting = null;
    target.ll_my_load = null;
    target.tv_name_xb = null;
    target.tv_name_sx = null;
    target.tv_name_dy = null;
    target.tv_num = null;
  }
}
