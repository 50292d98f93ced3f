/*
 * Wires ten widgets of the reply screen's layout into CommentReplyActivity's fields and clears
 * them again. bind looks each view up by resource id through the ButterKnife Finder, which throws
 * if the view is missing, and then casts it to the field's type. unbind sets every one of those
 * fields back to null so the activity no longer holds the views. The fields must not be used
 * before bind has run or after unbind.
 */
package com.hr.sxzx.live.v;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hr.sxzx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentReplyActivity$$ViewBinder<T extends CommentReplyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The string passed third only describes the field in the error thrown when the view is
        // absent or has the wrong type.
        View sdvHeadView = (View) finder.findRequiredView(source, R.id.sdv_head, "field 'sdv_head'");
        target.sdv_head = (ImageView) finder.castView(sdvHeadView, R.id.sdv_head, "field 'sdv_head'");
        View tvNameView = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = (TextView) finder.castView(tvNameView, R.id.tv_name, "field 'tv_name'");
        View tvLikeView = (View) finder.findRequiredView(source, R.id.tv_like, "field 'tv_like'");
        target.tv_like = (TextView) finder.castView(tvLikeView, R.id.tv_like, "field 'tv_like'");
        View tvSmsNumView = (View) finder.findRequiredView(source, R.id.tv_sms_num, "field 'tv_sms_num'");
        target.tv_sms_num = (TextView) finder.castView(tvSmsNumView, R.id.tv_sms_num, "field 'tv_sms_num'");
        View tvTimeView = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
        target.tv_time = (TextView) finder.castView(tvTimeView, R.id.tv_time, "field 'tv_time'");
        View tvCommentView = (View) finder.findRequiredView(source, R.id.tv_comment, "field 'tv_comment'");
        target.tv_comment = (TextView) finder.castView(tvCommentView, R.id.tv_comment, "field 'tv_comment'");
        // recyclerView and refreshLayout hold the paged reply list and its pull-to-refresh
        // container.
        View recyclerViewView = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(recyclerViewView, R.id.recyclerView, "field 'recyclerView'");
        View refreshLayoutView = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = (SmartRefreshLayout) finder.castView(refreshLayoutView, R.id.refreshLayout, "field 'refreshLayout'");
        View tvAddCommentView = (View) finder.findRequiredView(source, R.id.tv_add_comment, "field 'tv_add_comment'");
        target.tv_add_comment = (TextView) finder.castView(tvAddCommentView, R.id.tv_add_comment, "field 'tv_add_comment'");
        View ivGoBackView = (View) finder.findRequiredView(source, R.id.iv_go_back, "field 'iv_go_back'");
        target.iv_go_back = (ImageView) finder.castView(ivGoBackView, R.id.iv_go_back, "field 'iv_go_back'");
    }

    @Override
    public void unbind(T target) {
        // This list mirrors bind field for field; a view added to bind has to be nulled here too,
        // or the activity keeps a reference to it.
        target.sdv_head = null;
        target.tv_name = null;
        target.tv_like = null;
        target.tv_sms_num = null;
        target.tv_time = null;
        target.tv_comment = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.tv_add_comment = null;
        target.iv_go_back = null;
    }
}
