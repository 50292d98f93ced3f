package com.hr.sxzx.login.m;

/**
 * 注册用户数
 */
public class LoginUserNumBean {

    private int obj;//注册人数

    public int getObj() {
        return obj;
    }
}
