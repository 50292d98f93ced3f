package com.hr.sxzx.setting.v;

import android.widget.EditText;

import com.hr.sxzx.R;
import com.hr.sxzx.backend.BackendStandIn;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 40: the settings of a hall or college, its info, the licence and the join permission. */
public class SettingsInfoTest extends ManageTestBase {

    @Test
    public void ownerEditsCollegeInfoFromLauncher() throws Exception {
        SXYSettingActivity settings = settingsFromLauncher(2);
        List<String> items = texts(settings);
        assertTrue(items.containsAll(java.util.Arrays.asList("设置", "企业学院认证", "开通直播号", "学员管理", "学院资料",
                "课程管理", "课题管理", "解散企业学院")));

        click(settings, "学院资料");
        EditorInfoActivity info = next(settings, EditorInfoActivity.class);
        EditText name = (EditText) info.findViewById(R.id.et_name);
        assertEquals("华商企业学院", name.getText().toString());
        name.setText("华商未来学院");
        click(info, "保存");

        BackendStandIn.Request sent = waitForRequest("/api/bussiness/auth/edit");
        assertEquals("21", sent.fields.get("roomId"));
        assertEquals("华商未来学院", sent.fields.get("name"));
        assertEquals("上海浦东", sent.fields.get("address"));
        assertEquals("企业家的学习社区", sent.fields.get("roomDesc"));
        waitForToast("编辑学院资料成功");
        assertTrue(info.isFinishing());
    }

    @Test
    public void infoSavesOnlyChangesAndUploadsTheNewPicture() throws Exception {
        SXYSettingActivity settings = settings(false, 2, 0);
        click(settings, "讲堂资料");
        EditorInfoActivity info = next(settings, EditorInfoActivity.class);
        click(info, "保存");
        assertEquals("您没有修改任何资料", ShadowToast.getTextOfLatestToast());
        assertNull(BackendStandIn.lastRequest("/auth/edit"));

        uploadCredentials(info);
        info.findViewById(R.id.sdv_course_img).performClick();
        pickPhoto(info, "room.jpg");
        waitForUpload("courseImg.jpg");
        click(info, "保存");
        BackendStandIn.Request sent = waitForRequest("/api/college/auth/edit");
        assertTrue(sent.fields.get("img").matches("11/\\d+courseImg\\.jpg"));
        assertTrue(BackendStandIn.uploaded(sent.fields.get("img")) != null);
        assertEquals("投资讲堂", sent.fields.get("name"));
        waitForToast("编辑讲堂资料成功");
    }

    @Test
    public void failedSaveKeepsTheInfoOpen() throws Exception {
        BackendStandIn.answer("/api/bussiness/auth/edit", "{\"code\":500,\"message\":\"名称已被使用\"}");
        SXYSettingActivity settings = settings(true, 2, 0);
        click(settings, "学院资料");
        EditorInfoActivity info = next(settings, EditorInfoActivity.class);
        ((EditText) info.findViewById(R.id.et_introduce)).setText("新的介绍");
        click(info, "保存");
        waitForRequest("/api/bussiness/auth/edit");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(info.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void roleDecidesWhatTheSettingsOffer() throws Exception {
        List<String> member = texts(settings(false, 0, 0));
        assertTrue(member.containsAll(java.util.Arrays.asList("学员管理", "讲堂资料", "VIP设置", "助理管理")));
        assertFalse(member.contains("解散讲堂"));
        assertFalse(member.contains("群主资料"));
        assertFalse(member.contains("企业学院认证"));

        List<String> principal = texts(settings(false, 2, 0));
        assertTrue(principal.contains("解散讲堂"));
        assertTrue(principal.contains("群主资料"));

        SXYSettingActivity college = settings(true, 0, 0);
        assertFalse(texts(college).contains("解散企业学院"));
        click(college, "点击查看《师兄在线企业学院使用许可协议》");
        SxyLicenseActivity license = next(college, SxyLicenseActivity.class);
        assertTrue(texts(license).contains("企业许可协议"));
        android.webkit.WebView web = (android.webkit.WebView) ((android.view.ViewGroup) license.findViewById(R.id.web_view)).getChildAt(0);
        assertEquals("http://www.license-site.example/sxzx/src/protocol/bussProtocol.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void groupLimitChoosesOnePermission() throws Exception {
        GroupLimitActivity limit = open(GroupLimitActivity.class, new android.content.Intent());
        click(limit, "需要申请才能加入");
        assertEquals(android.view.View.VISIBLE, limit.findViewById(R.id.iv_allow_apply).getVisibility());
        assertEquals(android.view.View.GONE, limit.findViewById(R.id.iv_allow_all).getVisibility());
        click(limit, "允许所有人加入");
        assertEquals(android.view.View.GONE, limit.findViewById(R.id.iv_allow_apply).getVisibility());
        click(limit, "保存");
        assertEquals("保存", ShadowToast.getTextOfLatestToast());
    }
}
