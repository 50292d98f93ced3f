package com.hr.sxzx.live.m;

import cn.lanvetix.engine.http.BaseResponseModel;

public class SxCreatedModel extends BaseResponseModel {

    private String message;
    private ObjBean obj;

    public String getMessage() {
        return message;
    }

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {

        private int id;
        private int classroomId;

        public int getId() {
            return id;
        }

        public int getClassroomId() {
            return classroomId;
        }
    }
}
