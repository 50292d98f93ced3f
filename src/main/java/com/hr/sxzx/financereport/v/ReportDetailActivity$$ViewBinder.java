/*
 * Connects each of the eleven annotated view fields of ReportDetailActivity to the view with its
 * id in the source, and clears them again. bind looks each id up with findRequiredView, whose
 * string argument names the field when reporting a missing view. It then converts the result with
 * castView, except for the two divider lines, which are stored as plain View. unbind sets every
 * field back to null, so the activity stops referencing the views.
 */
package com.hr.sxzx.financereport.v;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hr.sxzx.R;
import com.hr.sxzx.view.CommonTitleView;

public class ReportDetailActivity$$ViewBinder<T extends com.hr.sxzx.financereport.v.ReportDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.common_title_view, "field 'commonTitleView'");
      target.commonTitleView = finder.castView(view, R.id.common_title_view, "field 'commonTitleView'");
      view = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'");
      target.ivImage = finder.castView(view, R.id.iv_image, "field 'ivImage'");
      view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
      target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
      view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
      target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
      view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
      target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
      view = finder.findRequiredView(source, R.id.rb_detail, "field 'rbDetail'");
      target.rbDetail = finder.castView(view, R.id.rb_detail, "field 'rbDetail'");
      view = finder.findRequiredView(source, R.id.rb_program, "field 'rbProgram'");
      target.rbProgram = finder.castView(view, R.id.rb_program, "field 'rbProgram'");
      // lineDetail and lineProgram are declared as View, so the found view is assigned without
      // castView.
      view = finder.findRequiredView(source, R.id.line_detail, "field 'lineDetail'");
      target.lineDetail = view;
      view = finder.findRequiredView(source, R.id.line_program, "field 'lineProgram'");
      target.lineProgram = view;
      view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
      target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
      view = finder.findRequiredView(source, R.id.rg_tab, "field 'rgTab'");
      target.rgTab = finder.castView(view, R.id.rg_tab, "field 'rgTab'");
    }

    @Override
    public void unbind(T target) {
      // Mirrors bind field for field. Any use of these fields after unbind will meet null.
      target.commonTitleView = null;
      target.ivImage = null;
      target.tvTitle = null;
      target.tvName = null;
      target.tvCount = null;
      target.rbDetail = null;
      target.rbProgram = null;
      target.lineDetail = null;
      target.lineProgram = null;
      target.viewPager = null;
      target.rgTab = null;
    }
}
