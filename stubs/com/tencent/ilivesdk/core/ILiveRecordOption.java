/*
 * Plain stand-in for the Tencent ILiveSDK (live video, not rebuilt here): the options of a server-side
 * recording, set in a chain.
 */
package com.tencent.ilivesdk.core;

import com.tencent.av.TIMAvManager;

public class ILiveRecordOption {
    private String fileName;
    private int classId;
    private TIMAvManager.RecordType recordType = TIMAvManager.RecordType.VIDEO;

    public ILiveRecordOption fileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    /**
     * 视频分类 id
     */
    public ILiveRecordOption classId(int classId) {
        this.classId = classId;
        return this;
    }

    public ILiveRecordOption recordType(TIMAvManager.RecordType recordType) {
        this.recordType = recordType;
        return this;
    }
}
