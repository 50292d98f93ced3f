/*
 * Shows the dialog_buy_know layout in a dialog and closes it when the lesson_buy_know view is
 * tapped. Both constructors end in the two-argument one, and the one-argument form uses
 * R.style.dialog_style as the theme.
 */
package com.hr.sxzx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hr.sxzx.R;

public class BuyKnowDialog extends Dialog {

	private TextView lesson_buy_know = null;
	private TextView tv_content = null;
	private String mContent = "";
	
	public BuyKnowDialog(Context context, int theme) {
		super(context , theme);
		
	}
	
	public BuyKnowDialog(Context context) {
		this(context , R.style.dialog_style);
	}
	
	public void setContent(String content) {
		mContent = content;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.dialog_buy_know);
		// The lookup must follow setContentView, because before it the dialog has no views to
		// find.
		lesson_buy_know = (TextView)findViewById(R.id.lesson_buy_know);
		lesson_buy_know.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}
}
