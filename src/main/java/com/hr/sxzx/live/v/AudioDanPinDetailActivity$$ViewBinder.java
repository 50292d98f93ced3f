/*
 * Looks up each view the audio detail screen needs by its resource id, casts it to the declared
 * type of the matching field on the target activity, and stores it there; unbind later sets the
 * same 34 fields back to null. bind must run once the layout holding these ids is in place,
 * because every lookup is required and a missing id or a view of the wrong type stops binding with
 * an error that names the field. The two methods keep no state of their own: the target's fields
 * are the only thing they touch.
 */
package com.hr.sxzx.live.v;

import android.view.View;

import butterknife.ButterKnife;

import com.hr.sxzx.R;

/**
 * The generic bound lets bind write straight into the fields of AudioDanPinDetailActivity or a
 * subclass, so those fields must not be private to be reachable from this class in the same
 * package.
 */
public class AudioDanPinDetailActivity$$ViewBinder<T extends com.hr.sxzx.live.v.AudioDanPinDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each found view only long enough for the cast on the next line; it is
    // overwritten at every step, so nothing carries over between pairs.
    View view;
    // Each field takes two calls: findRequiredView fails if the id is absent, then castView
    // converts the view to the field's type and fails on a mismatch; the quoted text only labels
    // the field in those failures. If any pair fails, the fields assigned above it stay set and
    // those below stay unassigned.
    view = finder.findRequiredView(source, R.id.iv_live_btn_shrink, "field 'iv_live_btn_shrink'");
    target.iv_live_btn_shrink = finder.castView(view, R.id.iv_live_btn_shrink, "field 'iv_live_btn_shrink'");
    view = finder.findRequiredView(source, R.id.iv_live_btn_expend, "field 'iv_live_btn_expend'");
    target.iv_live_btn_expend = finder.castView(view, R.id.iv_live_btn_expend, "field 'iv_live_btn_expend'");
    view = finder.findRequiredView(source, R.id.ll_shrink, "field 'll_shrink'");
    target.ll_shrink = finder.castView(view, R.id.ll_shrink, "field 'll_shrink'");
    view = finder.findRequiredView(source, R.id.ll_introduce_expend, "field 'll_introduce_expend'");
    target.ll_introduce_expend = finder.castView(view, R.id.ll_introduce_expend, "field 'll_introduce_expend'");
    view = finder.findRequiredView(source, R.id.rl_comment_add, "field 'rl_comment_add'");
    target.rl_comment_add = finder.castView(view, R.id.rl_comment_add, "field 'rl_comment_add'");
    view = finder.findRequiredView(source, R.id.tv_play_cur, "field 'tv_play_cur'");
    target.tv_play_cur = finder.castView(view, R.id.tv_play_cur, "field 'tv_play_cur'");
    view = finder.findRequiredView(source, R.id.tv_play_total, "field 'tv_play_total'");
    target.tv_play_total = finder.castView(view, R.id.tv_play_total, "field 'tv_play_total'");
    view = finder.findRequiredView(source, R.id.sd_live_yp_zhuangpan, "field 'sd_live_yp_zhuangpan'");
    target.sd_live_yp_zhuangpan = finder.castView(view, R.id.sd_live_yp_zhuangpan, "field 'sd_live_yp_zhuangpan'");
    view = finder.findRequiredView(source, R.id.iv_live_yp_bar, "field 'iv_live_yp_bar'");
    target.iv_live_yp_bar = finder.castView(view, R.id.iv_live_yp_bar, "field 'iv_live_yp_bar'");
    view = finder.findRequiredView(source, R.id.ll_live_buy_vip, "field 'll_live_buy_vip'");
    target.ll_live_buy_vip = finder.castView(view, R.id.ll_live_buy_vip, "field 'll_live_buy_vip'");
    view = finder.findRequiredView(source, R.id.iv_live_buy_vip, "field 'iv_live_buy_vip'");
    target.iv_live_buy_vip = finder.castView(view, R.id.iv_live_buy_vip, "field 'iv_live_buy_vip'");
    view = finder.findRequiredView(source, R.id.iv_live_audio_play_bg, "field 'iv_live_audio_play_bg'");
    target.iv_live_audio_play_bg = finder.castView(view, R.id.iv_live_audio_play_bg, "field 'iv_live_audio_play_bg'");
    view = finder.findRequiredView(source, R.id.seekBar, "field 'seekBar'");
    target.seekBar = finder.castView(view, R.id.seekBar, "field 'seekBar'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.iv_contorl_palyer, "field 'iv_contorl_palyer'");
    target.iv_contorl_palyer = finder.castView(view, R.id.iv_contorl_palyer, "field 'iv_contorl_palyer'");
    view = finder.findRequiredView(source, R.id.iv_pay, "field 'iv_pay'");
    target.iv_pay = finder.castView(view, R.id.iv_pay, "field 'iv_pay'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'iv_share'");
    target.iv_share = finder.castView(view, R.id.iv_share, "field 'iv_share'");
    view = finder.findRequiredView(source, R.id.enter_jiangtang, "field 'enter_jiangtang'");
    target.enter_jiangtang = finder.castView(view, R.id.enter_jiangtang, "field 'enter_jiangtang'");
    view = finder.findRequiredView(source, R.id.tv_down_load, "field 'tv_down_load'");
    target.tv_down_load = finder.castView(view, R.id.tv_down_load, "field 'tv_down_load'");
    view = finder.findRequiredView(source, R.id.tv_write_comment, "field 'tv_write_comment'");
    target.tv_write_comment = finder.castView(view, R.id.tv_write_comment, "field 'tv_write_comment'");
    // The field name differs from the id here, rvExchange for rv_exchange, and the label quotes
    // the field name, so an error points at the Java field rather than the layout id; the same
    // holds for tvIntroduceContent and tvTitle below.
    view = finder.findRequiredView(source, R.id.rv_exchange, "field 'rvExchange'");
    target.rvExchange = finder.castView(view, R.id.rv_exchange, "field 'rvExchange'");
    view = finder.findRequiredView(source, R.id.tv_introduce_content, "field 'tvIntroduceContent'");
    target.tvIntroduceContent = finder.castView(view, R.id.tv_introduce_content, "field 'tvIntroduceContent'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_detail_desc, "field 'tv_detail_desc'");
    target.tv_detail_desc = finder.castView(view, R.id.tv_detail_desc, "field 'tv_detail_desc'");
    view = finder.findRequiredView(source, R.id.rl_comment, "field 'rl_comment'");
    target.rl_comment = finder.castView(view, R.id.rl_comment, "field 'rl_comment'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_live, "field 'tv_live'");
    target.tv_live = finder.castView(view, R.id.tv_live, "field 'tv_live'");
    view = finder.findRequiredView(source, R.id.rl_comment_sum, "field 'rl_comment_sum'");
    target.rl_comment_sum = finder.castView(view, R.id.rl_comment_sum, "field 'rl_comment_sum'");
    view = finder.findRequiredView(source, R.id.tv_comment_sum, "field 'tv_comment_sum'");
    target.tv_comment_sum = finder.castView(view, R.id.tv_comment_sum, "field 'tv_comment_sum'");
    view = finder.findRequiredView(source, R.id.rl_text_version, "field 'rl_text_version'");
    target.rl_text_version = finder.castView(view, R.id.rl_text_version, "field 'rl_text_version'");
    view = finder.findRequiredView(source, R.id.tv_text_version, "field 'tv_text_version'");
    target.tv_text_version = finder.castView(view, R.id.tv_text_version, "field 'tv_text_version'");
    view = finder.findRequiredView(source, R.id.rl_text_version_info, "field 'rl_text_version_info'");
    target.rl_text_version_info = finder.castView(view, R.id.rl_text_version_info, "field 'rl_text_version_info'");
    view = finder.findRequiredView(source, R.id.text_version_info, "field 'text_version_info'");
    target.text_version_info = finder.castView(view, R.id.text_version_info, "field 'text_version_info'");
    // refreshLayout is the last lookup; a new view field needs its own pair added here and a
    // matching null assignment in unbind, or the activity keeps that view referenced after unbind.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  /**
   * Drops the target's references to all views set in bind so the activity no longer holds on to
   * the view tree; after this, reading any of these fields gives null until bind runs again.
   */
  @Override
  public void unbind(T target) {
    // The order mirrors bind but does not matter here, since each line only clears one field and
    // none of them can fail.
    target.iv_live_btn_shrink = null;
    target.iv_live_btn_expend = null;
    target.ll_shrink = null;
    target.ll_introduce_expend = null;
    target.rl_comment_add = null;
    target.tv_play_cur = null;
    target.tv_play_total = null;
    target.sd_live_yp_zhuangpan = null;
    target.iv_live_yp_bar = null;
    target.ll_live_buy_vip = null;
    target.iv_live_buy_vip = null;
    target.iv_live_audio_play_bg = null;
    target.seekBar = null;
    target.iv_back = null;
    target.iv_contorl_palyer = null;
    target.iv_pay = null;
    target.iv_share = null;
    target.enter_jiangtang = null;
    target.tv_down_load = null;
    target.tv_write_comment = null;
    target.rvExchange = null;
    target.tvIntroduceContent = null;
    target.tvTitle = null;
    target.tv_detail_desc = null;
    target.rl_comment = null;
    target.tv_time = null;
    target.tv_live = null;
    target.rl_comment_sum = null;
    target.tv_comment_sum = null;
    target.rl_text_version = null;
    target.tv_text_version = null;
    target.rl_text_version_info = null;
    target.text_version_info = null;
    target.refreshLayout = null;
  }
}
