/*
 * Base for series detail screens, which supply their TopicDetailBean and set a status view's
 * visibility.
 */
package com.hr.sxzx.live.v;

import com.hr.sxzx.live.m.TopicDetailBean;

abstract public class LiveSeriseDetailActivity extends LiveDetailActivity {
    abstract public TopicDetailBean getTopicDetailBean();

    abstract public void setStatusView(int visible);

}
