/*
 * Plain stand-in for the Aliyun media player SDK (not rebuilt here): status callback of the native
 * player / downloader (TBMPlayer).
 */
package com.alivc.player;

public interface IPlayingHandler {
    /**
     * @param status 消息类别(9: 下载状态)
     * @param type   子类型(24 进度, 25 错误, 26 信息)
     * @param value  值(错误码...)
     * @param obj_id 附带数据(多为 JSON)
     */
    int onStatus(int status, int type, int value, String obj_id);
}
