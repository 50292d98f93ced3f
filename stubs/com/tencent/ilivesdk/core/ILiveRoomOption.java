/*
 * Plain stand-in for the Tencent ILiveSDK (live video, not rebuilt here): the options for entering
 * or creating a room, set in a chain (each setter returns the option itself).
 */
package com.tencent.ilivesdk.core;

public class ILiveRoomOption<Self extends ILiveRoomOption<Self>> {

    /**
     * 与房间断开连接
     */
    public interface onRoomDisconnectListener {
        void onRoomDisconnect(int errCode, String errMsg);
    }

    /**
     * 房间内的异常(摄像头、麦克风...)
     */
    public interface onExceptionListener {
        void onException(int exceptionId, int errCode, String errMsg);
    }

    protected onRoomDisconnectListener roomDisconnectListener;
    protected onExceptionListener exceptionListener;
    protected int videoMode;
    protected String controlRole;
    protected long authBits;
    protected boolean autoCamera = true;
    protected boolean autoFocus;
    protected boolean autoMic = true;
    protected boolean autoSpeaker = true;
    protected int cameraId;
    protected int videoRecvMode;
    protected boolean imsupport = true;

    @SuppressWarnings("unchecked")
    private Self self() {
        return (Self) this;
    }

    public Self roomDisconnectListener(onRoomDisconnectListener listener) {
        this.roomDisconnectListener = listener;
        return self();
    }

    public Self exceptionListener(onExceptionListener listener) {
        this.exceptionListener = listener;
        return self();
    }

    public Self videoMode(int videoMode) {
        this.videoMode = videoMode;
        return self();
    }

    /**
     * 角色(对应 spear 配置的角色名)
     */
    public Self controlRole(String controlRole) {
        this.controlRole = controlRole;
        return self();
    }

    /**
     * 权限位
     */
    public Self authBits(long authBits) {
        this.authBits = authBits;
        return self();
    }

    public Self autoCamera(boolean autoCamera) {
        this.autoCamera = autoCamera;
        return self();
    }

    public Self autoFocus(boolean autoFocus) {
        this.autoFocus = autoFocus;
        return self();
    }

    public Self autoMic(boolean autoMic) {
        this.autoMic = autoMic;
        return self();
    }

    public Self autoSpeaker(boolean autoSpeaker) {
        this.autoSpeaker = autoSpeaker;
        return self();
    }

    public Self cameraId(int cameraId) {
        this.cameraId = cameraId;
        return self();
    }

    public Self videoRecvMode(int videoRecvMode) {
        this.videoRecvMode = videoRecvMode;
        return self();
    }

    /**
     * 是否同时加入 IM 群
     */
    public Self imsupport(boolean imsupport) {
        this.imsupport = imsupport;
        return self();
    }
}
