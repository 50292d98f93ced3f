package com.hr.sxzx.yizhan.m;

import com.hr.sxzx.wxapi.CommonPayBean;

/**
 * 驿站活动报名的微信支付下单参数
 */
public class YiZhanApplyBean extends CommonPayBean {
}
