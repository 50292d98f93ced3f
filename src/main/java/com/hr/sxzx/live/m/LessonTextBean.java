/*
 * Wraps one details String under obj; both the wrapper and the text may be null.
 */
package com.hr.sxzx.live.m;

public class LessonTextBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {

        private String details;

        public String getDetails() {
            return details;
        }
    }
}
