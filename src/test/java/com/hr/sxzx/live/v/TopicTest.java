package com.hr.sxzx.live.v;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.hr.sxzx.AppTestBase;
import com.hr.sxzx.R;
import com.hr.sxzx.backend.BackendStandIn;
import com.hr.sxzx.view.CommonTitleView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 17: choosing a topic for a course, creating a topic, its labels. */
public class TopicTest extends AppTestBase {

    @Test
    public void newTopicFromLauncherIsAddedAndChosen() throws Exception {
        Activity hall = LiveFlow.jtHallFromLauncher();
        LiveFlow.tab(hall, 0).findViewById(R.id.bt_create).performClick();
        Activity create = LiveFlow.next(hall);
        create.findViewById(R.id.select_topic).performClick();
        Activity select = LiveFlow.next(create);
        waitFor(() -> texts(select).containsAll(Arrays.asList("企业财税实务系列", "老板必修的财务课")));
        Map<String, String> asked = BackendStandIn.lastRequest("topic/auth/topicid").fields;
        assertEquals("2", asked.get("topicType"));   // video series
        assertEquals("11", asked.get("roomId"));

        ((CommonTitleView) select.findViewById(R.id.common_title_view)).getRightView().performClick();   // 新建
        Activity topic = LiveFlow.next(select);
        assertTrue(texts(topic).contains("课题价格（元）"));   // a hall topic has a price
        topic.findViewById(R.id.rl_label_info).performClick();
        Activity labels = LiveFlow.next(topic);
        waitFor(() -> texts(labels).contains("股权激励"));
        LiveFlow.clickText(labels.findViewById(R.id.rv_labels), "股权激励");
        assertTrue(labels.isFinishing());
        assertEquals("股权激励", ((TextView) topic.findViewById(R.id.tv_label_class)).getText().toString());

        topic.findViewById(R.id.rl_live_title).performClick();
        Activity title = LiveFlow.next(topic);
        ((EditText) title.findViewById(R.id.ed_input)).setText("股权设计十二讲");
        ((CommonTitleView) title.findViewById(R.id.common_title_view)).getRightView().performClick();
        LiveFlow.returnResult(topic, title);
        ((EditText) topic.findViewById(R.id.et_cost)).setText("199");
        CreateCourseTest.chooseCover(topic);
        topic.findViewById(R.id.live_create_tv).performClick();
        waitFor(topic::isFinishing);
        Map<String, String> sent = BackendStandIn.lastRequest("topic/auth/add").fields;
        assertEquals("股权设计十二讲", sent.get("topicTitle"));
        assertEquals("2", sent.get("topicType"));
        assertEquals("199.0", sent.get("seriesPrice"));
        assertEquals("8", sent.get("labelId"));
        assertEquals("1", sent.get("roomType"));
        assertTrue(BackendStandIn.uploaded(sent.get("topicImg")).length > 0);
        waitFor(() -> BackendStandIn.requests().stream().filter(r -> r.path.endsWith("topic/auth/topicid")).count() >= 2);

        LiveFlow.clickRow((ViewGroup) select.findViewById(R.id.list_video), "老板必修的财务课", R.id.ll_topic_item);
        select.findViewById(R.id.live_select_topic).performClick();
        assertTrue(select.isFinishing());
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
        assertEquals("1", BackendStandIn.lastRequest("topic/auth/topicid").fields.get("topicType"));   // audio series
        select.findViewById(R.id.live_select_topic).performClick();
        assertFalse(select.isFinishing());   // nothing chosen yet

        ((CommonTitleView) select.findViewById(R.id.common_title_view)).getRightView().performClick();
        Activity topic = LiveFlow.next(select);
        assertFalse(topic.findViewById(R.id.rl_live_model).isShown());   // a college topic has no price
        topic.findViewById(R.id.live_create_tv).performClick();
        assertEquals("请上传封面图片后，再提交", ShadowToast.getTextOfLatestToast());
        LiveFlow.settle();
        assertNull(BackendStandIn.lastRequest("topic/auth/add"));

        LiveFlow.clickRow((ViewGroup) select.findViewById(R.id.list_video), "企业财税实务系列", R.id.ll_topic_item);
        select.findViewById(R.id.live_select_topic).performClick();
        assertEquals("企业财税实务系列", ((TextView) create.findViewById(R.id.tv_topic_name)).getText().toString());
        assertEquals("199.0元", ((TextView) create.findViewById(R.id.tv_topic_price)).getText().toString());
    }

    @Test
    public void newLabelIsAddedWithFormToken() throws Exception {
        LiveFlow.launcher();
        Activity labels = LiveFlow.open(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                TopicLabelsActivity.class).putExtra("labelId", 7));
        waitFor(() -> texts(labels).contains("财务管理"));
        labels.findViewById(R.id.tv_add_label).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();

        BackendStandIn.answer("/api_v2/account/formToken/addTopicLabel", "{\"status\":\"fail\",\"message\":\"标签已存在\"}");
        ((EditText) dialog.findViewById(R.id.et_title)).setText("财务管理");
        dialog.findViewById(R.id.tv_save).performClick();
        waitFor(() -> "标签已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(labels.isFinishing());

        BackendStandIn.clearAnswers();
        ((EditText) dialog.findViewById(R.id.et_title)).setText("税务筹划");
        dialog.findViewById(R.id.tv_save).performClick();
        waitFor(labels::isFinishing);
        assertEquals("添加标签成功", ShadowToast.getTextOfLatestToast());
        Map<String, String> sent = BackendStandIn.lastRequest("addTopicLabel").fields;
        assertEquals("税务筹划", sent.get("name"));
        assertEquals("6f1c2a9e4b7d4e21a0c3", sent.get("resubmitToken"));
    }
}
