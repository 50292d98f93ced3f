/*
 * Response listing members who can be made assistants. The entries have the same fields as
 * JTAssistantListBean's AssistantsBean but arrive as a top-level list.
 */
package com.hr.sxzx.setting.m;

import java.util.List;

/**
 * 可添加为助理的讲堂成员
 */
public class JTAssistantMembersBean {

    /**
     * Stays null when the response omitted it, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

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
