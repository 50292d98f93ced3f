package com.hr.sxzx.myabout.v;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hr.sxzx.AppTestBase;
import com.hr.sxzx.R;
import com.hr.sxzx.backend.BackendStandIn;
import com.hr.sxzx.view.CommonTitleView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

import static com.hr.sxzx.myabout.v.MyTabSteps.clickThrough;
import static com.hr.sxzx.myabout.v.MyTabSteps.open;
import static com.hr.sxzx.myabout.v.MyTabSteps.openMyTab;
import static com.hr.sxzx.myabout.v.MyTabSteps.settle;
import static com.hr.sxzx.myabout.v.MyTabSteps.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Personal data, its edit screen and the personal page. */
public class PersonalDataActivityTest extends AppTestBase {

    @Test
    public void editNameAndSexThenSave() throws Exception {
        signIn();
        Activity home = openMyTab();
        Activity data = clickThrough(home, R.id.rl_personal_data);
        assertTrue(texts(data).containsAll(Arrays.asList("个人资料", "张明远", "学无止境", "产品总监")));

        data.findViewById(R.id.rl_name).performClick();
        ShadowActivity.IntentForResult request = shadowOf(data).getNextStartedActivityForResult();
        Activity edit = open(request.intent);
        assertTrue(texts(edit).containsAll(Arrays.asList("编辑姓名", "3", "/6")));
        ((EditText) edit.findViewById(R.id.et_content)).setText("张远航");
        save(edit);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        shadowOf(data).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        assertTrue(texts(data).contains("张远航"));

        data.findViewById(R.id.tv_sex_female).performClick();
        BackendStandIn.clearRequests();
        save(data);
        waitFor(() -> data.isFinishing());
        Map<String, String> sent = BackendStandIn.lastRequest("auth/account/update").fields;
        assertEquals("[张远航, 0, 1001, 产品总监]", Arrays.asList(sent.get("memberName"), sent.get("sex"),
                sent.get("roomId"), sent.get("title")).toString());
        assertEquals("修改个人资料成功", ShadowToast.getTextOfLatestToast());
        // the My tab reloads the account
        waitFor(() -> BackendStandIn.lastRequest("auth/account/info") != null);
    }

    @Test
    public void editFieldChecks() throws Exception {
        Activity name = edit("0", "编辑姓名", "张明远");
        save(name);
        assertEquals("请输入昵称或者需要更改昵称信息", ShadowToast.getTextOfLatestToast());
        EditText field = (EditText) name.findViewById(R.id.et_content);
        field.setText("一二三四五六七八");
        assertEquals("一二三四五六", field.getText().toString());
        assertEquals("6", ((TextView) name.findViewById(R.id.tv_num)).getText().toString());
        field.setText("   ");
        save(name);
        assertEquals("请输入昵称或者需要更改昵称信息", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(name).getResultIntent());

        String[][] limits = {{"1", "/20", "20"}, {"2", "/160", "160"}, {"5", "/120", "120"}};
        for (String[] l : limits) {
            Activity other = edit(l[0], "编辑", "");
            assertTrue(texts(other).contains(l[1]));
            EditText text = (EditText) other.findViewById(R.id.et_content);
            text.setText(new String(new char[200]).replace('\0', '学'));
            assertEquals(l[2], String.valueOf(text.length()));
        }

        // personal data refuses to save without a name
        signIn();
        BackendStandIn.answer("/api/auth/account/info", "{\"code\":0,\"obj\":{\"id\":1001,\"name\":\"\"}}");
        Activity data = open(new Intent(RuntimeEnvironment.getApplication(), PersonalDataActivity.class));
        save(data);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertNull(BackendStandIn.lastRequest("auth/account/update"));
    }

    @Test
    public void personalPageOfSelfAndFollowingSomeoneElse() throws Exception {
        signIn();
        Activity home = openMyTab();
        new com.hr.sxzx.login.p.PLiveGetData().saveUserInfo((cn.lanvetix.engine.base.BaseActivity) home);
        settle();
        Activity page = clickThrough(home, R.id.iv_my_head);
        assertTrue(texts(page).containsAll(Arrays.asList("张明远", "互联网|产品设计", "128人关注WO",
                "座右铭：学无止境", "个人简介：十年互联网产品经验", "李晓", "产品方法论.pdf")));
        assertEquals(View.INVISIBLE, page.findViewById(R.id.peole_follow).getVisibility());
        assertEquals(PersonalDataActivity.class.getName(),
                clickThrough(page, R.id.peole_edit_share).getComponentName().getClassName());

        Activity other = open(new Intent(home, PersonalDetalActivity.class).putExtra("accId", "1002"));
        assertTrue(texts(other).containsAll(Arrays.asList("王思远", "金融", "56人关注TA", "座右铭：暂无")));
        other.findViewById(R.id.peole_follow).performClick();
        waitFor(() -> BackendStandIn.lastRequest("auth/follow/add") != null);
        assertEquals("1002", BackendStandIn.lastRequest("auth/follow/add").fields.get("accId"));
        settle();
        assertTrue(texts(other).contains("129人关注TA"));
    }

    @Test
    public void endorsementRankAndMyInvitations() throws Exception {
        signIn();
        Activity rank = clickThrough(openMyTab(), R.id.ll_my_golden);
        assertTrue(texts(rank).containsAll(Arrays.asList("我是张明远我为师兄在线代言", "3", "已邀请2人", "王思远", "赵一鸣")));
        Activity mine = clickThrough(rank, R.id.ll_my_rank);
        assertTrue(texts(mine).containsAll(Arrays.asList("我的代言", "陈小北", "刘一帆")));
        assertEquals("501", BackendStandIn.lastRequest("queryByRecommendID").fields.get("accId"));
        mine.findViewById(R.id.tv_college).performClick();
        settle();
        assertTrue(texts(mine).contains("创业者商学院"));

        // nobody invited yet: no list to open
        BackendStandIn.answer("/api/auth/account/learningRank",
                "{\"code\":0,\"obj\":[{\"recommendId\":501,\"ranking\":90,\"memberName\":\"张明远\",\"recmdCount\":0}]}");
        Activity none = open(new Intent(rank, RepresentActivity.class));
        none.findViewById(R.id.ll_my_rank).performClick();
        assertEquals("你还未邀请过任何人", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(none).getNextStartedActivity());

        // the golden name screen (nothing in the app opens it) lists its prepared types
        Activity golden = open(new Intent(rank, GoldenNameActivity.class));
        assertEquals(5, ((RecyclerView) golden.findViewById(R.id.rv_type)).getAdapter().getItemCount());
    }

    private static Activity edit(String which, String title, String value) throws InterruptedException {
        return open(new Intent(RuntimeEnvironment.getApplication(), EditActivity.class)
                .putExtra("editactivity", which).putExtra("activity_title", title).putExtra("formActivityName", value));
    }

    private static void save(Activity activity) {
        ((CommonTitleView) activity.findViewById(R.id.common_title_view)).getRightView().performClick();
    }
}
