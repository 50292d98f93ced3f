/*
 * Wires the views of CjCommentReplyActivity's layout into the activity's annotated fields and
 * clears them again. bind looks up each id in source through the finder, casts it to the field's
 * declared type and stores it on target. unbind sets the same eleven fields back to null, so the
 * activity must not touch them after unbind.
 */
package com.hr.sxzx.caijing.v;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hr.sxzx.R;
import com.liaoinstan.springview.widget.SpringView;

public class CjCommentReplyActivity$$ViewBinder<T extends CjCommentReplyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks any of these ids makes binding fail
   * instead of leaving a field null. The quoted field name only labels that failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_head, "field 'sdvHead'");
    target.sdvHead = finder.castView(view, R.id.sdv_head, "field 'sdvHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_like, "field 'tvLike'");
    target.tvLike = finder.castView(view, R.id.tv_like, "field 'tvLike'");
    view = finder.findRequiredView(source, R.id.tv_sms_num, "field 'tvSmsNum'");
    target.tvSmsNum = finder.castView(view, R.id.tv_sms_num, "field 'tvSmsNum'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'");
    target.tvComment = finder.castView(view, R.id.tv_comment, "field 'tvComment'");
    view = finder.findRequiredView(source, R.id.rv_reply, "field 'rvReply'");
    target.rvReply = finder.castView(view, R.id.rv_reply, "field 'rvReply'");
    view = finder.findRequiredView(source, R.id.springview, "field 'springview'");
    target.springview = finder.castView(view, R.id.springview, "field 'springview'");
    // The field for R.id.view is a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.iv_go_back, "field 'ivGoBack'");
    target.ivGoBack = finder.castView(view, R.id.iv_go_back, "field 'ivGoBack'");
    view = finder.findRequiredView(source, R.id.tv_add_comment, "field 'tvAddComment'");
    target.tvAddComment = finder.castView(view, R.id.tv_add_comment, "field 'tvAddComment'");
  }

  /**
   * Clears the fields that bind filled, in the same order, and so drops the target's references to
   * the view tree.
   */
  @Override public void unbind(T target) {
    target.sdvHead = null;
    target.tvName = null;
    target.tvLike = null;
    target.tvSmsNum = null;
    target.tvTime = null;
    target.tvComment = null;
    target.rvReply = null;
    target.springview = null;
    target.view = null;
    target.ivGoBack = null;
    target.tvAddComment = null;
  }
}
