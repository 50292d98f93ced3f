package com.hr.sxzx.model;

import cn.lanvetix.engine.http.BaseResponseModel;
import java.util.List;

/**
 * 代言人邀请的用户
 */
public class SxRemedModel extends BaseResponseModel {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {

        private List<ResultListBean> resultList;

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public static class ResultListBean {

            private String MEMBER_NAME;
            private String IMAGE_URI;

            public String getMEMBER_NAME() {
                return MEMBER_NAME;
            }

            public String getIMAGE_URI() {
                return IMAGE_URI;
            }
        }
    }
}
