package com.hr.sxzx.setting.v;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.hr.sxzx.R;
import com.hr.sxzx.backend.BackendStandIn;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 43: the members of a hall, made managers, removed and searched. */
public class MembersTest extends ManageTestBase {

    private MembersManagerActivity members() throws Exception {
        SXYSettingActivity settings = settings(false, 2, 0);
        click(settings, "学员管理");
        MembersManagerActivity members = next(settings, MembersManagerActivity.class);
        waitForText(members, "陈同学");
        return members;
    }

    @Test
    public void ownerManagesMembers() throws Exception {
        MembersManagerActivity members = members();
        View root = members.getWindow().getDecorView();
        List<String> shown = texts(members);
        assertTrue(shown.containsAll(java.util.Arrays.asList("群成员(3)人", "李师兄", "师兄", "张助理", "助理", "取消管理")));

        click(row(root, "陈同学"), "设为管理");
        BackendStandIn.Request sent = waitForRequest("/api/college/auth/memberManage");
        assertEquals("53", sent.fields.get("ids"));
        assertEquals("2", sent.fields.get("status"));
        assertEquals("1", sent.fields.get("role"));
        assertEquals("11", sent.fields.get("roomId"));
        waitFor(new Condition() {
            @Override
            public boolean met() {
                return count("/college/auth/memberList") == 2;
            }
        });

        click(row(root, "陈同学"), "删除");
        assertTrue(texts(dialogRoot()).contains("确定将该助理移除吗?"));
        click(dialogRoot(), "确定");
        sent = waitForRequest("/api/college/auth/memberManage");
        assertEquals("1", sent.fields.get("status"));
        assertEquals("53", sent.fields.get("ids"));
    }

    @Test
    public void searchSendsTheKeywordAndRefusalIsShown() throws Exception {
        MembersManagerActivity members = members();
        click(members, "搜索");
        assertEquals(View.VISIBLE, members.findViewById(R.id.ll_about_search).getVisibility());
        EditText search = (EditText) ((android.view.ViewGroup) members.findViewById(R.id.common_search_view))
                .findFocus();
        search.setText("陈");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(new Condition() {
            @Override
            public boolean met() {
                return count("/college/auth/memberList") == 2;
            }
        });
        assertEquals("陈", BackendStandIn.lastRequest("/college/auth/memberList").fields.get("keyWord"));
        assertEquals("1", BackendStandIn.lastRequest("/college/auth/memberList").fields.get("page"));

        BackendStandIn.answer("/api/college/auth/memberManage", "{\"code\":500,\"message\":\"助理最多只能设置3位\"}");
        waitForText(members, "陈同学");
        click(row(members.getWindow().getDecorView(), "陈同学"), "设为管理");
        waitForToast("助理最多只能设置3位");
    }
}
