/*
 * Connects MyWalletActivity's annotated view fields to the views in its layout. bind fills the
 * fields, and unbind sets each one back to null. Binding is triggered by ButterKnife.bind in the
 * activity's onCreate. Each field is assigned directly, so the target's fields must not be
 * private.
 */
package com.hr.sxzx.myabout.v;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hr.sxzx.R;

public class MyWalletActivity$$ViewBinder<T extends MyWalletActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Follows one pattern for all 14 fields. It finds the view by id and fails if it is absent, then
   * casts it to the field's declared type. The quoted field name is only used in the error message
   * when either step fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup, because each value is stored straight into
    // its target field.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.tv_bill, "field 'tv_bill'");
    target.tv_bill = finder.castView(view, R.id.tv_bill, "field 'tv_bill'");
    view = finder.findRequiredView(source, R.id.tv_wallet_balance, "field 'tv_wallet_balance'");
    target.tv_wallet_balance = finder.castView(view, R.id.tv_wallet_balance, "field 'tv_wallet_balance'");
    view = finder.findRequiredView(source, R.id.tv_credits, "field 'tv_credits'");
    target.tv_credits = finder.castView(view, R.id.tv_credits, "field 'tv_credits'");
    view = finder.findRequiredView(source, R.id.tv_wallet_credits, "field 'tv_wallet_credits'");
    target.tv_wallet_credits = finder.castView(view, R.id.tv_wallet_credits, "field 'tv_wallet_credits'");
    view = finder.findRequiredView(source, R.id.tv_income, "field 'tv_income'");
    target.tv_income = finder.castView(view, R.id.tv_income, "field 'tv_income'");
    view = finder.findRequiredView(source, R.id.tv_wallet_income, "field 'tv_wallet_income'");
    target.tv_wallet_income = finder.castView(view, R.id.tv_wallet_income, "field 'tv_wallet_income'");
    view = finder.findRequiredView(source, R.id.tv_wallet_freeze, "field 'tv_wallet_freeze'");
    target.tv_wallet_freeze = finder.castView(view, R.id.tv_wallet_freeze, "field 'tv_wallet_freeze'");
    view = finder.findRequiredView(source, R.id.tv_wallet_spending, "field 'tv_wallet_spending'");
    target.tv_wallet_spending = finder.castView(view, R.id.tv_wallet_spending, "field 'tv_wallet_spending'");
    view = finder.findRequiredView(source, R.id.pay_view, "field 'pay_view'");
    // pay_view and rl_recommend are cast to RelativeLayout and iv_back to FrameLayout, matching
    // the field types. A layout whose view has a different type fails at the cast.
    target.pay_view = finder.castView(view, R.id.pay_view, "field 'pay_view'");
    view = finder.findRequiredView(source, R.id.tv_wallet_recommend, "field 'tv_wallet_recommend'");
    target.tv_wallet_recommend = finder.castView(view, R.id.tv_wallet_recommend, "field 'tv_wallet_recommend'");
    view = finder.findRequiredView(source, R.id.rl_recommend, "field 'rl_recommend'");
    target.rl_recommend = finder.castView(view, R.id.rl_recommend, "field 'rl_recommend'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'");
    target.tv_tips = finder.castView(view, R.id.tv_tips, "field 'tv_tips'");
    view = finder.findRequiredView(source, R.id.tv_reflect, "field 'tv_reflect'");
    target.tv_reflect = finder.castView(view, R.id.tv_reflect, "field 'tv_reflect'");
  }

  /**
   * Clears exactly the fields that bind set, so the activity no longer holds the views once it is
   * unbound.
   */
  @Override public void unbind(T target) {
    target.iv_back = null;
    target.tv_bill = null;
    target.tv_wallet_balance = null;
    target.tv_credits = null;
    target.tv_wallet_credits = null;
    target.tv_income = null;
    target.tv_wallet_income = null;
    target.tv_wallet_freeze = null;
    target.tv_wallet_spending = null;
    target.pay_view = null;
    target.tv_wallet_recommend = null;
    target.rl_recommend = null;
    target.tv_tips = null;
    target.tv_reflect = null;
  }
}
