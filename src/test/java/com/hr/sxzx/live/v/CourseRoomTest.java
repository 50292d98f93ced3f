package com.hr.sxzx.live.v;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import cn.lanvetix.engine.dataSave.SharedPreferencesUtil;

import com.hr.sxzx.AppTestBase;
import com.hr.sxzx.R;
import com.hr.sxzx.backend.BackendStandIn;
import com.hr.sxzx.homepage.v.HomepageActivity;
import com.hr.sxzx.login.p.SaveUserLogin;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 讲堂的课程间：课程页（堂主、音频、视频）、音频课程列表、发问与问题详情、找他 */
@Config(qualifiers = "h2000dp")
public class CourseRoomTest extends AppTestBase {

    @Before
    public void login() {
        SaveUserLogin.getInstance().setToken("t1");
        SharedPreferencesUtil.put("sx_share_data", "acc_id", 904);
        BackendStandIn.answer("/api_v2/home/index", CourseScreens.HOME);
    }

    static Activity openHall() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SxCourseListActivity.class);
        intent.putExtra("roomType", "1");
        intent.putExtra("roomId", 31);
        final Activity hall = Robolectric.buildActivity(SxCourseListActivity.class, intent).setup().get();
        waitFor(() -> texts(hall).contains("已更新到第2期") && texts(hall).contains("预算会开多久合适？"));
        return hall;
    }

    @Test
    public void hallFromHomeListsItsAudioCourses() throws Exception {
        Activity home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        CourseScreens.firstItem(home, R.id.rv_recommend).performClick();
        final Activity hall = Robolectric.buildActivity(SxCourseListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        waitFor(() -> texts(hall).contains("已更新到第2期"));
        assertTrue(texts(hall).containsAll(Arrays.asList("王立", "战略咨询顾问", "管理者的一天", "企业战略十讲",
                "已更新到第1期", "13800138031")));

        hall.findViewById(R.id.tv_audio_update_to_period).performClick();
        Intent intent = shadowOf(hall).getNextStartedActivity();
        final Activity audios = Robolectric.buildActivity(AudioCourseActivity.class, intent).setup().get();
        waitFor(() -> texts(audios).contains("带团队的十个习惯"));
        assertTrue(texts(audios).containsAll(Arrays.asList("王立讲堂", "管理者的一天", "1280次观看", "免费", "29.9")));
        assertEquals("2", BackendStandIn.lastRequest("lesson/auth/college/pageList").fields.get("serisType"));

        ListView list = audios.findViewById(R.id.lv_audio_course);
        list.getChildAt(0).findViewById(R.id.item_root_layout).performClick();
        Intent topic = shadowOf(audios).getNextStartedActivity();
        assertEquals(AudioSeriesDetailActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals(3101, topic.getIntExtra("send_topic_data", 0));
    }

    @Test
    public void askAQuestionAndOpenOne() throws Exception {
        Activity hall = openHall();
        ((ViewPager) hall.findViewById(R.id.view_pager)).setCurrentItem(1);
        hall.findViewById(R.id.tv_ask).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        CourseScreens.clickText(dialog.getWindow().getDecorView(), "发送");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        CourseScreens.findEdit(dialog.getWindow().getDecorView()).setText("怎么给销售团队定目标？");
        CourseScreens.clickText(dialog.getWindow().getDecorView(), "发送");
        waitFor(() -> "发问问题成功".equals(ShadowToast.getTextOfLatestToast()));
        BackendStandIn.Request sent = BackendStandIn.lastRequest("college/saveQuestion");
        assertEquals("31", sent.fields.get("roomId"));
        assertEquals("怎么给销售团队定目标？", sent.fields.get("content"));

        ListView questions = hall.findViewById(R.id.lv_ask);
        waitFor(() -> questions.getChildCount() > 0);
        questions.getChildAt(0).findViewById(R.id.ll_item).performClick();
        final Activity detail = Robolectric.buildActivity(AskDetailActivity.class,
                shadowOf(hall).getNextStartedActivity()).setup().get();
        waitFor(() -> texts(detail).contains("问题： 小公司也需要做战略规划吗？"));
        // 只有堂主能回答
        detail.findViewById(R.id.tv_log_out).performClick();
        assertEquals("您不是讲堂堂主，不能回答问题!", ShadowToast.getTextOfLatestToast());
    }
}
