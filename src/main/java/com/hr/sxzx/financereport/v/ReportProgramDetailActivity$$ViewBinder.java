/*
 * Links fields on target to views found in its layout, and later drops those links. bind looks up
 * 34 ids in source through the Finder, casts each view to its field's type, and stores it on
 * target. unbind sets every field that bind filled back to null, in the same order. The views with
 * these ids must already exist in source when bind runs, because every lookup is a required one.
 */
package com.hr.sxzx.financereport.v;

import android.view.View;

import butterknife.ButterKnife;

import com.hr.sxzx.R;

/**
 * The type parameter lets one binder serve ReportProgramDetailActivity or any subclass of it,
 * since it only writes fields declared on that class.
 */
public class ReportProgramDetailActivity$$ViewBinder<T extends ReportProgramDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: a required lookup by id, then a cast to the field's type, with the
   * single local view reused between them. If any lookup or cast throws, bind stops there. The
   * fields set earlier stay filled and the later ones keep their previous values.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only names the field in the error raised when R.id.iv_back is not found in
    // source. It plays no part in the lookup itself.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    // castView checks the found view against the type of iv_back, inferred from the assignment. A
    // layout that puts a different widget class under this id fails here instead of at the field's
    // first use.
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.seekBar, "field 'seekBar'");
    target.seekBar = finder.castView(view, R.id.seekBar, "field 'seekBar'");
    view = finder.findRequiredView(source, R.id.tv_play_cur, "field 'tv_play_cur'");
    target.tv_play_cur = finder.castView(view, R.id.tv_play_cur, "field 'tv_play_cur'");
    view = finder.findRequiredView(source, R.id.tv_play_total, "field 'tv_play_total'");
    target.tv_play_total = finder.castView(view, R.id.tv_play_total, "field 'tv_play_total'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_comments, "field 'tv_comments'");
    target.tv_comments = finder.castView(view, R.id.tv_comments, "field 'tv_comments'");
    view = finder.findRequiredView(source, R.id.iv_love, "field 'iv_love'");
    target.iv_love = finder.castView(view, R.id.iv_love, "field 'iv_love'");
    view = finder.findRequiredView(source, R.id.iv_wx_share, "field 'iv_wx_share'");
    target.iv_wx_share = finder.castView(view, R.id.iv_wx_share, "field 'iv_wx_share'");
    // The id is looked up by name in source. Any view with a matching id will be taken.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.sv_parent, "field 'sv_parent'");
    target.sv_parent = finder.castView(view, R.id.sv_parent, "field 'sv_parent'");
    view = finder.findRequiredView(source, R.id.rv_select_child, "field 'rv_select_child'");
    target.rv_select_child = finder.castView(view, R.id.rv_select_child, "field 'rv_select_child'");
    view = finder.findRequiredView(source, R.id.tv_select, "field 'tv_select'");
    target.tv_select = finder.castView(view, R.id.tv_select, "field 'tv_select'");
    view = finder.findRequiredView(source, R.id.rv_select_no, "field 'rv_select_no'");
    target.rv_select_no = finder.castView(view, R.id.rv_select_no, "field 'rv_select_no'");
    view = finder.findRequiredView(source, R.id.tv_write_comment, "field 'tv_write_comment'");
    target.tv_write_comment = finder.castView(view, R.id.tv_write_comment, "field 'tv_write_comment'");
    view = finder.findRequiredView(source, R.id.rl_banner, "field 'rl_banner'");
    target.rl_banner = finder.castView(view, R.id.rl_banner, "field 'rl_banner'");
    view = finder.findRequiredView(source, R.id.banner_view, "field 'banner_view'");
    target.banner_view = finder.castView(view, R.id.banner_view, "field 'banner_view'");
    view = finder.findRequiredView(source, R.id.iv_banner_close, "field 'iv_banner_close'");
    target.iv_banner_close = finder.castView(view, R.id.iv_banner_close, "field 'iv_banner_close'");
    view = finder.findRequiredView(source, R.id.iv_red_packet, "field 'iv_red_packet'");
    target.iv_red_packet = finder.castView(view, R.id.iv_red_packet, "field 'iv_red_packet'");
    // Uses the same required lookup as the other ids, so a layout without this id stops bind here.
    view = finder.findRequiredView(source, R.id.finace_report_zhuan_pan, "field 'finace_report_zhuan_pan'");
    // Unlike the other fields, this one and microphone are assigned without castView. Only a field
    // declared as View or a supertype accepts the plain View the Finder returns.
    target.finace_report_zhuan_pan = view;
    view = finder.findRequiredView(source, R.id.microphone, "field 'microphone'");
    target.microphone = view;
    // From here on the casts resume as for the earlier fields.
    view = finder.findRequiredView(source, R.id.text_version_info_nothing, "field 'text_version_info_nothing'");
    target.text_version_info_nothing = finder.castView(view, R.id.text_version_info_nothing, "field 'text_version_info_nothing'");
    view = finder.findRequiredView(source, R.id.rl_text_version_info, "field 'rl_text_version_info'");
    target.rl_text_version_info = finder.castView(view, R.id.rl_text_version_info, "field 'rl_text_version_info'");
    view = finder.findRequiredView(source, R.id.expand_text_view, "field 'expand_text_view'");
    target.expand_text_view = finder.castView(view, R.id.expand_text_view, "field 'expand_text_view'");
    view = finder.findRequiredView(source, R.id.tv_created_time, "field 'tv_created_time'");
    target.tv_created_time = finder.castView(view, R.id.tv_created_time, "field 'tv_created_time'");
    view = finder.findRequiredView(source, R.id.tv_play_num, "field 'tv_play_num'");
    target.tv_play_num = finder.castView(view, R.id.tv_play_num, "field 'tv_play_num'");
    view = finder.findRequiredView(source, R.id.sdv_my_head, "field 'sdv_my_head'");
    target.sdv_my_head = finder.castView(view, R.id.sdv_my_head, "field 'sdv_my_head'");
    view = finder.findRequiredView(source, R.id.play_controller, "field 'play_controller'");
    target.play_controller = finder.castView(view, R.id.play_controller, "field 'play_controller'");
    view = finder.findRequiredView(source, R.id.exchange_area_info, "field 'exchange_area_info'");
    target.exchange_area_info = finder.castView(view, R.id.exchange_area_info, "field 'exchange_area_info'");
    view = finder.findRequiredView(source, R.id.text_version_info, "field 'text_version_info'");
    target.text_version_info = finder.castView(view, R.id.text_version_info, "field 'text_version_info'");
    view = finder.findRequiredView(source, R.id.rl_text_version, "field 'rl_text_version'");
    target.rl_text_version = finder.castView(view, R.id.rl_text_version, "field 'rl_text_version'");
    view = finder.findRequiredView(source, R.id.text_version_conttroler, "field 'text_version_conttroler'");
    target.text_version_conttroler = finder.castView(view, R.id.text_version_conttroler, "field 'text_version_conttroler'");
    view = finder.findRequiredView(source, R.id.rl_exchange_area, "field 'rl_exchange_area'");
    target.rl_exchange_area = finder.castView(view, R.id.rl_exchange_area, "field 'rl_exchange_area'");
    view = finder.findRequiredView(source, R.id.exchange_area_conttroler, "field 'exchange_area_conttroler'");
    target.exchange_area_conttroler = finder.castView(view, R.id.exchange_area_conttroler, "field 'exchange_area_conttroler'");
    // Last lookup, so it is only reached when every id above was found and cast successfully.
    view = finder.findRequiredView(source, R.id.tv_down_load, "field 'tv_down_load'");
    target.tv_down_load = finder.castView(view, R.id.tv_down_load, "field 'tv_down_load'");
  }

  /**
   * Clears the references that target holds to its views and leaves the views themselves
   * untouched. Any code that reads these fields after this call gets null, so it must not run once
   * unbind has been called.
   */
  @Override public void unbind(T target) {
    target.iv_back = null;
    target.seekBar = null;
    target.tv_play_cur = null;
    target.tv_play_total = null;
    target.tv_title = null;
    target.tv_comments = null;
    target.iv_love = null;
    target.iv_wx_share = null;
    target.refreshLayout = null;
    target.sv_parent = null;
    target.rv_select_child = null;
    target.tv_select = null;
    target.rv_select_no = null;
    target.tv_write_comment = null;
    target.rl_banner = null;
    target.banner_view = null;
    target.iv_banner_close = null;
    target.iv_red_packet = null;
    // The two uncast View fields are cleared in the same way as the typed ones.
    target.finace_report_zhuan_pan = null;
    target.microphone = null;
    target.text_version_info_nothing = null;
    target.rl_text_version_info = null;
    target.expand_text_view = null;
    target.tv_created_time = null;
    target.tv_play_num = null;
    target.sdv_my_head = null;
    target.play_controller = null;
    target.exchange_area_info = null;
    target.text_version_info = null;
    target.rl_text_version = null;
    target.text_version_conttroler = null;
    target.rl_exchange_area = null;
    target.exchange_area_conttroler = null;
    // This matches the final lookup in bind, so bind and unbind cover the same set of fields.
    target.tv_down_load = null;
  }
}
