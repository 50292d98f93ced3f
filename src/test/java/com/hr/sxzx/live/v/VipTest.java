package com.hr.sxzx.live.v;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.hr.sxzx.AppTestBase;
import com.hr.sxzx.R;
import com.hr.sxzx.backend.BackendStandIn;
import com.hr.sxzx.view.CommonTitleView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 18: a hall's VIP membership — what members see and buy, what the owner sets. */
public class VipTest extends AppTestBase {

    @Test
    public void vipPageFromLauncherOwnerNeedNotBuy() throws Exception {
        Activity hall = LiveFlow.jtHallFromLauncher();
        LiveFlow.clickRow((ViewGroup) LiveFlow.tab(hall, 3).findViewById(R.id.rv_more), "vip会员");
        Activity vip = LiveFlow.next(hall);
        waitFor(() -> texts(vip).containsAll(Arrays.asList("99.00元", "年费会员一年内免费收看本讲堂全部课程", "立即开通")));
        assertEquals("11", BackendStandIn.lastRequest("college/auth/getVip").fields.get("roomId"));
        vip.findViewById(R.id.course_vip_open).performClick();
        assertEquals("你该讲堂的身份不需要升级为vip会员", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void memberPaysThroughWeChatAndPaidVipShowsOpened() throws Exception {
        BackendStandIn.answer("/api/college/auth/detail", "{\"code\":0,\"obj\":{\"ROLE\":0,\"CREATE_AUTH\":0,"
                + "\"ROOM_DETAIL\":{\"roomId\":11,\"name\":\"王师兄的财务讲堂\",\"memberName\":\"王师兄\"}}}");
        Activity hall = LiveFlow.jtHallFromLauncher();
        android.view.View more = LiveFlow.tab(hall, 3);
        assertEquals(Arrays.asList("邀请", "vip会员"), texts(more));
        LiveFlow.clickRow((ViewGroup) more.findViewById(R.id.rv_more), "vip会员");
        Activity vip = LiveFlow.next(hall);
        waitFor(() -> texts(vip).contains("99.00元"));
        vip.findViewById(R.id.course_vip_open).performClick();
        android.app.Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(texts(pay.getWindow().getDecorView()).containsAll(Arrays.asList("¥99.0元", "开通VIP")));
        pay.findViewById(R.id.pay_course_wx).performClick();
        waitFor(() -> "您还没有安装微信".equals(ShadowToast.getTextOfLatestToast()));   // WeChat stand-in: not paid
        assertEquals("11", BackendStandIn.lastRequest("vip/auth/weixin/prepay").fields.get("roomId"));

        BackendStandIn.answer("/api/college/auth/getVip", "{\"code\":0,\"obj\":{\"VIP_PRICE\":99.0,\"VIP_DESC\":\"年费\",\"IS_VIP\":1}}");
        Activity paid = LiveFlow.open(vip.getIntent());
        waitFor(() -> texts(paid).contains("已开通"));
    }

    @Test
    public void ownerEditsVipPriceAndDescriptionWithChecks() throws Exception {
        Activity hall = LiveFlow.jtHallFromLauncher();
        LiveFlow.clickRow((ViewGroup) LiveFlow.tab(hall, 3).findViewById(R.id.rv_more), "设置");
        Activity settings = LiveFlow.next(hall);
        settings.findViewById(R.id.next_vip_setting).performClick();
        Activity check = LiveFlow.next(settings);
        assertTrue(texts(check).containsAll(Arrays.asList("VIP设置", "年费VIP", "编辑VIP")));
        check.findViewById(R.id.ll_vip_edit).performClick();
        Activity set = LiveFlow.next(check);
        EditText price = set.findViewById(R.id.ed_vip_price);
        EditText desc = set.findViewById(R.id.ed_vip_introduce);
        assertEquals("99.0", price.getText().toString());
        assertEquals("年费会员免费收看全部课程", desc.getText().toString());
        CommonTitleView title = set.findViewById(R.id.vip_title);

        price.setText("");
        title.getRightView().performClick();
        assertEquals("VIP价格不能为空", ShadowToast.getTextOfLatestToast());
        price.setText("129");
        desc.setText("");
        title.getRightView().performClick();
        assertEquals("VIP使用介绍不能为空", ShadowToast.getTextOfLatestToast());
        desc.setText(new String(new char[500]).replace('\0', '学'));
        assertEquals("输入内容不能超过500个字符", ShadowToast.getTextOfLatestToast());
        title.getRightView().performClick();
        assertEquals("VIP使用介绍内容不能超过500个字符", ShadowToast.getTextOfLatestToast());
        LiveFlow.settle();
        assertEquals(null, BackendStandIn.lastRequest("college/auth/vipSetUp"));

        desc.setText("年费会员免费收看全部课程，另赠线下沙龙一次");
        title.getRightView().performClick();
        waitFor(set::isFinishing);
        Map<String, String> sent = BackendStandIn.lastRequest("college/auth/vipSetUp").fields;
        assertEquals("11", sent.get("roomId"));
        assertEquals("129", sent.get("vipPrice"));
        assertEquals("年费会员免费收看全部课程，另赠线下沙龙一次", sent.get("vipDesc"));
        check.findViewById(R.id.ll_vip_edit).performClick();   // the check page took the new price
        assertEquals(129.0, shadowOf(check).getNextStartedActivity().getDoubleExtra("vipPrice", 0), 0.001);
    }

    @Test
    public void firstVipSetupOpensTheCheckPage() throws Exception {
        LiveFlow.launcher();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveVipSetActivity.class)
                .putExtra("intent_type", "setting_to_vipset");   // as the settings page sends it when no VIP is set
        Activity set = LiveFlow.open(intent);
        EditText price = set.findViewById(R.id.ed_vip_price);
        assertEquals("请设置Vip价格", price.getHint().toString());
        price.setText("66");
        ((EditText) set.findViewById(R.id.ed_vip_introduce)).setText("会员免费收看");
        ((CommonTitleView) set.findViewById(R.id.vip_title)).getRightView().performClick();
        waitFor(set::isFinishing);
        Intent check = shadowOf(set).getNextStartedActivity();
        assertEquals(LiveVipCheckActivity.class.getName(), check.getComponent().getClassName());
        assertEquals(66.0, check.getDoubleExtra("vipPrice", 0), 0.001);
        assertEquals("66", BackendStandIn.lastRequest("college/auth/vipSetUp").fields.get("vipPrice"));
    }
}
