/*
 * Plain stand-in for the GSYVideoPlayer library's video manager (not rebuilt here): holds the one
 * media player of the app. There is no decoder, so the media player only keeps the video source
 * and the position it was asked to start at; the position does not advance and stays readable
 * after the player is released.
 */
package com.shuyu.gsyvideoplayer;

public class GSYVideoManager {
    private static GSYVideoManager videoManager;

    private final MediaPlayer mediaPlayer = new MediaPlayer();

    public static synchronized GSYVideoManager instance() {
        if (videoManager == null) {
            videoManager = new GSYVideoManager();
        }
        return videoManager;
    }

    private GSYVideoManager() {
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /**
     * 没有解码器的媒体播放器:只记下视频源和位置
     */
    public static class MediaPlayer {
        private String dataSource;
        private long currentPosition;

        /**
         * 设置视频源,从 seekOnStart 毫秒处开始
         */
        public void prepare(String url, long seekOnStart) {
            dataSource = url;
            currentPosition = Math.max(0, seekOnStart);
        }

        /**
         * 释放视频源和位置
         */
        public void release() {
            dataSource = null;
            currentPosition = 0;
        }

        public long getCurrentPosition() {
            return currentPosition;
        }
    }
}
