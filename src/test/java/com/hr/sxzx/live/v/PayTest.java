/*
 * Follows payments from the course pages of the hall that CourseRoomTest opens: buying a video
 * topic, an order the server rejects, and tips from the hall and from the topic page. Each payment
 * opens a dialog, taps WeChat and ends on the 您还没有安装微信 toast. After that, the test checks what the
 * prepay or tip request carried and what stays on screen. paidVideo is the shared way in to topic
 * 3102.
 */
package com.hr.sxzx.live.v;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.hr.sxzx.R;
import com.hr.sxzx.backend.BackendStandIn;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** 付费：买专题（微信支付替身答未支付，内容保持锁住）、下单被拒、打赏红包 */
public class PayTest extends CourseTestBase {

    /**
     * This is the path of the topic prepay request, used by the sent checks and by the answer that
     * makes the second order fail.
     */
    static final String PREPAY = "topic/auth/weixin/prepay";

    /** 讲堂课程页的视频课 → 视频专题详情 */
    static Activity paidVideo() throws Exception {
        Activity hall = CourseRoomTest.hall();
        firstItem(hall, R.id.list_video).findViewById(R.id.watch_the_video).performClick();
        return showing(next(hall), "topic/auth/detail", "立即购买");
    }

    @Test
    public void buyingATopicWithoutWeChatKeepsItClosed() throws Exception {
        Activity video = paidVideo();
        // Clearing the recorded requests here lets the later null check show that the detail was
        // not fetched again after the unfinished payment.
        BackendStandIn.clearRequests();
        video.findViewById(R.id.tv_lijigoumai).performClick();
        assertTrue(texts(dialog()).containsAll(asList("¥19.9元", "企业战略十讲")));
        ShadowDialog.getLatestDialog().findViewById(R.id.pay_course_wx).performClick();
        toast("您还没有安装微信");
        assertEquals(asList("3102", "31"), asList(sent(PREPAY, "topicId"), sent(PREPAY, "roomId")));
        // 没有付款成功：不重新取详情，仍然锁着
        assertNull(BackendStandIn.lastRequest("topic/auth/detail"));
        assertEquals(View.VISIBLE, video.findViewById(R.id.base_video_layout_buy_vip).getVisibility());
        assertEquals(View.VISIBLE, video.findViewById(R.id.tv_lijigoumai).getVisibility());

        // Answering prepay with code 1 makes the second attempt stop at the server's message
        // instead of reaching WeChat.
        BackendStandIn.answer("/api/" + PREPAY, "{\"code\":1,\"message\":\"该专题已下架\"}");
        video.findViewById(R.id.tv_lijigoumai).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.pay_course_wx).performClick();
        toast("该专题已下架");
    }

    @Test
    public void tipFromTheHallCarriesItsName() throws Exception {
        Activity hall = CourseRoomTest.hall();
        BackendStandIn.answer("/api_v2/account/tip/app", "{\"status\":\"succ\",\"data\":{\"prepayId\":\"wx2016110610\"}}");
        hall.findViewById(R.id.iv_pay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_pay).performClick();
        toast("您还没有安装微信");
        // The hall tip carries the hall's name as its title, while the topic tip below carries the
        // topic's name.
        assertEquals("王立讲堂", sent("account/tip/app", "title"));
    }

    @Test
    public void tipTheLecturerWithARedPacket() throws Exception {
        Activity video = paidVideo();
        BackendStandIn.answer("/api_v2/account/tip/app", "{\"status\":\"succ\",\"data\":{\"prepayId\":\"wx2016110610\"}}");
        tap(video.findViewById(R.id.iv_red_packet));
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog()).contains("客官打打赏吧"));
        TextView money = tip.findViewById(R.id.tv_money);
        // The amount shows as ¥ followed by a number, so the first character is dropped before
        // parsing.
        double first = Double.parseDouble(money.getText().toString().substring(1));
        tip.findViewById(R.id.tv_double).performClick();
        assertEquals(first * 2, Double.parseDouble(money.getText().toString().substring(1)), 0.001);
        // Twenty more doublings would multiply any starting amount by about two million, so the
        // ¥10000.0 shown afterwards means the amount stops at 10000.
        for (int i = 0; i < 20; i++) {
            tip.findViewById(R.id.tv_double).performClick();
        }
        assertEquals("¥10000.0", money.getText().toString());
        tip.findViewById(R.id.rl_pay).performClick();
        toast("您还没有安装微信");
        assertEquals(asList("10000.0", "企业战略十讲"),
                asList(sent("account/tip/app", "tipAmount"), sent("account/tip/app", "title")));
        // The tip dialog closes once payment is started, even though the payment did not complete.
        assertFalse(tip.isShowing());
    }
}
