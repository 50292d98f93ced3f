/*
 * Single-method contract whose implementers load their own data through getData.
 */
package com.hr.sxzx.live.p;

/**
 * 最新记录详情接口类
 */
public interface ILiveNewDetail {
    void getData();
}
