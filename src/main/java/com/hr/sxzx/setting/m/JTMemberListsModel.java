/*
 * Read-only response model for a member list: obj wraps a total count and a list of member
 * entries, each with an id, role, name and image URI. Only getters are declared, so every value
 * comes from however the BaseResponseModel response is filled.
 */
package com.hr.sxzx.setting.m;

import cn.lanvetix.engine.http.BaseResponseModel;
import java.util.List;

/**
 * 讲堂成员列表
 */
public class JTMemberListsModel extends BaseResponseModel {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {

        /**
         * Kept separately from resultList; nothing here ties this count to the list's size.
         */
        private int total;
        private List<ResultListBean> resultList;

        public int getTotal() {
            return total;
        }

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public static class ResultListBean {

            private int CRA_ID;
            private int ROLE;//0成员 1助理 2师兄
            private String MEMBER_NAME;
            private String IMAGE_URI;

            public int getCRA_ID() {
                return CRA_ID;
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
        }
    }
}
