/*
 * Plain stand-in for the Tencent LiteAV player (TXLivePlayer, not rebuilt here): listener of the
 * player's events and network status.
 */
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePlayListener {
    /**
     * 播放事件,见 TXLiveConstants.PLAY_EVT_* / PLAY_ERR_*
     */
    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
