/*
 * Starts FloatWindowService and returns true when FloatWindowManager reports the permission
 * granted; otherwise it asks FloatWindowManager to request the permission and returns false.
 */
package cn.lanvetix.floatservice;

import android.content.Context;

public class FloatCheckManager {

    public static boolean checkFloat(Context context) {
        boolean isOpen = false;
        if (FloatWindowManager.getInstance().checkPermission(context)) {
            isOpen = true;
            FloatWindowService.start(context);
        } else {
            FloatWindowManager.getInstance().applyPermission(context);
        }
        return isOpen;
    }
}
