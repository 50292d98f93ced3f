/*
 * Plain stand-in for the Aliyun media player SDK's native player / downloader (not rebuilt here):
 * there is no native download engine, so startDownloadMedia reports a download error (status 9,
 * type 25, DOWNLOAD_ERROR_CURLINIT "下载引擎不可用") to the status handler and answers -1; with no
 * download running, pause / resume / stop / clear have nothing to act on.
 */
package com.alivc.player;

import android.view.Surface;

import org.json.JSONException;
import org.json.JSONObject;

public class TBMPlayer {
    private static final int STATUS_DOWNLOAD = 9;
    private static final int TYPE_DOWNLOAD_ERROR = 25;
    private static final int DOWNLOAD_ERROR_CURLINIT = 0x006A;

    private final IPlayingHandler playingHandler;
    private String downloadPwd;
    private String sourceKey;
    private int circleCount;
    private String saveMp4Path;
    private String m3u8Name;
    private String m3u8Dir;

    public TBMPlayer(Surface surface, IPlayingHandler playingHandler) {
        this.playingHandler = playingHandler;
    }

    /**
     * 打开底层日志;没有底层引擎
     */
    public void enableNativeLog() {
    }

    public void setDownloadPwd(String pwd) {
        this.downloadPwd = pwd;
    }

    public void setDownloadSourceKey(String key, int circleCount) {
        this.sourceKey = key;
        this.circleCount = circleCount;
    }

    public void setSaveMp4Path(String saveFilePath) {
        this.saveMp4Path = saveFilePath;
    }

    public void setSaveM3u8Path(String m3u8Name, String saveDir) {
        this.m3u8Name = m3u8Name;
        this.m3u8Dir = saveDir;
    }

    public int startDownloadMedia(String sourceUrl, String format, int m3u8Index) {
        if (playingHandler != null) {
            JSONObject error = new JSONObject();
            try {
                error.put("url", sourceUrl);
                error.put("msg", "下载引擎不可用");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            playingHandler.onStatus(STATUS_DOWNLOAD, TYPE_DOWNLOAD_ERROR, DOWNLOAD_ERROR_CURLINIT, error.toString());
        }
        return -1;
    }

    public void pauseDownloadMedia() {
    }

    public void resumeDownloadMedia() {
    }

    public void stopDownloadMedia() {
    }

    public void clearDownloadMedias() {
    }
}
