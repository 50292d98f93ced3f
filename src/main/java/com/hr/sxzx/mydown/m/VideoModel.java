/*
 * Record of one episode's download: source URL and format, title and image, owning course, local
 * path, last playback position and a DownloadStatus. Being Serializable lets it travel as an
 * Intent extra. VideoManager stores lists of these as JSON.
 */
package com.hr.sxzx.mydown.m;

import java.io.Serializable;

/**
 * 可下载的音视频（课程的一集），由 VideoManager 保存在本地
 */
public class VideoModel implements Serializable {

    /**
     * 下载状态
     */
    public enum DownloadStatus {
        NOTIN,//未加入下载
        COMPLETE,//已下载
        ERROR//下载失败
    }

    private String videoId;
    private String videoUrl;
    private String title;
    private String imageURL;
    private String fileName;
    /**
     * When ext is null or empty, DownloadListDialog falls back to mp4. A value of m3u8 makes it
     * use the m3u8 save call instead.
     */
    private String ext;//文件后缀名
    /**
     * Stays null on a newly created model. DownloadListDialog only ever sets COMPLETE or ERROR,
     * and any other value, including null, shows as a plain download prompt.
     */
    private DownloadStatus downloadStatus;
    private String albumId;//课程id
    private String albumTitle;//课程名字
    private String albumImageurl;//课程图片
    /**
     * In milliseconds, an int can hold up to 2147483647 ms, about 24.8 days.
     */
    private int lastwatchposition;//上次播放到的位置（毫秒）
    /**
     * Set to an absolute path before the download starts. It can therefore be non-null for a
     * failed or deleted file, so readers must check the file itself.
     */
    private String path;//下载到本地的文件路径

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public DownloadStatus getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(DownloadStatus downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public String getAlbumTitle() {
        return albumTitle;
    }

    public void setAlbumTitle(String albumTitle) {
        this.albumTitle = albumTitle;
    }

    public void setAlbumImageurl(String albumImageurl) {
        this.albumImageurl = albumImageurl;
    }

    public int getLastwatchposition() {
        return lastwatchposition;
    }

    public void setLastwatchposition(int lastwatchposition) {
        this.lastwatchposition = lastwatchposition;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
