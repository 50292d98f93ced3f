/*
 * Process-wide singleton that holds the current PlayType. The value is VIDEO until setPlayType
 * changes it.
 */
package cn.lanvetix.alivcplay.manager;

import cn.lanvetix.alivcplay.PlayType;

/**
 * 记录当前播放类型（音频/视频）
 */
public class PlayerManager {

    private static volatile PlayerManager sInstance;

    private PlayType playType = PlayType.VIDEO;

    /**
     * Double-checked locking: the volatile field lets the unsynchronised first check see a fully
     * built instance, and the lock keeps two threads from each creating one.
     */
    public static PlayerManager getInstance() {
        if (sInstance == null) {
            synchronized (PlayerManager.class) {
                if (sInstance == null) {
                    sInstance = new PlayerManager();
                }
            }
        }
        return sInstance;
    }

    public PlayType getPlayType() {
        return playType;
    }

    public void setPlayType(PlayType playType) {
        this.playType = playType;
    }
}
