package com.better.appbase.interf;

/**
 * 网络连接变化回调
 */
public interface OnConnectChangeListener {

    /**
     * 连上WiFi
     */
    void isConnectWifi();

    /**
     * 连上移动网络(4G/3G)
     */
    void isConnect4G_3G();

    /**
     * 网络断开
     */
    void notConnectNet();
}
