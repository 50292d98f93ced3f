/*
 * Plain stand-in for the Aliyun media player SDK (not rebuilt here): the player's error codes with
 * their descriptions.
 */
package com.alivc.player;

public enum AliyunErrorCode {
    ALIVC_ERR_INVALID_INPUTFILE(4003, "无效的视频源"),
    ALIVC_ERROR_NO_INPUTFILE(4004, "没有设置视频源"),
    ALIVC_ERR_READ_DATA_FAILED(4005, "读取视频数据失败"),
    ALIVC_ERROR_LOADING_TIMEOUT(4008, "加载超时"),
    ALIVC_ERR_NO_SUPPORT_CODEC(4011, "不支持的视频格式,无法解码"),
    ALIVC_ERR_NO_VIEW(4012, "没有设置显示窗口"),
    ALIVC_ERR_NO_NETWORK(4013, "网络不可用"),
    ALIVC_ERR_ILLEGALSTATUS(4501, "播放器状态错误"),
    ALIVC_ERR_NOTAUTH(4502, "未授权");

    private final int code;
    private final String description;

    AliyunErrorCode(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
