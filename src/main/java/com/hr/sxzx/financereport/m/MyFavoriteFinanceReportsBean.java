package com.hr.sxzx.financereport.m;

/**
 * 我的财报：与财报列表同样的数据
 */
public class MyFavoriteFinanceReportsBean extends ReportMoreBean {
}
