package com.hr.sxzx.utils;

/**
 * 界面跳转管理(由HController持有)
 */
public class PageManager {
}
