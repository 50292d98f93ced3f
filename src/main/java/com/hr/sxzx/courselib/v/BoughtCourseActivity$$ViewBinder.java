/*
 * Binds the four views of the bought-course screen into the activity's annotated fields, and
 * clears them again on unbind. bind looks up each id as a required view and casts it to the
 * field's type, so a layout that lacks any of these ids fails at bind time.
 */
package com.hr.sxzx.courselib.v;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hr.sxzx.R;
import com.hr.sxzx.view.CommonTitleView;
import com.liaoinstan.springview.widget.SpringView;

public class BoughtCourseActivity$$ViewBinder<T extends BoughtCourseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_title_view, "field 'commonTitleView'");
    target.commonTitleView = finder.castView(view, R.id.common_title_view, "field 'commonTitleView'");
    view = finder.findRequiredView(source, R.id.tv_nothing, "field 'tvNothing'");
    target.tvNothing = finder.castView(view, R.id.tv_nothing, "field 'tvNothing'");
    view = finder.findRequiredView(source, R.id.lv_bought, "field 'lvBought'");
    target.lvBought = finder.castView(view, R.id.lv_bought, "field 'lvBought'");
    view = finder.findRequiredView(source, R.id.spring_view, "field 'springView'");
    target.springView = finder.castView(view, R.id.spring_view, "field 'springView'");
  }

  /**
   * Drops the same four view references so the activity no longer holds them after unbinding.
   */
  @Override public void unbind(T target) {
    target.commonTitleView = null;
    target.tvNothing = null;
    target.lvBought = null;
    target.springView = null;
  }
}
