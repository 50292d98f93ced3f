/*
 * Plain stand-in for the GSYVideoPlayer library (not rebuilt here): callbacks of a video player
 * view; the stand-in player only ever reports that it cannot play.
 */
package com.shuyu.gsyvideoplayer.listener;

public interface StandardVideoAllCallBack {
    /**
     * 播放出错
     *
     * @param url     视频地址
     * @param objects 标题等附带信息
     */
    void onPlayError(String url, Object... objects);
}
