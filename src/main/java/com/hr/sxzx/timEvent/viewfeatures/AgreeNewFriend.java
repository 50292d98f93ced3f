/*
 * Declares the one view callback a presenter invokes after a friend request has been accepted.
 */
package com.hr.sxzx.timEvent.viewfeatures;

/**
 * 同意好友请求成功，跳转回 资料页面，设置同意成功。
 */
public interface AgreeNewFriend extends MvpView{
    void jumpIntoProfileActicity();
}
