/*
 * Plain stand-in for the GSYVideoPlayer library's standard player view (not rebuilt here): adds a
 * cover picture, the lock of the full-screen view and the callbacks. There is no decoder: starting
 * to play hands the source and start position to the media player of GSYVideoManager, turns to the
 * error state and reports onPlayError.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class StandardGSYVideoPlayer extends GSYVideoPlayer {
    protected FrameLayout mThumbImageViewLayout;
    protected View mThumbImageView;
    protected boolean mNeedLockFull;
    protected StandardVideoAllCallBack mStandardVideoAllCallBack;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mThumbImageViewLayout = new FrameLayout(context);
        addView(mThumbImageViewLayout, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 封面
     */
    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        mThumbImageView = view;
        mThumbImageViewLayout.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 全屏时是否显示锁屏按键
     */
    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public void setStandardVideoAllCallBack(StandardVideoAllCallBack callBack) {
        mStandardVideoAllCallBack = callBack;
    }

    /**
     * 开始播放;没有解码器,进入错误状态并通知 onPlayError
     */
    public void startPlayLogic() {
        // Nothing ever plays in this stub. The library's version would start preparing and playing
        // the video here instead of reporting an error.
        GSYVideoManager.instance().getMediaPlayer().prepare(mUrl, mSeekOnStart);
        mCurrentState = CURRENT_STATE_ERROR;
        if (mStandardVideoAllCallBack != null) {
            mStandardVideoAllCallBack.onPlayError(mUrl, mTitle, this);
        }
    }
}
