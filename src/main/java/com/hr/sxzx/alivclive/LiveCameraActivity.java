/*
 * Screen for camera live streaming that only shows a title and a close button. Callers fill a
 * RequestBuilder and pass it to startActivity, which copies its fields into Intent extras.
 * initData reads the course type and lesson id back to compose the title, and tapping close
 * finishes the activity.
 */
package com.hr.sxzx.alivclive;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;

import com.hr.sxzx.R;

/**
 * 摄像头直播推流页面；推流服务不可用，只显示提示
 */
public class LiveCameraActivity extends BaseActivity {

    private static final String KEY_RTMP_URL = "rtmp_url";
    private static final String KEY_COURSE_TYPE = "course_type";//1 视频单品，2 视频系列课
    private static final String KEY_TOPIC_ID = "topic_id";
    private static final String KEY_LEN_ID = "len_id";

    /**
     * Each builder field becomes an extra under its matching key; int fields never set go in as 0
     * and an unset URL as null.
     */
    public static void startActivity(Context context, RequestBuilder builder) {
        Intent intent = new Intent(context, LiveCameraActivity.class);
        intent.putExtra(KEY_RTMP_URL, builder.rtmpUrl);
        intent.putExtra(KEY_COURSE_TYPE, builder.courseType);
        intent.putExtra(KEY_TOPIC_ID, builder.topicId);
        intent.putExtra(KEY_LEN_ID, builder.lenId);
        context.startActivity(intent);
    }

    @Override
    public int setViewId() {
        return R.layout.activity_live_camera;
    }

    @Override
    public void initData() {
        TextView tv_live_title = (TextView) findViewById(R.id.tv_live_title);
        // Defaults to 1 when the extra is missing; any value other than 2 is shown as a single
        // video course.
        int courseType = getIntent().getIntExtra(KEY_COURSE_TYPE, 1);
        // Example: course type 2 and len id 15 produce 视频系列课直播（课程 15）.
        tv_live_title.setText((courseType == 2 ? "视频系列课直播" : "视频单品直播")
                + "（课程 " + getIntent().getIntExtra(KEY_LEN_ID, 0) + "）");
        findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 推流参数
     */
    public static class RequestBuilder {
        /**
         * Fluent parameter holder: each setter returns the same instance so calls can chain, and
         * startActivity reads the private fields directly.
         */
        private String rtmpUrl;
        private int courseType;
        private int topicId;
        private int lenId;

        public RequestBuilder rtmpUrl(String rtmpUrl) {
            this.rtmpUrl = rtmpUrl;
            return this;
        }

        public RequestBuilder mCourseType(int courseType) {
            this.courseType = courseType;
            return this;
        }

        public RequestBuilder topicId(int topicId) {
            this.topicId = topicId;
            return this;
        }

        public RequestBuilder lenId(int lenId) {
            this.lenId = lenId;
            return this;
        }
    }
}
