/*
 * Finds the list, the empty-state layout, the confirm text and the title bar of a
 * SelectTopicActivity by their layout ids through the ButterKnife finder. It casts each view to
 * its field's type and assigns it to the target. If an id is absent, findRequiredView raises an
 * error naming the quoted field. unbind sets the same four fields back to null.
 */
package com.hr.sxzx.live.v;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hr.sxzx.R;
import com.hr.sxzx.view.CommonTitleView;

public class SelectTopicActivity$$ViewBinder<T extends SelectTopicActivity> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.list_video, "field 'listVideo'");
		target.listVideo = finder.castView(view, R.id.list_video, "field 'listVideo'");
		view = finder.findRequiredView(source, R.id.rl_must_add, "field 'rlMustAdd'");
		target.rlMustAdd = finder.castView(view, R.id.rl_must_add, "field 'rlMustAdd'");
		view = finder.findRequiredView(source, R.id.live_select_topic, "field 'live_select_topic'");
		target.live_select_topic = finder.castView(view, R.id.live_select_topic, "field 'live_select_topic'");
		view = finder.findRequiredView(source, R.id.common_title_view, "field 'commonTitleView'");
		target.commonTitleView = finder.castView(view, R.id.common_title_view, "field 'commonTitleView'");
	}

	/**
	 * Clearing the fields drops the activity's references to its views after unbinding.
	 */
	@Override public void unbind(T target) {
		target.listVideo = null;
		target.rlMustAdd = null;
		target.live_select_topic = null;
		target.commonTitleView = null;
	}
}
