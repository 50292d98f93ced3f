/*
 * Models a read-only tree with three levels: one column record holds a list of programs, and each
 * program holds a list of voice entries with two audio URLs. Nothing in these classes assigns the
 * private fields, so they keep their defaults (null, 0, false) unless reflection fills them.
 * Callers must null-check data and each list before iterating.
 */
package com.hr.sxzx.financereport.m;

import java.util.List;

public class FinanceAnnounceColumnDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String financeName;
        private String financeImg;
        private boolean isFavorite;
        private List<FinanceAnnounceProgramDetailsVoBean> financeAnnounceProgramDetailsVo;

        public int getId() {
            return id;
        }

        public String getFinanceName() {
            return financeName;
        }

        public String getFinanceImg() {
            return financeImg;
        }

        /**
         * Returns false both when the flag is false and when it was never filled.
         */
        public boolean isIsFavorite() {
            return isFavorite;
        }

        /**
         * Null rather than empty when no programs were filled.
         */
        public List<FinanceAnnounceProgramDetailsVoBean> getFinanceAnnounceProgramDetailsVo() {
            return financeAnnounceProgramDetailsVo;
        }

        public static class FinanceAnnounceProgramDetailsVoBean {

            private int id;
            private String programTitle;
            private String programImg;
            private String programDesc;
            private String createTime;
            private int programCount;
            private int countCommentAnnounce;
            private List<FinanceAnnounceVoiceDetailsVoBean> financeAnnounceVoiceDetailsVo;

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

            public String getCreateTime() {
                return createTime;
            }

            public int getProgramCount() {
                return programCount;
            }

            public int getCountCommentAnnounce() {
                return countCommentAnnounce;
            }

            public List<FinanceAnnounceVoiceDetailsVoBean> getFinanceAnnounceVoiceDetailsVo() {
                return financeAnnounceVoiceDetailsVo;
            }

            public static class FinanceAnnounceVoiceDetailsVoBean {

                private int id;
                /**
                 * Holds its own programId as well as being nested under a program; nothing here
                 * checks that it matches the enclosing program's id.
                 */
                private int programId;
                private String voiceHighUrl;
                private String voiceCommonUrl;

                public int getId() {
                    return id;
                }

                public int getProgramId() {
                    return programId;
                }

                /**
                 * Each voice offers two URLs; the caller chooses between them and handles a null
                 * one.
                 */
                public String getVoiceHighUrl() {
                    return voiceHighUrl;
                }

                public String getVoiceCommonUrl() {
                    return voiceCommonUrl;
                }
            }
        }
    }
}
