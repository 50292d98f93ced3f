package com.hr.sxzx.setting.v;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.hr.sxzx.R;
import com.hr.sxzx.backend.BackendStandIn;
import com.hr.sxzx.live.v.SelectTopicActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 44: courses and topics of a hall or college: edited, deleted, moved; the room's info. */
public class CoursesTest extends ManageTestBase {

    private CoursesManagerActivity courses(boolean college, String first) throws Exception {
        SXYSettingActivity settings = settings(college, 2, 0);
        click(settings, "课程管理");
        CoursesManagerActivity courses = next(settings, CoursesManagerActivity.class);
        waitForText(courses, first);
        return courses;
    }

    private TopicManagerActivity topics(boolean college) throws Exception {
        SXYSettingActivity settings = settings(college, 2, 0);
        click(settings, "课题管理");
        TopicManagerActivity topics = next(settings, TopicManagerActivity.class);
        waitForText(topics, "财务管理");
        return topics;
    }

    /** Hands the result of a screen started for result back to its caller. */
    private static void returnResult(Activity from, Activity to) {
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    @Test
    public void collegeEditsAndDeletesCourses() throws Exception {
        CoursesManagerActivity courses = courses(true, "企业战略第一课");
        View root = courses.getWindow().getDecorView();
        click(row(root, "企业战略第一课"), "编辑");
        EditorCourseActivity editor = next(courses, EditorCourseActivity.class);
        assertTrue(texts(editor).containsAll(Arrays.asList("课程标题", "企业战略第一课", "课程介绍", "从定位说起", "免费", "直播时间")));

        click(editor, "课程标题");
        EditorAboutActivity about = next(editor, EditorAboutActivity.class);
        assertTrue(texts(about).contains("设置标题"));
        ((EditText) about.findViewById(R.id.ed_input)).setText("企业战略新思维");
        assertTrue(texts(about).contains("7"));
        click(about, "保存");
        assertTrue(about.isFinishing());
        returnResult(about, editor);
        assertTrue(texts(editor).contains("企业战略新思维"));

        click(editor, "完成");
        BackendStandIn.Request sent = waitForRequest("/api/lesson/auth/updateBussinessroomSingleLesson");
        assertEquals("301", sent.fields.get("lsnId"));
        assertEquals("企业战略新思维", sent.fields.get("title"));
        assertEquals("从定位说起", sent.fields.get("lsnDesc"));
        assertEquals("006", sent.fields.get("watchAuth"));
        waitForToast("编辑课程成功");
        assertTrue(editor.isFinishing());

        click(row(root, "组织与人才"), "删除");
        sent = waitForRequest("/api/lesson/auth/manage/delete");
        assertEquals("302", sent.fields.get("lsnId"));
        assertEquals("2", sent.fields.get("roomType"));
        waitFor(new Condition() {
            @Override
            public boolean met() {
                return count("/lesson/auth/manage/pageList") == 3;
            }
        });
    }

    @Test
    public void paidCourseKeepsItsPrices() throws Exception {
        CoursesManagerActivity courses = courses(true, "组织与人才");
        click(row(courses.getWindow().getDecorView(), "组织与人才"), "编辑");
        EditorCourseActivity editor = next(courses, EditorCourseActivity.class);
        assertTrue(texts(editor).contains("收费"));
        click(editor, "完成");
        BackendStandIn.Request sent = waitForRequest("/api/lesson/auth/updateBussinessroomSingleLesson");
        assertEquals("007", sent.fields.get("watchAuth"));
        assertEquals("9.9", sent.fields.get("livePrice"));
        assertEquals("9.9", sent.fields.get("backPrice"));
        assertEquals("组织与人才", sent.fields.get("title"));
    }

    @Test
    public void hallSeriesCourseIsEditedInTheHallEditor() throws Exception {
        CoursesManagerActivity courses = courses(false, "<<财务管理>>1节");
        assertEquals("2", BackendStandIn.lastRequest("/lesson/auth/manage/pageList").fields.get("serisType"));
        ExpandableListView list = (ExpandableListView) courses.findViewById(R.id.elv_series_course);
        list.performItemClick(row(courses.getWindow().getDecorView(), "<<财务管理>>1节"), 0, 0);
        waitForText(courses, "读懂财报");
        click(row(courses.getWindow().getDecorView(), "读懂财报"), "编辑");
        JtEditorCourseActivity editor = next(courses, JtEditorCourseActivity.class);
        assertTrue(texts(editor).containsAll(Arrays.asList("编辑课程", "读懂财报", "三张表")));
        assertTrue(((CheckBox) editor.findViewById(R.id.cb_recorded)).isChecked());
        click(editor, "确定");
        BackendStandIn.Request sent = waitForRequest("/api/lesson/auth/updateBussinessroomSingleLesson");
        assertEquals("311", sent.fields.get("lsnId"));
        assertEquals("1", sent.fields.get("roomType"));
        assertEquals("11", sent.fields.get("roomId"));
        assertEquals("读懂财报", sent.fields.get("title"));
        assertEquals("1", sent.fields.get("isBroadcast"));
        waitForToast("编辑课程成功");
    }

    @Test
    public void movingCoursesNeedsAChosenCourse() throws Exception {
        CoursesManagerActivity courses = courses(true, "企业战略第一课");
        click(courses, "移至课题");
        assertEquals("请选择要移至的课程", ShadowToast.getTextOfLatestToast());
        ListView list = (ListView) courses.findViewById(R.id.lv_single_course);
        list.performItemClick(row(courses.getWindow().getDecorView(), "企业战略第一课"), 0, 0);
        click(courses, "移至课题");
        Intent move = shadowOf(courses).getNextStartedActivity();
        assertEquals(SelectTopicActivity.class.getName(), move.getComponent().getClassName());
        assertEquals("301", move.getStringExtra("lsnIds"));
        assertEquals("2", move.getStringExtra("serisType"));
    }

    @Test
    public void topicIsEditedAndDeleted() throws Exception {
        TopicManagerActivity topics = topics(true);
        View root = topics.getWindow().getDecorView();
        click(row(root, "财务管理"), "编辑");
        EditorCourseActivity editor = next(topics, EditorCourseActivity.class);
        assertTrue(texts(editor).containsAll(Arrays.asList("课题名称", "课题介绍", "老板的财务课", "课题标签", "管理", "课题价格")));
        ((EditText) editor.findViewById(R.id.et_topic_price)).setText("129");
        click(editor, "完成");
        BackendStandIn.Request sent = waitForRequest("/api/topic/auth/edit");
        assertEquals("61", sent.fields.get("topicId"));
        assertEquals("财务管理", sent.fields.get("topicTitle"));
        assertEquals("老板的财务课", sent.fields.get("topicDesc"));
        assertEquals("129.0", sent.fields.get("seriesPrice"));
        assertEquals("3", sent.fields.get("labelId"));
        waitForToast("编辑课题成功");

        click(row(root, "市场营销"), "删除");
        assertEquals("62", waitForRequest("/api/topic/auth/delTopics").fields.get("topicId"));
        waitFor(new Condition() {
            @Override
            public boolean met() {
                return count("/topic/auth/userTopic/pageList") == 3;
            }
        });
        BackendStandIn.answer("/api/topic/auth/delTopics", "{\"code\":1,\"message\":\"课题下还有课程，不能删除\"}");
        waitForText(topics, "市场营销");
        click(row(root, "市场营销"), "删除");
        waitForToast("课题下还有课程，不能删除");
    }

    @Test
    public void libraryTopicNeedsAGrade() throws Exception {
        TopicManagerActivity topics = topics(false);
        click(row(topics.getWindow().getDecorView(), "财务管理"), "编辑");
        EditorCourseActivity editor = next(topics, EditorCourseActivity.class);
        ((CheckBox) editor.findViewById(R.id.cb_move_lib)).setChecked(true);
        click(editor, "完成");
        assertEquals("请选择蓝白金类型", ShadowToast.getTextOfLatestToast());
        assertNull(BackendStandIn.lastRequest("/topic/auth/edit"));

        click(editor, "蓝白金类型");
        View popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(popup, "金领课程");
        assertTrue(texts(editor).contains("金领课程"));
        ((EditText) editor.findViewById(R.id.et_price)).setText("199");
        click(editor, "完成");
        BackendStandIn.Request sent = waitForRequest("/api/topic/auth/edit");
        assertEquals("1", sent.fields.get("istLessonExtend"));
        assertEquals("3", sent.fields.get("topicGrade"));
        assertEquals("199", sent.fields.get("gradePrice"));
    }

    @Test
    public void roomInfoAndTopicChoice() throws Exception {
        enterRoom(true, 0, 0);
        CourseInfoActivity info = open(CourseInfoActivity.class, new Intent().putExtra("roomId", 21).putExtra("type", "biz_college"));
        List<String> shown = texts(info);
        assertTrue(shown.containsAll(Arrays.asList("学院资料", "华商企业学院", "成员数量：35", "课题数量：2", "课程数量：6",
                "院长", "王院长", "上海浦东", "学院介绍", "企业家的学习社区")));

        ChooseTopicActivity choose = open(ChooseTopicActivity.class, new Intent().putExtra("roomId", 21)
                .putExtra("topicType", 1).putExtra("roomType", "2"));
        waitForText(choose, "市场营销");
        assertEquals("1", BackendStandIn.lastRequest("/topic/auth/topicid").fields.get("topicType"));
        ListView list = (ListView) choose.findViewById(R.id.lv_topic);
        View chosen = row(choose.getWindow().getDecorView(), "市场营销");
        list.performItemClick(chosen, 1, 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        chosen = row(choose.getWindow().getDecorView(), "市场营销");
        assertEquals(View.VISIBLE, chosen.findViewById(R.id.iv_select).getVisibility());
        assertEquals(View.GONE, row(choose.getWindow().getDecorView(), "财务管理").findViewById(R.id.iv_select).getVisibility());
        click(choose, "新建");
        assertEquals("新建", ShadowToast.getTextOfLatestToast());
    }
}
