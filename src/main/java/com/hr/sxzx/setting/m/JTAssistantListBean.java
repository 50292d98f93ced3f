/*
 * Assistant list response: one DataBean with a flag and the current assistants. Each assistant has
 * an id, name, avatar URI, mobile and email, all read-only.
 */
package com.hr.sxzx.setting.m;

import java.util.List;

/**
 * 讲堂助理列表
 */
public class JTAssistantListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Reads false when the field was absent, since a boolean defaults to false.
         */
        private boolean addAssistant;//是否还能添加助理
        /**
         * Stays null, not empty, when the response sent no assistants.
         */
        private List<AssistantsBean> assistants;

        public boolean isAddAssistant() {
            return addAssistant;
        }

        public List<AssistantsBean> getAssistants() {
            return assistants;
        }

        public static class AssistantsBean {

            private int id;
            private String memberName;
            private String imageUri;
            private String mobile;
            private String email;

            public int getId() {
                return id;
            }

            public String getMemberName() {
                return memberName;
            }

            public String getImageUri() {
                return imageUri;
            }

            public String getMobile() {
                return mobile;
            }

            public String getEmail() {
                return email;
            }
        }
    }
}
