/*
 * Binds the six view fields of SxMemberFragment, covering the member list, its pull container and
 * three action labels plus their panel, to views looked up by id. bind finds each view and casts
 * it to the field type. unbind nulls them all, and the fragment later checks for that null on
 * springview.
 */
package com.hr.sxzx.live.v;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hr.sxzx.R;
import com.liaoinstan.springview.widget.SpringView;

/**
 * The type parameter accepts SxMemberFragment or a subclass, writing its package-visible fields.
 */
public class SxMemberFragment$$ViewBinder<T extends com.hr.sxzx.live.v.SxMemberFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call fails with the quoted field name when the id is absent from the
    // inflated layout.
    view = finder.findRequiredView(source, R.id.list_recomm, "field 'listRecomm'");
    target.listRecomm = finder.castView(view, R.id.list_recomm, "field 'listRecomm'");
    view = finder.findRequiredView(source, R.id.springview, "field 'springview'");
    target.springview = finder.castView(view, R.id.springview, "field 'springview'");
    view = finder.findRequiredView(source, R.id.tv_black, "field 'tvBlack'");
    target.tvBlack = finder.castView(view, R.id.tv_black, "field 'tvBlack'");
    view = finder.findRequiredView(source, R.id.tv_gag, "field 'tvGag'");
    target.tvGag = finder.castView(view, R.id.tv_gag, "field 'tvGag'");
    view = finder.findRequiredView(source, R.id.tv_all_gag, "field 'tvAllGag'");
    target.tvAllGag = finder.castView(view, R.id.tv_all_gag, "field 'tvAllGag'");
    view = finder.findRequiredView(source, R.id.ll_crtl_panel, "field 'llCrtlPanel'");
    target.llCrtlPanel = finder.castView(view, R.id.ll_crtl_panel, "field 'llCrtlPanel'");
  }

  @Override
  public void unbind(T target) {
    // These six fields are cleared to null, which is why callbacks arriving later must null-check
    // springview.
    target.listRecomm = null;
    target.springview = null;
    target.tvBlack = null;
    target.tvGag = null;
    target.tvAllGag = null;
    target.llCrtlPanel = null;
  }
}
