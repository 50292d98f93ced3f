/*
 * Binds the fragment's list and its pull-to-refresh container from the layout into the fragment's
 * fields, and nulls them on unbind. Each required lookup names the field it fills, so a missing or
 * wrongly typed view is reported against that field.
 */
package com.hr.sxzx.homepage.v;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.hr.sxzx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewHotMoreFragment$$ViewBinder<T extends com.hr.sxzx.homepage.v.NewHotMoreFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Dropping both references after unbind keeps the fragment from holding on to its views.
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
