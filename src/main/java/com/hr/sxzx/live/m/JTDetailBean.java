/*
 * Detail response nested two levels deep: obj carries integer role, permission and count fields
 * with upper-case names, plus a ROOM_DETAIL object of room fields with camel-case names. Only
 * getters exist, so unfilled ints read 0 and objects read null, and callers walking
 * getObj().getROOM_DETAIL() must check each level. Similar names appear flattened in RoomInfoBean,
 * which has setters.
 */
package com.hr.sxzx.live.m;

public class JTDetailBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {

        /**
         * Reads 0 when absent; the shown code assigns no meaning to specific values.
         */
        private int ROLE;
        private ROOMDETAILBean ROOM_DETAIL;
        private int CREATE_AUTH;
        private int LESSON_NUM;
        private int TOPIC_NUM;
        private int MEMBER_NUM;

        public int getROLE() {
            return ROLE;
        }

        public ROOMDETAILBean getROOM_DETAIL() {
            return ROOM_DETAIL;
        }

        public int getCREATE_AUTH() {
            return CREATE_AUTH;
        }

        public int getLESSON_NUM() {
            return LESSON_NUM;
        }

        public int getTOPIC_NUM() {
            return TOPIC_NUM;
        }

        public int getMEMBER_NUM() {
            return MEMBER_NUM;
        }

        public static class ROOMDETAILBean {

            private int roomId;
            private String name;
            private int accId;
            private String address;
            private String img;
            private String roomDesc;
            private String title;
            private String introduction;
            private String memberName;
            /**
             * Held as a double, so sums or comparisons of prices can show rounding; for example,
             * 0.1 + 0.2 is not exactly 0.3.
             */
            private double vipPrice;
            private String vipDesc;

            public int getRoomId() {
                return roomId;
            }

            public String getName() {
                return name;
            }

            public int getAccId() {
                return accId;
            }

            public String getAddress() {
                return address;
            }

            public String getImg() {
                return img;
            }

            public String getRoomDesc() {
                return roomDesc;
            }

            public String getTitle() {
                return title;
            }

            public String getIntroduction() {
                return introduction;
            }

            public String getMemberName() {
                return memberName;
            }

            public double getVipPrice() {
                return vipPrice;
            }

            public String getVipDesc() {
                return vipDesc;
            }
        }
    }
}
