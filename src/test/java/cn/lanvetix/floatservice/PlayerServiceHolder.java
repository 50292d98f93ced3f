package cn.lanvetix.floatservice;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;

import cn.lanvetix.alivcplay.service.PlayerService;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** 页面绑定的那个播放服务 */
final class PlayerServiceHolder {

    private PlayerServiceHolder() {
    }

    static PlayerService service() {
        final PlayerService[] service = new PlayerService[1];
        Application app = RuntimeEnvironment.getApplication();
        app.bindService(new Intent(app, PlayerService.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                service[0] = ((PlayerService.LocalBinder) binder).getService();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
        shadowOf(Looper.getMainLooper()).idle();
        return service[0];
    }
}
