/*
 * Plain stand-in for the Tencent LiveSDK (live video, not rebuilt here): room options of a live
 * room with its host.
 */
package com.tencent.livesdk;

import com.tencent.ilivesdk.core.ILiveRoomOption;

public class ILVLiveRoomOption extends ILiveRoomOption<ILVLiveRoomOption> {
    private final String hostId;

    /**
     * @param hostId 主播 id
     */
    public ILVLiveRoomOption(String hostId) {
        this.hostId = hostId;
    }
}
