package com.hr.sxzx.setting.v;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.*;

import com.hr.sxzx.R;
import com.hr.sxzx.backend.BackendStandIn;
import com.hr.sxzx.live.v.SelectTopicActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

/** Courses and topics of a hall or college: edited, deleted, moved; the room's info. */
public class CoursesTest extends ManageTestBase {

    /** The user taps a list row (not one of its buttons). */
    private static void tapRow(Activity activity, int id, String text) {
        View row = row(activity, text);
        AdapterView<?> list = (AdapterView<?>) activity.findViewById(id);
        list.performItemClick(row, list.getPositionForView(row), 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void collegeEditsAndDeletesCourses() throws Exception {
        CoursesManagerActivity courses = fromSettings(true, "课程管理", CoursesManagerActivity.class, "企业战略第一课");
        click(row(courses, "企业战略第一课"), "编辑");
        EditorCourseActivity editor = next(courses, EditorCourseActivity.class);
        shows(editor, "课程标题", "课程介绍", "从定位说起", "免费", "直播时间");
        assertTrue(((CheckBox) editor.findViewById(R.id.cb_recorded)).isChecked());
        uploadCredentials(editor);
        editor.findViewById(R.id.tv_tag_upload).performClick();
        pickPhotoOffline(editor, "cover.jpg");
        click(editor, "课程标题");
        EditorAboutActivity about = next(editor, EditorAboutActivity.class);
        shows(about, "设置标题");
        ((EditText) about.findViewById(R.id.ed_input)).setText("企业战略新思维");
        click(about, "保存");
        assertTrue(about.isFinishing());
        shadowOf(editor).receiveResult(about.getIntent(), shadowOf(about).getResultCode(), shadowOf(about).getResultIntent());
        shows(editor, "企业战略新思维");

        click(editor, "完成");
        sent("/api/lesson/auth/updateBussinessroomSingleLesson", "lsnId", "301", "title", "企业战略新思维",
                "lsnDesc", "从定位说起", "watchAuth", "006", "isBroadcast", "1", "img", null);
        waitForToast("编辑课程成功");
        assertTrue(editor.isFinishing());
        waitForCount("/lesson/auth/manage/pageList", 2);

        click(row(courses, "组织与人才"), "删除");
        sent("/api/lesson/auth/manage/delete", "lsnId", "302", "roomType", "2");
        waitForCount("/lesson/auth/manage/pageList", 3);
    }

    @Test
    public void paidCourseKeepsItsPrices() throws Exception {
        CoursesManagerActivity courses = fromSettings(true, "课程管理", CoursesManagerActivity.class, "组织与人才");
        click(row(courses, "组织与人才"), "编辑");
        EditorCourseActivity editor = next(courses, EditorCourseActivity.class);
        shows(editor, "收费");
        click(editor, "完成");
        sent("/api/lesson/auth/updateBussinessroomSingleLesson", "watchAuth", "007", "livePrice", "9.9",
                "backPrice", "9.9", "title", "组织与人才");
    }

    @Test
    public void hallSeriesCourseIsEditedInTheHallEditor() throws Exception {
        CoursesManagerActivity courses = fromSettings(false, "课程管理", CoursesManagerActivity.class, "<<财务管理>>1节");
        assertEquals("2", BackendStandIn.lastRequest("/lesson/auth/manage/pageList").fields.get("serisType"));
        tapRow(courses, R.id.elv_series_course, "<<财务管理>>1节");
        waitForText(courses, "读懂财报");
        click(row(courses, "读懂财报"), "编辑");
        JtEditorCourseActivity editor = next(courses, JtEditorCourseActivity.class);
        shows(editor, "编辑课程", "读懂财报", "三张表");
        assertTrue(((CheckBox) editor.findViewById(R.id.cb_recorded)).isChecked());
        click(editor, "确定");
        sent("/api/lesson/auth/updateBussinessroomSingleLesson", "lsnId", "311", "roomType", "1", "title",
                "读懂财报", "isBroadcast", "1");
        waitForToast("编辑课程成功");
    }

    @Test
    public void hallTopicWithoutCoursesCountsNone() throws Exception {
        BackendStandIn.answer("/api/lesson/auth/manage/pageList", "{\"code\":0,\"obj\":[{\"TOPIC_ID\":62,\"TOPIC_TITLE\":\"市场营销\"}]}");
        fromSettings(false, "课程管理", CoursesManagerActivity.class, "<<市场营销>>0节");
    }

    @Test
    public void movingCoursesNeedsAChosenCourse() throws Exception {
        CoursesManagerActivity courses = fromSettings(true, "课程管理", CoursesManagerActivity.class, "企业战略第一课");
        click(courses, "移至课题");
        assertEquals("请选择要移至的课程", getTextOfLatestToast());
        tapRow(courses, R.id.lv_single_course, "企业战略第一课");
        click(courses, "移至课题");
        Intent move = shadowOf(courses).getNextStartedActivity();
        assertEquals(SelectTopicActivity.class.getName(), move.getComponent().getClassName());
        assertEquals("301", move.getStringExtra("lsnIds"));
        assertEquals("2", move.getStringExtra("serisType"));
    }

    @Test
    public void topicIsEditedAndDeleted() throws Exception {
        TopicManagerActivity topics = fromSettings(true, "课题管理", TopicManagerActivity.class, "财务管理");
        click(row(topics, "财务管理"), "编辑");
        EditorCourseActivity editor = next(topics, EditorCourseActivity.class);
        shows(editor, "课题名称", "老板的财务课", "课题标签", "管理", "课题价格");
        ((EditText) editor.findViewById(R.id.et_topic_price)).setText(".");
        ((EditText) editor.findViewById(R.id.et_topic_price)).setText("129");
        click(editor, "完成");
        sent("/api/topic/auth/edit", "topicId", "61", "topicTitle", "财务管理", "topicDesc", "老板的财务课",
                "seriesPrice", "129.0", "labelId", "3");
        waitForToast("编辑课题成功");
        waitForCount("/topic/auth/userTopic/pageList", 2);

        click(row(topics, "市场营销"), "删除");
        sent("/api/topic/auth/delTopics", "topicId", "62");
        waitForCount("/topic/auth/userTopic/pageList", 3);
        BackendStandIn.answer("/api/topic/auth/delTopics", "{\"code\":1,\"message\":\"课题下还有课程，不能删除\"}");
        click(row(topics, "市场营销"), "删除");
        waitForToast("课题下还有课程，不能删除");
    }

    @Test
    public void libraryTopicNeedsAGrade() throws Exception {
        TopicManagerActivity topics = fromSettings(false, "课题管理", TopicManagerActivity.class, "财务管理");
        click(row(topics, "财务管理"), "编辑");
        EditorCourseActivity editor = next(topics, EditorCourseActivity.class);
        ((CheckBox) editor.findViewById(R.id.cb_move_lib)).setChecked(true);
        click(editor, "完成");
        assertEquals("请选择蓝白金类型", getTextOfLatestToast());
        assertNull(BackendStandIn.lastRequest("/topic/auth/edit"));

        click(editor, "蓝白金类型");
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "金领课程");
        shows(editor, "金领课程");
        ((EditText) editor.findViewById(R.id.et_price)).setText("199");
        click(editor, "完成");
        sent("/api/topic/auth/edit", "istLessonExtend", "1", "topicGrade", "3", "gradePrice", "199");
    }

    @Test
    public void roomInfoAndTopicChoice() throws Exception {
        enterRoom(true, 0, 0);
        CourseInfoActivity info = open(CourseInfoActivity.class, new Intent().putExtra("roomId", 21).putExtra("type", "biz_college"));
        shows(info, "学院资料", "华商企业学院", "成员数量：35", "院长", "王院长", "学院介绍", "企业家的学习社区");

        ChooseTopicActivity choose = open(ChooseTopicActivity.class, new Intent().putExtra("roomId", 21)
                .putExtra("topicType", 1).putExtra("roomType", "2"));
        waitForText(choose, "市场营销");
        sent("/topic/auth/topicid", "topicType", "1", "roomType", "2");
        tapRow(choose, R.id.lv_topic, "市场营销");
        assertEquals(View.VISIBLE, row(choose, "市场营销").findViewById(R.id.iv_select).getVisibility());
        assertEquals(View.GONE, row(choose, "财务管理").findViewById(R.id.iv_select).getVisibility());
        click(choose, "新建");
        assertEquals("新建", getTextOfLatestToast());
    }
}
