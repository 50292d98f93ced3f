/*
 * Connects CourseAudioTextFragment's text_detail field to its layout through ButterKnife: bind
 * finds the required view by id and casts it into the field, and unbind sets the field back to
 * null.
 */
package com.hr.sxzx.live.v;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hr.sxzx.R;

public class CourseAudioTextFragment$$ViewBinder<T extends CourseAudioTextFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_detail, "field 'text_detail'");
    target.text_detail = finder.castView(view, R.id.text_detail, "field 'text_detail'");
  }

  @Override
  public void unbind(T target) {
    target.text_detail = null;
  }
}
