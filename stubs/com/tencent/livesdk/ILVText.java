/*
 * Plain stand-in for the Tencent LiveSDK (live video, not rebuilt here): only the message types
 * that a custom command names.
 */
package com.tencent.livesdk;

public class ILVText {

    /**
     * 消息类型
     */
    public enum ILVTextType {
        eC2CMsg,    // 单聊
        eGroupMsg   // 群聊
    }
}
