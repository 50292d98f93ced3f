/*
 * Connects SxTrailerActivity's annotated fields to the views of its inflated layout and wires
 * their clicks. bind looks up each view by resource id in source and stores it on the target,
 * typed for the field. For every view except the control panel it attaches a listener that
 * forwards to target.onClick, so all click handling stays in that one method. unbind reverses the
 * field step: it clears each reference so the activity no longer holds the views, but it does not
 * detach the listeners added in bind.
 */
package com.hr.sxzx.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hr.sxzx.R;

/**
 * The type parameter lets one binder serve SxTrailerActivity and its subclasses, because it only
 * touches fields and the onClick method declared there.
 */
public class SxTrailerActivity$$ViewBinder<T extends SxTrailerActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup goes through findRequiredView, which throws with the quoted field and method
     * description when the id is absent from source. A layout missing any of these ids therefore
     * fails at bind time instead of leaving a null field. The single local variable is reused for
     * every view.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.view_tag, "field 'viewTag' and method 'onClick'");
        // viewTag is declared as a plain View, so it is assigned directly without castView.
        target.viewTag = view;
        // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable has
        // run, then calls doClick. Every listener here passes the clicked view through, so onClick
        // can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.sdv_conver, "field 'sdvConver' and method 'onClick'");
        // castView hands back the found view typed for the field, so a layout view of another type
        // fails here rather than later in the activity.
        target.sdvConver = finder.castView(view, R.id.sdv_conver, "field 'sdvConver'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_what_type, "field 'tvWhatType' and method 'onClick'");
        target.tvWhatType = finder.castView(view, R.id.tv_what_type, "field 'tvWhatType'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onClick'");
        target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_create_title, "field 'rlCreateTitle' and method 'onClick'");
        target.rlCreateTitle = finder.castView(view, R.id.rl_create_title, "field 'rlCreateTitle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");
        target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_title_tag, "field 'rlTitleTag' and method 'onClick'");
        target.rlTitleTag = finder.castView(view, R.id.rl_title_tag, "field 'rlTitleTag'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The control panel is bound only so it can be shown and hidden. Unlike every other view
        // here it gets no click listener, which matches its absence from the activity's @OnClick
        // list.
        view = finder.findRequiredView(source, R.id.rl_crtl_panel, "field 'rlCrtlPanel'");
        target.rlCrtlPanel = finder.castView(view, R.id.rl_crtl_panel, "field 'rlCrtlPanel'");
        view = finder.findRequiredView(source, R.id.tv_tag, "field 'tvTag' and method 'onClick'");
        target.tvTag = finder.castView(view, R.id.tv_tag, "field 'tvTag'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo' and method 'onClick'");
        target.tvInfo = finder.castView(view, R.id.tv_info, "field 'tvInfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
              }
        });
        view = finder.findRequiredView(source, R.id.tv_botom, "field 'tvBotom' and method 'onClick'");
        target.tvBotom = finder.castView(view, R.id.tv_botom, "field 'tvBotom'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The three trailer_* action views follow the same find, cast and forward pattern; their
        // field names keep the layout's underscore ids.
        view=finder.findRequiredView(source, R.id.trailer_share_tv, "field 'trailer_share_tv' and method 'onClick'");
        target.trailer_share_tv = finder.castView(view, R.id.trailer_share_tv, "field 'trailer_share_tv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view=finder.findRequiredView(source, R.id.trailer_edit_tv, "field 'trailer_edit_tv' and method 'onClick'");
        target.trailer_edit_tv=finder.castView(view, R.id.trailer_edit_tv, "field 'trailer_edit_tv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view=finder.findRequiredView(source, R.id.trailer_delete_tv, "field 'trailer_delete_tv' and method 'onClick'");
        target.trailer_delete_tv=finder.castView(view, R.id.trailer_delete_tv, "field 'trailer_delete_tv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Nulls the same sixteen fields that bind set, in the same order. The views keep the click
     * listeners from bind, and those listeners still reference target.
     */
    @Override public void unbind(T target) {
        target.viewTag = null;
        target.sdvConver = null;
        target.tvWhatType = null;
        target.tvTitle = null;
        target.tvStartTime = null;
        target.rlCreateTitle = null;
        target.ivBack = null;
        target.ivMore = null;
        target.rlTitleTag = null;
        target.rlCrtlPanel = null;
        target.tvTag = null;
        target.tvInfo = null;
        target.tvBotom = null;
        target.trailer_share_tv=null;
        target.trailer_edit_tv=null;
        target.trailer_delete_tv=null;
    }
}
