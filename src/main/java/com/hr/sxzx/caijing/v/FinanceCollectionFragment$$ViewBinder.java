/*
 * Binds FinanceCollectionFragment's three annotated view fields to the views with matching ids in
 * the given source, and clears them again on unbind. findRequiredView fails when an id is absent
 * and names the field in its message.
 */
package com.hr.sxzx.caijing.v;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hr.sxzx.R;
import com.liaoinstan.springview.widget.SpringView;

public class FinanceCollectionFragment$$ViewBinder<T extends FinanceCollectionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_nothing, "field 'tvNothing'");
    target.tvNothing = finder.castView(view, R.id.tv_nothing, "field 'tvNothing'");
    view = finder.findRequiredView(source, R.id.lv_favorite, "field 'lvCollection'");
    target.lvCollection = finder.castView(view, R.id.lv_favorite, "field 'lvCollection'");
    view = finder.findRequiredView(source, R.id.spring_view, "field 'springView'");
    target.springView = finder.castView(view, R.id.spring_view, "field 'springView'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the fragment's network callbacks see null here, which is why they check
    // springView before using it.
    target.tvNothing = null;
    target.lvCollection = null;
    target.springView = null;
  }
}
