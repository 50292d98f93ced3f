package com.hr.sxzx.message.m;

import java.util.List;

/**
 * 讲堂/学院消息
 */
public class JtOrSxyMsgBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private int isRead;//0未读 1已读
        private String createTime;
        private DataParamsBean dataParams;

        public int getId() {
            return id;
        }

        public int getIsRead() {
            return isRead;
        }

        public String getCreateTime() {
            return createTime;
        }

        public DataParamsBean getDataParams() {
            return dataParams;
        }

        public static class DataParamsBean {

            private int type;//102课程 103专题
            private int roomType;
            private int roomId;
            private int lsntype;//1音频 2视频
            private int lsnId;
            private int topicId;
            private int topicType;//1音频 2视频
            private String img;
            private String classroomName;
            private String title;

            public int getType() {
                return type;
            }

            public int getRoomType() {
                return roomType;
            }

            public int getRoomId() {
                return roomId;
            }

            public int getLsntype() {
                return lsntype;
            }

            public int getLsnId() {
                return lsnId;
            }

            public int getTopicId() {
                return topicId;
            }

            public int getTopicType() {
                return topicType;
            }

            public String getImg() {
                return img;
            }

            public String getClassroomName() {
                return classroomName;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
