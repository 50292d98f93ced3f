/*
 * Keeps download records in one in-memory list. The list is loaded lazily from SharedPreferences
 * as JSON on first use and written back whole after every save. The public methods are
 * synchronized on the singleton, so lookups, saves and the completed filter all work on the same
 * cached list.
 */
package com.hr.sxzx.mydown.m;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import cn.lanvetix.engine.dataSave.SharedPreferencesUtil;

/**
 * 本地保存的音视频管理，数据以 json 形式存放在 SharedPreferences 中
 */
public class VideoManager {

    private static final String SP_NAME = "sxzx_download_video";
    private static final String KEY_VIDEO_LIST = "video_list";

    private static VideoManager instance;

    private List<VideoModel> videos;

    private VideoManager() {
    }

    public static synchronized VideoManager getInstance() {
        if (instance == null) {
            instance = new VideoManager();
        }
        return instance;
    }

    /**
     * 按 id 查找保存过的视频，没有保存过时返回一个新的（下载状态为 null）
     */
    public synchronized VideoModel getVideoById(String videoId) {
        // Linear scan by id. A null videoId never matches, so it always gets back a new model.
        for (VideoModel video : getVideos()) {
            if (videoId != null && videoId.equals(video.getVideoId())) {
                return video;
            }
        }
        // The new model is not added to the list. It is stored only if saveVideo is later called
        // with it.
        VideoModel video = new VideoModel();
        video.setVideoId(videoId);
        return video;
    }

    /**
     * 保存视频（已存在同 id 的则替换）
     */
    public synchronized void saveVideo(VideoModel video) {
        if (video == null) {
            return;
        }
        List<VideoModel> list = getVideos();
        for (int i = 0; i < list.size(); i++) {
            String id = list.get(i).getVideoId();
            // Replacing in place keeps the list order. A video whose id is null never matches an
            // entry and is appended on every save.
            if (id != null && id.equals(video.getVideoId())) {
                list.set(i, video);
                persist();
                return;
            }
        }
        list.add(video);
        persist();
    }

    /**
     * 已下载完成的视频
     */
    public synchronized List<VideoModel> getDownloadedVideos() {
        List<VideoModel> list = new ArrayList<>();
        for (VideoModel video : getVideos()) {
            // Returns a new list on each call, so callers can change it without touching the
            // cache. The VideoModel objects inside are still the shared cached ones.
            if (video.getDownloadStatus() == VideoModel.DownloadStatus.COMPLETE) {
                list.add(video);
            }
        }
        return list;
    }

    private List<VideoModel> getVideos() {
        if (videos == null) {
            List<VideoModel> saved = SharedPreferencesUtil.get(SP_NAME, KEY_VIDEO_LIST, null,
                    new TypeToken<List<VideoModel>>() {
                    }.getType());
            // Copied into a new ArrayList so the cache is always a list that saveVideo can set and
            // add to.
            videos = saved != null ? new ArrayList<>(saved) : new ArrayList<VideoModel>();
        }
        return videos;
    }

    private void persist() {
        // Rewrites the entire list every time, so the cost grows with the number of saved videos.
        SharedPreferencesUtil.put(SP_NAME, KEY_VIDEO_LIST, videos);
    }
}
