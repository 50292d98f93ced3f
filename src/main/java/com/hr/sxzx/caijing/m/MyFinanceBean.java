package com.hr.sxzx.caijing.m;

/**
 * 我的财经：与财经更多列表同样的数据
 */
public class MyFinanceBean extends CaijingMoreBean {
}
