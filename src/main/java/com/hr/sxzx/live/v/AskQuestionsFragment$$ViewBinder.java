/*
 * Binds four views from the fragment's layout to AskQuestionsFragment's package-visible fields.
 * bind finds each required view by id and casts it to the field's type, and unbind clears the same
 * fields.
 */
package com.hr.sxzx.live.v;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hr.sxzx.R;
import com.liaoinstan.springview.widget.SpringView;

public class AskQuestionsFragment$$ViewBinder<T extends AskQuestionsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the id is not in the
        // inflated layout, so a renamed id shows up on the first bind.
        view = finder.findRequiredView(source, R.id.tv_nothing, "field 'tvNothing'");
        target.tvNothing = (TextView) finder.castView(view, R.id.tv_nothing, "field 'tvNothing'");

        view = finder.findRequiredView(source, R.id.lv_ask, "field 'lv_ask'");
        target.lv_ask = (ListView) finder.castView(view, R.id.lv_ask, "field 'lv_ask'");

        view = finder.findRequiredView(source, R.id.spring_view, "field 'springView'");
        target.springView = (SpringView) finder.castView(view, R.id.spring_view, "field 'springView'");

        view = finder.findRequiredView(source, R.id.tv_ask, "field 'tv_ask'");
        target.tv_ask = (TextView) finder.castView(view, R.id.tv_ask, "field 'tv_ask'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the fragment's references to its views once they are unbound.
        target.tvNothing = null;
        target.lv_ask = null;
        target.springView = null;
        target.tv_ask = null;
    }
}
