/*
 * Integer codes for the three states of a location lookup: in progress, failed and succeeded.
 */
package cn.lanvetix.citypicker.model;

public class LocateState {
    /**
     * 正在定位
     */
    public static final int LOCATING = 111;

    /**
     * 定位失败
     */
    public static final int FAILED = 666;

    /**
     * 定位成功
     */
    public static final int SUCCESS = 888;
}
