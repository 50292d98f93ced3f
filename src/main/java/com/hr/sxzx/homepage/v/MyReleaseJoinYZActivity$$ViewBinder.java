/*
 * Looks up MyReleaseJoinYZActivity's title bar, refresh layout and list view by resource id and
 * stores them in the activity's fields, and unbind clears the same three fields.
 */
package com.hr.sxzx.homepage.v;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.hr.sxzx.R;
import com.hr.sxzx.view.CommonTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyReleaseJoinYZActivity$$ViewBinder<T extends MyReleaseJoinYZActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent, so all three ids must
    // exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.common_title_view, "field 'common_title_view'");
    target.common_title_view = finder.castView(view, R.id.common_title_view, "field 'common_title_view'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  /**
   * Only the field references are cleared; after this call the activity must not use these views.
   */
  @Override public void unbind(T target) {
    target.common_title_view = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
