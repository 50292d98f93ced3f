/*
 * Plain stand-in for the Aliyun media player SDK (not rebuilt here): the listener interfaces of
 * AliVcMediaPlayer.
 */
package com.alivc.player;

public interface MediaPlayer {

    interface MediaPlayerPreparedListener {
        void onPrepared();
    }

    interface MediaPlayerErrorListener {
        /**
         * @param what  错误码(AliyunErrorCode.getCode())
         * @param extra 错误描述
         */
        void onError(int what, String extra);
    }

    interface MediaPlayerInfoListener {
        void onInfo(int what, int extra);
    }

    interface MediaPlayerSeekCompleteListener {
        void onSeekCompleted();
    }

    interface MediaPlayerCompletedListener {
        void onCompleted();
    }

    interface MediaPlayerVideoSizeChangeListener {
        void onVideoSizeChange(int width, int height);
    }

    interface MediaPlayerBufferingUpdateListener {
        void onBufferingUpdateListener(int percent);
    }
}
