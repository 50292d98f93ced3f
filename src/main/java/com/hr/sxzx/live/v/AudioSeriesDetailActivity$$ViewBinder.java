/*
 * Looks up the 23 views the series audio screen uses by resource id, casts each to its field's
 * declared type on the target activity and stores it; unbind clears those same fields to null.
 * Every lookup is required, so bind must run once the layout with all these ids exists, and a
 * missing id or wrong view type stops binding with an error naming the field. The two methods keep
 * no state of their own; the target's fields are all they touch.
 */
package com.hr.sxzx.live.v;

import android.view.View;

import butterknife.ButterKnife;

import com.hr.sxzx.R;

/**
 * The bound lets bind assign AudioSeriesDetailActivity's fields directly, so those fields must be
 * reachable from this class in the same package and cannot be private.
 */
public class AudioSeriesDetailActivity$$ViewBinder<T extends com.hr.sxzx.live.v.AudioSeriesDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local carries each view from its lookup to the cast on the next line and is
    // overwritten at every step.
    View view;
    // Each pair first requires the id to be found, then casts the view to the field's type; the
    // quoted label only names the field in a failure. A failure partway leaves the fields above it
    // assigned and those below untouched.
    view = finder.findRequiredView(source, R.id.tv_write_comment, "field 'tv_write_comment'");
    target.tv_write_comment = finder.castView(view, R.id.tv_write_comment, "field 'tv_write_comment'");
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
    // tv_curplay_title and tv_status are bound here but not in the single-item detail binder, so
    // the layout this activity binds against must contain both ids.
    view = finder.findRequiredView(source, R.id.tv_curplay_title, "field 'tv_curplay_title'");
    target.tv_curplay_title = finder.castView(view, R.id.tv_curplay_title, "field 'tv_curplay_title'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
    view = finder.findRequiredView(source, R.id.ll_live_buy_vip, "field 'll_live_buy_vip'");
    target.ll_live_buy_vip = finder.castView(view, R.id.ll_live_buy_vip, "field 'll_live_buy_vip'");
    view = finder.findRequiredView(source, R.id.iv_live_buy_vip, "field 'iv_live_buy_vip'");
    target.iv_live_buy_vip = finder.castView(view, R.id.iv_live_buy_vip, "field 'iv_live_buy_vip'");
    view = finder.findRequiredView(source, R.id.tv_detail_desc, "field 'tv_detail_desc'");
    target.tv_detail_desc = finder.castView(view, R.id.tv_detail_desc, "field 'tv_detail_desc'");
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
    // tv_down_load is the last lookup; any new view field needs its pair here and a matching null
    // assignment in unbind.
    view = finder.findRequiredView(source, R.id.tv_down_load, "field 'tv_down_load'");
    target.tv_down_load = finder.castView(view, R.id.tv_down_load, "field 'tv_down_load'");
  }

  /**
   * Releases every view reference set in bind so the activity stops holding the view tree; reading
   * these fields afterwards yields null until bind runs again.
   */
  @Override
  public void unbind(T target) {
    // Each line clears one field and cannot fail, so the order here has no effect.
    target.tv_write_comment = null;
    target.iv_live_btn_shrink = null;
    target.iv_live_btn_expend = null;
    target.ll_shrink = null;
    target.ll_introduce_expend = null;
    target.rl_comment_add = null;
    target.tv_play_cur = null;
    target.tv_play_total = null;
    target.sd_live_yp_zhuangpan = null;
    target.iv_live_yp_bar = null;
    target.tv_curplay_title = null;
    target.tv_status = null;
    target.ll_live_buy_vip = null;
    target.iv_live_buy_vip = null;
    target.tv_detail_desc = null;
    target.iv_live_audio_play_bg = null;
    target.seekBar = null;
    target.iv_back = null;
    target.iv_contorl_palyer = null;
    target.iv_pay = null;
    target.iv_share = null;
    target.enter_jiangtang = null;
    target.tv_down_load = null;
  }
}
