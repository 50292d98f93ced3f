/*
 * Video player view that adds nothing to StandardGSYVideoPlayer and offers its code and
 * XML-inflation constructors, so it can be built in code or in a layout.
 */
package cn.lanvetix.localplay;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 本地视频播放控件
 */
public class SampleVideo extends StandardGSYVideoPlayer {

    public SampleVideo(Context context) {
        super(context);
    }

    public SampleVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
