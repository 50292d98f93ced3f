package cn.lanvetix.alivcplay.utils;

import android.content.Context;

import cn.lanvetix.alivcplay.dialog.NetWorkWarnDialog;
import cn.lanvetix.alivcplay.dialog.OnSXConfirmListener;
import cn.lanvetix.alivcplay.dialog.OnlyRemindDialog;

public class PlayerDialogUtils {

    // 用户已确认在非WiFi网络下播放
    private static boolean playOnMobile = false;

    // 设置非Wi-Fi和未连网提醒
    public static boolean showNoWifiDialog(Context context) {
        if (context != null && !playOnMobile) {
            NetWorkWarnDialog dialog = new NetWorkWarnDialog(context);
            dialog.setContent("当前为非WiFi网络，是否播放？")
                    .addConfirmListener(new OnSXConfirmListener() {
                        @Override
                        public boolean onConfirm() {
                            playOnMobile = true;
                            return true;
                        }
                    }).show();
        }
        return playOnMobile;
    }

    public static void showNoNetDialog(Context context) {
        if (context != null) {
            OnlyRemindDialog dialog = new OnlyRemindDialog(context);
            dialog.setContent("网络连接已断开！");
            dialog.show();
        }
    }
}
