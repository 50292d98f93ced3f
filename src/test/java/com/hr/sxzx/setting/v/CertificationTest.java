package com.hr.sxzx.setting.v;

import android.widget.*;

import cn.lanvetix.engine.dataSave.SharedPreferencesUtil;

import com.hr.sxzx.R;
import com.hr.sxzx.backend.BackendStandIn;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

/** College certification and opening live. */
public class CertificationTest extends ManageTestBase {

    @Test
    public void collegeUploadsItsCertification() throws Exception {
        SXYSettingActivity settings = settings(true, 2, 0);
        click(settings, "企业学院认证");
        SXYConfirmActivity confirm = next(settings, SXYConfirmActivity.class);
        click(confirm, "立即认证");
        UploadInfoActivity upload = next(confirm, UploadInfoActivity.class);
        uploadCredentials(upload);

        click(upload, "提交");
        assertEquals("请上传身份证正面照片", getTextOfLatestToast());
        upload.findViewById(R.id.iv_card_upload).performClick();
        pickPhotoOffline(upload, "card.jpg");
        click(upload, "提交");
        assertEquals("请上传身份证正面照片", getTextOfLatestToast());
        upload.findViewById(R.id.iv_card_upload).performClick();
        pickPhoto(upload, "card.jpg");
        click(upload, "提交");
        assertEquals("请上传组织资质", getTextOfLatestToast());
        upload.findViewById(R.id.iv_license_upload).performClick();
        pickPhoto(upload, "licence.jpg");
        click(upload, "提交");
        assertEquals("请输入用途说明", getTextOfLatestToast());
        assertNull(BackendStandIn.lastRequest("/auth/authentication"));

        ((EditText) upload.findViewById(R.id.et_use_info)).setText("企业内部培训直播");
        click(upload, "提交");
        Map<String, String> f = sent("/api/bussiness/auth/authentication", "roomId", "21", "useRemark", "企业内部培训直播");
        assertTrue(f.get("cardImg").matches("21/\\d+Image\\.jpg") && f.get("licenseImg").matches("21/\\d+OrganizeImage\\.jpg"));
        waitFor(() -> BackendStandIn.uploaded(f.get("cardImg")) != null && BackendStandIn.uploaded(f.get("licenseImg")) != null);
        waitForToast("已申请开通，请等待");
        assertTrue(upload.isFinishing() && confirm.isFinishing());
        assertEquals(Integer.valueOf(1), SharedPreferencesUtil.get("sxzx_config_info", "sxy_curstatus", 0, Integer.class));

        click(settings, "企业学院认证");
        shows(next(settings, ConfirmingActivity.class), "认证审核中，请耐心等待");
    }

    @Test
    public void certificationStatusLeadsToItsScreen() throws Exception {
        SXYSettingActivity certified = settings(true, 2, 2);
        click(certified, "企业学院认证");
        UploadInfoActivity shown = next(certified, UploadInfoActivity.class);
        assertEquals("企业内训", ((EditText) shown.findViewById(R.id.et_use_info)).getHint().toString());
        click(shown, "认证已通过");
        assertNull(getTextOfLatestToast());

        SXYSettingActivity refused = settings(true, 2, 3);
        click(refused, "企业学院认证");
        ConfirmAgainActivity again = next(refused, ConfirmAgainActivity.class);
        click(again, "重新认证");
        SXYConfirmActivity confirm = next(again, SXYConfirmActivity.class);
        click(confirm, "立即认证");
        assertEquals("sxy_confirming", shadowOf(confirm).getNextStartedActivity().getStringExtra("statue"));
    }

    @Test
    public void openingLiveStaysClosedWhilePayIsNotMade() throws Exception {
        SXYSettingActivity settings = settings(true, 2, 2);
        click(settings, "开通直播号");
        OpenLiveActivity open = next(settings, OpenLiveActivity.class);
        click(open, "咨询");
        shows(dialogRoot(), "咨询开通直播");
        click(open, "立即开通");
        click(dialogRoot(), "微信支付");
        sent("/api/bussiness/auth/live/weixin/prepay", "roomId", "21");
        waitForToast("您还没有安装微信");
        assertEquals("立即开通", ((TextView) open.findViewById(R.id.tv_open_now)).getText().toString());
    }
}
