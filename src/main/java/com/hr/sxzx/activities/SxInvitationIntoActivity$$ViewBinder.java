/*
 * Binds the invitation screen's back button, title bar, list and SpringView container to a
 * SxInvitationIntoActivity, and clears them again in unbind. The back button also gets a
 * DebouncingOnClickListener that calls the target's onClick. target is final so that the listener
 * can reach it.
 */
package com.hr.sxzx.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hr.sxzx.R;
import com.liaoinstan.springview.widget.SpringView;

public class SxInvitationIntoActivity$$ViewBinder<T extends SxInvitationIntoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // The listener is attached to the found view before view is reused for the next lookup.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_title_tag, "field 'rlTitleTag'");
        target.rlTitleTag = (RelativeLayout) finder.castView(view, R.id.rl_title_tag, "field 'rlTitleTag'");
        view = (View) finder.findRequiredView(source, R.id.list_recomm, "field 'listRecomm'");
        target.listRecomm = (ListView) finder.castView(view, R.id.list_recomm, "field 'listRecomm'");
        view = (View) finder.findRequiredView(source, R.id.springview, "field 'springview'");
        target.springview = (SpringView) finder.castView(view, R.id.springview, "field 'springview'");
    }

    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.rlTitleTag = null;
        target.listRecomm = null;
        target.springview = null;
    }
}
