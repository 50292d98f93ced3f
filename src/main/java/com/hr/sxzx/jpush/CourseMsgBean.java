/*
 * Serializable course push message whose content carries the lesson type, lesson id, room id, room
 * type and message id, all read through getters.
 */
package com.hr.sxzx.jpush;

import java.io.Serializable;

/**
 * 课程推送消息
 */
public class CourseMsgBean implements Serializable {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    /**
     * This class must also be Serializable: serializing the outer bean writes this object, and a
     * field that is not serializable would throw NotSerializableException.
     */
    public static class ContentBean implements Serializable {

        private int lsntype;//1音频 2视频
        private int lsnId;
        private int roomId;
        private int roomType;
        private int messageId;

        public int getLsntype() {
            return lsntype;
        }

        public int getLsnId() {
            return lsnId;
        }

        public int getRoomId() {
            return roomId;
        }

        public int getRoomType() {
            return roomType;
        }

        public int getMessageId() {
            return messageId;
        }
    }
}
