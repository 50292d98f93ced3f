package com.hr.sxzx.model;

import cn.lanvetix.engine.http.BaseResponseModel;
import java.util.List;

/**
 * 动态的评论列表
 */
public class SxCommentModel extends BaseResponseModel {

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

            private String img;
            private String memberName;
            private String createTime;
            private String content;

            public String getImg() {
                return img;
            }

            public String getMemberName() {
                return memberName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
