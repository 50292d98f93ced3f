/*
 * Read-only data holder for a finance detail response: the root wraps one DataBean carrying the
 * item's id, name, image, member name and favorite flag plus a list of program entries. Each
 * program entry holds a title, image, description, comment count and its own list of video records
 * with two URL variants. There are no setters or constructors, so values come only from code that
 * sets the private fields directly, and anything never set stays at Java defaults (0, false,
 * null).
 */
package com.hr.sxzx.caijing.m;

import java.util.List;

public class CaijingDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String financeName;
        private String financeImg;
        private String memberName;
        /**
         * Exposed through isIsFavorite; false when never set.
         */
        private boolean isFavorite;
        private List<FinanceProgramDetailsVosBean> financeProgramDetailsVos;

        public int getId() {
            return id;
        }

        public String getFinanceName() {
            return financeName;
        }

        public String getFinanceImg() {
            return financeImg;
        }

        public String getMemberName() {
            return memberName;
        }

        public boolean isIsFavorite() {
            return isFavorite;
        }

        /**
         * Returned as stored; null when never set.
         */
        public List<FinanceProgramDetailsVosBean> getFinanceProgramDetailsVos() {
            return financeProgramDetailsVos;
        }

        /**
         * One program within the detail; its videos are nested one level deeper.
         */
        public static class FinanceProgramDetailsVosBean {

            private int id;
            private String programTitle;
            private String programImg;
            private String programDesc;
            private int countComment;
            private List<FinanceVideoDetailsVosBean> financeVideoDetailsVos;

            public int getId() {
                return id;
            }

            public String getProgramTitle() {
                return programTitle;
            }

            public String getProgramImg() {
                return programImg;
            }

            public String getProgramDesc() {
                return programDesc;
            }

            public int getCountComment() {
                return countComment;
            }

            public List<FinanceVideoDetailsVosBean> getFinanceVideoDetailsVos() {
                return financeVideoDetailsVos;
            }

            /**
             * One video with a high and a common quality URL, either of which is null when never
             * set.
             */
            public static class FinanceVideoDetailsVosBean {

                private int id;
                private String videoHighUrl;
                private String videoCommonUrl;

                public int getId() {
                    return id;
                }

                public String getVideoHighUrl() {
                    return videoHighUrl;
                }

                public String getVideoCommonUrl() {
                    return videoCommonUrl;
                }
            }
        }
    }
}
