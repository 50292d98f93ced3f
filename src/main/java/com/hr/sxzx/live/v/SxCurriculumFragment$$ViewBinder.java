/*
 * ButterKnife binder that fills the @Bind view fields of SxCurriculumFragment from a view tree and
 * clears them again. bind looks up each id with findRequiredView, which fails with the given field
 * description if the view is missing, then casts the view to the field's type. unbind sets the
 * same eight fields back to null, so the fragment must not use them after unbinding.
 */
package com.hr.sxzx.live.v;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.hr.sxzx.R;
import com.liaoinstan.springview.widget.SpringView;

public class SxCurriculumFragment$$ViewBinder<T extends SxCurriculumFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup before each cast into the target field.
    View view;
    view = finder.findRequiredView(source, R.id.list_video, "field 'listVideo'");
    target.listVideo = finder.castView(view, R.id.list_video, "field 'listVideo'");
    view = finder.findRequiredView(source, R.id.iv_no_promise, "field 'ivNoPromise'");
    target.ivNoPromise = finder.castView(view, R.id.iv_no_promise, "field 'ivNoPromise'");
    view = finder.findRequiredView(source, R.id.rl_must_add, "field 'rlMustAdd'");
    target.rlMustAdd = finder.castView(view, R.id.rl_must_add, "field 'rlMustAdd'");
    view = finder.findRequiredView(source, R.id.iv_tag_video, "field 'ivTagVideo'");
    target.ivTagVideo = finder.castView(view, R.id.iv_tag_video, "field 'ivTagVideo'");
    view = finder.findRequiredView(source, R.id.rl_video, "field 'rlVideo'");
    target.rlVideo = finder.castView(view, R.id.rl_video, "field 'rlVideo'");
    view = finder.findRequiredView(source, R.id.ll_can_create_panel, "field 'llCanCreatePanel'");
    target.llCanCreatePanel = finder.castView(view, R.id.ll_can_create_panel, "field 'llCanCreatePanel'");
    view = finder.findRequiredView(source, R.id.springview, "field 'springview'");
    target.springview = finder.castView(view, R.id.springview, "field 'springview'");
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'pbLoading'");
    target.pbLoading = finder.castView(view, R.id.pb_loading, "field 'pbLoading'");
  }

  @Override
  public void unbind(T target) {
    // Clears every view reference so the target no longer holds views of the released layout.
    target.listVideo = null;
    target.ivNoPromise = null;
    target.rlMustAdd = null;
    target.ivTagVideo = null;
    target.rlVideo = null;
    target.llCanCreatePanel = null;
    target.springview = null;
    target.pbLoading = null;
  }
}
