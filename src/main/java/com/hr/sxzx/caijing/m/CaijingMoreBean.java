/*
 * Holds a list of finance entries, each with id, name, description, image, member name and a list
 * of program summaries. Getters only; fields never set stay at 0 or null.
 */
package com.hr.sxzx.caijing.m;

import java.util.List;

public class CaijingMoreBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String financeName;
        private String financeDesc;
        private String img;
        private String memberName;
        /**
         * Program summaries for this entry; null when never set.
         */
        private List<FinanceProgramVosBean> financeProgramVos;

        public int getId() {
            return id;
        }

        public String getFinanceName() {
            return financeName;
        }

        public String getFinanceDesc() {
            return financeDesc;
        }

        public String getImg() {
            return img;
        }

        public String getMemberName() {
            return memberName;
        }

        public List<FinanceProgramVosBean> getFinanceProgramVos() {
            return financeProgramVos;
        }

        /**
         * Summary of one program: its id, a finance id, its title and its creation time.
         */
        public static class FinanceProgramVosBean {

            private int id;
            private int financeId;
            private String programTitle;
            /**
             * Kept as the raw string; no date parsing happens here.
             */
            private String createTime;

            public int getId() {
                return id;
            }

            public int getFinanceId() {
                return financeId;
            }

            public String getProgramTitle() {
                return programTitle;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
