/*
 * Connects the ten annotated view fields of TopicLabelsActivity to the views with matching ids
 * under the given source, and clears them again. Each field is looked up with findRequiredView,
 * which fails with an error naming the field if the id is not found, and is then cast to the
 * field's type. unbind sets every field bound here back to null, so the activity stops holding the
 * views.
 */
package com.hr.sxzx.live.v;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hr.sxzx.R;
import com.hr.sxzx.view.CommonSearchView;
import com.hr.sxzx.view.CommonTitleView;
import com.liaoinstan.springview.widget.SpringView;

public class TopicLabelsActivity$$ViewBinder<T extends TopicLabelsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_title_view, "field 'commonTitleView'");
    target.commonTitleView = finder.castView(view, R.id.common_title_view, "field 'commonTitleView'");
    view = finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch'");
    target.rlSearch = finder.castView(view, R.id.rl_search, "field 'rlSearch'");
    view = finder.findRequiredView(source, R.id.rl_search_parent, "field 'rlSearchParent'");
    target.rlSearchParent = finder.castView(view, R.id.rl_search_parent, "field 'rlSearchParent'");
    view = finder.findRequiredView(source, R.id.rl_nothing, "field 'rlNothing'");
    target.rlNothing = finder.castView(view, R.id.rl_nothing, "field 'rlNothing'");
    view = finder.findRequiredView(source, R.id.rv_labels, "field 'rvLabels'");
    target.rvLabels = finder.castView(view, R.id.rv_labels, "field 'rvLabels'");
    view = finder.findRequiredView(source, R.id.spring_view, "field 'springView'");
    target.springView = finder.castView(view, R.id.spring_view, "field 'springView'");
    view = finder.findRequiredView(source, R.id.tv_add_label, "field 'tvAddLabel'");
    target.tvAddLabel = finder.castView(view, R.id.tv_add_label, "field 'tvAddLabel'");
    view = finder.findRequiredView(source, R.id.common_search_view, "field 'commonSearchView'");
    target.commonSearchView = finder.castView(view, R.id.common_search_view, "field 'commonSearchView'");
    view = finder.findRequiredView(source, R.id.iv_search_bg, "field 'ivSearchBg'");
    target.ivSearchBg = finder.castView(view, R.id.iv_search_bg, "field 'ivSearchBg'");
    view = finder.findRequiredView(source, R.id.ll_about_search, "field 'llAboutSearch'");
    target.llAboutSearch = finder.castView(view, R.id.ll_about_search, "field 'llAboutSearch'");
  }

  @Override
  public void unbind(T target) {
    // Must null the same ten fields that bind sets; a field added to bind needs a matching line
    // here.
    target.commonTitleView = null;
    target.rlSearch = null;
    target.rlSearchParent = null;
    target.rlNothing = null;
    target.rvLabels = null;
    target.springView = null;
    target.tvAddLabel = null;
    target.commonSearchView = null;
    target.ivSearchBg = null;
    target.llAboutSearch = null;
  }
}
