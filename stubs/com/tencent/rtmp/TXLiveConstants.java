/*
 * Plain stand-in for the Tencent LiteAV player (TXLivePlayer, not rebuilt here): event codes and
 * render modes.
 */
package com.tencent.rtmp;

public class TXLiveConstants {
    public static final int PLAY_EVT_RCV_FIRST_I_FRAME = 2003;   // 收到首帧
    public static final int PLAY_EVT_PLAY_BEGIN = 2004;          // 开始播放
    public static final int PLAY_EVT_PLAY_PROGRESS = 2005;       // 播放进度
    public static final int PLAY_EVT_PLAY_END = 2006;            // 播放结束
    public static final int PLAY_EVT_PLAY_LOADING = 2007;        // 加载中
    public static final int PLAY_ERR_NET_DISCONNECT = -2301;     // 网络断开,无法播放

    public static final int RENDER_MODE_FULL_FILL_SCREEN = 0;    // 铺满
    public static final int RENDER_MODE_ADJUST_RESOLUTION = 1;   // 按比例显示

    private TXLiveConstants() {
    }
}
