/*
 * Tests a college's course library for classroom 12: the cover, a course grade, the more list with
 * single lessons and series, search cancel, and taking gift courses within the college quota.
 * library opens the screen and waits for the quota text. asked counts every recorded request whose
 * path ends with the given suffix since the last clear, so the count includes requests made by
 * every screen opened since then.
 */
package com.hr.sxzx.courselib.v;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.hr.sxzx.FinanceLibTestBase;
import com.hr.sxzx.R;
import com.hr.sxzx.backend.BackendStandIn;

import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** 课程库 of a college (the hall menu's 课程库 item sends mClassroomId): grades, lists, gift courses, experts. */
public class CourseLibTest extends FinanceLibTestBase {

    private static Activity library() throws Exception {
        Activity lib = open(SXYCourseLibActivity.class, new Intent().putExtra("mClassroomId", 12));
        until(lib, "每院限领3个");
        return lib;
    }

    private static int asked(String path) {
        int n = 0;
        for (BackendStandIn.Request r : BackendStandIn.requests()) {
            // Matching by suffix counts a path whatever prefix it was sent under, /api or /api_v2.
            n += r.path.endsWith(path) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void libraryLeadsThroughGradeAndListToLessonsAndExperts() throws Exception {
        Activity lib = library();
        assertEquals("12", sent("/lesson/auth/lessonIndex", "roomId"));
        // The first cover opens the cover page, which shows the expert introduction.
        row(lib, R.id.rv_covers, 0, R.id.sdv_image).performClick();
        assertTrue(texts(follow(lib, LessonCoverActivity.class)).contains("专家介绍"));

        lib.findViewById(R.id.sxy_course_blue).performClick();
        Activity grade = follow(lib, CourseBlueActivity.class);
        until(grade, "股权激励实务");
        assertTrue(texts(grade).contains("蓝领课程"));
        // The blue-collar grade asks its library with lessnGrade 1. The free-courses more link
        // asks with lsnListFlag 1.
        assertEquals("1", sent("/lesson/auth/lessonLibrary", "lessnGrade"));
        grade.findViewById(R.id.ll_free_more).performClick();
        Activity more = follow(grade, CourseMoreActivity.class);
        until(more, "128人已购");
        assertTrue(texts(more).contains("免费课程"));
        assertEquals("1", sent("/lesson/auth/libraryLessonList", "lsnListFlag"));
        ListView list = (ListView) more.findViewById(R.id.lv_course_more);
        list.performItemClick(list.getChildAt(0), 0, 0); // a single lesson
        assertEquals(301, started(more, LessonDetailActivity.class).getIntExtra("mLsnId", 0));
        list.performItemClick(list.getChildAt(1), 1, 1); // a series
        assertEquals(51, started(more, SeriesDetailActivity.class).getIntExtra("topicId", 0));

        Activity search = open(CourseSearchActivity.class, null);
        search.findViewById(R.id.tv_cancel).performClick();
        assertTrue(search.isFinishing());
    }

    @Test
    public void giftCourseIsTakenWithinTheCollegeQuota() throws Exception {
        Activity lib = library();
        click(lib, "已收");
        click(lib, "收下");
        untilToast("成功收下该课程");
        assertEquals("51", sent("/lesson/auth/chooseLessonPackage", "topicId"));
        // One tap on 收下 sends exactly one choose request.
        assertEquals(1, asked("/lesson/auth/chooseLessonPackage"));
        waitFor(new Condition() {
            public boolean met() {
                return asked("/lesson/auth/lessonIndex") == 2; // the list is asked again
            }
        });
        // After the reload, the sleep lets the list redraw before the 收下 button is looked up
        // again.
        Thread.sleep(300);
        until(lib, "收下"); // the taken list is shown again
        // A code 1 answer with a message makes the toast show that server message.
        BackendStandIn.answer("/api/lesson/auth/chooseLessonPackage", "{\"code\":1,\"message\":\"本院名额已领完\"}");
        click(lib, "收下");
        untilToast("本院名额已领完");

        // no quota left (count 0): 收下 no longer reacts
        String index = new String(Files.readAllBytes(Paths.get("stubs/backend-data/api/lesson/auth/lessonIndex.json")), "UTF-8");
        BackendStandIn.answer("/api/lesson/auth/lessonIndex", index.replace("\"count\":2", "\"count\":0"));
        // Clearing first means the null check sees only what the new library's 收下 click sent.
        BackendStandIn.clearRequests();
        click(library(), "收下");
        Thread.sleep(300);
        assertNull(BackendStandIn.lastRequest("/lesson/auth/chooseLessonPackage"));
    }
}
