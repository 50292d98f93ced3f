/*
 * Plain stand-in for the Tencent LiveSDK (live video, not rebuilt here): a custom signalling command
 * (invite, ...) to send in a live room.
 */
package com.tencent.livesdk;

public class ILVCustomCmd {
    private int cmd;
    private ILVText.ILVTextType type = ILVText.ILVTextType.eGroupMsg;
    private String destId;
    private String param;

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public void setType(ILVText.ILVTextType type) {
        this.type = type;
    }

    /**
     * 接收者(单聊为用户 id,群聊为群 id)
     */
    public void setDestId(String destId) {
        this.destId = destId;
    }

    public void setParam(String param) {
        this.param = param;
    }
}
