/*
 * Three-level read-only response: data holds a list whose entries carry a member name, mobile and
 * email as Strings. Any level may be null when omitted, so callers should check getData() and
 * getFindHims() before iterating.
 */
package com.hr.sxzx.live.m;

import java.util.List;

public class FindHimListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<FindHimsBean> findHims;

        public List<FindHimsBean> getFindHims() {
            return findHims;
        }

        public static class FindHimsBean {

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
    }
}
