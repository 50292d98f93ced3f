package cn.lanvetix.alivcplay.interf;

/**
 * PlayerService calls onPlayUpSeek about once a second while its play status is set.
 */
public interface OnPlayerListener {
    /**
     * 播放暂停
     */
    void onPlayPause();

    /**
     * 播放开始
     */
    void onPlayStart();

    /**
     * 当播放完成时
     */
    void onPlayEnd();

    /**
     * 播放过程更新通知
     *
     * @param currentPosition 当前播放进度
     * @param duration        播放总时长
     */
    void onPlayUpSeek(final int currentPosition, final int duration);

    /**
     * 播放第一针数据
     *
     * @param imageUrl
     */
    void onFirstImage(String imageUrl);

    /**
     * 开始加载
     */
    void onPlayLoading();


    /**
     * 加载完成
     */
    void onPlayLoadingFinish();
    /**
     * 是否显示悬浮窗
     */
    void onShowFloatWindows(boolean isShowWindows);
}
