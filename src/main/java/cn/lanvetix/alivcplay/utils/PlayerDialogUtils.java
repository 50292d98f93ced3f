/*
 * Shows the player's network dialogs: a confirm dialog asking whether to play on a non-Wi-Fi
 * network, and a remind-only dialog for a lost connection, each skipped when the context is null.
 */
package cn.lanvetix.alivcplay.utils;

import android.content.Context;

import cn.lanvetix.alivcplay.dialog.NetWorkWarnDialog;
import cn.lanvetix.alivcplay.dialog.OnSXConfirmListener;
import cn.lanvetix.alivcplay.dialog.OnlyRemindDialog;

public class PlayerDialogUtils {

    // 设置非Wi-Fi和未连网提醒
    public static boolean showNoWifiDialog(Context context) {
        if (context != null) {
            NetWorkWarnDialog dialog = new NetWorkWarnDialog(context);
            dialog.setContent("当前为非WiFi网络，是否播放？")
                    .addConfirmListener(new OnSXConfirmListener() {
                        @Override
                        public boolean onConfirm() {
                            return true;
                        }
                    }).show();
        }
        // Returns false on every path, whatever the user picks; the listener's true result goes
        // only to the dialog.
        return false;
    }

    public static void showNoNetDialog(Context context) {
        if (context != null) {
            OnlyRemindDialog dialog = new OnlyRemindDialog(context);
            dialog.setContent("网络连接已断开！");
            dialog.show();
        }
    }
}
