/*
 * Looks up the activity's back button, two tab labels and view pager by layout id and stores them
 * in the activity's fields, then clears those fields on unbind. Each required lookup and cast
 * carries the field's name, so a view that is missing or of the wrong type is reported against
 * that field.
 */
package com.hr.sxzx.homepage.v;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hr.sxzx.R;

public class NewHotMoreActivity$$ViewBinder<T extends com.hr.sxzx.homepage.v.NewHotMoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = (View) finder.findRequiredView(source, R.id.tv_new, "field 'tvNew'");
    target.tvNew = (TextView) finder.castView(view, R.id.tv_new, "field 'tvNew'");
    view = (View) finder.findRequiredView(source, R.id.tv_hot, "field 'tvHot'");
    target.tvHot = (TextView) finder.castView(view, R.id.tv_hot, "field 'tvHot'");
    view = (View) finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = (ViewPager) finder.castView(view, R.id.view_pager, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references lets the views be released once the activity no longer uses them.
    target.ivBack = null;
    target.tvNew = null;
    target.tvHot = null;
    target.viewPager = null;
  }
}
