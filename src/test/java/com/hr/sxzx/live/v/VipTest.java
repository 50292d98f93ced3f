/*
 * Checks a hall's VIP membership from three sides, reaching each page from the 更多 tab of hall 11.
 * With the default answers, opening VIP is refused with a toast and no dialog. A member, set up by
 * answering the hall detail with ROLE 0, gets the pay dialog, is stopped at WeChat, and sees 已开通
 * once getVip answers IS_VIP 1. The owner's edit screen refuses an empty price, an empty
 * description and a 500-character one, and sends vipSetUp only once all three pass. After that,
 * the check page passes on the new price.
 */
package com.hr.sxzx.live.v;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.hr.sxzx.AppTestBase;
import com.hr.sxzx.R;
import com.hr.sxzx.backend.BackendStandIn;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A hall's VIP membership — what members see and buy, what the owner sets. */
public class VipTest extends AppTestBase {

    @Test
    public void vipPageFromLauncherOwnerNeedNotBuy() throws Exception {
        // Hall 11 opens with the default answers, unlike the member test below, which re-answers
        // the hall detail first.
        Activity vip = vipPage(LiveFlow.jtHallFromLauncher());
        waitFor(() -> texts(vip).containsAll(asList("99.00元", "年费会员一年内免费收看本讲堂全部课程", "立即开通")));
        LiveFlow.sent("college/auth/getVip", "roomId", "11");
        vip.findViewById(R.id.course_vip_open).performClick();
        assertEquals("你该讲堂的身份不需要升级为vip会员", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void memberPaysThroughWeChatAndPaidVipShowsOpened() throws Exception {
        // This answer comes before the hall opens, so the page reads the ROLE 0 detail and 更多
        // drops 设置.
        BackendStandIn.answer("/api/college/auth/detail", "{\"code\":0,\"obj\":{\"ROLE\":0,\"CREATE_AUTH\":0,"
                + "\"ROOM_DETAIL\":{\"roomId\":11,\"name\":\"王师兄的财务讲堂\"}}}");
        Activity hall = LiveFlow.jtHallFromLauncher();
        assertEquals(asList("邀请", "vip会员"), texts(LiveFlow.tab(hall, 3)));
        Activity vip = vipPage(hall);
        waitFor(() -> texts(vip).contains("99.00元"));
        vip.findViewById(R.id.course_vip_open).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        // The dialog's texts are read from its window's decor view; the dialog shows ¥99.0元 while
        // the page shows 99.00元.
        assertTrue(texts(pay.getWindow().getDecorView()).containsAll(asList("¥99.0元", "开通VIP")));
        pay.findViewById(R.id.pay_course_wx).performClick();
        waitFor(() -> "您还没有安装微信".equals(ShadowToast.getTextOfLatestToast()));   // WeChat stand-in: not paid
        LiveFlow.sent("vip/auth/weixin/prepay", "roomId", "11");

        // Reopening with the same intent makes the page fetch getVip again, this time answered
        // with IS_VIP 1.
        BackendStandIn.answer("/api/college/auth/getVip", "{\"code\":0,\"obj\":{\"VIP_PRICE\":99.0,\"IS_VIP\":1}}");
        Activity paid = LiveFlow.open(vip.getIntent());
        waitFor(() -> texts(paid).contains("已开通"));
    }

    @Test
    public void ownerEditsVipPriceAndDescriptionWithChecks() throws Exception {
        Activity hall = LiveFlow.jtHallFromLauncher();
        LiveFlow.clickRow(LiveFlow.tab(hall, 3).findViewById(R.id.rv_more), "设置", View.NO_ID);
        Activity settings = LiveFlow.next(hall);
        settings.findViewById(R.id.next_vip_setting).performClick();
        Activity check = LiveFlow.next(settings);
        assertTrue(texts(check).containsAll(asList("VIP设置", "年费VIP", "编辑VIP")));
        check.findViewById(R.id.ll_year_vip).performClick();   // the VIP page of the hall the user is in
        Activity vip = LiveFlow.next(check);
        waitFor(() -> texts(vip).contains("99.00元"));
        LiveFlow.sent("college/auth/getVip", "roomId", "11");
        // The check screen is still open beneath the VIP page, so its edit row is tapped on it
        // directly.
        check.findViewById(R.id.ll_vip_edit).performClick();
        Activity set = LiveFlow.next(check);
        // The edit screen starts with the current values: price 99.0 and the stored description.
        assertEquals("99.0", LiveFlow.text(set, R.id.ed_vip_price));
        assertEquals("年费会员免费收看全部课程", LiveFlow.text(set, R.id.ed_vip_introduce));

        LiveFlow.type(set, R.id.ed_vip_price, "");
        LiveFlow.titleButton(set, R.id.vip_title);
        assertEquals("VIP价格不能为空", ShadowToast.getTextOfLatestToast());
        LiveFlow.type(set, R.id.ed_vip_price, "129");
        LiveFlow.type(set, R.id.ed_vip_introduce, "");
        LiveFlow.titleButton(set, R.id.vip_title);
        assertEquals("VIP使用介绍不能为空", ShadowToast.getTextOfLatestToast());
        // A 500-character text already counts as too long: one limit toast shows on typing, and a
        // second on saving.
        LiveFlow.type(set, R.id.ed_vip_introduce, new String(new char[500]).replace('\0', '学'));
        assertEquals("输入内容不能超过500个字符", ShadowToast.getTextOfLatestToast());
        LiveFlow.titleButton(set, R.id.vip_title);
        assertEquals("VIP使用介绍内容不能超过500个字符", ShadowToast.getTextOfLatestToast());
        LiveFlow.settle();
        // None of the three refused saves sent vipSetUp.
        assertNull(BackendStandIn.lastRequest("college/auth/vipSetUp"));

        LiveFlow.type(set, R.id.ed_vip_introduce, "年费会员免费收看全部课程，另赠沙龙一次");
        LiveFlow.titleButton(set, R.id.vip_title);
        waitFor(set::isFinishing);
        // vipPrice is sent as typed, 129, not as 129.0.
        LiveFlow.sent("college/auth/vipSetUp", "roomId", "11", "vipPrice", "129", "vipDesc", "年费会员免费收看全部课程，另赠沙龙一次");
        check.findViewById(R.id.ll_vip_edit).performClick();   // the check page took the new price
        // The check page now passes 129.0 as a double extra, which shows that it took the saved
        // price.
        assertEquals(129.0, shadowOf(check).getNextStartedActivity().getDoubleExtra("vipPrice", 0), 0.001);
    }

    /**
     * Opens 更多 (tab 3), taps the vip会员 row itself, and returns the VIP page that the row starts.
     */
    private static Activity vipPage(Activity hall) throws Exception {
        LiveFlow.clickRow(LiveFlow.tab(hall, 3).findViewById(R.id.rv_more), "vip会员", View.NO_ID);
        return LiveFlow.next(hall);
    }
}
