/*
 * Serializable event object carrying three integer ids: a live room type, a lesson id and a topic
 * id. Each field is set and read through plain accessors. A new instance holds zero in all three
 * until the setters run.
 */
package com.hr.sxzx.live.p;

import java.io.Serializable;

public class LiveFinishEvent implements Serializable {

    /**
     * Holds a room type code; nothing in this class limits which values are allowed.
     */
    private int type;//直播间类型
    private int lsnId;//课程id
    private int topicId;//选题id


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLsnId() {
        return lsnId;
    }

    public void setLsnId(int lsnId) {
        this.lsnId = lsnId;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }
}
