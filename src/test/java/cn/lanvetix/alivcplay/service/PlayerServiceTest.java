package cn.lanvetix.alivcplay.service;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import cn.lanvetix.alivcplay.PlayData;
import cn.lanvetix.alivcplay.PlaySubscribe;
import cn.lanvetix.alivcplay.manager.PlayerQueueManager;
import cn.lanvetix.alivcplay.utils.PlayerDialogUtils;

import com.hr.sxzx.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 播放规则：队列（下一个、去重、替换），播放服务的状态与网络提醒（阿里云播放器替身不解码） */
public class PlayerServiceTest extends AppTestBase {

    private final Context app = RuntimeEnvironment.getApplication();
    private final PlayerQueueManager queue = PlayerQueueManager.getInstance();

    static PlayData track(String name, int topicId) {
        PlayData data = new PlayData();
        data.setPlayUrl("http://media.service.example/" + name + ".mp3");
        data.setTopicId(topicId);
        return data;
    }

    private void network(int type, boolean connected) {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                        NetworkInfo.State.CONNECTED) : null);
    }

    private String dialogText() {
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString();
    }

    @Test
    public void queueReplacesSkipsDuplicatesAndLoopsForward() {
        queue.addSinglePlayData(track("a", 1));
        queue.addSinglePlayData(track("b", 2));
        assertEquals(2, queue.getPlayData().getTopicId());
        assertNull(queue.getPlayData(1));
        queue.addPlayData(track("c", 3));
        queue.addPlayData(track("b", 9));
        queue.addPlayData(track("d", 4));
        assertNull(queue.getPlayData(3));
        assertEquals(3, queue.next().getTopicId());
        assertEquals(4, queue.next().getTopicId());
        assertEquals(2, queue.next().getTopicId()); // 列表循环：回到第一个
        assertEquals(2, queue.getPlayData().getTopicId());
    }

    @Test
    public void playingWithoutADecoderReportsAndStops() {
        network(ConnectivityManager.TYPE_WIFI, true);
        PlayerService service = Robolectric.setupService(PlayerService.class);
        final List<String> heard = new ArrayList<>();
        service.subscribe(new PlaySubscribe() {
            public void onPlayUpSeek(int position, int duration) { }
            public void onPlayLoading() { heard.add("loading"); }
            public void onPlayLoadingFinish() { }
            public void onPlayStart() { }
            public void onPlayPause() { heard.add("pause"); }
            public void onPlayEnd() { }
            public void onShowFloatWindows(boolean isShow) { heard.add("float " + isShow); }
            public void onFirstImage(String path) { }
        });
        queue.addSinglePlayData(track("l31011", 3101));
        service.starPlay();
        assertTrue(service.isPlayStatus());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("不支持的视频格式,无法解码", ShadowToast.getTextOfLatestToast());
        assertFalse(service.isPlayStatus());
        service.upFloatWindows(true);
        service.pause();
        assertEquals("[loading, float false]", heard.toString());
        // 出错后没有视频源：继续播放报状态错误
        service.resume(app);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("播放器状态错误", ShadowToast.getTextOfLatestToast());
        assertFalse(service.isPlaying());
    }

    @Test
    public void mobileDataAndNoNetworkAreWarnedBeforePlaying() throws Exception {
        PlayerService service = Robolectric.setupService(PlayerService.class);
        queue.addSinglePlayData(track("l31012", 3101));
        network(ConnectivityManager.TYPE_MOBILE, true);
        service.resume(app);
        assertTrue(dialogText().contains("当前为非WiFi网络，是否播放？"));
        // 确定：这次运行里在非WiFi网络下播放不再提醒
        Dialog warn = ShadowDialog.getLatestDialog();
        try {
            ArrayList<View> confirm = new ArrayList<>();
            warn.getWindow().getDecorView().findViewsWithText(confirm, "确定", View.FIND_VIEWS_WITH_TEXT);
            confirm.get(0).performClick();
            service.resume(app);
            assertEquals(warn, ShadowDialog.getLatestDialog());
        } finally {
            Field confirmed = PlayerDialogUtils.class.getDeclaredField("playOnMobile");
            confirmed.setAccessible(true);
            confirmed.setBoolean(null, false);
        }
        network(ConnectivityManager.TYPE_WIFI, false);
        service.seek(app, 30000);
        assertTrue(dialogText().contains("网络连接已断开！"));
        assertFalse(service.isPlaying());
    }
}
