/*
 * Connects an EditorInfoActivity to its layout. bind finds the title bar, the course image and
 * three text inputs by resource id and stores them in the target's fields, and unbind sets those
 * five fields back to null.
 */
package com.hr.sxzx.setting.v;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.hr.sxzx.R;
import com.hr.sxzx.view.CommonTitleView;

public class EditorInfoActivity$$ViewBinder<T extends EditorInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout lacking any of these ids makes bind throw with the
   * quoted field name. Each cast must match the field type declared in EditorInfoActivity; for
   * example, sdvCourseImg is an ImageView there.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_title_view, "field 'commonTitleView'");
    target.commonTitleView = finder.castView(view, R.id.common_title_view, "field 'commonTitleView'");
    view = finder.findRequiredView(source, R.id.sdv_course_img, "field 'sdvCourseImg'");
    target.sdvCourseImg = finder.castView(view, R.id.sdv_course_img, "field 'sdvCourseImg'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.et_address, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.et_introduce, "field 'etIntroduce'");
    target.etIntroduce = finder.castView(view, R.id.et_introduce, "field 'etIntroduce'");
  }

  @Override public void unbind(T target) {
    target.commonTitleView = null;
    target.sdvCourseImg = null;
    target.etName = null;
    target.etAddress = null;
    target.etIntroduce = null;
  }
}
