/*
 * Covers the settings screen and the screens it opens. An owner reached through the launcher edits
 * the college name, and the edit request is checked field by field. Saving with no change sends
 * nothing, while a newly picked picture is uploaded before the save request carries its key. The
 * role decides which items the settings offer; the licence link loads its page in a WebView. The
 * join-permission screen keeps one of its two choices ticked.
 */
package com.hr.sxzx.setting.v;

import android.content.Intent;
import android.view.*;
import android.webkit.WebView;
import android.widget.EditText;

import com.hr.sxzx.R;
import com.hr.sxzx.backend.BackendStandIn;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

/** The settings of a hall or college, its info, the licence and the join permission. */
public class SettingsInfoTest extends ManageTestBase {

    @Test
    public void ownerEditsCollegeInfoFromLauncher() throws Exception {
        SXYSettingActivity settings = settingsFromLauncher(2);
        shows(settings, "设置", "企业学院认证", "开通直播号", "学员管理", "学院资料", "课程管理", "课题管理", "解散企业学院");
        // Sizes are checked on the open-live row: it must have a height and end above the window's
        // bottom.
        View second = settings.findViewById(R.id.next_open_live);   // each row as tall as its content (window: 470 px)
        assertTrue(second.getHeight() > 0 && second.getBottom() < settings.getWindow().getDecorView().getHeight());
        click(settings, "学院资料");
        EditorInfoActivity info = next(settings, EditorInfoActivity.class);
        EditText name = (EditText) info.findViewById(R.id.et_name);
        assertEquals("华商企业学院", name.getText().toString());
        name.setText("华商未来学院");
        click(info, "保存");
        // The request also carries the unchanged address and description, not just the new name.
        sent("/api/bussiness/auth/edit", "roomId", "21", "name", "华商未来学院", "address", "上海浦东", "roomDesc", "企业家的学习社区");
        waitForToast("编辑学院资料成功");
        assertTrue(info.isFinishing());
    }

    @Test
    public void infoSavesOnlyChangesAndUploadsTheNewPicture() throws Exception {
        SXYSettingActivity settings = settings(false, 2, 0);
        click(settings, "讲堂资料");
        EditorInfoActivity info = next(settings, EditorInfoActivity.class);
        click(info, "保存");
        assertEquals("您没有修改任何资料", getTextOfLatestToast());
        // Nothing was changed, so only the toast appears and no edit request is recorded.
        assertNull(BackendStandIn.lastRequest("/auth/edit"));

        // Credentials are loaded first, because picking the photo starts an upload that needs
        // them.
        uploadCredentials(info);
        info.findViewById(R.id.sdv_course_img).performClick();
        pickPhoto(info, "room.jpg");
        // Waits for the upload's progress dialog to close, so the save below can include the
        // picture key.
        waitFor(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()); // the upload's progress
        click(info, "保存");
        String img = sent("/api/college/auth/edit", "name", "投资讲堂").get("img");
        // The key is the room id, digits and the name courseImg.jpg, e.g. 11/1234courseImg.jpg,
        // and BackendStandIn must hold an upload under that key.
        assertTrue(img.matches("11/\\d+courseImg\\.jpg") && BackendStandIn.uploaded(img) != null);
        waitForToast("编辑讲堂资料成功");
    }

    @Test
    public void roleDecidesWhatTheSettingsOffer() throws Exception {
        // Role 0 still sees the member, info, VIP and assistant items; role 2 adds dissolve and
        // the owner profile.
        SXYSettingActivity member = settings(false, 0, 0);
        shows(member, "学员管理", "讲堂资料", "VIP设置", "助理管理");
        List<String> shown = texts(member);
        assertFalse(shown.contains("解散讲堂") || shown.contains("群主资料") || shown.contains("企业学院认证"));
        shows(settings(false, 2, 0), "解散讲堂", "群主资料");

        SXYSettingActivity college = settings(true, 0, 0);
        assertFalse(texts(college).contains("解散企业学院"));
        click(college, "点击查看《师兄在线企业学院使用许可协议》");
        SxyLicenseActivity license = next(college, SxyLicenseActivity.class);
        shows(license, "企业许可协议");
        // The WebView is the first child of the web_view container.
        WebView web = (WebView) ((ViewGroup) license.findViewById(R.id.web_view)).getChildAt(0);
        assertEquals("http://www.license-site.example/sxzx/src/protocol/bussProtocol.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void groupLimitChoosesOnePermission() throws Exception {
        GroupLimitActivity limit = open(GroupLimitActivity.class, new Intent());
        // Choosing the apply option shows its tick and hides the allow-all tick.
        click(limit, "需要申请才能加入");
        assertEquals(View.VISIBLE, limit.findViewById(R.id.iv_allow_apply).getVisibility());
        assertEquals(View.GONE, limit.findViewById(R.id.iv_allow_all).getVisibility());
        click(limit, "保存");
        assertEquals("保存", getTextOfLatestToast());
    }
}
