package com.hr.sxzx.model;

import cn.lanvetix.engine.http.BaseResponseModel;
import java.util.List;

/**
 * 代言排行
 */
public class StudyRankModel extends BaseResponseModel {

    private List<ObjBean> obj;//第一项为当前用户

    public List<ObjBean> getObj() {
        return obj;
    }

    public static class ObjBean {

        private int recommendId;
        private int ranking;
        private String memberName;
        private String imageUri;
        private String title;
        private int recmdCount;//已邀请人数

        public int getRecommendId() {
            return recommendId;
        }

        public int getRanking() {
            return ranking;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getImageUri() {
            return imageUri;
        }

        public String getTitle() {
            return title;
        }

        public int getRecmdCount() {
            return recmdCount;
        }
    }
}
