/*
 * Share dialog offering share to a WeChat friend, share to the timeline, or cancel; a share tap is
 * reported as a numeric share type through ShareWXListener, and then the dialog closes. Views are
 * looked up and their click handlers wired in onCreate, and the listener must be set before the
 * user taps a share option.
 */
package com.hr.sxzx.wxapi;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hr.sxzx.R;

public class ShareWXDialog extends Dialog implements View.OnClickListener {

    private TextView share_wx_friend = null;
    private TextView share_wx_timeline = null;
    private TextView share_cancel = null;
    private ShareWXListener mListener = null;

    public ShareWXDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public ShareWXDialog(Context context) {
        this(context, R.style.dialog_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_wx_dialog);
        initView();
        setListener();
    }

    private void initView() {
        share_wx_friend = (TextView) findViewById(R.id.share_wx_friend);
        share_wx_timeline = (TextView) findViewById(R.id.share_wx_timeline);
        share_cancel = (TextView) findViewById(R.id.share_cancel);
    }

    private void setListener() {
        share_wx_timeline.setOnClickListener(this);
        share_wx_friend.setOnClickListener(this);
        share_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A friend share reports 100 and a timeline share reports 101; mListener is used without a
        // null check, so setShareWXListener must have been called first.
        switch (v.getId()) {
            case R.id.share_wx_friend:            //分享到微信好友
                mListener.shareWXType(100);
                break;

            case R.id.share_wx_timeline:            //分享到微信朋友圈
                mListener.shareWXType(101);
                break;

            case R.id.share_cancel:            //取消分享
                break;
        }
        // Runs after every branch, so cancel and both share options all close the dialog.
        dismiss();
    }

    public void setShareWXListener(ShareWXListener shareWXListener) {
        this.mListener = shareWXListener;
    }

    public interface ShareWXListener {
        void shareWXType(int shareType);
    }
}
