/*
 * Service base that tracks the network type (none, Wi-Fi or mobile) and notifies registered
 * listeners when it changes; subclasses supply onBind. onCreate records the current type and
 * registers a connectivity receiver. Each broadcast reads the type again through NetworkUtils and
 * calls one listener method for it, but only when it differs from the last recorded type.
 * onDestroy unregisters the receiver and drops all listeners.
 */
package com.better.appbase.base;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.better.appbase.interf.OnConnectChangeListener;
import com.better.appbase.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 监听网络变化的Service，网络类型变化时通知注册的监听
 */
public abstract class NetWorkService extends Service {

    private static final int NET_NONE = 0;
    private static final int NET_WIFI = 1;
    private static final int NET_MOBILE = 2;

    private final List<OnConnectChangeListener> connectChangeListeners = new ArrayList<>();
    /**
     * -1 matches none of the three states; onCreate replaces it with a real reading before the
     * receiver is registered.
     */
    private int netState = -1;

    private final BroadcastReceiver netReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast's extras are ignored; the type is read fresh, so it reflects the state
            // when the broadcast is delivered.
            int state = getNetState(context);
            // 注册时收到的粘性广播只记录当前状态，不回调
            if (isInitialStickyBroadcast() || state == netState) {
                // Unchanged readings only update the record, so moving from one Wi-Fi network to
                // another produces no callback.
                netState = state;
                return;
            }
            netState = state;
            // A copy is iterated, so a listener may register others during the callback without a
            // ConcurrentModificationException.
            for (OnConnectChangeListener listener : new ArrayList<>(connectChangeListeners)) {
                if (state == NET_WIFI) {
                    listener.isConnectWifi();
                } else if (state == NET_MOBILE) {
                    listener.isConnect4G_3G();
                } else {
                    listener.notConnectNet();
                }
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // The state is read before registering, so the first real broadcast has a reading to
        // compare against.
        netState = getNetState(this);
        registerReceiver(netReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(netReceiver);
        // Clearing the list leaves the destroyed service holding no listener references.
        connectChangeListeners.clear();
        super.onDestroy();
    }

    public void addOnConnectChangeListener(OnConnectChangeListener listener) {
        // Null and duplicates are ignored, so each listener gets one callback per change.
        if (listener != null && !connectChangeListeners.contains(listener)) {
            connectChangeListeners.add(listener);
        }
    }

    private static int getNetState(Context context) {
        // Any connected network for which isWifiConnected returns false counts as NET_MOBILE.
        if (!NetworkUtils.isConnected(context)) {
            return NET_NONE;
        }
        return NetworkUtils.isWifiConnected(context) ? NET_WIFI : NET_MOBILE;
    }
}
