/*
 * Binds MyYzFragment's two count labels, name label and three clickable frames by resource id.
 * Clicks on all three frames are routed to the fragment's single onViewClicked(View), which tells
 * them apart by view id. unbind nulls all six fields.
 */
package com.hr.sxzx.homepage.v;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hr.sxzx.R;

public class MyYzFragment$$ViewBinder<T extends MyYzFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.canyu_num, "field 'canyuNum'");
    target.canyuNum = finder.castView(view, R.id.canyu_num, "field 'canyuNum'");
    view = finder.findRequiredView(source, R.id.fabu_num, "field 'fabuNum'");
    target.fabuNum = finder.castView(view, R.id.fabu_num, "field 'fabuNum'");
    // This view both fills a field and gets a click listener, which is why the description names
    // the method as well. A missing id fails at bind time.
    view = finder.findRequiredView(source, R.id.layout_yz, "field 'layoutYz' and method 'onViewClicked'");
    target.layoutYz = finder.castView(view, R.id.layout_yz, "field 'layoutYz'");
    // DebouncingOnClickListener ignores a click that follows another before the first has been
    // handled, which limits double taps opening a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_canyu, "field 'layoutCanyu' and method 'onViewClicked'");
    target.layoutCanyu = finder.castView(view, R.id.layout_canyu, "field 'layoutCanyu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_fabu, "field 'layoutFabu' and method 'onViewClicked'");
    target.layoutFabu = finder.castView(view, R.id.layout_fabu, "field 'layoutFabu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yz_name, "field 'yzName'");
    target.yzName = finder.castView(view, R.id.yz_name, "field 'yzName'");
  }

  /**
   * The listeners set in bind stay on the views; only the fragment's field references are cleared.
   */
  @Override public void unbind(T target) {
    target.canyuNum = null;
    target.fabuNum = null;
    target.layoutYz = null;
    target.layoutCanyu = null;
    target.layoutFabu = null;
    target.yzName = null;
  }
}
