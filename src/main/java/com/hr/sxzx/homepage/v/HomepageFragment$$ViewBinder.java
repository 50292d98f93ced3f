/*
 * Connects a HomepageFragment to its layout through ButterKnife. bind looks up each required view
 * by id in source, casts it, and stores it in the fragment field of the same name. It also sends
 * clicks on tv_message, iv_message, rl_search and iv_qr to target.onClick through debouncing
 * listeners. unbind later sets the same 22 field references back to null.
 */
package com.hr.sxzx.homepage.v;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hr.sxzx.R;

public class HomepageFragment$$ViewBinder<T extends HomepageFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when the id is absent from source, so the layout must contain every id
   * listed here. The description string is used in that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.spring_view, "field 'spring_view'");
    target.spring_view = finder.castView(view, R.id.spring_view, "field 'spring_view'");
    view = finder.findRequiredView(source, R.id.banner_view, "field 'banner_view'");
    target.banner_view = finder.castView(view, R.id.banner_view, "field 'banner_view'");
    view = finder.findRequiredView(source, R.id.sv_parent, "field 'sv_parent'");
    target.sv_parent = finder.castView(view, R.id.sv_parent, "field 'sv_parent'");
    view = finder.findRequiredView(source, R.id.fl_room, "field 'fl_room'");
    target.fl_room = finder.castView(view, R.id.fl_room, "field 'fl_room'");
    view = finder.findRequiredView(source, R.id.fl_finance, "field 'fl_finance'");
    target.fl_finance = finder.castView(view, R.id.fl_finance, "field 'fl_finance'");
    view = finder.findRequiredView(source, R.id.fl_post, "field 'fl_post'");
    target.fl_post = finder.castView(view, R.id.fl_post, "field 'fl_post'");
    view = finder.findRequiredView(source, R.id.fl_report, "field 'fl_report'");
    target.fl_report = finder.castView(view, R.id.fl_report, "field 'fl_report'");
    view = finder.findRequiredView(source, R.id.iv_college, "field 'iv_college'");
    target.iv_college = finder.castView(view, R.id.iv_college, "field 'iv_college'");
    view = finder.findRequiredView(source, R.id.rl_item, "field 'rl_item'");
    target.rl_item = finder.castView(view, R.id.rl_item, "field 'rl_item'");
    view = finder.findRequiredView(source, R.id.slv_yi_zhan, "field 'slv_yi_zhan'");
    target.slv_yi_zhan = finder.castView(view, R.id.slv_yi_zhan, "field 'slv_yi_zhan'");
    view = finder.findRequiredView(source, R.id.slv_audio, "field 'slv_audio'");
    target.slv_audio = finder.castView(view, R.id.slv_audio, "field 'slv_audio'");
    view = finder.findRequiredView(source, R.id.tv_hot_more, "field 'tv_hot_more'");
    target.tv_hot_more = finder.castView(view, R.id.tv_hot_more, "field 'tv_hot_more'");
    view = finder.findRequiredView(source, R.id.rv_hot, "field 'rv_hot'");
    target.rv_hot = finder.castView(view, R.id.rv_hot, "field 'rv_hot'");
    view = finder.findRequiredView(source, R.id.rv_recommend, "field 'rv_recommend'");
    target.rv_recommend = finder.castView(view, R.id.rv_recommend, "field 'rv_recommend'");
    view = finder.findRequiredView(source, R.id.slv_goods, "field 'slv_goods'");
    target.slv_goods = finder.castView(view, R.id.slv_goods, "field 'slv_goods'");
    view = finder.findRequiredView(source, R.id.slv_report, "field 'slv_report'");
    target.slv_report = finder.castView(view, R.id.slv_report, "field 'slv_report'");
    view = finder.findRequiredView(source, R.id.tv_goods_more, "field 'tv_goods_more'");
    target.tv_goods_more = finder.castView(view, R.id.tv_goods_more, "field 'tv_goods_more'");
    view = finder.findRequiredView(source, R.id.tv_person_more, "field 'tv_person_more'");
    target.tv_person_more = finder.castView(view, R.id.tv_person_more, "field 'tv_person_more'");
    view = finder.findRequiredView(source, R.id.person_dravotro, "field 'person_dravotro'");
    target.person_dravotro = finder.castView(view, R.id.person_dravotro, "field 'person_dravotro'");
    view = finder.findRequiredView(source, R.id.tv_new_more, "field 'tv_new_more'");
    target.tv_new_more = finder.castView(view, R.id.tv_new_more, "field 'tv_new_more'");
    view = finder.findRequiredView(source, R.id.tv_report_more, "field 'tv_report_more'");
    target.tv_report_more = finder.castView(view, R.id.tv_report_more, "field 'tv_report_more'");
    // tv_message is both stored in tvMessage and wired for clicks, which is why its description
    // names both the field and the method.
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'onClick'");
    target.tvMessage = finder.castView(view, R.id.tv_message, "field 'tvMessage'");
    // DebouncingOnClickListener drops rapid repeat clicks, and every such listener here calls the
    // same target.onClick, which must tell the views apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_message, rl_search and iv_qr get only a click handler and no field, so they are looked up
    // and then wired directly.
    view = finder.findRequiredView(source, R.id.iv_message, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_qr, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the field references set in bind; the click listeners set on the views are left in
   * place.
   */
  @Override public void unbind(T target) {
    target.spring_view = null;
    target.banner_view = null;
    target.sv_parent = null;
    target.fl_room = null;
    target.fl_finance = null;
    target.fl_post = null;
    target.fl_report = null;
    target.iv_college = null;
    target.rl_item = null;
    target.slv_yi_zhan = null;
    target.slv_audio = null;
    target.tv_hot_more = null;
    target.rv_hot = null;
    target.rv_recommend = null;
    target.slv_goods = null;
    target.slv_report = null;
    target.tv_goods_more = null;
    target.tv_person_more = null;
    target.person_dravotro = null;
    target.tv_new_more = null;
    target.tv_report_more = null;
    target.tvMessage = null;
  }
}
