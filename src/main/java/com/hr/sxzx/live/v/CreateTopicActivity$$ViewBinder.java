/*
 * Binds the cost input and the live-model row of CreateTopicActivity from the view hierarchy onto
 * the activity's fields, and clears both fields again on unbind.
 */
package com.hr.sxzx.live.v;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.hr.sxzx.R;

public class CreateTopicActivity$$ViewBinder<T extends CreateTopicActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_cost, "field 'et_cost'");
        target.et_cost = finder.castView(view, R.id.et_cost, "field 'et_cost'");

        view = finder.findRequiredView(source, R.id.rl_live_model, "field 'rl_live_model'");
        target.rl_live_model = finder.castView(view, R.id.rl_live_model, "field 'rl_live_model'");

    }

    @Override
    public void unbind(T target) {
        target.et_cost = null;
        target.rl_live_model = null;
    }
}
