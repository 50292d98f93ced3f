/*
 * Opens a hall's member management from settings as role 2 and waits for the first member. It
 * checks the memberManage requests for making a member a manager and for removing one after the
 * dialog. It also checks searching by keyword, and that refusals from the server show their
 * message as a toast. Each accepted change is expected to trigger one more memberList request,
 * counted from the first load.
 */
package com.hr.sxzx.setting.v;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.hr.sxzx.R;
import com.hr.sxzx.backend.BackendStandIn;

import org.junit.Test;

import static org.junit.Assert.*;

/** The members of a hall, made managers, removed and searched. */
public class MembersTest extends ManageTestBase {

    private MembersManagerActivity members() throws Exception {
        return fromSettings(false, "学员管理", MembersManagerActivity.class, "陈同学");
    }

    @Test
    public void ownerManagesMembers() throws Exception {
        MembersManagerActivity members = members();
        shows(members, "群成员(3)人", "李师兄", "师兄", "张助理", "助理", "取消管理");
        click(row(members, "陈同学"), "设为管理");
        sent("/api/college/auth/memberManage", "ids", "53", "status", "2", "role", "1", "roomId", "11");
        // Two requests: the first load and the reload after the promotion.
        waitForCount("/college/auth/memberList", 2);

        click(row(members, "陈同学"), "删除");
        shows(dialogRoot(), "确定将该助理移除吗?");
        click(dialogRoot(), "确定");
        // Waits for status "1", because the earlier promotion (status 2) is recorded on the same
        // path; sent alone would accept that old request at once.
        waitFor(() -> "1".equals(BackendStandIn.lastRequest("/memberManage").fields.get("status")));
        sent("/api/college/auth/memberManage", "ids", "53");
        // Three requests in total, since the promotion and the removal each reloaded once.
        waitForCount("/college/auth/memberList", 3);   // removed: the list is asked again
    }

    @Test
    public void searchSendsTheKeywordAndRefusalsAreShown() throws Exception {
        MembersManagerActivity members = members();
        click(members, "搜索");
        assertEquals(View.VISIBLE, members.findViewById(R.id.ll_about_search).getVisibility());
        // The search box inside the search view is the view that holds focus once the search bar
        // is shown.
        EditText search = (EditText) members.findViewById(R.id.common_search_view).findFocus();
        search.setText("陈");
        // Simulates the keyboard's search key.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForCount("/college/auth/memberList", 2);
        // The new list request carries the keyword and starts again from page 1.
        sent("/college/auth/memberList", "keyWord", "陈", "page", "1");

        BackendStandIn.answer("/api/college/auth/memberManage", "{\"code\":500,\"message\":\"助理最多只能设置3位\"}");
        click(row(members, "陈同学"), "设为管理");
        waitForToast("助理最多只能设置3位");
        BackendStandIn.answer("/api/college/auth/memberManage", "{\"code\":500,\"message\":\"该成员不能移除\"}");
        click(row(members, "陈同学"), "删除");
        click(dialogRoot(), "确定");
        waitForToast("该成员不能移除");
    }
}
