/*
 * Displays one image whose URI arrives as the "posterImg" Intent extra, under the fixed title
 * "专家介绍", with a back button that closes the screen.
 */
package com.hr.sxzx.courselib.v;

import cn.lanvetix.engine.base.BaseActivity;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hr.sxzx.R;
import com.hr.sxzx.utils.StringUtils;
import com.hr.sxzx.view.CommonTitleView;

/**
 * 专家介绍
 */
public class LessonCoverActivity extends BaseActivity {

    private CommonTitleView common_title_view = null;
    private SimpleDraweeView sdv_image = null;
    private String posterImg = "";

    @Override
    public int setViewId() {
        return R.layout.activity_lesson_cover;
    }

    @Override
    public void initData() {

        common_title_view = (CommonTitleView) findViewById(R.id.common_title_view);
        sdv_image = (SimpleDraweeView) findViewById(R.id.sdv_image);

        common_title_view.setTitleText("专家介绍");

        // The extra is read once, when the activity starts, and its string is passed unchanged to
        // the drawee view as the image URI.
        posterImg = StringUtils.getIntentString(getIntent(), "posterImg");
        sdv_image.setImageURI(posterImg);

        initListener();
    }
    /**
     * 标题栏的监听
     */
    private void initListener() {
        // 标题栏的点击事件
        common_title_view.setOnCommonTitleListener(new CommonTitleView.OnCommonTitleListener() {
            @Override
            public void clickSearch() {
            }
            @Override
            public void clickBack() {
                finish();
            }
        });
    }
}
