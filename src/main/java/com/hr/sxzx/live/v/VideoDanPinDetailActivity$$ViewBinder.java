/*
 * Fills the detail screen's view fields from its inflated layout, and clears them again
 * afterwards. bind looks up each resource id in source through the finder and assigns the result
 * to the matching field. A missing id makes the finder fail, using the quoted field description in
 * its message. unbind sets the same fields back to null. bind must run before the activity reads
 * any of these fields; after unbind they are null and must not be dereferenced.
 */
package com.hr.sxzx.live.v;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hr.sxzx.R;
import com.hr.sxzx.view.RedPacketImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * T is bounded by VideoDanPinDetailActivity, so every target.xxx assignment below resolves against
 * that activity's fields.
 */
public class VideoDanPinDetailActivity$$ViewBinder<T extends VideoDanPinDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // A single local View is reused for every lookup. Each pair of lines overwrites it before
        // it is read.
        View view;
        // The description strings name the activity field, not the layout id (for example
        // 'rvExchange' for R.id.rv_exchange). This lets an error message point at the Java field
        // to fix.
        view = finder.findRequiredView(source, R.id.tv_write_comment, "field 'tv_write_comment'");
        target.tv_write_comment = finder.castView(view, R.id.tv_write_comment, "field 'tv_write_comment'");
        view = finder.findRequiredView(source, R.id.rv_exchange, "field 'rvExchange'");
        target.rvExchange = finder.castView(view, R.id.rv_exchange, "field 'rvExchange'");
        view = finder.findRequiredView(source, R.id.tv_introduce_content, "field 'tvIntroduceContent'");
        target.tvIntroduceContent = finder.castView(view, R.id.tv_introduce_content, "field 'tvIntroduceContent'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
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
        // refreshLayout is looked up under the same id name as in VideoSeriesCommentActivity, but
        // each lookup resolves against its own source view tree.
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.iv_share, "field 'iv_share'");
        target.iv_share = finder.castView(view, R.id.iv_share, "field 'iv_share'");
        view = finder.findRequiredView(source, R.id.tv_down_load, "field 'tv_down_load'");
        target.tv_down_load = finder.castView(view, R.id.tv_down_load, "field 'tv_down_load'");
        view = finder.findRequiredView(source, R.id.iv_red_packet, "field 'iv_red_packet'");
        target.iv_red_packet = finder.castView(view, R.id.iv_red_packet, "field 'iv_red_packet'");
    }

    @Override
    public void unbind(T target) {

        target.tv_write_comment = null;
        target.rvExchange = null;
        target.tvIntroduceContent = null;
        target.tvTitle = null;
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
        target.iv_share = null;
        target.tv_down_load = null;
        target.iv_red_packet = null;
    }
}
