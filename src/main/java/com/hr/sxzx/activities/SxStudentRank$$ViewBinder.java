/*
 * Wires an SxStudentRank instance to its layout. bind looks up each required view by id and casts
 * it into the matching field of the target. For the back icon and the invited-count text it also
 * installs a debouncing click listener that forwards the clicked view to target.onClick. unbind
 * sets the same nine fields back to null.
 */
package com.hr.sxzx.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hr.sxzx.R;

public class SxStudentRank$$ViewBinder<T extends SxStudentRank> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is missing from the
    // layout, rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.iv_tag_title, "field 'ivTagTitle'");
    target.ivTagTitle = finder.castView(view, R.id.iv_tag_title, "field 'ivTagTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener drops a tap that follows too closely on a previous one, so a
    // double tap does not run onClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.my_rank, "field 'myRank'");
    target.myRank = finder.castView(view, R.id.my_rank, "field 'myRank'");
    view = finder.findRequiredView(source, R.id.dv_my_head, "field 'dvMyHead'");
    target.dvMyHead = finder.castView(view, R.id.dv_my_head, "field 'dvMyHead'");
    view = finder.findRequiredView(source, R.id.tv_my_name, "field 'tvMyName'");
    target.tvMyName = finder.castView(view, R.id.tv_my_name, "field 'tvMyName'");
    view = finder.findRequiredView(source, R.id.tv_my_dec, "field 'tvMyDec'");
    target.tvMyDec = finder.castView(view, R.id.tv_my_dec, "field 'tvMyDec'");
    view = finder.findRequiredView(source, R.id.ll_my_rank, "field 'llMyRank'");
    target.llMyRank = finder.castView(view, R.id.ll_my_rank, "field 'llMyRank'");
    view = finder.findRequiredView(source, R.id.tv_was_invat, "field 'tvWasInvat' and method 'onClick'");
    target.tvWasInvat = finder.castView(view, R.id.tv_was_invat, "field 'tvWasInvat'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_my_self, "field 'rlMySelf'");
    target.rlMySelf = finder.castView(view, R.id.rl_my_self, "field 'rlMySelf'");
  }

  /**
   * Releases every view reference bound above; the listeners set on the views are not removed
   * here.
   */
  @Override public void unbind(T target) {
    target.ivTagTitle = null;
    target.ivBack = null;
    target.myRank = null;
    target.dvMyHead = null;
    target.tvMyName = null;
    target.tvMyDec = null;
    target.llMyRank = null;
    target.tvWasInvat = null;
    target.rlMySelf = null;
  }
}
