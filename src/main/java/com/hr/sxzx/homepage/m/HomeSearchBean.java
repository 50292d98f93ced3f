/*
 * Holds seven independent result lists under one data record, each with its own entry type. The
 * lists are declared in the same order as the seven type codes listed on HomeSearchSwitchBean.
 * Every value is a string, so numeric use needs parsing: Integer.parseInt throws
 * NumberFormatException on null or non-numeric text, and Double.parseDouble throws
 * NullPointerException on null. Any list the data omits stays null rather than empty, so each list
 * needs its own check.
 */
package com.hr.sxzx.homepage.m;

import java.util.List;

/**
 * 首页搜索结果（各类结果分列表返回，id等数值以字符串返回）
 */
public class HomeSearchBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The getters below return the stored lists themselves, so changes made through a returned
         * list alter this bean.
         */
        private List<SearchBussroomVosBean> searchBussroomVos;
        private List<SearchCollroomVosBean> searchCollroomVos;
        private List<SearchLessonVosBean> searchLessonVos;
        private List<SearchPersonVosBean> searchPersonVos;
        private List<SearchTopicVosBean> searchTopicVos;
        private List<SearchStageVosBean> searchStageVos;
        private List<SearchStageActivityVosBean> searchStageActivityVos;

        public List<SearchBussroomVosBean> getSearchBussroomVos() {
            return searchBussroomVos;
        }

        public List<SearchCollroomVosBean> getSearchCollroomVos() {
            return searchCollroomVos;
        }

        public List<SearchLessonVosBean> getSearchLessonVos() {
            return searchLessonVos;
        }

        public List<SearchPersonVosBean> getSearchPersonVos() {
            return searchPersonVos;
        }

        public List<SearchTopicVosBean> getSearchTopicVos() {
            return searchTopicVos;
        }

        public List<SearchStageVosBean> getSearchStageVos() {
            return searchStageVos;
        }

        public List<SearchStageActivityVosBean> getSearchStageActivityVos() {
            return searchStageActivityVos;
        }

        /**
         * One result entry; every field, id included, is a string and may be null.
         */
        public static class SearchBussroomVosBean {

            /**
             * Keeps both a bussName and a name; the caller decides which one to show.
             */
            private String id;
            private String bussName;
            private String name;
            private String img;
            private String roomDesc;

            public String getId() {
                return id;
            }

            public String getBussName() {
                return bussName;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public String getRoomDesc() {
                return roomDesc;
            }
        }

        public static class SearchCollroomVosBean {

            /**
             * Same shape as the entry above, except that collName takes the place of bussName.
             */
            private String id;
            private String collName;
            private String name;
            private String img;
            private String roomDesc;

            public String getId() {
                return id;
            }

            public String getCollName() {
                return collName;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public String getRoomDesc() {
                return roomDesc;
            }
        }

        public static class SearchLessonVosBean {

            private String id;
            /**
             * Links the lesson to a room by a string id, which must be parsed before it is used as
             * a number.
             */
            private String roomId;
            private String title;
            private String name;
            private String img;
            private String lsnType;
            /**
             * Spelled curstatus here, while HomeSearchSwitchBean spells its field curStatus, so
             * copying between the two cannot rely on matching names.
             */
            private String curstatus;
            private String watchNum;
            /**
             * Price as text; Double.parseDouble throws NumberFormatException on text that is not a
             * number.
             */
            private String price;

            public String getId() {
                return id;
            }

            public String getRoomId() {
                return roomId;
            }

            public String getTitle() {
                return title;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public String getLsnType() {
                return lsnType;
            }

            public String getCurstatus() {
                return curstatus;
            }

            public String getWatchNum() {
                return watchNum;
            }

            public String getPrice() {
                return price;
            }
        }

        public static class SearchPersonVosBean {

            private String id;
            private String name;
            private String title;
            /**
             * Person entries use imageUri where the other entry types use img.
             */
            private String imageUri;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getTitle() {
                return title;
            }

            public String getImageUri() {
                return imageUri;
            }
        }

        public static class SearchTopicVosBean {

            private String id;
            private String roomId;
            private String title;
            private String name;
            private String img;
            /**
             * A string here, while HomepageBean stores topicType as an int.
             */
            private String topicType;
            private String watchNum;
            private String price;

            public String getId() {
                return id;
            }

            public String getRoomId() {
                return roomId;
            }

            public String getTitle() {
                return title;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public String getTopicType() {
                return topicType;
            }

            public String getWatchNum() {
                return watchNum;
            }

            public String getPrice() {
                return price;
            }
        }

        public static class SearchStageVosBean {

            private String id;
            private String name;
            private String creatorName;
            private String img;
            /**
             * Named desc, where the room entries use roomDesc.
             */
            private String desc;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCreatorName() {
                return creatorName;
            }

            public String getImg() {
                return img;
            }

            public String getDesc() {
                return desc;
            }
        }

        public static class SearchStageActivityVosBean {

            private String id;
            private String title;
            private String creatorName;
            private String img;
            private String intro;
            private String address;
            /**
             * Dates are plain strings with no format enforced here; the caller does any date
             * parsing and handles its failures.
             */
            private String beginDate;
            private String endDate;
            /**
             * A string like every other value here, so it must be parsed before any arithmetic.
             */
            private String number;
            /**
             * A string, unlike the boolean status of HomepageBean's activity entries, so the two
             * cannot be compared directly.
             */
            private String status;
            private String price;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCreatorName() {
                return creatorName;
            }

            public String getImg() {
                return img;
            }

            public String getIntro() {
                return intro;
            }

            public String getAddress() {
                return address;
            }

            public String getBeginDate() {
                return beginDate;
            }

            public String getEndDate() {
                return endDate;
            }

            public String getNumber() {
                return number;
            }

            public String getStatus() {
                return status;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
