/*
 * Plain stand-in for the JPush push service (not rebuilt here): describes the custom layout of a
 * push notification (layout, icon / title / text view ids); with no push service nothing is ever
 * shown with it, so the layout is not kept.
 */
package cn.jpush.android.api;

import android.content.Context;

public class CustomPushNotificationBuilder {
    public int statusBarDrawable;
    public int layoutIconDrawable;

    public CustomPushNotificationBuilder(Context context, int layoutId, int iconViewId, int titleViewId, int textViewId) {
    }
}
