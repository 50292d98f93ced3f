package cn.lanvetix.data.network.api;

/**
 * SXZX 商学在线
 * 消息通知Api
 */

public interface MsgClassroomApi  {
}
