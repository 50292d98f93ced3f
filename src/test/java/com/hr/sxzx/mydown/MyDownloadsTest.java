package com.hr.sxzx.mydown;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.ListView;

import cn.lanvetix.localplay.PlayActivity;

import com.hr.sxzx.AppTestBase;
import com.hr.sxzx.R;
import com.hr.sxzx.homepage.v.HomepageActivity;
import com.hr.sxzx.login.p.SaveUserLogin;
import com.hr.sxzx.mydown.base.SxZxContainerActivity;
import com.hr.sxzx.mydown.m.VideoManager;
import com.hr.sxzx.mydown.m.VideoModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 我的下载：我的 → 我的下载；只列下载完成的，点开在本地播放页播放 */
public class MyDownloadsTest extends AppTestBase {

    static VideoModel lesson(String id, String title, VideoModel.DownloadStatus status, String path) {
        VideoModel video = new VideoModel();
        video.setVideoId(id);
        video.setTitle(title);
        video.setAlbumTitle("产品入门");
        video.setDownloadStatus(status);
        video.setPath(path);
        return video;
    }

    @Test
    public void completedDownloadsPlayLocally() throws Exception {
        SaveUserLogin.getInstance().setToken("t1");
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "3911.mp3");
        new FileOutputStream(file).close();
        // 下载的结果（下载页保存的那样）：一个完成、一个失败、一个完成但文件已被删掉
        VideoManager.getInstance().saveVideo(lesson("3911", "产品经理的第一课", VideoModel.DownloadStatus.COMPLETE, file.getPath()));
        VideoManager.getInstance().saveVideo(lesson("3912", "需求评审怎么开", VideoModel.DownloadStatus.ERROR, null));
        VideoManager.getInstance().saveVideo(lesson("3913", "用户访谈", VideoModel.DownloadStatus.COMPLETE, "/gone/3913.mp3"));

        Activity home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(2).select();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        home.findViewById(R.id.ll_my_load).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SxZxContainerActivity.class.getName(), intent.getComponent().getClassName());
        Activity downloads = Robolectric.buildActivity(SxZxContainerActivity.class, intent).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(texts(downloads).containsAll(java.util.Arrays.asList("我的下载", "产品经理的第一课", "用户访谈")));
        assertTrue(!texts(downloads).contains("需求评审怎么开"));
        assertTrue(!texts(downloads).contains("暂无下载内容"));

        ListView list = downloads.findViewById(R.id.lv_downloaded);
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals("文件不存在", ShadowToast.getTextOfLatestToast());
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent play = shadowOf(downloads).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        Activity player = Robolectric.buildActivity(PlayActivity.class, play).setup().get();
        assertTrue(texts(player).contains("产品经理的第一课"));
    }
}
