package com.hr.sxzx.live.v;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.hr.sxzx.AppTestBase;
import com.hr.sxzx.R;
import com.hr.sxzx.backend.BackendStandIn;
import com.hr.sxzx.login.p.SaveUserLogin;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 15: the hall page (讲堂 / 商学院), its tabs, members and 更多; the RN-hosted class page. */
public class HallPageTest extends AppTestBase {

    @Test
    public void hallPageFromLauncher() throws Exception {
        Activity hall = LiveFlow.jtHallFromLauncher();
        assertTrue(texts(hall).containsAll(Arrays.asList("王师兄的财务讲堂", "课程", "发问", "找他", "更多")));
        assertEquals("11", BackendStandIn.lastRequest("college/auth/detail").fields.get("roomId"));
        // a hall creates its courses from the 课程 tab, not from the college panel
        assertEquals(View.GONE, hall.findViewById(R.id.ll_can_create_panel).getVisibility());
        assertEquals(Arrays.asList("邀请", "vip会员", "设置"), texts(LiveFlow.tab(hall, 3)));
    }

    @Test
    public void collegePageCreatePanelMembersAndMore() throws Exception {
        Activity hall = LiveFlow.collegeHall();
        assertTrue(texts(hall).containsAll(Arrays.asList("单品", "音频", "视频", "成员", "更多")));
        View panel = hall.findViewById(R.id.ll_can_create_panel);
        assertEquals(Arrays.asList("视频活动", "音频课程"), texts(panel));
        LiveFlow.tab(hall, 1);
        assertEquals(Arrays.asList("音频课程"), texts(panel));
        View members = LiveFlow.tab(hall, 3);
        assertFalse(panel.isShown());
        assertTrue(texts(members).containsAll(Arrays.asList("李院长", "师兄", "赵同学")));
        assertEquals("21", BackendStandIn.lastRequest("bussiness/memberList").fields.get("roomId"));
        assertEquals(Arrays.asList("学院资料", "邀请", "设置", "找专家", "课程库", "已购课程"), texts(LiveFlow.tab(hall, 4)));
    }

    @Test
    public void memberWithoutCreateRightGetsNoCreateItems() throws Exception {
        BackendStandIn.answer("/api/bussiness/auth/detail", "{\"code\":0,\"obj\":{\"ROLE\":0,\"CREATE_AUTH\":0,"
                + "\"ROOM_DETAIL\":{\"roomId\":21,\"name\":\"星海企业商学院\",\"memberName\":\"李院长\"}}}");
        Activity hall = LiveFlow.collegeHall();
        assertFalse(hall.findViewById(R.id.ll_can_create_panel).isShown());
        assertEquals(Arrays.asList("学院资料", "邀请", "找专家"), texts(LiveFlow.tab(hall, 4)));
    }

    /** SxClassActivity has no caller in the app (its host was React Native): opened with the intent RN sent. */
    @Test
    public void classPageShowsTrailerMeetingsAndPaidLessonStaysClosed() throws Exception {
        Activity page = LiveFlow.open(classPage());
        waitFor(() -> texts(page).contains("2030-05-20 19:30准时开播"));
        assertEquals("501", BackendStandIn.lastRequest("subjects/auth/newdetail").fields.get("id"));
        assertTrue(texts(page).containsAll(Arrays.asList("课程", "会议", "成员", "更多")));
        View meetings = LiveFlow.tab(page, 1);
        waitFor(() -> texts(meetings).containsAll(Arrays.asList("季度经营复盘会", "创建会议")));
        assertEquals("1", BackendStandIn.lastRequest("subjects/auth/pageList").fields.get("bizType"));
        meetings.findViewById(R.id.rl_create_meeting).performClick();
        assertEquals(21, shadowOf(page).getNextStartedActivity().getIntExtra("id", 0));

        // a paid replay the user may not watch: the buy line shows, paying goes to WeChat (stand-in: not installed)
        BackendStandIn.answer("/api/subjects/auth/newdetail", "{\"code\":0,\"obj\":{\"CREATE_AUTH\":2,\"ROLE\":3,\"WATCH_STATUS\":0,"
                + "\"SUBJECT_DETAIL\":{\"title\":\"新员工财务制度培训\",\"img\":\"\",\"status\":2,\"price\":19.9,\"backPrice\":9.9}}}");
        Activity closed = LiveFlow.open(classPage());
        waitFor(() -> texts(closed).contains("9.9元购买本次课程>>"));
        assertEquals("视频无法观看，成为会员即可免费观看", ShadowToast.getTextOfLatestToast());
        BackendStandIn.answer("/api/auth/charge/payment", "{\"code\":0,\"obj\":{\"partid\":\"1900000109\",\"prepayid\":\"wx1\","
                + "\"nonceStr\":\"n\",\"timestamp\":\"1525140000\",\"sign\":\"s\"}}");
        closed.findViewById(R.id.tv_buy_this_class).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.pay_course_wx).performClick();
        waitFor(() -> "您还没有安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("9.9", BackendStandIn.lastRequest("auth/charge/payment").fields.get("amount"));
    }

    static Intent classPage() {
        SaveUserLogin.getInstance().setToken("t1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SxClassActivity.class);
        intent.putExtra("class_type", "biz_college");
        intent.putExtra("class_describe", "{\"NativeMap\":{\"id\":21}}");
        return intent;
    }
}
