/*
 * Progress dialog that shows an image and a notice text from dialog_common_progress. Views are
 * bound once in onCreate. Each onStart reloads progress_dialog_animation and attaches it to the
 * image, so the animation is set again every time the dialog becomes visible. The two setters
 * change the image and the text only after the views exist.
 */
package com.hr.sxzx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanvetix.engine.utils.LogUtils;

import com.hr.sxzx.R;

public class CommonProgressDialog extends Dialog {

    /**
     * Kept so onStart can load the animation resource.
     */
    private Context context = null;
    private ImageView iv_image = null;
    private TextView tv_notice = null;

    public CommonProgressDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public CommonProgressDialog(Context context) {
        this(context, R.style.dialog_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.d("CommonProgressDialog onCreate");
        setContentView(R.layout.dialog_common_progress);

        iv_image = (ImageView) findViewById(R.id.iv_image);
        tv_notice = (TextView) findViewById(R.id.tv_notice);


    }

    @Override
    protected void onStart() {
        super.onStart();
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.progress_dialog_animation);
        iv_image.setAnimation(animation);
        LogUtils.d("CommonProgressDialog onStart");
    }

    @Override
    protected void onStop() {
        super.onStop();

        LogUtils.d("CommonProgressDialog onStop");
    }

    /**
     * Does nothing until onCreate has run, which happens on the first show, because iv_image is
     * still null before that; the same holds for setTvNoticeText.
     */
    public void setImageResourse(int resourse) {
        if (iv_image != null) {
            iv_image.setImageResource(resourse);
        }
    }

    public void setTvNoticeText(String noticeText) {
        if (tv_notice != null) {
            tv_notice.setText(noticeText);
        }
    }
}
