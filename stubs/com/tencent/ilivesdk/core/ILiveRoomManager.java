/*
 * Plain stand-in for the Tencent ILiveSDK (live video, not rebuilt here): the room that is never
 * entered (no live service, no camera). Recording answers onError "直播服务不可用", no camera can be
 * switched on (getCurCameraId answers NONE_CAMERA), resuming / pausing the room does nothing.
 */
package com.tencent.ilivesdk.core;

import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.ILiveSDK;

import java.util.List;

public class ILiveRoomManager {
    /**
     * 没有打开的摄像头
     */
    public static final int NONE_CAMERA = -1;

    private static final ILiveRoomManager instance = new ILiveRoomManager();

    public static ILiveRoomManager getInstance() {
        return instance;
    }

    private ILiveRoomManager() {
    }

    /**
     * 恢复房间(音视频);不在房间中
     */
    public void onResume() {
    }

    /**
     * 暂停房间(音视频);不在房间中
     */
    public void onPause() {
    }

    public void startRecordVideo(ILiveRecordOption option, ILiveCallBack callBack) {
        ILiveSDK.notifyUnavailable("ILiveSDK", callBack);
    }

    public void stopRecordVideo(ILiveCallBack<List<String>> callBack) {
        ILiveSDK.notifyUnavailable("ILiveSDK", callBack);
    }

    /**
     * 打开/关闭摄像头;没有摄像头可用,返回错误码
     */
    public int enableCamera(int cameraId, boolean enable) {
        return ILiveSDK.ERR_SERVICE_UNAVAILABLE;
    }

    public int getCurCameraId() {
        return NONE_CAMERA;
    }
}
