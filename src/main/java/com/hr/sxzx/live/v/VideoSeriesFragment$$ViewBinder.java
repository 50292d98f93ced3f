/*
 * Attaches and detaches the four views a VideoSeriesFragment uses: its list, empty-state block,
 * pull container and progress bar. bind resolves each id in source and casts it to the field's
 * type, failing on a missing or mismatched view. unbind nulls the same four fields.
 */
package com.hr.sxzx.live.v;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.hr.sxzx.R;
import com.liaoinstan.springview.widget.SpringView;

public class VideoSeriesFragment$$ViewBinder<T extends VideoSeriesFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.list_video, "field 'listVideo'");
        target.listVideo = finder.castView(view, R.id.list_video, "field 'listVideo'");
        view = (View) finder.findRequiredView(source, R.id.rl_must_add, "field 'rlMustAdd'");
        target.rlMustAdd = finder.castView(view, R.id.rl_must_add, "field 'rlMustAdd'");
        view = (View) finder.findRequiredView(source, R.id.springview, "field 'springview'");
        target.springview = finder.castView(view, R.id.springview, "field 'springview'");
        view = (View) finder.findRequiredView(source, R.id.pb_loading, "field 'pbLoading'");
        target.pbLoading = finder.castView(view, R.id.pb_loading, "field 'pbLoading'");
    }

    /**
     * Nulls the fields so the fragment drops its view references. Any view code the fragment runs
     * after this would hit null.
     */
    @Override
    public void unbind(T target) {
        target.listVideo = null;
        target.rlMustAdd = null;
        target.springview = null;
        target.pbLoading = null;
    }
}
