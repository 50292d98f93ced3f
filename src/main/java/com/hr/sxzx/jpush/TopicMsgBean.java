/*
 * Gson target for the extras JSON of a topic notification. JPushReceiver.topicMessage reads
 * content and, from it, topicType, roomId, topicId, roomType and messageId to choose and fill the
 * detail screen. The field names act as the JSON keys, so renaming a field stops that key from
 * being read.
 */
package com.hr.sxzx.jpush;

import java.io.Serializable;

public class TopicMsgBean implements Serializable {
    /**
     * Null when the JSON has no "content" object; the receiver then opens nothing.
     */
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean implements Serializable {
        /**
         * The upper-case name matches the "TYPE" key, which the receiver also searches for as
         * text.
         */
        private int TYPE;
        private String classroomName;
        private int messageId;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        private String title;

        public int getTopicType() {
            return topicType;
        }

        public void setTopicType(int topicType) {
            this.topicType = topicType;
        }

        /**
         * Value 1 leads to the audio series screen and 2 to the video series screen. Gson leaves
         * it at 0 when the key is missing, and 0 opens neither screen.
         */
        private int topicType;
        public int getRoomType() {
            return roomType;
        }

        public void setRoomType(int roomType) {
            this.roomType = roomType;
        }

        private int roomType;
        private String img;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        private int topicId;
        private int roomId;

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

        public int getTYPE() {
            return TYPE;
        }

        public void setTYPE(int TYPE) {
            this.TYPE = TYPE;
        }

        public String getClassroomName() {
            return classroomName;
        }

        public void setClassroomName(String classroomName) {
            this.classroomName = classroomName;
        }

        public int getMessageId() {
            return messageId;
        }

        public void setMessageId(int messageId) {
            this.messageId = messageId;
        }
    }
}
