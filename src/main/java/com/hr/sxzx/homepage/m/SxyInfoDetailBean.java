/*
 * Two-level response: a top-level integer code plus obj, which nests a join status and a room
 * detail holding five String fields. Callers walk getObj().getROOM_DETAIL(), and each level may be
 * null if the payload omitted it, so check each one before dereferencing.
 */
package com.hr.sxzx.homepage.m;

/**
 * 学院详情
 */
public class SxyInfoDetailBean {

    /**
     * Defaults to 0 when absent; the shown code gives no meaning to specific values.
     */
    private int code;
    private ObjBean obj;

    public int getCode() {
        return code;
    }

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {

        /**
         * Reads 0 when absent, which is not the value the note marks as joinable.
         */
        private int JOIN_STATUS;//1 可加入
        private ROOMDETAILBean ROOM_DETAIL;

        public int getJOIN_STATUS() {
            return JOIN_STATUS;
        }

        public ROOMDETAILBean getROOM_DETAIL() {
            return ROOM_DETAIL;
        }

        public static class ROOMDETAILBean {

            private String name;
            private String memberName;
            private String address;
            private String roomDesc;
            private String img;

            public String getName() {
                return name;
            }

            public String getMemberName() {
                return memberName;
            }

            public String getAddress() {
                return address;
            }

            public String getRoomDesc() {
                return roomDesc;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
