/*
 * Read-only list response whose entries use upper-case field names; MyCollegeFragment reads
 * getObj() both to fill its list and to decide whether a college already exists.
 */
package com.hr.sxzx.homepage.m;

import java.util.List;

/**
 * 我的学院列表
 */
public class MySXYListBean {

    private List<ObjBean> obj;

    public List<ObjBean> getObj() {
        return obj;
    }

    public static class ObjBean {

        /**
         * Upper-case names are kept verbatim and the getter names mirror them; MyCollegeFragment
         * passes getROOM_ID() as the roomId extra.
         */
        private int ROOM_ID;
        private String NAME;
        private String IMG;
        private String ROOM_DESC;
        private String ADDRESS;

        public int getROOM_ID() {
            return ROOM_ID;
        }

        public String getNAME() {
            return NAME;
        }

        public String getIMG() {
            return IMG;
        }

        public String getROOM_DESC() {
            return ROOM_DESC;
        }

        public String getADDRESS() {
            return ADDRESS;
        }
    }
}
