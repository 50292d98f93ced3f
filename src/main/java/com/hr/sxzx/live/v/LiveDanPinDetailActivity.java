/*
 * Base for live single-lesson detail screens, which must expose their DanPinDetailBean.
 */
package com.hr.sxzx.live.v;

import com.hr.sxzx.live.m.DanPinDetailBean;

abstract public class LiveDanPinDetailActivity extends LiveDetailActivity {
    abstract public DanPinDetailBean getDanPinDetailBean();

}
