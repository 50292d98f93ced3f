package com.hr.sxzx.model;

import cn.lanvetix.engine.http.BaseResponseModel;
import java.util.List;

/**
 * 圈子动态
 */
public class SxBossCycleModel extends BaseResponseModel {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {

        private List<ResultListBean> resultList;

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public static class ResultListBean {

            private MomentBean moment;

            public MomentBean getMoment() {
                return moment;
            }

            public static class MomentBean {

                private int id;
                private int accId;
                private int type;//0有图版 其余为分享版
                private String img;
                private String memberName;
                private String title;
                private String createTime;
                private String content;
                private String extra_msg_2;//点赞数
                private String extra_msg_5;//图片地址，以$分隔
                private String extra_msg_6;//分享标题
                private String extra_msg_7;//分享封面
                private String extra_msg_9;//分享来源

                public int getId() {
                    return id;
                }

                public int getAccId() {
                    return accId;
                }

                public int getType() {
                    return type;
                }

                public String getImg() {
                    return img;
                }

                public String getMemberName() {
                    return memberName;
                }

                public String getTitle() {
                    return title;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public String getContent() {
                    return content;
                }

                public String getExtra_msg_2() {
                    return extra_msg_2;
                }

                public String getExtra_msg_5() {
                    return extra_msg_5;
                }

                public String getExtra_msg_6() {
                    return extra_msg_6;
                }

                public String getExtra_msg_7() {
                    return extra_msg_7;
                }

                public String getExtra_msg_9() {
                    return extra_msg_9;
                }
            }
        }
    }
}
