package com.hr.sxzx.model;

import cn.lanvetix.engine.http.BaseResponseModel;
import java.util.List;

/**
 * 群成员列表
 */
public class SxGroupMebeModel extends BaseResponseModel {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {

        private int total;
        private List<ResultListBean> resultList;

        public int getTotal() {
            return total;
        }

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public static class ResultListBean {

            private int ACC_ID;
            private int BRA_ID;
            private int ROLE;//0成员 1助理 2群主
            private String MEMBER_NAME;
            private String IMAGE_URI;
            private String title;

            public int getACC_ID() {
                return ACC_ID;
            }

            public int getBRA_ID() {
                return BRA_ID;
            }

            public int getROLE() {
                return ROLE;
            }

            public String getMEMBER_NAME() {
                return MEMBER_NAME;
            }

            public String getIMAGE_URI() {
                return IMAGE_URI;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
