/*
 * Covers choosing and creating the topic that a course belongs to, and adding topic labels. The
 * first test starts from hall 11 and creates a priced video topic with a label, title, price and
 * cover. It checks the topic/auth/add fields and the uploaded cover, then picks an existing topic.
 * The second test starts from the audio tab of college 21, where a topic has no price and cannot
 * be submitted without a cover. The third adds a label twice: first against a server refusal, then
 * with the default answer. chooseTopic is shared with GoLiveTest.
 */
package com.hr.sxzx.live.v;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.hr.sxzx.AppTestBase;
import com.hr.sxzx.R;
import com.hr.sxzx.backend.BackendStandIn;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Choosing a topic for a course, creating a topic, its labels. */
public class TopicTest extends AppTestBase {

    @Test
    public void newTopicFromLauncherIsAddedAndChosen() throws Exception {
        Activity hall = LiveFlow.jtHallFromLauncher();
        LiveFlow.tab(hall, 0).findViewById(R.id.bt_create).performClick();
        Activity create = LiveFlow.next(hall);
        create.findViewById(R.id.select_topic).performClick();
        Activity select = LiveFlow.next(create);
        waitFor(() -> texts(select).containsAll(asList("企业财税实务系列", "老板必修的财务课")));
        LiveFlow.sent("topic/auth/topicid", "topicType", "2", "roomId", "11");   // the hall's video series

        LiveFlow.titleButton(select, R.id.common_title_view);   // 新建
        Activity topic = LiveFlow.next(select);
        assertTrue(texts(topic).contains("课题价格（元）"));   // a hall topic has a price
        topic.findViewById(R.id.rl_label_info).performClick();
        Activity labels = LiveFlow.next(topic);
        waitFor(() -> texts(labels).contains("股权激励"));
        // Tapping a label finishes the label list and the topic screen shows it, so unlike the
        // title screen below, no result is passed by hand.
        LiveFlow.clickText(labels.findViewById(R.id.rv_labels), "股权激励");
        assertTrue(labels.isFinishing());
        assertEquals("股权激励", LiveFlow.text(topic, R.id.tv_label_class));

        topic.findViewById(R.id.rl_live_title).performClick();
        Activity title = LiveFlow.next(topic);
        LiveFlow.type(title, R.id.ed_input, "股权设计十二讲");
        LiveFlow.titleButton(title, R.id.common_title_view);
        // The title screen hands back its text as an activity result, which Robolectric does not
        // deliver by itself, so returnResult passes it to the topic screen.
        LiveFlow.returnResult(topic, title);
        LiveFlow.type(topic, R.id.et_cost, "199");
        CreateCourseTest.chooseCover(topic);
        topic.findViewById(R.id.live_create_tv).performClick();
        waitFor(topic::isFinishing);
        // The typed price 199 is sent as 199.0, and labelId 8 is the id sent for the chosen 股权激励.
        Map<String, String> sent = LiveFlow.sent("topic/auth/add", "topicTitle", "股权设计十二讲", "topicType", "2",
                "seriesPrice", "199.0", "labelId", "8", "roomType", "1");
        // The cover is uploaded before the add request, which names it in topicImg; BackendStandIn
        // must hold bytes under that name.
        assertTrue(BackendStandIn.uploaded(sent.get("topicImg")).length > 0);

        // The create screen stayed open beneath the other screens, so an existing topic can be
        // picked on it to check that the choice shows.
        chooseTopic(create, create.findViewById(R.id.select_topic), "老板必修的财务课");
        assertTrue(texts(create.findViewById(R.id.select_topic)).contains("老板必修的财务课"));
    }

    @Test
    public void topicNeedsCoverAndChoiceNeedsATopic() throws Exception {
        Activity hall = LiveFlow.collegeHall();
        LiveFlow.tab(hall, 1);
        hall.findViewById(R.id.audio_live).performClick();
        Activity create = LiveFlow.next(hall);
        create.findViewById(R.id.rl_select_topic).performClick();
        Activity select = LiveFlow.next(create);
        waitFor(() -> texts(select).contains("企业财税实务系列"));
        LiveFlow.sent("topic/auth/topicid", "topicType", "1");   // audio series

        LiveFlow.titleButton(select, R.id.common_title_view);
        Activity topic = LiveFlow.next(select);
        assertFalse(topic.findViewById(R.id.rl_live_model).isShown());   // a college topic has no price
        // Submitting without a cover is refused on the device: the toast shows, and after settling
        // no add request has been recorded.
        topic.findViewById(R.id.live_create_tv).performClick();
        assertEquals("请上传封面图片后，再提交", ShadowToast.getTextOfLatestToast());
        LiveFlow.settle();
        assertNull(BackendStandIn.lastRequest("topic/auth/add"));

        // The select screen is still open beneath the abandoned topic screen, so the row is chosen
        // there.
        LiveFlow.clickRow(select.findViewById(R.id.list_video), "企业财税实务系列", R.id.ll_topic_item);
        select.findViewById(R.id.live_select_topic).performClick();
        assertEquals("企业财税实务系列", LiveFlow.text(create, R.id.tv_topic_name));
        // The price shows the number 199.0 with 元 after it.
        assertEquals("199.0元", LiveFlow.text(create, R.id.tv_topic_price));
    }

    @Test
    public void newLabelIsAddedWithFormToken() throws Exception {
        LiveFlow.launcher();
        Activity labels = LiveFlow.open(TopicLabelsActivity.class);
        waitFor(() -> texts(labels).contains("财务管理"));
        labels.findViewById(R.id.tv_add_label).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // This answer makes the first save fail with the server's message; the labels screen stays
        // open and the same dialog is used again.
        BackendStandIn.answer("/api_v2/account/formToken/addTopicLabel", "{\"status\":\"fail\",\"message\":\"标签已存在\"}");
        ((android.widget.EditText) dialog.findViewById(R.id.et_title)).setText("财务管理");
        dialog.findViewById(R.id.tv_save).performClick();
        waitFor(() -> "标签已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(labels.isFinishing());

        // Dropping the failing answer lets the next save get the default answer, which succeeds
        // and closes the labels screen.
        BackendStandIn.clearAnswers();
        ((android.widget.EditText) dialog.findViewById(R.id.et_title)).setText("税务筹划");
        dialog.findViewById(R.id.tv_save).performClick();
        waitFor(labels::isFinishing);
        assertEquals("添加标签成功", ShadowToast.getTextOfLatestToast());
        // The second save sends the resubmitToken together with the label name.
        LiveFlow.sent("addTopicLabel", "name", "税务筹划", "resubmitToken", "6f1c2a9e4b7d4e21a0c3");
    }

    /** From a create screen: 选择课题 → the topic's row → 确定. */
    static void chooseTopic(Activity create, View opener, String name) throws Exception {
        opener.performClick();
        Activity select = LiveFlow.next(create);
        waitFor(() -> texts(select).contains(name));
        LiveFlow.clickRow(select.findViewById(R.id.list_video), name, R.id.ll_topic_item);
        select.findViewById(R.id.live_select_topic).performClick();
        // 确定 finishes the select screen and hands the choice back to the create screen.
        assertTrue(select.isFinishing());
    }
}
