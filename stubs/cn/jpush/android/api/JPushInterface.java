/*
 * Plain stand-in for the JPush push service (not rebuilt here): nothing registers with the push
 * server and no push arrives from it; the action and extra names are the ones JPush puts on the
 * broadcasts it sends to the app's receiver, so a test can hand JPushReceiver such an intent.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    // 广播的 action
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";

    // 广播携带的 extra
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    private JPushInterface() {
    }

    /**
     * 初始化推送;没有推送服务可连接
     */
    public static void init(Context context) {
    }

    /**
     * Empty in this stub; JPush itself switches its debug logging on or off.
     */
    public static void setDebugMode(boolean debugEnabled) {
    }

    /**
     * 设置某编号通知的样式;没有推送服务,不会有通知按它显示
     */
    public static void setPushNotificationBuilder(Integer notificationBuilderId, CustomPushNotificationBuilder builder) {
    }
}
