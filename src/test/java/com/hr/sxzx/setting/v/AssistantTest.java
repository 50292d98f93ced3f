/*
 * Exercises a hall's assistant management screen, reached from hall settings through fromSettings.
 * It covers adding an assistant chosen from the member list, deleting one in edit mode, and the
 * checks the assistant form makes before it saves. The form is a dialog found through dialogRoot,
 * and each outgoing request is checked with sent against its path and the fields it must carry. A
 * reload of the assistant list after a change is counted with waitForCount rather than read from
 * the screen.
 */
package com.hr.sxzx.setting.v;

import android.view.View;
import android.widget.EditText;

import com.hr.sxzx.R;
import com.hr.sxzx.backend.BackendStandIn;
import com.hr.sxzx.view.CommonTitleView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

/** A hall's assistants, added from its members and deleted. */
public class AssistantTest extends ManageTestBase {

    /**
     * Opens assistant management from the settings of a hall, not a college, once the existing
     * assistant's name is shown.
     */
    private AssistantManagementActivity management() throws Exception {
        return fromSettings(false, "助理管理", AssistantManagementActivity.class, "张助理");
    }

    /**
     * Reads the current text of one EditText in the form dialog.
     */
    private static String field(View dialog, int id) {
        return ((EditText) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void ownerAddsAMemberAsAssistant() throws Exception {
        AssistantManagementActivity management = management();
        // "1/3" is the current assistant count against the limit.
        shows(management, "助理(1/3)");
        click(management, "添加助理");
        AddAssistantActivity add = next(management, AddAssistantActivity.class);
        waitForText(add, "陈同学");
        shows(add, "群成员(2)人");
        // The add button on a member's row opens the form already filled with that member's name
        // and phone.
        click(row(add, "陈同学"), "添加");
        assertEquals("陈同学", field(dialogRoot(), R.id.et_name));
        assertEquals("13900002222", field(dialogRoot(), R.id.et_phone_number));
        // the dialog asks for its form token when it opens: let that answer arrive before saving
        waitFor(() -> BackendStandIn.lastRequest("formToken/produceToken") != null);
        Thread.sleep(300);
        waitFor(() -> true);
        click(dialogRoot(), "保存");
        // The new assistant is sent with the member's account id and the resubmit token the form
        // received when it opened.
        sent("/api_v2/college/addAssistant", "roomId", "11", "accId", "41", "memberName", "陈同学",
                "resubmitToken", "6f1c2a9e4b7d4e21a0c3");
        waitForToast("添加成功");
        assertTrue(add.isFinishing());
        // A second list request shows the screen reloaded after the add.
        waitForCount("/college/assistantList", 2);
    }

    @Test
    public void ownerDeletesAnAssistant() throws Exception {
        AssistantManagementActivity management = management();
        CommonTitleView title = (CommonTitleView) management.findViewById(R.id.common_title_view);
        // The title's right button switches the list into edit mode. It relabels itself and shows
        // the delete icons in place of the add entry.
        title.getRightView().performClick();
        settle();
        assertEquals("完成", title.getRightView().getText().toString());
        assertEquals(View.VISIBLE, management.findViewById(R.id.iv_delete_item).getVisibility());
        assertFalse(texts(management).contains("添加助理"));

        click(row(management, "张助理"), "删除");
        click(dialogRoot(), "取消");
        // Cancelling the confirmation sends nothing.
        assertNull(BackendStandIn.lastRequest("/college/removeAssistant"));
        click(row(management, "张助理"), "删除");
        click(dialogRoot(), "确定");
        sent("/api_v2/college/removeAssistant", "roomId", "11", "accId", "31");
        waitForToast("删除成功");
        waitForCount("/college/assistantList", 2);
    }

    @Test
    public void editWorksWhileTheListHasNotArrived() throws Exception {
        // With a failed list reply the screen shows no rows, so the wait is on the title text
        // instead.
        BackendStandIn.answer("/api_v2/college/assistantList", "{\"status\":\"fail\"}");
        AssistantManagementActivity management = fromSettings(false, "助理管理", AssistantManagementActivity.class, "助理管理");
        waitForCount("/college/assistantList", 1);
        settle();
        CommonTitleView title = (CommonTitleView) management.findViewById(R.id.common_title_view);
        title.getRightView().performClick();
        // Edit mode can still be switched on though no list arrived.
        assertEquals("完成", title.getRightView().getText().toString());
    }

    @Test
    public void assistantFormNeedsANameAndAWayToReachThem() throws Exception {
        click(row(management(), "张助理"), "编辑");
        View dialog = dialogRoot();
        assertEquals("张助理", field(dialog, R.id.et_name));
        ((EditText) dialog.findViewById(R.id.et_name)).setText("");
        // An empty name is refused before anything is sent.
        click(dialog, "保存");
        assertEquals("请填写姓名信息", getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_name)).setText("张小助");
        ((EditText) dialog.findViewById(R.id.et_phone_number)).setText("");
        ((EditText) dialog.findViewById(R.id.et_email_number)).setText("");
        // A name alone is not enough: with both phone and email empty, the save is refused.
        click(dialog, "保存");
        assertEquals("请填写电话号码或邮箱地址", getTextOfLatestToast());
        assertNull(BackendStandIn.lastRequest("/college/addAssistant"));

        // A refused save shows the backend's message and leaves the form open for another try.
        BackendStandIn.answer("/api_v2/college/addAssistant", "{\"status\":\"fail\",\"message\":\"该邮箱已被其他助理使用\"}");
        ((EditText) dialog.findViewById(R.id.et_email_number)).setText("zhang@mail.example");
        click(dialog, "保存");
        sent("/api_v2/college/addAssistant", "email", "zhang@mail.example", "memberName", "张小助");
        waitForToast("该邮箱已被其他助理使用");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
