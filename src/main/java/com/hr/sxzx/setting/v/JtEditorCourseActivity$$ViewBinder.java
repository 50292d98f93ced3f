/*
 * Binds seven layout views of the course editing screen onto the activity's fields and clears them
 * again: bind looks up each view by resource id, casts it and assigns it, and unbind sets the same
 * seven fields back to null.
 */
package com.hr.sxzx.setting.v;

import android.view.View;

import butterknife.ButterKnife;

import com.hr.sxzx.R;

public class JtEditorCourseActivity$$ViewBinder<T extends JtEditorCourseActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is required, so a layout without one of these ids fails here, with the quoted
     * field name used in the error text; castView converts to whatever type the target field
     * declares.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.common_title_view, "field 'commonTitleView'");
        target.commonTitleView = finder.castView(view, R.id.common_title_view, "field 'commonTitleView'");
        view = finder.findRequiredView(source, R.id.next_title, "field 'nextTitle'");
        target.nextTitle = finder.castView(view, R.id.next_title, "field 'nextTitle'");
        view = finder.findRequiredView(source, R.id.next_introduce, "field 'nextIntroduce'");
        target.nextIntroduce = finder.castView(view, R.id.next_introduce, "field 'nextIntroduce'");
        view = finder.findRequiredView(source, R.id.next_time, "field 'nextTime'");
        target.nextTime = finder.castView(view, R.id.next_time, "field 'nextTime'");
        view = finder.findRequiredView(source, R.id.cb_recorded, "field 'cbRecorded'");
        target.cbRecorded = finder.castView(view, R.id.cb_recorded, "field 'cbRecorded'");
        view = finder.findRequiredView(source, R.id.rl_recorded, "field 'rlRecorded'");
        target.rlRecorded = finder.castView(view, R.id.rl_recorded, "field 'rlRecorded'");
        view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm'");
        target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    }

    /**
     * Drops the view references so the activity stops holding its views; it has to cover the same
     * fields that bind assigns.
     */
    @Override
    public void unbind(T target) {
        target.commonTitleView = null;
        target.nextTitle = null;
        target.nextIntroduce = null;
        target.nextTime = null;
        target.cbRecorded = null;
        target.rlRecorded = null;
        target.tvConfirm = null;
    }
}
