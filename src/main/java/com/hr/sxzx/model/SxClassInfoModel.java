package com.hr.sxzx.model;

import cn.lanvetix.engine.http.BaseResponseModel;

/**
 * 课程直播详情
 */
public class SxClassInfoModel extends BaseResponseModel {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {

        private int CREATE_AUTH;//1有权限 2无权限
        private int ROLE;
        private int WATCH_STATUS;//0不可观看 1可观看
        private SUBJECTDETAILBean SUBJECT_DETAIL;
        private LIVENOINFOBean LIVE_NO_INFO;

        public int getCREATE_AUTH() {
            return CREATE_AUTH;
        }

        public int getROLE() {
            return ROLE;
        }

        public int getWATCH_STATUS() {
            return WATCH_STATUS;
        }

        public SUBJECTDETAILBean getSUBJECT_DETAIL() {
            return SUBJECT_DETAIL;
        }

        public LIVENOINFOBean getLIVE_NO_INFO() {
            return LIVE_NO_INFO;
        }

        public static class SUBJECTDETAILBean {

            private String title;
            private String img;
            private String desc;
            private String beginDate;
            private int status;//0预告 1直播 2回放
            private double price;
            private double backPrice;

            public String getTitle() {
                return title;
            }

            public String getImg() {
                return img;
            }

            public String getDesc() {
                return desc;
            }

            public String getBeginDate() {
                return beginDate;
            }

            public int getStatus() {
                return status;
            }

            public double getPrice() {
                return price;
            }

            public double getBackPrice() {
                return backPrice;
            }
        }

        public static class LIVENOINFOBean {

            private String url;//回放地址

            public String getUrl() {
                return url;
            }
        }
    }
}
