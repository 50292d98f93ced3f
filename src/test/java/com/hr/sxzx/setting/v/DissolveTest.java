/*
 * Checks that dissolving from settings waits for the confirm dialog, once for a college and once
 * for a hall. The college run goes through the launcher. It expects the dissolve request, a toast,
 * both settings and the hall page finishing, and the college list being fetched again. The hall
 * run expects cancel to send nothing and an error answer to leave settings open with no toast.
 * Once the answers are cleared, the same clicks succeed.
 */
package com.hr.sxzx.setting.v;

import com.hr.sxzx.backend.BackendStandIn;

import org.junit.Test;

import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

/** The principal dissolves a college or a hall after confirming. */
public class DissolveTest extends ManageTestBase {

    @Test
    public void principalDissolvesTheCollegeFromLauncher() throws Exception {
        SXYSettingActivity settings = settingsFromLauncher(2);
        settle();
        // Taken before dissolving, so the final wait can tell a new list request apart from the
        // ones the launcher path already made.
        int lists = count("/bussiness/auth/pageList");
        click(settings, "解散企业学院");
        shows(dialogRoot(), "确定要解散吗？");
        click(dialogRoot(), "确定解散");
        sent("/api/bussiness/auth/dissolve", "roomId", "21");
        waitForToast("您解散了该企业学院");
        assertTrue(settings.isFinishing() && hall.isFinishing());
        waitFor(() -> count("/bussiness/auth/pageList") > lists); // my colleges refreshed
    }

    @Test
    public void dissolvingWaitsForConfirmAndASuccessfulAnswer() throws Exception {
        SXYSettingActivity settings = settings(false, 2, 0);
        click(settings, "解散讲堂");
        click(dialogRoot(), "取消");
        assertNull(BackendStandIn.lastRequest("/auth/dissolve"));

        BackendStandIn.answer("/api/college/auth/dissolve", "{\"code\":500,\"message\":\"讲堂还有未结束的课程\"}");
        click(settings, "解散讲堂");
        click(dialogRoot(), "确定解散");
        sent("/api/college/auth/dissolve", "roomId", "11");
        settle();
        assertNull(getTextOfLatestToast());
        assertFalse(settings.isFinishing());

        BackendStandIn.clearAnswers();
        click(settings, "解散讲堂");
        click(dialogRoot(), "确定解散");
        waitForToast("您解散了该讲堂");
        assertTrue(settings.isFinishing());
    }
}
