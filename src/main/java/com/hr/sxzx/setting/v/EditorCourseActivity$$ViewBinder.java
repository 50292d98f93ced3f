/*
 * Connects an EditorCourseActivity to its layout. bind looks up twenty views by resource id and
 * stores each one in the matching field of the target. unbind sets those same twenty fields back
 * to null. Every lookup is required, so bind can only succeed once the target's layout holds every
 * id listed here.
 */
package com.hr.sxzx.setting.v;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hr.sxzx.R;
import com.hr.sxzx.view.CommonNextView;

/**
 * The type parameter lets one binder fill the fields of EditorCourseActivity or any subclass of
 * it. Those fields must be visible from this package, because the code below assigns them
 * directly.
 */
public class EditorCourseActivity$$ViewBinder<T extends EditorCourseActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair first finds the view in source and fails with the quoted field description if the id
   * is absent. It then casts the view to the field's declared type and fails with the same
   * description if the type does not match. source is whatever the finder searches, such as the
   * activity itself or a root view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If R.id.sdv_conver is missing, bind throws at this point and none of the later fields are
    // set. A missing id further down leaves the earlier fields already assigned.
    view = finder.findRequiredView(source, R.id.sdv_conver, "field 'sdvConver'");
    target.sdvConver = finder.castView(view, R.id.sdv_conver, "field 'sdvConver'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_tag_upload, "field 'tvTagUpload'");
    target.tvTagUpload = finder.castView(view, R.id.tv_tag_upload, "field 'tvTagUpload'");
    view = finder.findRequiredView(source, R.id.next_title, "field 'nextTitle'");
    target.nextTitle = finder.castView(view, R.id.next_title, "field 'nextTitle'");
    view = finder.findRequiredView(source, R.id.next_introduce, "field 'nextIntroduce'");
    target.nextIntroduce = finder.castView(view, R.id.next_introduce, "field 'nextIntroduce'");
    view = finder.findRequiredView(source, R.id.next_time, "field 'nextTime'");
    target.nextTime = finder.castView(view, R.id.next_time, "field 'nextTime'");
    view = finder.findRequiredView(source, R.id.next_price, "field 'nextPrice'");
    target.nextPrice = finder.castView(view, R.id.next_price, "field 'nextPrice'");
    view = finder.findRequiredView(source, R.id.rl_recorded, "field 'rlRecorded'");
    target.rlRecorded = finder.castView(view, R.id.rl_recorded, "field 'rlRecorded'");
    view = finder.findRequiredView(source, R.id.rl_move_lib, "field 'rlMoveLib'");
    target.rlMoveLib = finder.castView(view, R.id.rl_move_lib, "field 'rlMoveLib'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.rl_lib_price, "field 'rlLibPrice'");
    target.rlLibPrice = finder.castView(view, R.id.rl_lib_price, "field 'rlLibPrice'");
    view = finder.findRequiredView(source, R.id.et_price, "field 'etPrice'");
    target.etPrice = finder.castView(view, R.id.et_price, "field 'etPrice'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    view = finder.findRequiredView(source, R.id.ll_show_popup, "field 'llShowPopup'");
    target.llShowPopup = finder.castView(view, R.id.ll_show_popup, "field 'llShowPopup'");
    view = finder.findRequiredView(source, R.id.cb_recorded, "field 'cbRecorded'");
    target.cbRecorded = finder.castView(view, R.id.cb_recorded, "field 'cbRecorded'");
    view = finder.findRequiredView(source, R.id.cb_move_lib, "field 'cbMoveLib'");
    target.cbMoveLib = finder.castView(view, R.id.cb_move_lib, "field 'cbMoveLib'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.et_topic_price, "field 'etTopicPrice'");
    target.etTopicPrice = finder.castView(view, R.id.et_topic_price, "field 'etTopicPrice'");
    view = finder.findRequiredView(source, R.id.ll_price, "field 'llPrice'");
    target.llPrice = finder.castView(view, R.id.ll_price, "field 'llPrice'");
    view = finder.findRequiredView(source, R.id.next_label, "field 'nextLabel'");
    target.nextLabel = finder.castView(view, R.id.next_label, "field 'nextLabel'");
  }

  /**
   * Clears exactly the twenty fields that bind set, in the same order. After this the target must
   * not use them until it is bound again.
   */
  @Override public void unbind(T target) {
    target.sdvConver = null;
    target.ivBack = null;
    target.tvTagUpload = null;
    target.nextTitle = null;
    target.nextIntroduce = null;
    target.nextTime = null;
    target.nextPrice = null;
    target.rlRecorded = null;
    target.rlMoveLib = null;
    target.tvType = null;
    target.rlLibPrice = null;
    target.etPrice = null;
    target.tvConfirm = null;
    target.llShowPopup = null;
    target.cbRecorded = null;
    target.cbMoveLib = null;
    target.tvPrice = null;
    target.etTopicPrice = null;
    target.llPrice = null;
    target.nextLabel = null;
  }
}
