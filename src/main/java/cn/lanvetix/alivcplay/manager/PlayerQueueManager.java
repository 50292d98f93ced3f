/*
 * Keeps one shared playlist of PlayData and a cursor, playingIndex, into it, reached through the
 * lazily created instance from getInstance. Callers add or replace entries, read the current entry
 * with getPlayData and move on with next, whose step depends on playMode. The cursor starts at -1,
 * meaning nothing is chosen yet; getPlayData falls back to index 0 whenever the cursor is unset or
 * past the end.
 */
package cn.lanvetix.alivcplay.manager;

import cn.lanvetix.alivcplay.PlayData;
import cn.lanvetix.alivcplay.PlayMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 播放队列管理器
 */
public class PlayerQueueManager {
    /**
     * volatile plus the second null check inside the lock in getInstance stop two threads from
     * each creating an instance.
     */
    private static volatile PlayerQueueManager sInstance;

    //播放数据集合，可以是列表，可以是单播，可以是随机。一切由playMode播放模式决定
    private List<PlayData> playDataList = new ArrayList<>();
    private int playingIndex = -1;
    private PlayMode playMode = PlayMode.LOOP;

    public static PlayerQueueManager getInstance() {
        if (sInstance == null) {
            synchronized (PlayerQueueManager.class) {
                if (sInstance == null) {
                    sInstance = new PlayerQueueManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Entries are unique by play URL: a duplicate URL is dropped silently, so the existing entry
     * keeps its position.
     */
    public void addPlayData(PlayData data) {
        for (PlayData playData :
                playDataList) {
            if (data.getPlayUrl().equals(playData.getPlayUrl())) {
                return;
            }
        }
        playDataList.add(data);
    }

    /**
     * playingIndex is left as is, but getPlayData still yields this entry, because any cursor
     * other than 0 is out of range and falls back to 0.
     */
    public void addSinglePlayData(PlayData data) {
        playDataList.clear();
        playDataList.add(data);
    }

    public void removePlayData(PlayData data) {
        if (playDataList.contains(data)) {
            playDataList.remove(data);
        }
    }

    public void clear() {
        if (playDataList == null || playDataList.size() == 0) {
            return;
        }
        playDataList.clear();
    }

    public PlayData getPlayData() {
        PlayData mInfoData = null;
        // A valid cursor is used as is; otherwise a non-empty list moves the cursor to 0, so the
        // first read after start or after the list shrinks gives the head entry.
        if (playingIndex != -1 && playingIndex < playDataList.size()) {
            mInfoData = playDataList.get(playingIndex);
        } else if (playDataList.size() != 0) {
            playingIndex = 0;
            mInfoData = playDataList.get(playingIndex);
        }
        return mInfoData;
    }

    public PlayData getPlayData(int position) {
        if (position > -1 && position < playDataList.size()) {
            return playDataList.get(position);
        }
        return null;
    }

    private boolean hasLast() {
        return playDataList != null && playDataList.size() != 0;
    }

    public PlayData next() {
        switch (playMode) {
            case LOOP:
            case LIST:
            case SINGLE:
                // LOOP, LIST and SINGLE all step forward and wrap: with three entries, index 2
                // becomes 3 and wraps to 0, and the initial -1 becomes 0.
                playingIndex++;
                playingIndex = playingIndex >= playDataList.size() ? 0 : playingIndex;
                break;
            case SHUFFLE:
                playingIndex = randomPlayIndex();
                break;
        }
        return playDataList.get(playingIndex);
    }

    private int randomPlayIndex() {
        Random random = new Random();
        int index = random.nextInt(playDataList.size());
        // Draws again while the pick equals the current index, so shuffle never plays the same
        // entry twice in a row unless the list holds only one.
        if (playDataList.size() > 1 && index == playingIndex) {
            return randomPlayIndex();
        }
        return index;
    }
}
