/*
 * Abstract OnPlayerListener base that adds one mutable flag per subscriber. The flag starts true,
 * and nothing in this class changes it except the setter.
 */
package cn.lanvetix.alivcplay;

import cn.lanvetix.alivcplay.interf.OnPlayerListener;

/**
 * 播放服务的订阅者，firstSubscribe表示还未收到过第一帧图片
 */
public abstract class PlaySubscribe implements OnPlayerListener {

    private boolean firstSubscribe = true;

    public boolean isFirstSubscribe() {
        return firstSubscribe;
    }

    public void setFirstSubscribe(boolean firstSubscribe) {
        this.firstSubscribe = firstSubscribe;
    }
}
