/*
 * Shows the certification intro screen for a room. It reads roomId and "statue" from the launching
 * intent. When the confirm button is tapped, it passes both values unchanged to
 * UploadInfoActivity.
 */
package com.hr.sxzx.setting.v;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;

import com.hr.sxzx.R;
import com.hr.sxzx.utils.StringUtils;
import com.hr.sxzx.view.CommonTitleView;

public class SXYConfirmActivity extends BaseActivity {

    private CommonTitleView  common_title_view = null;
    private TextView         confirm_now = null;

    /**
     * Comes from the "roomId" extra through StringUtils.getIntentInt. It is only forwarded, never
     * used here.
     */
    private int     roomId = 0;
    /**
     * The status label from the caller, such as "sxy_confirming" from SXYSettingActivity. It is
     * passed on as is so the upload screen knows which flow it is in.
     */
    private String  statue = "";

    @Override
    public int setViewId() {
        return R.layout.activity_sxy_confirm;
    }

    @Override
    public void initData() {
        common_title_view = (CommonTitleView) findViewById(R.id.common_title_view);
        confirm_now = (TextView) findViewById(R.id.confirm_now);

        common_title_view.setTitleText("商学院认证");
        roomId = StringUtils.getIntentInt(getIntent(), "roomId");
        statue = StringUtils.getIntentString(getIntent(), "statue");

        // Registered after the extras are read, so the click handler sends the received values
        // rather than the field defaults.
        setListener();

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

        confirm_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SXYConfirmActivity.this, UploadInfoActivity.class);
                intent.putExtra("roomId", roomId);
                intent.putExtra("statue", statue);
                startActivity(intent);
                // Every forward navigation in this package uses this same enter and exit animation
                // pair.
                overridePendingTransition(R.anim.activity_in_from_left,R.anim.activity_out_from_right);
            }
        });

    }
}
