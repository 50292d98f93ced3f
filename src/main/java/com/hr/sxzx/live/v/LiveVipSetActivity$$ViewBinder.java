/*
 * Looks up the three views a LiveVipSetActivity needs by their layout ids through the ButterKnife
 * finder, casts each one to its field's type and stores it on the target. unbind clears those same
 * three fields.
 */
package com.hr.sxzx.live.v;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.hr.sxzx.R;
import com.hr.sxzx.view.CommonTitleView;

public class LiveVipSetActivity$$ViewBinder<T extends LiveVipSetActivity> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView raises an error if the id is missing from the layout, and the quoted
		// field name goes into that error message.
		view = finder.findRequiredView(source, R.id.vip_title, "field 'vip_title'");
		target.vip_title = finder.castView(view, R.id.vip_title, "field 'vip_title'");
		view = finder.findRequiredView(source, R.id.ed_vip_price, "field 'ed_vip_price'");
		target.ed_vip_price = finder.castView(view, R.id.ed_vip_price, "field 'ed_vip_price'");
		view = finder.findRequiredView(source, R.id.ed_vip_introduce, "field 'ed_vip_introduce'");
		target.ed_vip_introduce = finder.castView(view, R.id.ed_vip_introduce, "field 'ed_vip_introduce'");
	}

	/**
	 * Nulls the fields so the activity no longer holds its views after unbinding.
	 */
	@Override public void unbind(T target) {
		target.vip_title = null;
		target.ed_vip_price = null;
		target.ed_vip_introduce = null;
	}
}
