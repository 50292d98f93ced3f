/*
 * Butter Knife view binder for FinanceReportActivity. bind looks up the title bar, the list and
 * the refresh layout by id in the source and assigns them to the activity's package-visible
 * fields. unbind clears those same three fields.
 */
package com.hr.sxzx.financereport.v;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.hr.sxzx.R;
import com.hr.sxzx.view.CommonTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FinanceReportActivity$$ViewBinder<T extends FinanceReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, if the id is absent. A layout missing any
    // of the three ids therefore fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.common_title_view, "field 'commonTitleView'");
    target.commonTitleView = finder.castView(view, R.id.common_title_view, "field 'commonTitleView'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields stops the activity from holding on to views after unbind.
    target.commonTitleView = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
