/*
 * String constants: an empty value and the broadcast action sent when location succeeds.
 */
package com.hr.sxzx.yizhan.maputil;

/**
 * 常量类
 */
public class Const {
    public static final String EMPTY     = "";

    /**
     * 广播action集合
     *
     */
    public static class Action {
        /** 定位成功 */
        public static final String ACTION_LOCATION_SUCCEED     = "Action_LocationSucceed";
    }

}
