/*
 * Plain stand-in for the Tencent LiveSDK (live video, not rebuilt here): the live service cannot be
 * reached, so creating / joining a room and sending a command answer onError "直播服务不可用" (and
 * return that error code); quitting is local (no room was entered) and succeeds. init and
 * setAvVideoView only keep what they are given.
 */
package com.tencent.livesdk;

import com.tencent.TIMMessage;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.ILiveSDK;
import com.tencent.ilivesdk.view.AVRootView;

public class ILVLiveManager {
    private static final ILVLiveManager instance = new ILVLiveManager();

    private ILVLiveConfig config;
    private AVRootView avRootView;

    public static ILVLiveManager getInstance() {
        return instance;
    }

    private ILVLiveManager() {
    }

    public void init(ILVLiveConfig config) {
        this.config = config;
    }

    /**
     * 设置显示音视频画面的 View
     */
    public void setAvVideoView(AVRootView view) {
        this.avRootView = view;
    }

    /**
     * 主播创建房间
     */
    public int createRoom(int roomId, ILVLiveRoomOption option, ILiveCallBack callBack) {
        ILiveSDK.notifyUnavailable("ILVB", callBack);
        return ILiveSDK.ERR_SERVICE_UNAVAILABLE;
    }

    /**
     * 观众加入房间
     */
    public int joinRoom(int roomId, ILVLiveRoomOption option, ILiveCallBack callBack) {
        ILiveSDK.notifyUnavailable("ILVB", callBack);
        return ILiveSDK.ERR_SERVICE_UNAVAILABLE;
    }

    @SuppressWarnings("unchecked")
    public int quitRoom(ILiveCallBack callBack) {
        // 从未进入房间,本地没有要退出的房间
        ILiveSDK.notifySuccess(callBack, 0);
        return 0;
    }

    public int sendCustomCmd(ILVCustomCmd cmd, ILiveCallBack<TIMMessage> callBack) {
        ILiveSDK.notifyUnavailable("ILVB", callBack);
        return ILiveSDK.ERR_SERVICE_UNAVAILABLE;
    }
}
