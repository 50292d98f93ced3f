/*
 * Profile detail response: one DataBean with the member's identity, avatar, label, research field,
 * follow count, motto and introduction. It also carries two nested lists, one of assistant
 * contacts and one of document links. All types are read-only through getters, so the response
 * data can only be read here, not edited.
 */
package com.hr.sxzx.myabout.m;

import java.util.List;

/**
 * 个人资料详情
 */
public class PersonalDetalBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String memberName;
        private String imageUri;
        private String labelName;
        private String researchField;
        /**
         * An int, so it reads 0 both when the member has no followers and when the field was
         * absent.
         */
        private int followCount;
        private String motto;
        private String introduction;
        private List<PersonalDetailsAssistantVo> personalDetailsAssistantVo;//助手
        private List<PersonalDetailsBookVos> personalDetailsBookVos;//文档

        public int getId() {
            return id;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getImageUri() {
            return imageUri;
        }

        public String getLabelName() {
            return labelName;
        }

        public String getResearchField() {
            return researchField;
        }

        public int getFollowCount() {
            return followCount;
        }

        public String getMotto() {
            return motto;
        }

        public String getIntroduction() {
            return introduction;
        }

        /**
         * Stays null, not empty, when the response omitted it. Check before iterating; the same
         * holds for the document list below.
         */
        public List<PersonalDetailsAssistantVo> getPersonalDetailsAssistantVo() {
            return personalDetailsAssistantVo;
        }

        public List<PersonalDetailsBookVos> getPersonalDetailsBookVos() {
            return personalDetailsBookVos;
        }

        /**
         * Static, so it can be created without an enclosing DataBean instance.
         */
        public static class PersonalDetailsAssistantVo {

            private String memberName;
            private String mobile;
            private String email;

            public String getMemberName() {
                return memberName;
            }

            public String getMobile() {
                return mobile;
            }

            public String getEmail() {
                return email;
            }
        }

        public static class PersonalDetailsBookVos {

            private String bookName;
            /**
             * The document link is kept as given. Nothing here validates or resolves it.
             */
            private String url;

            public String getBookName() {
                return bookName;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
