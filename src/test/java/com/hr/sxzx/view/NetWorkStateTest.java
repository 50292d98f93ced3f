/*
 * Sets the active network through the ConnectivityManager shadow. It then checks two things: the
 * notice that appears when a connectivity broadcast arrives, and what the lesson player shows when
 * play is tapped. A network of null stands for no connection. On mobile data the player first asks
 * before playing, without a network it shows a lost-connection dialog, and on WiFi it opens no
 * dialog. The player reads the network at each tap, so the network can change between taps on the
 * same screen.
 */
package com.hr.sxzx.view;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.hr.sxzx.AppTestBase;
import com.hr.sxzx.R;
import com.hr.sxzx.courselib.v.LessonDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The network-change notice and the player's warnings on mobile data / without network. */
public class NetWorkStateTest extends AppTestBase {

    private static void network(NetworkInfo info) {
        Application app = RuntimeEnvironment.getApplication();
        // Passing null makes getActiveNetworkInfo report no network.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
    }

    private static NetworkInfo connected(int type) {
        // A connected network of the given type, with subtype 0 and marked available.
        return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
    }

    @Test
    public void networkChangeNoticeShownWhenTheNetworkIsLost() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        network(connected(ConnectivityManager.TYPE_MOBILE));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> true);
        // A connected mobile network yields no toast.
        assertNull(ShadowToast.getTextOfLatestToast());

        network(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // With no network the expected toast is the non-WiFi text shown here.
        waitFor(() -> "当前使用非WiFi网络!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void playerWarnsOnMobileDataAndWithoutNetwork() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LessonDetailActivity.class);
        intent.putExtra("mRoomId", 12);
        intent.putExtra("mLsnId", 3);
        // setup() takes the player through its full lifecycle, so the play button exists before
        // the clicks.
        LessonDetailActivity player = Robolectric.buildActivity(LessonDetailActivity.class, intent).setup().get();
        waitFor(() -> true);

        // mobile data: the user is asked first
        network(connected(ConnectivityManager.TYPE_MOBILE));
        player.findViewById(R.id.base_video_play).performClick();
        Dialog warn = ShadowDialog.getLatestDialog();
        assertTrue(warn.isShowing());
        assertTrue(texts(warn.getWindow().getDecorView()).contains("当前为非WiFi网络，是否播放？"));
        warn.dismiss();

        // no network at all
        network(null);
        player.findViewById(R.id.base_video_play).performClick();
        Dialog lost = ShadowDialog.getLatestDialog();
        // A new dialog, not the warning that was just dismissed.
        assertFalse(lost == warn);
        assertTrue(texts(lost.getWindow().getDecorView()).contains("网络连接已断开！"));
        lost.dismiss();

        // WiFi: no warning
        network(connected(ConnectivityManager.TYPE_WIFI));
        player.findViewById(R.id.base_video_play).performClick();
        // The latest dialog is still the dismissed one, so the WiFi tap opened none.
        assertEquals(lost, ShadowDialog.getLatestDialog());
    }
}
