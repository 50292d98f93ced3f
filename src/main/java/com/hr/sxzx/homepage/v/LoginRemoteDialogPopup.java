/*
 * Shows a popup with one ok button. Touching outside does not close it, and it opens with a shake.
 * Pressing ok either just dismisses it when the host is LoginActivity, or sends the user to login
 * through SaveUserLogin and finishes the host. onCreatePopupView must run before a click, because
 * it stores the host activity and wires the button.
 */
package com.hr.sxzx.homepage.v;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;

import com.hr.sxzx.R;
import com.hr.sxzx.login.p.SaveUserLogin;
import com.hr.sxzx.login.v.LoginActivity;
import com.hr.sxzx.view.popupwindow.BasePopupWindow;

public class LoginRemoteDialogPopup extends BasePopupWindow implements View.OnClickListener{

	private TextView ok;
	private BaseActivity baseActivity;

	public LoginRemoteDialogPopup(BaseActivity context) {
		super(context);
		// Touches outside are ignored, so the popup can only be left through the ok button.
		setDismissWhenTouchOuside(false);
	}

	@Override
	protected Animation initShowAnimation() {
		AnimationSet set = new AnimationSet(false);
		// Rotates 0 to 15 degrees about the view's center. CycleInterpolator(5) makes it swing
		// back and forth five times within 400 ms, giving a shake that plays alongside the default
		// fade.
		Animation shakeAnima = new RotateAnimation(0, 15, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		shakeAnima.setInterpolator(new CycleInterpolator(5));
		shakeAnima.setDuration(400);
		set.addAnimation(getDefaultAlphaAnimation());
		set.addAnimation(shakeAnima);
		return set;
	}
	
	@Override
	public View getClickToDismissView() {
		return ok;
	}

	@Override
	public View onCreatePopupView() {
		// The constructor accepts only a BaseActivity, so this cast matches what was passed in.
		baseActivity = (BaseActivity) getContext();

		View view = createPopupById(R.layout.popup_dialog_login_remote);
		
		ok = (TextView) view.findViewById(R.id.ok);
		ok.setOnClickListener(this);

		return view;
	}

	@Override
	public View initAnimaView() {
		return findViewById(R.id.popup_anima);
	}

	/**
	 * 点击事件
	 * @param view view
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()){
			case R.id.ok:
				SaveUserLogin saveUserLogin = new SaveUserLogin();
				// On the login screen the user is already where gotoLogin would send them, so the
				// popup just closes.
				if(baseActivity instanceof LoginActivity){
					dismiss(); // 已在登录界面，不跳转，直接隐藏
				}else {
					saveUserLogin.gotoLogin(baseActivity);
					baseActivity.finish();
				}
				break;
		}
	}
	
}
