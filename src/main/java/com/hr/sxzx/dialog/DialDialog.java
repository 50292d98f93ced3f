/*
 * Dialog that shows a phone number as its title and starts a direct ACTION_CALL to that number
 * when the call button is tapped. The constructor asks PermissionsManager for the phone-call
 * permission up front. If the call is not allowed when it starts, the SecurityException is caught
 * and only logged. Any button tap dismisses the dialog.
 */
package com.hr.sxzx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;

import com.hr.sxzx.R;
import com.hr.sxzx.utils.PermissionsManager;

public class DialDialog extends Dialog implements View.OnClickListener {

	private BaseActivity baseActivity = null;
	private TextView tv_call = null;
	private TextView tv_cancel = null;
	private TextView tv_title = null;
	private String mTitle;
	private PermissionsManager permissionsManager = null;
	
	public DialDialog(Context context, int theme) {
		super(context , theme);
		baseActivity = (BaseActivity) context;
		
		permissionsManager = new PermissionsManager((BaseActivity) context);
		permissionsManager.phoneCallPermission();
	}
	
	public DialDialog(Context context) {
		this(context , R.style.dialog_style);
	}
	
	/**
	 * Takes a String, so it is chosen over Dialog.setTitle(CharSequence) for String arguments. It
	 * returns this for chaining. It must be called before the first show, because onCreate reads
	 * mTitle only once.
	 */
	public DialDialog setTitle(String title) {
		mTitle = title;
		return this;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.dialog_dialing);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText(mTitle);
		tv_cancel = (TextView) findViewById(R.id.tv_cancel);
		tv_cancel.setOnClickListener(this);
		tv_call = (TextView) findViewById(R.id.tv_call);
		tv_call.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_call:
			dialing(mTitle);
			break;
		}
		dismiss();
	}
	
	// 拨号
	private void dialing(String number) {
		Uri uri = Uri.parse("tel:" + number);
		Intent it =  new Intent(Intent.ACTION_CALL, uri);
		try {
			baseActivity.startActivity(it);
		} catch (SecurityException e) {
			e.printStackTrace();
		}
	}
	
}
