/*
 * Holds seven independent lists under one data record, each with its own entry type. Several entry
 * types share topicId, roomId, topicType and topicTitle but differ in their other fields. Image
 * fields are named img in some types and imageUri in others, so shared rendering code must map
 * each type on its own. Nothing assigns the fields, and any list the data omits stays null, not
 * empty.
 */
package com.hr.sxzx.homepage.m;

import java.util.List;

/**
 * 首页数据
 */
public class HomepageBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<AdvertHomePageVosBean> advertHomePageVos;//banner
        private List<HomePageActivityVosBean> homePageActivityVos;//驿站活动
        private List<AudioFrequencyVosBean> audioFrequencyVos;//音频
        private List<NowHomePageLessonVoBean> nowHomePageLessonVo;//最新/热门
        private List<HomePageCollegeroomVoBean> homePageCollegeroomVo;//推荐讲堂
        private List<HomePageDelicateVosBean> homePageDelicateVos;//精品
        private List<FinanceAnnounceDetailsListVosBean> financeAnnounceDetailsListVos;//财经报告

        /**
         * Each getter returns the stored list itself, with no copy and no fallback to an empty
         * list.
         */
        public List<AdvertHomePageVosBean> getAdvertHomePageVos() {
            return advertHomePageVos;
        }

        public List<HomePageActivityVosBean> getHomePageActivityVos() {
            return homePageActivityVos;
        }

        public List<AudioFrequencyVosBean> getAudioFrequencyVos() {
            return audioFrequencyVos;
        }

        public List<NowHomePageLessonVoBean> getNowHomePageLessonVo() {
            return nowHomePageLessonVo;
        }

        public List<HomePageCollegeroomVoBean> getHomePageCollegeroomVo() {
            return homePageCollegeroomVo;
        }

        public List<HomePageDelicateVosBean> getHomePageDelicateVos() {
            return homePageDelicateVos;
        }

        public List<FinanceAnnounceDetailsListVosBean> getFinanceAnnounceDetailsListVos() {
            return financeAnnounceDetailsListVos;
        }

        public static class AdvertHomePageVosBean {

            /**
             * The codes after those noted are not listed here, so any switch on type decides for
             * itself what an unlisted code does.
             */
            private int type;//1 H5 2讲堂 3专题 4驿站 ...
            private String img;
            private String url;
            private String title;
            /**
             * Held as raw text that the bean does not parse, so malformed JSON only shows up when
             * the caller parses it.
             */
            private String parameter;//json格式的跳转参数

            public int getType() {
                return type;
            }

            public String getImg() {
                return img;
            }

            public String getUrl() {
                return url;
            }

            public String getTitle() {
                return title;
            }

            public String getParameter() {
                return parameter;
            }
        }

        /**
         * Carries only id, title, intro and status, with no image or date field.
         */
        public static class HomePageActivityVosBean {

            private int id;
            private String title;
            private String intro;
            /**
             * A boolean, unlike the string status of search activity entries; it also reads false
             * when the value was never filled.
             */
            private boolean status;//true 活动进行中

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getIntro() {
                return intro;
            }

            public boolean isStatus() {
                return status;
            }
        }

        /**
         * Differs from NowHomePageLessonVoBean only in having name and lsnCount where that type
         * has memberName and labelName.
         */
        public static class AudioFrequencyVosBean {

            private int topicId;
            private int roomId;
            /**
             * An int here but a string in HomeSearchBean, so values from the two sources can be
             * compared only after conversion.
             */
            private int topicType;
            private String topicTitle;
            private String name;
            private String imageUri;
            private int lsnCount;
            private String createTime;
            /**
             * A double that reads as 0.0 when absent, so an absent price cannot be told apart from
             * a real zero price.
             */
            private double seriesPrice;

            public int getTopicId() {
                return topicId;
            }

            public int getRoomId() {
                return roomId;
            }

            public int getTopicType() {
                return topicType;
            }

            public String getTopicTitle() {
                return topicTitle;
            }

            public String getName() {
                return name;
            }

            public String getImageUri() {
                return imageUri;
            }

            /**
             * Reads 0 both when the count is zero and when it was never filled.
             */
            public int getLsnCount() {
                return lsnCount;
            }

            public String getCreateTime() {
                return createTime;
            }

            public double getSeriesPrice() {
                return seriesPrice;
            }
        }

        public static class NowHomePageLessonVoBean {

            private int topicId;
            private int roomId;
            private int topicType;
            private String topicTitle;
            private String memberName;
            private String labelName;
            private String imageUri;
            private String createTime;
            private double seriesPrice;

            public int getTopicId() {
                return topicId;
            }

            public int getRoomId() {
                return roomId;
            }

            public int getTopicType() {
                return topicType;
            }

            public String getTopicTitle() {
                return topicTitle;
            }

            public String getMemberName() {
                return memberName;
            }

            public String getLabelName() {
                return labelName;
            }

            public String getImageUri() {
                return imageUri;
            }

            public String getCreateTime() {
                return createTime;
            }

            public double getSeriesPrice() {
                return seriesPrice;
            }
        }

        /**
         * The smallest entry type: a room id, a name and an img, with no topic fields.
         */
        public static class HomePageCollegeroomVoBean {

            private int roomId;
            private String name;
            private String img;

            public int getRoomId() {
                return roomId;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }
        }

        /**
         * Uses img where the audio and newest entries use imageUri, and has lsnCount but no
         * createTime or price.
         */
        public static class HomePageDelicateVosBean {

            private int topicId;
            private int roomId;
            private int topicType;
            private String topicTitle;
            private String img;
            private int lsnCount;

            public int getTopicId() {
                return topicId;
            }

            public int getRoomId() {
                return roomId;
            }

            public int getTopicType() {
                return topicType;
            }

            public String getTopicTitle() {
                return topicTitle;
            }

            public String getImg() {
                return img;
            }

            public int getLsnCount() {
                return lsnCount;
            }
        }

        /**
         * Has the same six fields as ReportProgramListBean's DataBean and includes all four of
         * HomeFinanceBean's entry fields, so code written for one maps onto the others field by
         * field.
         */
        public static class FinanceAnnounceDetailsListVosBean {

            private int id;
            private int financeId;
            private String programTitle;
            private String programImg;
            /**
             * A plain int, so a missing count reads as 0.
             */
            private int programCount;
            private String createTime;

            public int getId() {
                return id;
            }

            public int getFinanceId() {
                return financeId;
            }

            public String getProgramTitle() {
                return programTitle;
            }

            public String getProgramImg() {
                return programImg;
            }

            public int getProgramCount() {
                return programCount;
            }

            /**
             * A plain string, with no date format enforced here.
             */
            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
