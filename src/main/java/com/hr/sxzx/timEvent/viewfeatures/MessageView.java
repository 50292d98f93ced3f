/*
 * Declares a status-change callback and the three send states it reports: normal, sending and
 * error.
 */
package com.hr.sxzx.timEvent.viewfeatures;

public interface MessageView {
    void onStatusChange(Status status);
    enum Status{
        /**
         * 标示状态正常
         */
        NORMAL,
        /**
         * 发送中
         */
        SENDING,
        /**
         * 发送错误
         */
        ERROR
    }
}
