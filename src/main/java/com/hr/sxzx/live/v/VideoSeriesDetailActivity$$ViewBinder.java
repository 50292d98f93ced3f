/*
 * Attaches the detail screen's views to fields of a VideoSeriesDetailActivity and detaches them
 * again. bind looks up each view by its resource id in the given source and casts it to the
 * field's declared type. unbind sets the same fields back to null. The two methods have to cover
 * the same set of fields, so a field added to one must also be added to the other.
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
 * Typed on T so the binder also serves subclasses of VideoSeriesDetailActivity. Because the fields
 * are assigned directly from this class, they cannot be private in the activity.
 */
public class VideoSeriesDetailActivity$$ViewBinder<T extends VideoSeriesDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Must run before the activity reads any of these fields. findRequiredView throws with the
     * quoted field name when the id is absent from source, and castView throws when the view's
     * class does not fit the field. A layout missing any of these 24 ids therefore cannot be bound
     * at all.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each value goes straight into castView and is not
        // kept afterwards.
        View view;
        // The quoted string only labels the field in error messages. The field name in it may
        // differ from the resource id, as with rv_xuanji and rvXuanji.
        view = (View) finder.findRequiredView(source, R.id.tv_write_comment, "field 'tv_write_comment'");
        target.tv_write_comment = finder.castView(view, R.id.tv_write_comment, "field 'tv_write_comment'");
        view = (View) finder.findRequiredView(source, R.id.enter_jiangtang, "field 'enter_jiangtang'");
        target.enter_jiangtang = finder.castView(view, R.id.enter_jiangtang, "field 'enter_jiangtang'");
        view = (View) finder.findRequiredView(source, R.id.iv_share, "field 'iv_share'");
        target.iv_share = finder.castView(view, R.id.iv_share, "field 'iv_share'");
        view = (View) finder.findRequiredView(source, R.id.tv_down_load, "field 'tv_down_load'");
        target.tv_down_load = finder.castView(view, R.id.tv_down_load, "field 'tv_down_load'");
        view = (View) finder.findRequiredView(source, R.id.rv_xuanji, "field 'rvXuanji'");
        target.rvXuanji = finder.castView(view, R.id.rv_xuanji, "field 'rvXuanji'");
        view = (View) finder.findRequiredView(source, R.id.tv_lijigoumai, "field 'tvLijigoumai'");
        target.tvLijigoumai = finder.castView(view, R.id.tv_lijigoumai, "field 'tvLijigoumai'");
        view = (View) finder.findRequiredView(source, R.id.rv_exchange, "field 'rvExchange'");
        target.rvExchange = finder.castView(view, R.id.rv_exchange, "field 'rvExchange'");
        view = (View) finder.findRequiredView(source, R.id.tv_introduce_content, "field 'tvIntroduceContent'");
        target.tvIntroduceContent = finder.castView(view, R.id.tv_introduce_content, "field 'tvIntroduceContent'");
        // The id prices_display feeds the field mPricesDisplay. Ids and field names differ in
        // style here, so search by id when changing the layout.
        view = (View) finder.findRequiredView(source, R.id.prices_display, "field 'mPricesDisplay'");
        target.mPricesDisplay = finder.castView(view, R.id.prices_display, "field 'mPricesDisplay'");
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_bought_already, "field 'tv_bought_already'");
        target.tv_bought_already = finder.castView(view, R.id.tv_bought_already, "field 'tv_bought_already'");
        view = (View) finder.findRequiredView(source, R.id.rl_comment, "field 'rl_comment'");
        target.rl_comment = finder.castView(view, R.id.rl_comment, "field 'rl_comment'");

        // Each lookup writes a distinct field, so the order of these pairs has no effect on the
        // result.
        view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
        target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");

        view = (View) finder.findRequiredView(source, R.id.tv_live, "field 'tv_live'");
        target.tv_live = finder.castView(view, R.id.tv_live, "field 'tv_live'");

        view = (View) finder.findRequiredView(source, R.id.tv_xuanji_num, "field 'tv_xuanji_num'");
        target.tv_xuanji_num = finder.castView(view, R.id.tv_xuanji_num, "field 'tv_xuanji_num'");

        view = (View) finder.findRequiredView(source, R.id.tv_watch_num, "field 'tv_watch_num'");
        target.tv_watch_num = finder.castView(view, R.id.tv_watch_num, "field 'tv_watch_num'");

        view = (View) finder.findRequiredView(source, R.id.rl_comment_sum, "field 'rl_comment_sum'");
        target.rl_comment_sum = finder.castView(view, R.id.rl_comment_sum, "field 'rl_comment_sum'");

        view = (View) finder.findRequiredView(source, R.id.tv_comment_sum, "field 'tv_comment_sum'");
        target.tv_comment_sum = finder.castView(view, R.id.tv_comment_sum, "field 'tv_comment_sum'");

        view = (View) finder.findRequiredView(source, R.id.rl_text_version, "field 'rl_text_version'");
        target.rl_text_version = finder.castView(view, R.id.rl_text_version, "field 'rl_text_version'");

        view = (View) finder.findRequiredView(source, R.id.tv_text_version, "field 'tv_text_version'");
        target.tv_text_version = finder.castView(view, R.id.tv_text_version, "field 'tv_text_version'");

        view = (View) finder.findRequiredView(source, R.id.rl_text_version_info, "field 'rl_text_version_info'");
        target.rl_text_version_info = finder.castView(view, R.id.rl_text_version_info, "field 'rl_text_version_info'");

        view = (View) finder.findRequiredView(source, R.id.text_version_info, "field 'text_version_info'");
        target.text_version_info = finder.castView(view, R.id.text_version_info, "field 'text_version_info'");

        // refreshLayout is cast to whatever type the activity declares for it, so the view at this
        // id must be that class or a subclass.
        view = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");

        // A new view field needs its lookup pair added here and its reset added to unbind.
        view = (View) finder.findRequiredView(source, R.id.iv_red_packet, "field 'iv_red_packet'");
        target.iv_red_packet = finder.castView(view, R.id.iv_red_packet, "field 'iv_red_packet'");
    }

    /**
     * Clears every field set by bind so the activity no longer holds its views. Until bind runs
     * again, any read of these fields yields null.
     */
    @Override
    public void unbind(T target) {
        target.tv_write_comment = null;
        target.enter_jiangtang = null;
        target.iv_share = null;
        target.tv_down_load = null;
        target.rvXuanji = null;
        target.tvLijigoumai = null;
        target.rvExchange = null;
        target.tvIntroduceContent = null;
        target.mPricesDisplay = null;
        target.tvTitle = null;
        target.tv_bought_already = null;
        target.rl_comment = null;
        target.tv_time = null;
        target.tv_live = null;
        target.tv_xuanji_num = null;
        target.tv_watch_num = null;
        target.rl_comment_sum = null;
        target.tv_comment_sum = null;
        target.rl_text_version = null;
        target.tv_text_version = null;
        target.rl_text_version_info = null;
        target.text_version_info = null;
        target.refreshLayout = null;
        target.iv_red_packet = null;
    }
}
