/*
 * Response model for a lesson index: on top of the inherited response fields it carries one
 * ObjBean with a count, a config block, hot lessons, accounts and a lesson list. Each nested bean
 * is a getter-only record whose fields stay at Java defaults when never set.
 */
package com.hr.sxzx.courselib.m;

import cn.lanvetix.engine.http.BaseResponseModel;
import java.util.List;

public class LessonIndexModel extends BaseResponseModel {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {

        /**
         * Plain int total; nothing in this class ties it to the size of any of the lists.
         */
        private int count;
        private ConfigBean config;
        private List<HotLessonListBean> hotLessonList;
        private List<AccountListBean> accountList;
        private List<LessonListBean> lessonList;

        public int getCount() {
            return count;
        }

        public ConfigBean getConfig() {
            return config;
        }

        public List<HotLessonListBean> getHotLessonList() {
            return hotLessonList;
        }

        public List<AccountListBean> getAccountList() {
            return accountList;
        }

        public List<LessonListBean> getLessonList() {
            return lessonList;
        }

        public static class ConfigBean {

            /**
             * The config block's only value, an int that is 0 when never set.
             */
            private int roomLimitNum;

            public int getRoomLimitNum() {
                return roomLimitNum;
            }
        }

        /**
         * Minimal hot lesson entry: lesson id and image only.
         */
        public static class HotLessonListBean {

            private int lsnId;
            private String img;

            public int getLsnId() {
                return lsnId;
            }

            public String getImg() {
                return img;
            }
        }

        /**
         * Account entry with avatar URI, member name and poster image.
         */
        public static class AccountListBean {

            private String imageUri;
            private String memberName;
            private String posterImg;

            public String getImageUri() {
                return imageUri;
            }

            public String getMemberName() {
                return memberName;
            }

            public String getPosterImg() {
                return posterImg;
            }
        }

        /**
         * Uses upper-case field names, which have to match incoming keys exactly wherever fields
         * are filled by name; the getters keep the same spelling, such as getLSN_ID.
         */
        public static class LessonListBean {

            private int LSN_ID;
            private int TOPIC_ID;
            private String IMG;
            private String TITLE;
            /**
             * Topic image and title sit beside the lesson's own image and title, so one record
             * carries both.
             */
            private String TOPIC_IMG;
            private String TOPIC_TITLE;
            private String MEMBER_NAME;
            /**
             * An int per lesson; this class assigns no meaning to its values.
             */
            private int HAVE;

            public int getLSN_ID() {
                return LSN_ID;
            }

            public int getTOPIC_ID() {
                return TOPIC_ID;
            }

            public String getIMG() {
                return IMG;
            }

            public String getTITLE() {
                return TITLE;
            }

            public String getTOPIC_IMG() {
                return TOPIC_IMG;
            }

            public String getTOPIC_TITLE() {
                return TOPIC_TITLE;
            }

            public String getMEMBER_NAME() {
                return MEMBER_NAME;
            }

            public int getHAVE() {
                return HAVE;
            }
        }
    }
}
