package com.hr.sxzx.live.v;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.hr.sxzx.AppTestBase;
import com.hr.sxzx.R;
import com.hr.sxzx.backend.BackendStandIn;
import com.hr.sxzx.login.p.SaveUserLogin;
import com.hr.sxzx.myabout.v.QrCodeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The hall page (讲堂 / 商学院), its tabs, members and 更多; the RN-hosted class page. */
public class HallPageTest extends AppTestBase {

    @Test
    public void hallPageFromLauncher() throws Exception {
        Activity hall = LiveFlow.jtHallFromLauncher();
        assertTrue(texts(hall).containsAll(asList("王师兄的财务讲堂", "课程", "发问", "找他", "更多")));
        LiveFlow.sent("college/auth/detail", "roomId", "11");
        assertFalse(hall.findViewById(R.id.ll_can_create_panel).isShown());   // a hall creates from its 课程 tab
        assertEquals(asList("邀请", "vip会员", "设置"), texts(LiveFlow.tab(hall, 3)));
    }

    @Test
    public void collegePageCreatePanelMembersAndMore() throws Exception {
        Activity hall = LiveFlow.collegeHall();
        assertTrue(texts(hall).containsAll(asList("单品", "音频", "视频", "成员", "更多")));
        View panel = hall.findViewById(R.id.ll_can_create_panel);
        assertEquals(asList("视频活动", "音频课程"), texts(panel));
        LiveFlow.tab(hall, 1);
        assertEquals(asList("音频课程"), texts(panel));
        View members = LiveFlow.tab(hall, 3);
        assertFalse(panel.isShown());
        assertTrue(texts(members).containsAll(asList("李院长", "师兄", "赵同学")));
        LiveFlow.sent("bussiness/memberList", "roomId", "21");
        assertEquals(asList("学院资料", "邀请", "设置", "找专家", "课程库", "已购课程"), texts(LiveFlow.tab(hall, 4)));
    }

    /** SxClassActivity has no caller in the app (its host was React Native): opened with the intent RN sent. */
    @Test
    public void classPageShowsTrailerMeetingsAndPaidLessonStaysClosed() throws Exception {
        BackendStandIn.answer("/api/auth/account/info", "{\"code\":0,\"obj\":{\"recommendId\":501}}");
        Activity page = LiveFlow.open(classPage());
        waitFor(() -> texts(page).contains("2030-05-20 19:30准时开播"));
        LiveFlow.sent("subjects/auth/newdetail", "id", "501", "classroomId", "21");
        // the page saves the user's recommend id as the QR code page reads it
        SharedPreferences config = page.getSharedPreferences("sxzx_config_info", 0);
        waitFor(() -> config.contains("user_recommend_id"));
        assertTrue(texts(LiveFlow.open(new Intent(page, QrCodeActivity.class))).contains("我的二维码"));
        assertTrue(texts(page).containsAll(asList("课程", "会议", "成员", "更多")));
        View meetings = LiveFlow.tab(page, 1);
        waitFor(() -> texts(meetings).containsAll(asList("季度经营复盘会", "创建会议")));
        LiveFlow.sent("subjects/auth/pageList", "bizType", "1");
        meetings.findViewById(R.id.rl_create_meeting).performClick();
        assertEquals(21, shadowOf(page).getNextStartedActivity().getIntExtra("id", 0));

        // a paid replay the user may not watch: the buy line shows; paying goes to WeChat (stand-in: not installed)
        BackendStandIn.answer("/api/subjects/auth/newdetail", "{\"code\":0,\"obj\":{\"CREATE_AUTH\":2,\"ROLE\":3,"
                + "\"WATCH_STATUS\":0,\"SUBJECT_DETAIL\":{\"title\":\"财务制度\",\"img\":\"\",\"status\":2,\"backPrice\":9.9}}}");
        BackendStandIn.answer("/api/auth/charge/payment", "{\"code\":0,\"obj\":{\"prepayid\":\"wx1\",\"sign\":\"s\"}}");
        Activity closed = LiveFlow.open(classPage());
        waitFor(() -> texts(closed).contains("9.9元购买本次课程>>"));
        assertEquals("视频无法观看，成为会员即可免费观看", ShadowToast.getTextOfLatestToast());
        closed.findViewById(R.id.tv_buy_this_class).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.pay_course_wx).performClick();
        waitFor(() -> "您还没有安装微信".equals(ShadowToast.getTextOfLatestToast()));
        LiveFlow.sent("auth/charge/payment", "amount", "9.9");
    }

    static Intent classPage() {
        SaveUserLogin.getInstance().setToken("t1");
        return new Intent(RuntimeEnvironment.getApplication(), SxClassActivity.class).putExtra("class_type", "biz_college")
                .putExtra("class_describe", "{\"NativeMap\":{\"id\":21}}");
    }
}
