package com.hr.sxzx.homepage.v;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hr.sxzx.R;

public class MyJoinFragment$$ViewBinder<T extends com.hr.sxzx.homepage.v.MyJoinFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.fab, "field 'fab'");
    target.fab = finder.castView(view, R.id.fab, "field 'fab'");
    view = finder.findRequiredView(source, R.id.fad_head, "field 'fadHead'");
    target.fadHead = finder.castView(view, R.id.fad_head, "field 'fadHead'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'appbar'");
    target.appbar = finder.castView(view, R.id.appbar, "field 'appbar'");
    view = finder.findRequiredView(source, R.id.scroll_tab, "field 'scrollTab'");
    target.scrollTab = finder.castView(view, R.id.scroll_tab, "field 'scrollTab'");
    view = finder.findRequiredView(source, R.id.app_bar_back, "field 'app_bar_back'");
    target.app_bar_back = finder.castView(view, R.id.app_bar_back, "field 'app_bar_back'");
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
    target.tvMessage = finder.castView(view, R.id.tv_message, "field 'tvMessage'");
    // backView is declared as a plain View, so it is assigned without castView.
    view = finder.findRequiredView(source, R.id.view, "field 'backView'");
    target.backView = view;
    // Both icons call the same target.onClick, which tells them apart by view id. The debouncing
    // listener ignores extra taps that come in quick succession.
    view = finder.findRequiredView(source, R.id.iv_message, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_scan, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here. The click listeners on iv_message and iv_scan stay attached
   * to their views.
   */
  @Override
  public void unbind(T target) {
    target.viewPager = null;
    target.fab = null;
    target.fadHead = null;
    target.appbar = null;
    target.scrollTab = null;
    target.app_bar_back = null;
    target.tvMessage = null;
    target.backView = null;
  }
}
