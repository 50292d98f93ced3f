/*
 * Opens the bought courses of classroom 12 through mClassroomId, checks that the list is asked
 * with roomId 12, and clicks the first row. That row opens series 53 with watch_type
 * bought_lesson, and the series page shows its buy-all text.
 */
package com.hr.sxzx.courselib.v;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.hr.sxzx.FinanceLibTestBase;
import com.hr.sxzx.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** 已购课程 of a college (the hall menu's 已购课程 item sends mClassroomId). */
public class BoughtCourseTest extends FinanceLibTestBase {

    @Test
    public void boughtSeriesOpensInBoughtMode() throws Exception {
        Activity bought = open(BoughtCourseActivity.class, new Intent().putExtra("mClassroomId", 12));
        until(bought, "32人已购");
        assertEquals("12", sent("/lesson/auth/hasTopicList", "roomId"));
        ListView list = (ListView) bought.findViewById(R.id.lv_bought);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity series = follow(bought, SeriesDetailActivity.class);
        until(series, "购买全部课程");
        assertEquals("53", sent("/topic/auth/seriesleTopicInfo", "topicId"));
        assertEquals("bought_lesson", series.getIntent().getStringExtra("watch_type"));
    }
}
