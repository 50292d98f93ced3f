/*
 * Read-only profile page for a lecture room or business college. The type extra from the launching
 * Intent picks the title and the owner and introduction labels. Every displayed value comes from
 * the RoomInfoBean that SaveLiveData returns for its own stored room type, not from the Intent.
 * The only interaction is the back button, which finishes the activity.
 */
package com.hr.sxzx.setting.v;

import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hr.sxzx.R;
import com.hr.sxzx.live.m.RoomInfoBean;
import com.hr.sxzx.live.p.SaveLiveData;
import com.hr.sxzx.utils.StringUtils;
import com.hr.sxzx.view.CommonTitleView;

public class CourseInfoActivity extends BaseActivity {
    /**
     * 标题
     **/
    private CommonTitleView common_title_view = null;
    /**
     * 课堂图像
     **/
    private SimpleDraweeView sdv_course_img = null;
    /**
     * 课堂名字
     **/
    private TextView tv_course_name = null;
    /**
     * 成员数量
     **/
    private TextView tv_course_no = null;
    /**
     * 课题数量
     **/
    private TextView tv_topic_num = null;
    /**
     * 课程数量
     **/
    private TextView tv_course_num = null;
    /**
     * 堂主/院长
     **/
    private TextView tv_owner = null;
    /**
     * 堂主/院长名字
     **/
    private TextView tv_course_master = null;
    /**
     * 地址
     **/
    private TextView tv_course_address = null;
    /**
     * 课堂介绍内容
     **/
    private TextView tv_introduce_content = null;
    /**
     * 讲堂介绍/学院介绍
     **/
    private TextView tv_introduce = null;
    /**
     * Intent extra that decides the labels; only class_room and biz_college change them.
     */
    private String type = "";

    private SaveLiveData saveLiveData = null;

    @Override
    public int setViewId() {
        return R.layout.activity_course_info;
    }

    @Override
    public void initData() {
        // Views are bound first because getDatas writes into them and setListener attaches to the
        // title view.
        findViewById();
        getDatas();
        setListener();
    }

    private void findViewById() {
        common_title_view = (CommonTitleView) findViewById(R.id.common_title_view);
        sdv_course_img = (SimpleDraweeView) findViewById(R.id.sdv_course_img);
        tv_course_name = (TextView) findViewById(R.id.tv_course_name);
        tv_course_no = (TextView) findViewById(R.id.tv_course_no);
        tv_topic_num = (TextView) findViewById(R.id.tv_topic_num);
        tv_course_num = (TextView) findViewById(R.id.tv_course_num);
        tv_owner = (TextView) findViewById(R.id.tv_owner);
        tv_course_master = (TextView) findViewById(R.id.tv_course_master);
        tv_course_address = (TextView) findViewById(R.id.tv_course_address);
        tv_introduce_content = (TextView) findViewById(R.id.tv_introduce_content);
        tv_introduce = (TextView) findViewById(R.id.tv_introduce);
    }

    private void getDatas() {
        type = StringUtils.getIntentString(getIntent(), "type");
        // Any other type value, including an empty one, skips both branches and leaves the title,
        // owner and introduction texts as the layout defines them.
        if ("class_room".equals(type)) {
            common_title_view.setTitleText("讲堂资料");
            tv_owner.setText("堂主");
            tv_introduce.setText("讲堂介绍");
        } else if ("biz_college".equals(type)) {
            common_title_view.setTitleText("学院资料");
            tv_owner.setText("院长");
            tv_introduce.setText("学院介绍");
        }

        saveLiveData = new SaveLiveData();
        // The room shown is chosen by the room type kept in SaveLiveData, so it can differ from
        // the type extra used for the labels above.
        String roomType = saveLiveData.getRoomType();
        RoomInfoBean roomInfoBean = saveLiveData.getRoomInfoBean(roomType);

        // The bean is dereferenced directly, so SaveLiveData must return a RoomInfoBean for that
        // room type before this screen opens.
        sdv_course_img.setImageURI(roomInfoBean.getImg());
        tv_course_name.setText(roomInfoBean.getRoomName());
        // Counts are concatenated after a fixed label, e.g. a member count of 12 shows as 成员数量：12.
        tv_course_no.setText("成员数量："+roomInfoBean.getMemberNum());
        tv_topic_num.setText("课题数量："+roomInfoBean.getTopicNum());
        tv_course_num.setText("课程数量："+roomInfoBean.getLessonNum());
        tv_course_master.setText(roomInfoBean.getMemberName());
        tv_course_address.setText(roomInfoBean.getAddress());
        tv_introduce_content.setText(roomInfoBean.getRoomDesc());
    }

    private void setListener() {
        common_title_view.setOnCommonTitleListener(new CommonTitleView.OnCommonTitleListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickSearch() {

            }
        });
    }
}
