/*
 * Layout that watches the network type (none, Wi-Fi or mobile) only while attached to a window and
 * notifies its listeners when the type changes. Attaching records the current type and registers a
 * connectivity receiver on the view's Context. Detaching unregisters it, and the registered flag
 * keeps the two calls paired. Each broadcast reads the type again through NetworkUtils and calls
 * exactly one listener method, and only on a real change. Listeners are kept across detach and
 * reattach.
 */
package com.better.appbase.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.better.appbase.interf.OnConnectChangeListener;
import com.better.appbase.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 在窗口上显示期间监听网络变化的布局，网络类型变化时通知注册的监听
 */
public class NetWorkView extends FrameLayout {

    private static final int NET_NONE = 0;
    private static final int NET_WIFI = 1;
    private static final int NET_MOBILE = 2;

    private final List<OnConnectChangeListener> connectChangeListeners = new ArrayList<>();
    /**
     * -1 matches none of the three states and is replaced by a real reading on every attach.
     */
    private int netState = -1;
    /**
     * Keeps registration paired: a second attach does not register twice, and a detach without
     * registration does not call unregisterReceiver, which throws for an unknown receiver.
     */
    private boolean registered = false;

    private final BroadcastReceiver netReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The type is read fresh on each broadcast rather than taken from the intent's extras.
            int state = getNetState(context);
            // 注册时收到的粘性广播只记录当前状态，不回调
            if (isInitialStickyBroadcast() || state == netState) {
                // An unchanged type only updates the record, so moving between two mobile networks
                // gives no callback.
                netState = state;
                return;
            }
            netState = state;
            // A copy is iterated, so listeners added inside a callback don't break the loop; they
            // first hear the next change.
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

    public NetWorkView(Context context) {
        super(context);
    }

    public NetWorkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addOnConnectChangeListener(OnConnectChangeListener listener) {
        if (listener != null && !connectChangeListeners.contains(listener)) {
            connectChangeListeners.add(listener);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Views rendered in the layout editor skip registration, since no app is running there.
        if (!registered && !isInEditMode()) {
            // Read again on each attach, so a change that happened while detached is absorbed
            // without a callback.
            netState = getNetState(getContext());
            // The receiver is registered on the view's Context and must be unregistered before
            // that Context goes away, which onDetachedFromWindow does.
            getContext().registerReceiver(netReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            registered = true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (registered) {
            // Unregistered before super, so no broadcast reaches the view once it is detached.
            getContext().unregisterReceiver(netReceiver);
            registered = false;
        }
        super.onDetachedFromWindow();
    }

    private static int getNetState(Context context) {
        if (!NetworkUtils.isConnected(context)) {
            return NET_NONE;
        }
        // Any connected network for which isWifiConnected returns false counts as NET_MOBILE.
        return NetworkUtils.isWifiConnected(context) ? NET_WIFI : NET_MOBILE;
    }
}
