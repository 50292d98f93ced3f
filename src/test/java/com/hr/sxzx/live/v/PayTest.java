package com.hr.sxzx.live.v;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.hr.sxzx.AppTestBase;
import com.hr.sxzx.R;
import com.hr.sxzx.backend.BackendStandIn;
import com.hr.sxzx.login.p.SaveUserLogin;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 付费：买专题（微信支付替身答未支付，内容保持锁住）、下单被拒、打赏红包 */
@Config(qualifiers = "h2000dp")
public class PayTest extends AppTestBase {

    @Before
    public void login() {
        SaveUserLogin.getInstance().setToken("t1");
        CourseScreens.onWifi();
    }

    /** 讲堂课程页的视频课 → 视频专题详情 */
    static Activity openPaidVideoFromHall() throws Exception {
        Activity hall = CourseRoomTest.openHall();
        CourseScreens.firstItem(hall, R.id.list_video).findViewById(R.id.watch_the_video).performClick();
        Intent intent = shadowOf(hall).getNextStartedActivity();
        final Activity video = Robolectric.buildActivity(VideoSeriesDetailActivity.class, intent).setup().get();
        waitFor(() -> texts(video).contains("立即购买"));
        return video;
    }

    @Test
    public void buyingATopicWithoutWeChatKeepsItClosed() throws Exception {
        Activity video = openPaidVideoFromHall();
        BackendStandIn.clearRequests();
        video.findViewById(R.id.tv_lijigoumai).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(texts(pay.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("¥19.9元", "企业战略十讲")));
        pay.findViewById(R.id.pay_course_wx).performClick();
        waitFor(() -> "您还没有安装微信".equals(ShadowToast.getTextOfLatestToast()));
        BackendStandIn.Request order = BackendStandIn.lastRequest("topic/auth/weixin/prepay");
        assertEquals("3102", order.fields.get("topicId"));
        assertEquals("31", order.fields.get("roomId"));
        // 没有付款成功：不重新取详情，仍然锁着
        assertEquals(null, BackendStandIn.lastRequest("topic/auth/detail"));
        assertEquals(View.VISIBLE, video.findViewById(R.id.base_video_layout_buy_vip).getVisibility());
        assertEquals(View.VISIBLE, video.findViewById(R.id.tv_lijigoumai).getVisibility());
    }

    @Test
    public void refusedOrderShowsTheReason() throws Exception {
        Activity video = openPaidVideoFromHall();
        BackendStandIn.answer("/api/topic/auth/weixin/prepay", "{\"code\":1,\"message\":\"该专题已下架\"}");
        video.findViewById(R.id.tv_lijigoumai).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.pay_course_wx).performClick();
        waitFor(() -> "该专题已下架".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void tipTheLecturerWithARedPacket() throws Exception {
        Activity video = openPaidVideoFromHall();
        BackendStandIn.answer("/api_v2/account/tip/app", "{\"status\":\"succ\",\"data\":{\"partnerId\":\"1900000109\","
                + "\"prepayId\":\"wx201611061030\",\"nonceStr\":\"9A0A8659F005D6984\",\"timeStamp\":\"1762396200\","
                + "\"sign\":\"7FFECB600D7157C5AA49810D2D8F28BC\"}}");
        CourseScreens.tap(video.findViewById(R.id.iv_red_packet));
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(texts(tip.getWindow().getDecorView()).contains("客官打打赏吧"));
        TextView money = tip.findViewById(R.id.tv_money);
        double first = Double.parseDouble(money.getText().toString().substring(1));
        tip.findViewById(R.id.tv_double).performClick();
        assertEquals(first * 2, Double.parseDouble(money.getText().toString().substring(1)), 0.001);
        for (int i = 0; i < 20; i++) {
            tip.findViewById(R.id.tv_double).performClick();
        }
        assertEquals("¥10000.0", money.getText().toString());

        tip.findViewById(R.id.rl_pay).performClick();
        waitFor(() -> "您还没有安装微信".equals(ShadowToast.getTextOfLatestToast()));
        BackendStandIn.Request sent = BackendStandIn.lastRequest("account/tip/app");
        assertEquals("10000.0", sent.fields.get("tipAmount"));
        assertEquals("企业战略十讲", sent.fields.get("title"));
        assertTrue(!tip.isShowing());
    }
}
