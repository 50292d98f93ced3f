package cn.lanvetix.alivcplay;

/**
 * 播放模式
 */
public enum PlayMode {
    //单曲
    SINGLE,
    //列表
    LIST,
    //列表循环
    LOOP,
    //随机
    SHUFFLE
}
