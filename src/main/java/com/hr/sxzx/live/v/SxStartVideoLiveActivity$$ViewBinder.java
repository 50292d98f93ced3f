/*
 * Binds the view fields of an SxStartVideoLiveActivity to views found by resource id, and sends
 * clicks on six of them to the activity's single onClick method. bind must run once the source's
 * views exist. It fills all eleven fields in one pass, and unbind sets the same eleven fields back
 * to null. Both methods write the target's fields directly, so every bound field must stay visible
 * to this class under the name used here.
 */
package com.hr.sxzx.live.v;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hr.sxzx.R;
import com.tencent.ilivesdk.view.AVRootView;

/**
 * The bound on T lets this binder also serve subclasses of the activity; the fields and onClick it
 * touches are inherited from SxStartVideoLiveActivity.
 */
public class SxStartVideoLiveActivity$$ViewBinder<T extends SxStartVideoLiveActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * The finder hides how views are looked up in source. findRequiredView fails with an error
     * built from the description string when an id is absent, so one missing view stops the whole
     * bind.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The same local view is reused for every lookup, so each listener has to be attached
        // before view is reassigned to the next id.
        view = (View) finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover' and method 'onClick'");
        target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
        // A debouncing listener ignores a repeat tap that arrives before the first one is handled,
        // so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                // All six listeners call the same onClick with the clicked view, so the activity
                // must tell them apart by the view's id.
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_know, "field 'tvKnow' and method 'onClick'");
        target.tvKnow = finder.castView(view, R.id.tv_know, "field 'tvKnow'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rlCover and the next four fields are bound without a listener; their description strings
        // name only the field.
        view = (View) finder.findRequiredView(source, R.id.rl_cover, "field 'rlCover'");
        target.rlCover = finder.castView(view, R.id.rl_cover, "field 'rlCover'");
        view = (View) finder.findRequiredView(source, R.id.tv_inv, "field 'tvInv'");
        target.tvInv = finder.castView(view, R.id.tv_inv, "field 'tvInv'");
        view = (View) finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'");
        target.tvDes = finder.castView(view, R.id.tv_des, "field 'tvDes'");
        view = (View) finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
        target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
        view = (View) finder.findRequiredView(source, R.id.rl_start_status0, "field 'rlStartStatus0'");
        target.rlStartStatus0 = finder.castView(view, R.id.rl_start_status0, "field 'rlStartStatus0'");
        // live_finish_tv and live_up_tv both bind a field and forward clicks to the shared
        // onClick.
        view = (View) finder.findRequiredView(source, R.id.live_finish_tv, "field 'live_finish_tv' and method 'onClick'");
        target.live_finish_tv = finder.castView(view, R.id.live_finish_tv, "field 'live_finish_tv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.live_up_tv, "field 'live_up_tv' and method 'onClick'");
        target.live_up_tv = finder.castView(view, R.id.live_up_tv, "field 'live_up_tv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The root view is cast to the field's declared type and also forwards its clicks to
        // onClick.
        view = (View) finder.findRequiredView(source, R.id.av_root_view, "field 'mRootView' and method 'onClick'");
        target.mRootView = finder.castView(view, R.id.av_root_view, "field 'mRootView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The camera-switch view is the last click source and is wired like the five before it.
        view = (View) finder.findRequiredView(source, R.id.live_switch_camera, "field 'live_switch_camera' and method 'onClick'");
        target.live_switch_camera = finder.castView(view, R.id.live_switch_camera, "field 'live_switch_camera'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears exactly the eleven fields that bind sets. The click listeners stay attached to the
     * views; only the activity's references are dropped.
     */
    @Override public void unbind(T target) {
        target.ivCover = null;
        target.tvKnow = null;
        target.rlCover = null;
        target.tvInv = null;
        target.tvDes = null;
        target.tvStartTime = null;
        target.rlStartStatus0 = null;
        target.live_finish_tv = null;
        target.live_up_tv = null;
        target.mRootView = null;
        target.live_switch_camera = null;
    }
}
