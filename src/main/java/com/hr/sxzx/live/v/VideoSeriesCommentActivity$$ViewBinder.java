/*
 * Binds the reply screen's header, list and toolbar views to the fields of
 * VideoSeriesCommentActivity, and clears them on unbind. bind resolves each id under source and
 * assigns it to the matching field, failing with the quoted description if an id is missing.
 * unbind nulls the same 11 fields. The activity's initData uses these fields directly, so bind has
 * to have completed before it runs.
 */
package com.hr.sxzx.live.v;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hr.sxzx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoSeriesCommentActivity$$ViewBinder<T extends VideoSeriesCommentActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Ten of the lookups cast to the field's declared type.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.sdv_head, "field 'sdv_head'");
        target.sdv_head = finder.castView(view, R.id.sdv_head, "field 'sdv_head'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = finder.findRequiredView(source, R.id.tv_like, "field 'tv_like'");
        target.tv_like = finder.castView(view, R.id.tv_like, "field 'tv_like'");
        view = finder.findRequiredView(source, R.id.tv_sms_num, "field 'tv_sms_num'");
        target.tv_sms_num = finder.castView(view, R.id.tv_sms_num, "field 'tv_sms_num'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
        target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
        view = finder.findRequiredView(source, R.id.tv_comment, "field 'tv_comment'");
        target.tv_comment = finder.castView(view, R.id.tv_comment, "field 'tv_comment'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
        // The field named view is a plain View, so the located view is stored directly with no
        // castView step. The right-hand view here is the local variable, not the field.
        view = finder.findRequiredView(source, R.id.view, "field 'view'");
        target.view = view;
        view = finder.findRequiredView(source, R.id.iv_go_back, "field 'iv_go_back'");
        target.iv_go_back = finder.castView(view, R.id.iv_go_back, "field 'iv_go_back'");
        view = finder.findRequiredView(source, R.id.tv_add_comment, "field 'tv_add_comment'");
        target.tv_add_comment = finder.castView(view, R.id.tv_add_comment, "field 'tv_add_comment'");
    }

    @Override
    public void unbind(T target) {

        target.sdv_head = null;
        target.tv_name = null;
        target.tv_like = null;
        target.tv_sms_num = null;
        target.tv_time = null;
        target.tv_comment = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.view = null;
        target.iv_go_back = null;
        target.tv_add_comment = null;
    }
}
