package com.hr.sxzx.timEvent.viewfeatures;

/**
 * Splash 进入页面使用的功能。
 */
public interface SplashView extends MvpView{
    //用户是否登录
    boolean isUserLogin();
    //去往登录页面
    void navToLogin();
    //进入主页面
    void navToHome();
}
