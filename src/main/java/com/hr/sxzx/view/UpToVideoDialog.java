/*
 * Dialog that inflates its own layout in onCreate, looks up a cancel image and a list, and then
 * attaches a click listener to the cancel image.
 */
package com.hr.sxzx.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.hr.sxzx.R;

public class UpToVideoDialog extends Dialog {
	private ImageView upto_video_cancel=null;
	private ListView upto_video_lv=null;
	
	
	public UpToVideoDialog(Context context, int theme) {
		super(context, theme);
	}

	public UpToVideoDialog(Context context) {
		this(context, R.style.time_dialog);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.upto_video_dialog);
		upto_video_cancel=(ImageView)findViewById(R.id.upto_video_cancel);
		upto_video_lv=(ListView)findViewById(R.id.upto_video_lv);
		// Must run after both lookups, since setListener dereferences the cancel image, which
		// stays null until findViewById assigns it.
		setListener();
	}

	private void setListener() {
		upto_video_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});
	}

}
