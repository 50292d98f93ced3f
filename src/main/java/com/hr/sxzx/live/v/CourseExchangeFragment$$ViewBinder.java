/*
 * Binds CourseExchangeFragment's recyclerView and refreshLayout fields to the views with those
 * ids, casting each one to the field's type and throwing if a view is missing. unbind sets both
 * fields back to null, so any use of them after that would fail.
 */
package com.hr.sxzx.live.v;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.hr.sxzx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseExchangeFragment$$ViewBinder<T extends CourseExchangeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View recyclerViewView = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(recyclerViewView, R.id.recyclerView, "field 'recyclerView'");
        View refreshLayoutView = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = (SmartRefreshLayout) finder.castView(refreshLayoutView, R.id.refreshLayout, "field 'refreshLayout'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
