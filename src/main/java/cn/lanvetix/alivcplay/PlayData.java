/*
 * Mutable holder for one playable item: two URLs, a source category from AUDIO_TYPE, four integer
 * ids and a string room type. It has no logic. Each field has a plain getter and setter. Unset
 * ints stay 0 and unset references stay null. Nothing here ties any id to a particular audioType,
 * so the code that fills an instance decides which fields apply.
 */
package cn.lanvetix.alivcplay;

/**
 * 播放数据
 */
public class PlayData {

    /**
     * 音视频来源
     */
    public enum AUDIO_TYPE {
        //财经系列
        CAIJING_SERIES,
        //财经报告
        FINACE_REPORT,
        //课程音频
        COURSE_AUDIO,
        //课程视频
        COURSE_VIDEO,
        //单品视频
        DANPIN_VIDEO
    }

    private String playUrl;
    private String backUrl;
    /**
     * Null until setAudioType is called, since there is no default category.
     */
    private AUDIO_TYPE audioType;
    private int financeId;
    private int selectNoId;
    private int topicId;
    private int roomId;
    private String roomType;

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getBackUrl() {
        return backUrl;
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }

    public AUDIO_TYPE getAudioType() {
        return audioType;
    }

    public void setAudioType(AUDIO_TYPE audioType) {
        this.audioType = audioType;
    }

    public int getFinanceId() {
        return financeId;
    }

    public void setFinanceId(int financeId) {
        this.financeId = financeId;
    }

    public int getSelectNoId() {
        return selectNoId;
    }

    public void setSelectNoId(int selectNoId) {
        this.selectNoId = selectNoId;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getRoomType() {
        return roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }
}
