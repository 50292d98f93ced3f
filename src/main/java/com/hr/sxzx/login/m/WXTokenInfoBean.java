package com.hr.sxzx.login.m;

import java.io.Serializable;

/**
 * 微信登录相关数据
 */
public class WXTokenInfoBean implements Serializable {

    /**
     * 个人信息
     */
    public static class UserInfoModel implements Serializable {

        private ObjBean obj;

        public ObjBean getObj() {
            return obj;
        }

        public static class ObjBean implements Serializable {

            private int id;
            private int recommendId;
            private int role;
            private int agent;
            private int isScholar;
            private String accName;//绑定的手机号
            private String name;
            private String headImg;
            private String title;
            private String motto;
            private String introduction;
            private String sex;//0女 1男
            private String yunImSign;
            private String wxAppToken;

            public int getId() {
                return id;
            }

            public int getRecommendId() {
                return recommendId;
            }

            public int getRole() {
                return role;
            }

            public int getAgent() {
                return agent;
            }

            public int getIsScholar() {
                return isScholar;
            }

            public String getAccName() {
                return accName;
            }

            public String getName() {
                return name;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getTitle() {
                return title;
            }

            public String getMotto() {
                return motto;
            }

            public String getIntroduction() {
                return introduction;
            }

            public String getSex() {
                return sex;
            }

            public String getYunImSign() {
                return yunImSign;
            }

            public String getWxAppToken() {
                return wxAppToken;
            }
        }
    }

    /**
     * 阿里云上传凭证
     */
    public static class AliKeyModel implements Serializable {

        private ObjBean obj;

        public ObjBean getObj() {
            return obj;
        }

        public static class ObjBean implements Serializable {

            private CredentialsBean credentials;

            public CredentialsBean getCredentials() {
                return credentials;
            }

            public static class CredentialsBean implements Serializable {

                private String accessKeyId;
                private String accessKeySecret;
                private String securityToken;
                private String expiration;

                public String getAccessKeyId() {
                    return accessKeyId;
                }

                public String getAccessKeySecret() {
                    return accessKeySecret;
                }

                public String getSecurityToken() {
                    return securityToken;
                }

                public String getExpiration() {
                    return expiration;
                }
            }
        }
    }
}
