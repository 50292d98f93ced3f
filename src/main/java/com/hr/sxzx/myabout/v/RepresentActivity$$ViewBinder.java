/*
 * Binds the RepresentActivity layout's views to the activity's fields, then clears them again.
 * bind looks up each required view by id in source through the finder, casts it to the field's
 * type and stores it on the target. The back button and the own-rank header also get a click
 * listener that forwards to target.onClick. unbind sets the same eleven fields to null, so the
 * activity no longer holds those views after it is unbound.
 */
package com.hr.sxzx.myabout.v;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hr.sxzx.R;

public class RepresentActivity$$ViewBinder<T extends com.hr.sxzx.myabout.v.RepresentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted description strings appear in ButterKnife's error message when an id is missing
   * from source or a view has the wrong type, so a layout change fails here with the field name
   * rather than later with a null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each field is assigned right after its own lookup,
    // before the local is overwritten.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // A debouncing listener ignores a second click that arrives right after the first, so a quick
    // double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views share target.onClick, which tells them apart by view id, so its
        // switch must cover each id wired here.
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
    // This id is both a field and a click target, so it gets a cast and a listener like iv_back.
    view = finder.findRequiredView(source, R.id.ll_my_rank, "field 'llMyRank' and method 'onClick'");
    target.llMyRank = finder.castView(view, R.id.ll_my_rank, "field 'llMyRank'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_was_invat, "field 'tvWasInvat'");
    target.tvWasInvat = finder.castView(view, R.id.tv_was_invat, "field 'tvWasInvat'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'appbar'");
    target.appbar = finder.castView(view, R.id.appbar, "field 'appbar'");
    view = finder.findRequiredView(source, R.id.study_rank_title, "field 'study_rank_title'");
    target.study_rank_title = finder.castView(view, R.id.study_rank_title, "field 'study_rank_title'");
    view = finder.findRequiredView(source, R.id.study_rank_endorsement, "field 'study_rank_endorsement'");
    target.study_rank_endorsement = finder.castView(view, R.id.study_rank_endorsement, "field 'study_rank_endorsement'");
  }

  /**
   * The fields cleared here must match those assigned in bind; a field added to bind but not here
   * keeps its view after unbind.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.myRank = null;
    target.dvMyHead = null;
    target.tvMyName = null;
    target.tvMyDec = null;
    target.llMyRank = null;
    target.tvWasInvat = null;
    target.recyclerView = null;
    target.appbar = null;
    target.study_rank_title = null;
    target.study_rank_endorsement = null;
  }
}
