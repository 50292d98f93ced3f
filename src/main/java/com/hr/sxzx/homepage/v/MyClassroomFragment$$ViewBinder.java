/*
 * Binds MyClassroomFragment's recyclerView and refreshLayout fields by id, casting each found view
 * to its field type, and sets both fields back to null on unbind.
 */
package com.hr.sxzx.homepage.v;

import android.view.View;

import butterknife.ButterKnife;

import com.hr.sxzx.R;

public class MyClassroomFragment$$ViewBinder<T extends MyClassroomFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
