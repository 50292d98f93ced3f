/*
 * Connects the three TextView fields of ReportDetailFragment to the views with ids tv_name,
 * tv_desc and tv_intro found in the source, each looked up with findRequiredView, and unbind sets
 * all three back to null.
 */
package com.hr.sxzx.financereport.v;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hr.sxzx.R;

public class ReportDetailFragment$$ViewBinder<T extends com.hr.sxzx.financereport.v.ReportDetailFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
      target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
      view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
      target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
      view = finder.findRequiredView(source, R.id.tv_intro, "field 'tvIntro'");
      target.tvIntro = finder.castView(view, R.id.tv_intro, "field 'tvIntro'");
    }

    @Override
    public void unbind(T target) {
      target.tvName = null;
      target.tvDesc = null;
      target.tvIntro = null;
    }
}
