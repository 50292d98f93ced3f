/*
 * Plain stand-in for the GSYVideoPlayer library's orientation helper (not rebuilt here): the
 * full-screen button turns the activity between portrait and landscape; it does not follow the
 * orientation sensor, so there is no sensor listener to release.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class OrientationUtils {
    private final Activity activity;
    private final GSYVideoPlayer videoPlayer;
    private int screenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    public OrientationUtils(Activity activity, GSYVideoPlayer videoPlayer) {
        this.activity = activity;
        this.videoPlayer = videoPlayer;
    }

    /**
     * 点击全屏按键:横竖屏切换
     */
    public void resolveByClick() {
        if (screenType == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            screenType = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        } else {
            screenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
        activity.setRequestedOrientation(screenType);
        videoPlayer.setIfCurrentIsFullscreen(screenType == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * 当前屏幕方向(ActivityInfo.SCREEN_ORIENTATION_*)
     */
    public int getScreenType() {
        return screenType;
    }

    /**
     * Does nothing in this stub. The library's version disables the orientation listener it
     * started.
     */
    public void releaseListener() {
    }
}
