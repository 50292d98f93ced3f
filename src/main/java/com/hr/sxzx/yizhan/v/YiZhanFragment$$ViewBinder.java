/*
 * Connects a YiZhanFragment to its view tree. bind looks up refreshLayout, rv_recommend,
 * recyclerView and yizhan_title by id in source and casts each one into the matching target field.
 * It also routes clicks on tv_recommend_more to target.onViewClicked. unbind sets the four fields
 * back to null.
 */
package com.hr.sxzx.yizhan.v;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hr.sxzx.R;

public class YiZhanFragment$$ViewBinder<T extends YiZhanFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is absent, so the layout
    // has to contain all five ids used here.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.rv_recommend, "field 'rv_recommend'");
    target.rv_recommend = finder.castView(view, R.id.rv_recommend, "field 'rv_recommend'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.yizhan_title, "field 'yizhan_title'");
    target.yizhan_title = finder.castView(view, R.id.yizhan_title, "field 'yizhan_title'");
    // The description names the method rather than a field, because this view is only used for its
    // click listener and is not stored on the target.
    view = finder.findRequiredView(source, R.id.tv_recommend_more, "method 'onViewClicked'");
    // The debouncing listener lets repeated taps that arrive together run onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the four fields are cleared. The click listener on tv_recommend_more is left in place.
    target.refreshLayout = null;
    target.rv_recommend = null;
    target.recyclerView = null;
    target.yizhan_title = null;
  }
}
