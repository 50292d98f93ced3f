/*
 * Plain stand-in for the Tencent AV SDK (not rebuilt here): only the record types that a live
 * recording option names.
 */
package com.tencent.av;

public class TIMAvManager {

    private TIMAvManager() {
    }

    /**
     * 录制类型
     */
    public enum RecordType {
        VIDEO,
        AUDIO
    }
}
