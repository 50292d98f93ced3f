/*
 * Connects each view of the comment screen's layout to the matching field of a SxCommentActivity,
 * and releases them again. bind looks up every id in the source through the ButterKnife finder,
 * which fails when a required view is absent. It then casts the view to the field's declared type
 * and assigns it to the target. unbind sets the same twenty-three fields back to null, so both
 * methods must list exactly the same fields. Adding a view means adding a @Bind field in the
 * activity and a line in each method.
 */
package com.hr.sxzx.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hr.sxzx.R;

public class SxCommentActivity$$ViewBinder<T extends SxCommentActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = (View) finder.findRequiredView(source, R.id.rl_title_tag, "field 'rlTitleTag'");
        target.rlTitleTag = (RelativeLayout) finder.castView(view, R.id.rl_title_tag, "field 'rlTitleTag'");
        // The two SimpleDraweeView fields are Fresco image views, which the activity later loads
        // by URI.
        view = (View) finder.findRequiredView(source, R.id.sdv_head_img, "field 'sdvHeadImg'");
        target.sdvHeadImg = (SimpleDraweeView) finder.castView(view, R.id.sdv_head_img, "field 'sdvHeadImg'");
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        // llNameTitle is cast to RelativeLayout, so the layout element with this id must be a
        // RelativeLayout whatever its prefix says.
        view = (View) finder.findRequiredView(source, R.id.ll_name_title, "field 'llNameTitle'");
        target.llNameTitle = (RelativeLayout) finder.castView(view, R.id.ll_name_title, "field 'llNameTitle'");
        view = (View) finder.findRequiredView(source, R.id.sdv_conver, "field 'sdvConver'");
        target.sdvConver = (SimpleDraweeView) finder.castView(view, R.id.sdv_conver, "field 'sdvConver'");
        view = (View) finder.findRequiredView(source, R.id.tv_item_title, "field 'tvItemTitle'");
        target.tvItemTitle = (TextView) finder.castView(view, R.id.tv_item_title, "field 'tvItemTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_from, "field 'tvFrom'");
        target.tvFrom = (TextView) finder.castView(view, R.id.tv_from, "field 'tvFrom'");
        view = (View) finder.findRequiredView(source, R.id.rl_item_type_1, "field 'rlItemType1'");
        target.rlItemType1 = (RelativeLayout) finder.castView(view, R.id.rl_item_type_1, "field 'rlItemType1'");
        view = (View) finder.findRequiredView(source, R.id.rl_share_panl, "field 'rlSharePanl'");
        target.rlSharePanl = (RelativeLayout) finder.castView(view, R.id.rl_share_panl, "field 'rlSharePanl'");
        view = (View) finder.findRequiredView(source, R.id.main_tv_show, "field 'mainTvShow'");
        target.mainTvShow = (TextView) finder.castView(view, R.id.main_tv_show, "field 'mainTvShow'");
        view = (View) finder.findRequiredView(source, R.id.recycle_image, "field 'recycleImage'");
        target.recycleImage = (RecyclerView) finder.castView(view, R.id.recycle_image, "field 'recycleImage'");
        view = (View) finder.findRequiredView(source, R.id.rl_nomal_panl, "field 'rlNomalPanl'");
        target.rlNomalPanl = (RelativeLayout) finder.castView(view, R.id.rl_nomal_panl, "field 'rlNomalPanl'");
        view = (View) finder.findRequiredView(source, R.id.rl_dynamic_item_title, "field 'rlDynamicItemTitle'");
        target.rlDynamicItemTitle = (RelativeLayout) finder.castView(view, R.id.rl_dynamic_item_title, "field 'rlDynamicItemTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
        // tv_likes is bound to an ImageView field, so that id must name an image view in the
        // layout even though its prefix suggests text.
        view = (View) finder.findRequiredView(source, R.id.tv_likes, "field 'tvLikes'");
        target.tvLikes = (ImageView) finder.castView(view, R.id.tv_likes, "field 'tvLikes'");
        view = (View) finder.findRequiredView(source, R.id.tv_likes_num, "field 'tvLikesNum'");
        target.tvLikesNum = (TextView) finder.castView(view, R.id.tv_likes_num, "field 'tvLikesNum'");
        view = (View) finder.findRequiredView(source, R.id.rl_my_comment, "field 'rlMyComment'");
        target.rlMyComment = (RelativeLayout) finder.castView(view, R.id.rl_my_comment, "field 'rlMyComment'");
        view = (View) finder.findRequiredView(source, R.id.tv_all_comment, "field 'tvAllComment'");
        target.tvAllComment = (TextView) finder.castView(view, R.id.tv_all_comment, "field 'tvAllComment'");
        view = (View) finder.findRequiredView(source, R.id.rcv_comment, "field 'rcvComment'");
        target.rcvComment = (RecyclerView) finder.castView(view, R.id.rcv_comment, "field 'rcvComment'");
        view = (View) finder.findRequiredView(source, R.id.ed_input_msg, "field 'edInputMsg'");
        target.edInputMsg = (EditText) finder.castView(view, R.id.ed_input_msg, "field 'edInputMsg'");
        view = (View) finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'");
        target.tvComment = (TextView) finder.castView(view, R.id.tv_comment, "field 'tvComment'");
    }

    @Override
    public void unbind(T target) {
        target.ivBack =null;
        target.rlTitleTag =null;
        target.sdvHeadImg =null;
        target.tvName =null;
        target.tvTitle =null;
        target.llNameTitle =null;
        target.sdvConver =null;
        target.tvItemTitle =null;
        target.tvFrom =null;
        target.rlItemType1 =null;
        target.rlSharePanl =null;
        target.mainTvShow =null;
        target.recycleImage =null;
        target.rlNomalPanl =null;
        target.rlDynamicItemTitle =null;
        target.tvTime =null;
        target.tvLikes =null;
        target.tvLikesNum =null;
        target.rlMyComment =null;
        target.tvAllComment =null;
        target.rcvComment =null;
        target.edInputMsg =null;
        target.tvComment =null;

    }
}
