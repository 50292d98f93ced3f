/*
 * Shows a toast each time a broadcast reaches this receiver while NetworkUtils reports the device
 * as not connected; nothing happens when it is connected.
 */
package com.hr.sxzx.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.better.appbase.utils.ToastTools;
import com.better.appbase.utils.NetworkUtils;

public class NetWorkStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!NetworkUtils.isConnected(context)) {
            ToastTools.showToast("当前使用非WiFi网络!");
        }
    }
}
