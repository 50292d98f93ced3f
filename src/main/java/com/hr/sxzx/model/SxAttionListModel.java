/*
 * Holds one page of list results: obj carries total, pageSize and the entries for that page, next
 * to an untyped message. Each entry is a flat record of three ids plus user_id, a status, names, a
 * motto and two untyped fields. Getters return the fields as stored, so ints read 0 and references
 * read null until set.
 */
package com.hr.sxzx.model;

import cn.lanvetix.engine.http.BaseResponseModel;

import java.util.List;

public class SxAttionListModel extends BaseResponseModel {

    /**
     * message is Object, so any value type fits. Check its type before treating it as text.
     */
    private Object message;
    private ObjBean obj;


    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public static class ObjBean {

        /**
         * total and pageSize are stored as received. Nothing here links them to the size of
         * resultList, so code that works out pages must read them itself.
         */
        private int total;
        private int pageSize;
        /**
         * resultList is null until set. Check it before iterating.
         */
        private List<ResultListBean> resultList;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public void setResultList(List<ResultListBean> resultList) {
            this.resultList = resultList;
        }

        /**
         * Field names use lower-case underscores, and the accessors mirror them, as in getAcc_id
         * and getFollow_id.
         */
        public static class ResultListBean {

            private int f_id;
            private int acc_id;
            private int follow_id;
            /**
             * status is an int that reads 0 when unset, the same as a real 0.
             */
            private int status;
            private String acc_name;
            private String member_name;
            private String motto;
            /**
             * image_uri and jobs are Object, so callers must check their type before using them as
             * text or a list.
             */
            private Object image_uri;
            private Object jobs;
            /**
             * user_id is held apart from acc_id and follow_id; the four ids are stored side by
             * side with no link between them.
             */
            private int user_id;

            public int getF_id() {
                return f_id;
            }

            public void setF_id(int f_id) {
                this.f_id = f_id;
            }

            public int getAcc_id() {
                return acc_id;
            }

            public void setAcc_id(int acc_id) {
                this.acc_id = acc_id;
            }

            public int getFollow_id() {
                return follow_id;
            }

            public void setFollow_id(int follow_id) {
                this.follow_id = follow_id;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }


            public String getAcc_name() {
                return acc_name;
            }

            public void setAcc_name(String acc_name) {
                this.acc_name = acc_name;
            }

            public String getMember_name() {
                return member_name;
            }

            public void setMember_name(String member_name) {
                this.member_name = member_name;
            }

            public String getMotto() {
                return motto;
            }

            public void setMotto(String motto) {
                this.motto = motto;
            }

            public Object getImage_uri() {
                return image_uri;
            }

            public void setImage_uri(Object image_uri) {
                this.image_uri = image_uri;
            }

            public Object getJobs() {
                return jobs;
            }

            public void setJobs(Object jobs) {
                this.jobs = jobs;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }
        }
    }
}
