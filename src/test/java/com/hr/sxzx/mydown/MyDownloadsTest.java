package com.hr.sxzx.mydown;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.ListView;

import cn.lanvetix.localplay.PlayActivity;

import com.hr.sxzx.R;
import com.hr.sxzx.homepage.v.HomepageActivity;
import com.hr.sxzx.live.v.CourseTestBase;
import com.hr.sxzx.mydown.m.VideoManager;
import com.hr.sxzx.mydown.m.VideoModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 我的下载：我的 → 我的下载；只列下载完成的，点开在本地播放页播放 */
public class MyDownloadsTest extends CourseTestBase {

    static void saved(String id, String title, VideoModel.DownloadStatus status, String path) {
        VideoModel video = new VideoModel();
        video.setVideoId(id);
        video.setTitle(title);
        video.setDownloadStatus(status);
        video.setPath(path);
        VideoManager.getInstance().saveVideo(video);
    }

    @Test
    public void completedDownloadsPlayLocally() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "3911.mp3");
        assertTrue(file.createNewFile() || file.exists());
        // 下载页保存的结果：完成的、失败的、完成但文件已删掉的
        saved("3911", "产品经理的第一课", VideoModel.DownloadStatus.COMPLETE, file.getPath());
        VideoModel watched = VideoManager.getInstance().getVideoById("3911");
        watched.setLastwatchposition(30000);
        VideoManager.getInstance().saveVideo(watched);
        saved("3912", "需求评审怎么开", VideoModel.DownloadStatus.ERROR, null);
        saved("3913", "用户访谈", VideoModel.DownloadStatus.COMPLETE, "/gone/3913.mp3");

        Activity home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(2).select();
        home.findViewById(R.id.ll_my_load).performClick();
        Activity downloads = open(shadowOf(home).getNextStartedActivity());
        assertTrue(texts(downloads).containsAll(asList("我的下载", "产品经理的第一课", "用户访谈")));
        assertFalse(texts(downloads).contains("需求评审怎么开"));
        assertFalse(texts(downloads).contains("暂无下载内容"));

        ListView list = downloads.findViewById(R.id.lv_downloaded);
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals("文件不存在", ShadowToast.getTextOfLatestToast());
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent play = shadowOf(downloads).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        Activity player = open(play);
        assertTrue(texts(player).contains("产品经理的第一课"));
        // back in portrait: the position it played to is kept for next time
        player.onBackPressed();
        assertEquals(30000, VideoManager.getInstance().getVideoById("3911").getLastwatchposition());
    }
}
