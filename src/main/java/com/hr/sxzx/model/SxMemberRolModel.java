/*
 * Holds a member-role response: obj bundles no, id, type and isUnvoice with two nested objects,
 * auth and isTalk. auth carries int flags such as isVip and isBlacklist, plus accId, role and an
 * untyped expireTime. isTalk carries a record with its own ids, role, status, lv, silence value
 * and timestamps. Nested objects are null until set, so check getAuth() and getIsTalk() before
 * reading their fields. AuthBean.role, IsTalkBean.role and groupMembersRole are separate fields,
 * and nothing here keeps them in step.
 */
package com.hr.sxzx.model;

import cn.lanvetix.engine.http.BaseResponseModel;

public class SxMemberRolModel extends BaseResponseModel {

    private Object message;
    /**
     * obj is null until set. Check it before reaching into auth or isTalk.
     */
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

    /**
     * Top-level payload that holds the scalar values and references to the two nested beans.
     */
    public static class ObjBean {
        /**
         * no : null
         * id : 40
         * isUnvoice : 1
         * auth : {"accId":0,"isCreate":1,"isVip":1,"vip":1,"isSendMsg":1,"isInvite":1,"role":0,"isModify":1,"isJoin":1,"expireTime":null,"isBlacklist":1}
         * type : 2
         * isTalk : {"id":1,"classroomId":36,"accId":1,"role":4,"status":1,"lv":0,"isSlience":0,"reason":null,"expireTime":null,"createTime":"2019-04-12 17:32:24","deleteState":1,"groupMembersRole":4}
         */

        private String no;
        /**
         * id is the object's own id, separate from the accId and classroomId inside the nested
         * beans.
         */
        private int id;
        /**
         * isUnvoice is an int rather than a boolean. Any number passes through unchanged, so
         * callers compare it with explicit values.
         */
        private int isUnvoice;
        /**
         * auth is null until set. Read the flags only after checking it.
         */
        private AuthBean auth;
        private int type;
        /**
         * isTalk holds a nested IsTalkBean object, not a flag, despite the name.
         */
        private IsTalkBean isTalk;

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public AuthBean getAuth() {
            return auth;
        }

