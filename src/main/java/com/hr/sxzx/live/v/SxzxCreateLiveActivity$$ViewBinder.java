/*
 * Binds the seven view fields of SxzxCreateLiveActivity to views found by id in the layout source.
 * These cover a topic selector row with its name and price labels, a price row, a recording
 * checkbox, a control tab container and an explanation label. bind finds each required view and
 * casts it to the field's declared type. unbind clears all seven back to null so the activity no
 * longer references them.
 */
package com.hr.sxzx.live.v;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hr.sxzx.R;

/**
 * The type parameter accepts SxzxCreateLiveActivity or a subclass, and the binder assigns its
 * package-visible fields directly.
 */
public class SxzxCreateLiveActivity$$ViewBinder<T extends com.hr.sxzx.live.v.SxzxCreateLiveActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This local is reused for every lookup. findRequiredView fails with the quoted field name if
    // that id is missing from the layout, so every listed view must exist.
    View view;
    view = finder.findRequiredView(source, R.id.rl_select_topic, "field 'rl_select_topic'");
    target.rl_select_topic = finder.castView(view, R.id.rl_select_topic, "field 'rl_select_topic'");
    view = finder.findRequiredView(source, R.id.tv_topic_price, "field 'tv_topic_price'");
    target.tv_topic_price = finder.castView(view, R.id.tv_topic_price, "field 'tv_topic_price'");
    view = finder.findRequiredView(source, R.id.tv_topic_name, "field 'tv_topic_name'");
    target.tv_topic_name = finder.castView(view, R.id.tv_topic_name, "field 'tv_topic_name'");
    view = finder.findRequiredView(source, R.id.rl_topic_price, "field 'rl_topic_price'");
    target.rl_topic_price = finder.castView(view, R.id.rl_topic_price, "field 'rl_topic_price'");
    view = finder.findRequiredView(source, R.id.cb_is_recording, "field 'cb_is_recording'");
    target.cb_is_recording = finder.castView(view, R.id.cb_is_recording, "field 'cb_is_recording'");
    view = finder.findRequiredView(source, R.id.ll_control_tab, "field 'll_control_tab'");
    target.ll_control_tab = finder.castView(view, R.id.ll_control_tab, "field 'll_control_tab'");
    view = finder.findRequiredView(source, R.id.tv_yugao_shuoming, "field 'tv_yugao_shuoming'");
    target.tv_yugao_shuoming = finder.castView(view, R.id.tv_yugao_shuoming, "field 'tv_yugao_shuoming'");
  }

  @Override
  public void unbind(T target) {
    // This nulls exactly the fields bind assigned, so code running after unbind must not use them
    // without a null check.
    target.rl_select_topic = null;
    target.tv_topic_price = null;
    target.tv_topic_name = null;
    target.rl_topic_price = null;
    target.cb_is_recording = null;
    target.ll_control_tab = null;
    target.tv_yugao_shuoming = null;
  }
}
