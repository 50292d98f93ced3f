package cn.lanvetix.alivcplay.service;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import cn.lanvetix.alivcplay.PlayData;
import cn.lanvetix.alivcplay.PlaySubscribe;
import cn.lanvetix.alivcplay.manager.PlayerQueueManager;

import com.hr.sxzx.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 播放的规则：播放队列（下一个、去重、单曲替换），播放服务的状态与网络提醒（阿里云播放器替身不解码） */
public class PlayerServiceTest extends AppTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    static PlayData track(String url, int topicId) {
        PlayData data = new PlayData();
        data.setPlayUrl(url);
        data.setTopicId(topicId);
        data.setAudioType(PlayData.AUDIO_TYPE.COURSE_AUDIO);
        return data;
    }

    private void network(int type, boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(!connected ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void queueReplacesSkipsDuplicatesAndLoopsForward() {
        PlayerQueueManager queue = PlayerQueueManager.getInstance();
        queue.addSinglePlayData(track("http://media.service.example/a.mp3", 1));
        queue.addSinglePlayData(track("http://media.service.example/b.mp3", 2));
        assertEquals(2, queue.getPlayData().getTopicId());
        assertNull(queue.getPlayData(1));

        queue.addPlayData(track("http://media.service.example/c.mp3", 3));
        queue.addPlayData(track("http://media.service.example/b.mp3", 9));
        queue.addPlayData(track("http://media.service.example/d.mp3", 4));
        assertNull(queue.getPlayData(3));
        assertEquals(3, queue.next().getTopicId());
        assertEquals(4, queue.next().getTopicId());
        // 列表循环：最后一个的下一个回到第一个
        assertEquals(2, queue.next().getTopicId());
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
            public void onPlayLoadingFinish() { heard.add("loaded"); }
            public void onPlayStart() { heard.add("start"); }
            public void onPlayPause() { heard.add("pause"); }
            public void onPlayEnd() { heard.add("end"); }
            public void onShowFloatWindows(boolean isShow) { heard.add("float " + isShow); }
            public void onFirstImage(String path) { heard.add("image " + path); }
        });
        PlayData lesson = track("http://media.service.example/l31011.mp3", 3101);
        lesson.setBackUrl("http://img.service.example/t3101.jpg");
        PlayerQueueManager.getInstance().addSinglePlayData(lesson);

        service.starPlay();
        assertTrue(service.isPlayStatus());
        assertTrue(heard.contains("loading"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("不支持的视频格式,无法解码", ShadowToast.getTextOfLatestToast());
        assertFalse(service.isPlayStatus());
        assertFalse(service.isPlaying());

        heard.clear();
        service.upFloatWindows(true);
        assertEquals("[float false]", heard.toString());
        service.pause();
        assertFalse(heard.contains("pause"));

        // 出错后播放器回到没有视频源的状态，继续播放报状态错误
        service.resume(app);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("播放器状态错误", ShadowToast.getTextOfLatestToast());
        assertFalse(service.isPlaying());
    }

    @Test
    public void mobileDataAndNoNetworkAreWarnedBeforePlaying() {
        PlayerService service = Robolectric.setupService(PlayerService.class);
        PlayerQueueManager.getInstance().addSinglePlayData(track("http://media.service.example/l31012.mp3", 3101));
        network(ConnectivityManager.TYPE_MOBILE, true);
        service.resume(app);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("当前为非WiFi网络，是否播放？"));
        assertFalse(service.isPlaying());

        network(ConnectivityManager.TYPE_WIFI, false);
        service.seek(app, 30000);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("网络连接已断开！"));
        assertFalse(service.isPlaying());
    }
}