        public void setAuth(AuthBean auth) {
            this.auth = auth;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getIsUnvoice() {
            return isUnvoice;
        }

        public void setIsUnvoice(int isUnvoice) {
            this.isUnvoice = isUnvoice;
        }

        public IsTalkBean getIsTalk() {
            return isTalk;
        }

        public void setIsTalk(IsTalkBean isTalk) {
            this.isTalk = isTalk;
        }

        /**
         * A record with ids, role, status and timestamps. Every int field reads 0 until set.
         */
        public static class IsTalkBean {
            /**
             * id : 1
             * classroomId : 36
             * accId : 1
             * role : 4
             * status : 1
             * lv : 0
             * isSlience : 0
             * reason : null
             * expireTime : null
             * createTime : 2019-04-12 17:32:24
             * deleteState : 1
             * groupMembersRole : 4
             */

            private int id;
            /**
             * classroomId and accId are stored here and do not depend on the outer id.
             */
            private int classroomId;
            private int accId;
            /**
             * role and groupMembersRole are two separate ints; a change to one does not update the
             * other.
             */
            private int role;
            private int status;
            private int lv;
            /**
             * isSlience is kept with this spelling, and its accessor getIsSlience matches it;
             * renaming one without the other breaks the getter.
             */
            private int isSlience;
            /**
             * reason and expireTime are Object, so check their type before using them as text or
             * time.
             */
            private Object reason;
            private Object expireTime;
            /**
             * createTime is plain text with no parsing.
             */
            private String createTime;
            /**
             * deleteState is an int, and 0 is also what it reads when unset.
             */
            private int deleteState;
            private int groupMembersRole;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getClassroomId() {
                return classroomId;
            }

            public void setClassroomId(int classroomId) {
                this.classroomId = classroomId;
            }

            public int getAccId() {
                return accId;
            }

            public void setAccId(int accId) {
                this.accId = accId;
            }

            public int getRole() {
                return role;
            }

            public void setRole(int role) {
                this.role = role;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getLv() {
                return lv;
            }

            public void setLv(int lv) {
                this.lv = lv;
            }

            public int getIsSlience() {
                return isSlience;
            }

            public void setIsSlience(int isSlience) {
                this.isSlience = isSlience;
            }

            public Object getReason() {
                return reason;
            }

            public void setReason(Object reason) {
                this.reason = reason;
            }

            public Object getExpireTime() {
                return expireTime;
            }

            public void setExpireTime(Object expireTime) {
                this.expireTime = expireTime;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getDeleteState() {
                return deleteState;
            }

            public void setDeleteState(int deleteState) {
                this.deleteState = deleteState;
            }

            public int getGroupMembersRole() {
                return groupMembersRole;
            }

            public void setGroupMembersRole(int groupMembersRole) {
                this.groupMembersRole = groupMembersRole;
            }
        }

        /**
         * Holds permission flags as ints, so callers compare them with numbers rather than testing
         * truth.
         */
        public static class AuthBean {
            /**
             * accId : 0
             * isCreate : 1
             * isVip : 1
             * vip : 1
             * isSendMsg : 1
             * isInvite : 1
             * role : 0
             * isModify : 1
             * isJoin : 1
             * expireTime : null
             * isBlacklist : 1
             */

            private int accId;
            /**
             * isCreate, isSendMsg, isInvite, isModify and isJoin are independent ints with no
             * check on their range.
             */
            private int isCreate;
            /**
             * isVip and vip are two separate fields, and nothing here derives one from the other.
             */
            private int isVip;
            private int vip;
            private int isSendMsg;
            private int isInvite;
            /**
             * This role is separate from IsTalkBean's role and groupMembersRole.
             */
            private int role;
            private int isModify;
            private int isJoin;
            /**
             * expireTime is Object, like the field of the same name in IsTalkBean, but the two are
             * stored separately.
             */
            private Object expireTime;
            /**
             * isBlacklist is an int flag like the others and reads 0 when unset.
             */
            private int isBlacklist;

            /**
             * This accId is held apart from IsTalkBean.accId, so each must be read from its own
             * bean.
             */
            public int getAccId() {
                return accId;
            }

            public void setAccId(int accId) {
                this.accId = accId;
            }

            public int getIsCreate() {
                return isCreate;
            }

            public void setIsCreate(int isCreate) {
                this.isCreate = isCreate;
            }

            public int getIsVip() {
                return isVip;
            }

            public void setIsVip(int isVip) {
                this.isVip = isVip;
            }

            public int getVip() {
                return vip;
            }

            public void setVip(int vip) {
                this.vip = vip;
            }

            public int getIsSendMsg() {
                return isSendMsg;
            }

            public void setIsSendMsg(int isSendMsg) {
                this.isSendMsg = isSendMsg;
            }

            public int getIsInvite() {
                return isInvite;
            }

            public void setIsInvite(int isInvite) {
                this.isInvite = isInvite;
            }

            public int getRole() {
                return role;
            }

            public void setRole(int role) {
                this.role = role;
            }

            public int getIsModify() {
                return isModify;
            }

            public void setIsModify(int isModify) {
                this.isModify = isModify;
            }

            public int getIsJoin() {
                return isJoin;
            }

            public void setIsJoin(int isJoin) {
                this.isJoin = isJoin;
            }

            public Object getExpireTime() {
                return expireTime;
            }

            public void setExpireTime(Object expireTime) {
                this.expireTime = expireTime;
            }

            public int getIsBlacklist() {
                return isBlacklist;
            }

            public void setIsBlacklist(int isBlacklist) {
                this.isBlacklist = isBlacklist;
            }
        }
    }
}
