/*
 * Connects 21 views in CaijingDetailActivity's layout to the activity's fields and releases them
 * again. bind looks up each id in source, casts the view to the field's type and assigns it.
 * unbind sets the same 21 fields to null. Each lookup is required, so an absent id stops binding
 * with an error that names that field. A new field needs both a lookup here and a matching null in
 * unbind.
 */
package com.hr.sxzx.caijing.v;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hr.sxzx.R;
import com.hr.sxzx.view.RedPacketImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class CaijingDetailActivity$$ViewBinder<T extends CaijingDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The order of lookups only decides which absent view is reported first.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused as the scratch holder for each lookup in turn.
    View view;
    // Header texts for the title, play count, host name and description.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_play_sum, "field 'tv_play_sum'");
    target.tv_play_sum = (TextView) finder.castView(view, R.id.tv_play_sum, "field 'tv_play_sum'");
    view = finder.findRequiredView(source, R.id.tv_host_name, "field 'tv_host_name'");
    target.tv_host_name = (TextView) finder.castView(view, R.id.tv_host_name, "field 'tv_host_name'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'");
    target.tv_desc = (TextView) finder.castView(view, R.id.tv_desc, "field 'tv_desc'");
    view = finder.findRequiredView(source, R.id.tv_desc_oc, "field 'tv_desc_oc'");
    target.tv_desc_oc = (TextView) finder.castView(view, R.id.tv_desc_oc, "field 'tv_desc_oc'");
    view = finder.findRequiredView(source, R.id.tv_comments, "field 'tv_comments'");
    target.tv_comments = (TextView) finder.castView(view, R.id.tv_comments, "field 'tv_comments'");
    // Both views must be ImageView in the layout, or the cast fails during bind.
    view = finder.findRequiredView(source, R.id.iv_love, "field 'iv_love'");
    target.iv_love = (ImageView) finder.castView(view, R.id.iv_love, "field 'iv_love'");
    view = finder.findRequiredView(source, R.id.iv_wx_share, "field 'iv_wx_share'");
    target.iv_wx_share = (ImageView) finder.castView(view, R.id.iv_wx_share, "field 'iv_wx_share'");
    view = finder.findRequiredView(source, R.id.ll_desc, "field 'll_desc'");
    target.ll_desc = (LinearLayout) finder.castView(view, R.id.ll_desc, "field 'll_desc'");
    // Two RecyclerViews with the tv_select text bound between them.
    view = finder.findRequiredView(source, R.id.rv_select_child, "field 'rv_select_child'");
    target.rv_select_child = (RecyclerView) finder.castView(view, R.id.rv_select_child, "field 'rv_select_child'");
    view = finder.findRequiredView(source, R.id.tv_select, "field 'tv_select'");
    target.tv_select = (TextView) finder.castView(view, R.id.tv_select, "field 'tv_select'");
    view = finder.findRequiredView(source, R.id.rv_select_no, "field 'rv_select_no'");
    target.rv_select_no = (RecyclerView) finder.castView(view, R.id.rv_select_no, "field 'rv_select_no'");
    // The comment-entry text and the comment count.
    view = finder.findRequiredView(source, R.id.tv_write_comment, "field 'tv_write_comment'");
    target.tv_write_comment = (TextView) finder.castView(view, R.id.tv_write_comment, "field 'tv_write_comment'");
    view = finder.findRequiredView(source, R.id.tv_comment_num, "field 'tv_comment_num'");
    target.tv_comment_num = (TextView) finder.castView(view, R.id.tv_comment_num, "field 'tv_comment_num'");
    // The banner group: its container, the Banner widget and the close icon.
    view = finder.findRequiredView(source, R.id.rl_banner, "field 'rl_banner'");
    target.rl_banner = (RelativeLayout) finder.castView(view, R.id.rl_banner, "field 'rl_banner'");
    view = finder.findRequiredView(source, R.id.banner_view, "field 'banner_view'");
    target.banner_view = (Banner) finder.castView(view, R.id.banner_view, "field 'banner_view'");
    view = finder.findRequiredView(source, R.id.iv_banner_close, "field 'iv_banner_close'");
    target.iv_banner_close = (ImageView) finder.castView(view, R.id.iv_banner_close, "field 'iv_banner_close'");
    // Despite the tv_ prefix, this field is cast to ImageView, so the view with this id must be an
    // ImageView.
    view = finder.findRequiredView(source, R.id.tv_down_load, "field 'tv_down_load'");
    target.tv_down_load = (ImageView) finder.castView(view, R.id.tv_down_load, "field 'tv_down_load'");
    // The SmartRefreshLayout and the RecyclerView, both required.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // Cast to the custom RedPacketImageView, so the layout must use that class for this id.
    view = finder.findRequiredView(source, R.id.iv_red_packet, "field 'iv_red_packet'");
    target.iv_red_packet = (RedPacketImageView) finder.castView(view, R.id.iv_red_packet, "field 'iv_red_packet'");
  }

  /**
   * Only drops the references, in the same order as bind, so the activity no longer holds the
   * views after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.tv_title = null;
    target.tv_play_sum = null;
    target.tv_host_name = null;
    target.tv_desc = null;
    target.tv_desc_oc = null;
    target.tv_comments = null;
    target.iv_love = null;
    target.iv_wx_share = null;
    target.ll_desc = null;
    target.rv_select_child = null;
    target.tv_select = null;
    target.rv_select_no = null;
    target.tv_write_comment = null;
    target.tv_comment_num = null;
    target.rl_banner = null;
    target.banner_view = null;
    target.iv_banner_close = null;
    target.tv_down_load = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.iv_red_packet = null;
  }
}
