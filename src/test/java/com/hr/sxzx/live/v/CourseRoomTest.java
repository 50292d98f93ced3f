/*
 * Exercises course hall 31: its detail page, the list of its audio courses with view counts, and
 * the question tab. Pages are opened from the home screen or from hallIntent, and each is waited
 * on with showing until its request and a known text appear. The account id stored under acc_id in
 * shared preferences decides whether the answer button is accepted.
 */
package com.hr.sxzx.live.v;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import cn.lanvetix.engine.dataSave.SharedPreferencesUtil;

import com.hr.sxzx.R;
import com.hr.sxzx.backend.BackendStandIn;
import com.hr.sxzx.homepage.v.HomepageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 讲堂的课程间：课程页（堂主、音频、视频）、音频课程列表、发问与问题详情、找他 */
public class CourseRoomTest extends CourseTestBase {

    /**
     * Opens hall 31 with room type 1 directly and waits for the question request and the period
     * text.
     */
    static Activity hall() throws Exception {
        return showing(hallIntent(31, "1"), "getQuestions", "已更新到第2期");
    }

    @Test
    public void tenThousandViewsAreCountedInWan() throws Exception {
        Activity hall = hall();
        // Reads the stored audio-list response from the stubs folder, relative to the working
        // directory. An edited copy with 12800 views is registered before the list page is opened.
        String audios = new String(Files.readAllBytes(
                Paths.get("stubs/backend-data/api/lesson/auth/college/pageList@roomId=31@serisType=2.json")), "UTF-8");
        BackendStandIn.answer("/api/lesson/auth/college/pageList", audios.replace("\"WATCH_NUM\":1280", "\"WATCH_NUM\":12800"));
        hall.findViewById(R.id.tv_audio_update_to_period).performClick();
        // 12800 / 10000 = 1.28 is expected to show as 1.2万, so the second decimal is dropped
        // rather than rounded up.
        showing(next(hall), "college/pageList", "1.2万次观看");
    }

    @Test
    public void hallFromHomeListsItsAudioCourses() throws Exception {
        Activity home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        firstItem(home, R.id.rv_recommend).performClick();
        Activity hall = showing(next(home), "college/auth/detail", "已更新到第2期");
        // The hall detail fills in after the page appears, so the owner fields, course titles and
        // period text are polled for together.
        waitFor(() -> texts(hall).containsAll(asList("王立", "战略咨询顾问", "管理者的一天", "企业战略十讲",
                "已更新到第1期", "13800138031")));
        hall.findViewById(R.id.tv_audio_update_to_period).performClick();
        Activity audios = showing(next(hall), "college/pageList", "带团队的十个习惯");
        assertTrue(texts(audios).containsAll(asList("王立讲堂", "管理者的一天", "1280次观看", "免费", "29.9")));
        // The audio list is requested with serisType 2.
        assertEquals("2", sent("lesson/auth/college/pageList", "serisType"));
        ((ListView) audios.findViewById(R.id.lv_audio_course)).getChildAt(0).findViewById(R.id.item_root_layout)
                .performClick();
        // The first course row opens topic 3101, the same topic the other tests open directly.
        assertEquals(3101, next(audios).getIntExtra("send_topic_data", 0));
    }

    @Test
    public void ownerAsksAQuestionAndAnswersOne() throws Exception {
        SharedPreferencesUtil.put("sx_share_data", "acc_id", 904);   // the hall's owner (accId of its detail)
        Activity home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        firstItem(home, R.id.rv_recommend).performClick();
        Activity hall = showing(next(home), "getQuestions", "已更新到第2期");
        ((ViewPager) hall.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Page 1 of the view pager holds the questions, and the ask button opens the dialog that
        // send fills in.
        hall.findViewById(R.id.tv_ask).performClick();
        // An empty question is refused with a toast.
        send("");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        send("怎么给销售团队定目标？");
        toast("发问问题成功");
        // The question is saved for room 31 under the stored account 904, with the entered text.
        assertEquals(asList("31", "904", "怎么给销售团队定目标？"), asList(sent("college/saveQuestion", "roomId"),
                sent("college/saveQuestion", "accId"), sent("college/saveQuestion", "content")));
        ListView questions = hall.findViewById(R.id.lv_ask);
        // The question list fills asynchronously after saving.
        waitFor(() -> questions.getChildCount() > 0);
        questions.getChildAt(0).findViewById(R.id.ll_item).performClick();
        Activity detail = showing(next(hall), "getQuestion", "问题： 小公司也需要做战略规划吗？");
        // On the detail page, tv_log_out is the answer button and opens the input dialog.
        detail.findViewById(R.id.tv_log_out).performClick();
        send("先定方向，再定目标");
        // The answer request is awaited first, because sent throws NullPointerException when no
        // request for the path exists.
        waitFor(() -> BackendStandIn.lastRequest("college/saveAnswer") != null);
        assertEquals(asList("3151", "先定方向，再定目标"),
                asList(sent("college/saveAnswer", "questionId"), sent("college/saveAnswer", "content")));
        SharedPreferencesUtil.put("sx_share_data", "acc_id", 905);   // anyone else may not answer
        // The detail is reopened from the same intent so the page reads the new account id, and
        // its answer button then refuses with a toast.
        showing(detail.getIntent(), "getQuestion", "问题： 小公司也需要做战略规划吗？").findViewById(R.id.tv_log_out).performClick();
        assertEquals("您不是讲堂堂主，不能回答问题!", ShadowToast.getTextOfLatestToast());
    }
}
