package com.hr.sxzx.homepage.v;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.hr.sxzx.R;
import com.hr.sxzx.view.CommonTitleView;

public class BannerH5Activity$$ViewBinder<T extends BannerH5Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_title_view, "field 'commonTitleView'");
    target.commonTitleView = (CommonTitleView) finder.castView(view, R.id.common_title_view, "field 'commonTitleView'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = (ProgressBar) finder.castView(view, R.id.progress_bar, "field 'progressBar'");
  }

  @Override
  public void unbind(T target) {
    target.commonTitleView = null;
    target.progressBar = null;
  }
}
