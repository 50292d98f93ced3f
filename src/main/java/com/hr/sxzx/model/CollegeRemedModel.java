package com.hr.sxzx.model;

import cn.lanvetix.engine.http.BaseResponseModel;
import java.util.List;

/**
 * 代言人邀请的学院
 */
public class CollegeRemedModel extends BaseResponseModel {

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

            private String NAME;
            private String IMG;

            public String getNAME() {
                return NAME;
            }

            public String getIMG() {
                return IMG;
            }
        }
    }
}
