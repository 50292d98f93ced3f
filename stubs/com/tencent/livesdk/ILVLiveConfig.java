/*
 * Plain stand-in for the Tencent LiveSDK (live video, not rebuilt here): the live configuration
 * (listener for the room's messages), set in a chain.
 */
package com.tencent.livesdk;

import com.tencent.TIMMessageListener;

public class ILVLiveConfig {
    private TIMMessageListener messageListener;

    public ILVLiveConfig messageListener(TIMMessageListener listener) {
        this.messageListener = listener;
        return this;
    }
}
