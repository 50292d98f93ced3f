package com.hr.sxzx.setting.v;

import android.view.View;
import android.widget.EditText;

import com.hr.sxzx.R;
import com.hr.sxzx.backend.BackendStandIn;
import com.hr.sxzx.view.CommonTitleView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 42: a hall's assistants, added from its members and deleted. */
public class AssistantTest extends ManageTestBase {

    private AssistantManagementActivity management() throws Exception {
        SXYSettingActivity settings = settings(false, 2, 0);
        click(settings, "助理管理");
        AssistantManagementActivity management = next(settings, AssistantManagementActivity.class);
        waitForText(management, "张助理");
        return management;
    }

    @Test
    public void ownerAddsAMemberAsAssistant() throws Exception {
        AssistantManagementActivity management = management();
        assertTrue(texts(management).contains("助理(1/3)"));
        click(management, "添加助理");
        AddAssistantActivity add = next(management, AddAssistantActivity.class);
        waitForText(add, "陈同学");
        assertTrue(texts(add).contains("群成员(2)人"));

        click(row(add.getWindow().getDecorView(), "陈同学"), "添加");
        View dialog = dialogRoot();
        assertEquals("陈同学", ((EditText) dialog.findViewById(R.id.et_name)).getText().toString());
        assertEquals("13900002222", ((EditText) dialog.findViewById(R.id.et_phone_number)).getText().toString());
        click(dialog, "保存");
        BackendStandIn.Request sent = waitForRequest("/api_v2/college/addAssistant");
        assertEquals("11", sent.fields.get("roomId"));
        assertEquals("41", sent.fields.get("accId"));
        assertEquals("陈同学", sent.fields.get("memberName"));
        assertEquals("6f1c2a9e4b7d4e21a0c3", sent.fields.get("resubmitToken"));
        waitForToast("添加成功");
        assertTrue(add.isFinishing());
        assertEquals(2, count("/college/assistantList"));
    }

    @Test
    public void ownerDeletesAnAssistant() throws Exception {
        AssistantManagementActivity management = management();
        CommonTitleView title = (CommonTitleView) management.findViewById(R.id.common_title_view);
        title.getRightView().performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("完成", title.getRightView().getText().toString());
        assertEquals(View.VISIBLE, management.findViewById(R.id.iv_delete_item).getVisibility());
        assertFalse(texts(management).contains("添加助理"));

        click(row(management.getWindow().getDecorView(), "张助理"), "删除");
        click(dialogRoot(), "取消");
        assertNull(BackendStandIn.lastRequest("/college/removeAssistant"));
        click(row(management.getWindow().getDecorView(), "张助理"), "删除");
        click(dialogRoot(), "确定");
        BackendStandIn.Request sent = waitForRequest("/api_v2/college/removeAssistant");
        assertEquals("11", sent.fields.get("roomId"));
        assertEquals("31", sent.fields.get("accId"));
        waitForToast("删除成功");
        assertEquals(2, count("/college/assistantList"));
    }

    @Test
    public void assistantFormNeedsANameAndAWayToReachThem() throws Exception {
        AssistantManagementActivity management = management();
        click(row(management.getWindow().getDecorView(), "张助理"), "编辑");
        View dialog = dialogRoot();
        EditText name = (EditText) dialog.findViewById(R.id.et_name);
        assertEquals("张助理", name.getText().toString());
        name.setText("");
        click(dialog, "保存");
        assertEquals("请填写姓名信息", ShadowToast.getTextOfLatestToast());
        name.setText("张小助");
        ((EditText) dialog.findViewById(R.id.et_phone_number)).setText("");
        ((EditText) dialog.findViewById(R.id.et_email_number)).setText("");
        click(dialog, "保存");
        assertEquals("请填写电话号码或邮箱地址", ShadowToast.getTextOfLatestToast());
        assertNull(BackendStandIn.lastRequest("/college/addAssistant"));

        BackendStandIn.answer("/api_v2/college/addAssistant", "{\"status\":\"fail\",\"message\":\"该手机号已被其他助理使用\"}");
        ((EditText) dialog.findViewById(R.id.et_email_number)).setText("zhang@mail.example");
        click(dialog, "保存");
        assertEquals("zhang@mail.example", waitForRequest("/college/addAssistant").fields.get("email"));
        waitForToast("该手机号已被其他助理使用");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void fullAssistantListOffersNoAdd() throws Exception {
        BackendStandIn.answer("/api_v2/college/assistantList", "{\"status\":\"succ\",\"data\":{\"addAssistant\":false,"
                + "\"assistants\":[{\"id\":31,\"memberName\":\"张助理\"},{\"id\":32,\"memberName\":\"王助理\"},"
                + "{\"id\":33,\"memberName\":\"赵助理\"}]}}");
        AssistantManagementActivity management = management();
        assertTrue(texts(management).contains("助理(3/3)"));
        assertFalse(texts(management).contains("添加助理"));
    }
}
