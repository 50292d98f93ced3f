/*
 * Binds the five views that NewYiZhanActivity reads into its fields, and clears those fields
 * again. bind copies each view from the source into the matching field. unbind nulls every field
 * that bind set.
 */
package com.hr.sxzx.yizhan.v;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hr.sxzx.R;

public class NewYiZhanActivity$$ViewBinder<T extends NewYiZhanActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up and then cast to its field's type, with the field name as the text of
   * any error. A required view missing from the layout makes findRequiredView fail, so the layout
   * must contain all five ids.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_shixiong, "field 'tv_shixiong'");
    target.tv_shixiong = finder.castView(view, R.id.tv_shixiong, "field 'tv_shixiong'");
    view = finder.findRequiredView(source, R.id.tv_xueyuan, "field 'tv_xueyuan'");
    target.tv_xueyuan = finder.castView(view, R.id.tv_xueyuan, "field 'tv_xueyuan'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.iv_publish, "field 'iv_publish'");
    target.iv_publish = finder.castView(view, R.id.iv_publish, "field 'iv_publish'");
  }

  /**
   * Sets the same five fields to null so the activity no longer holds its views.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tv_shixiong = null;
    target.tv_xueyuan = null;
    target.viewPager = null;
    target.iv_publish = null;
  }
}
