package cn.lanvetix.alivcplay;

/**
 * 播放类型：音频 / 视频
 */
public enum PlayType {
    AUDIO,
    VIDEO
}
