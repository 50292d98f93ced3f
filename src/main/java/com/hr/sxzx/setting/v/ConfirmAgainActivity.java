/*
 * Status screen for a room's authentication that lets the user start authentication again.
 * initData reads roomId from the launching Intent and wires the title bar's back button and the
 * retry text. The retry click opens SXYConfirmActivity with that roomId and the statue extra set
 * to sxy_confirming.
 */
package com.hr.sxzx.setting.v;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;

import com.hr.sxzx.R;
import com.hr.sxzx.utils.StringUtils;
import com.hr.sxzx.view.CommonTitleView;

public class ConfirmAgainActivity extends BaseActivity {

    private CommonTitleView common_title_view = null;
    private TextView tv_comfirm_again = null;
    private int roomId = 0;

    @Override
    public int setViewId() {
        return R.layout.activity_confirm_again;
    }

    @Override
    public void initData() {
        common_title_view = (CommonTitleView) findViewById(R.id.common_title_view);
        common_title_view.setTitleText("认证状态");
        tv_comfirm_again = (TextView) findViewById(R.id.tv_comfirm_again);
        // Read before initListener so the click handler forwards the room id this screen was
        // opened with.
        roomId = StringUtils.getIntentInt(getIntent(), "roomId");
        initListener();
    }

    private void initListener() {
        common_title_view.setOnCommonTitleListener(new CommonTitleView.OnCommonTitleListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickSearch() {

            }
        });

        /**点击了重新认证*/
        tv_comfirm_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ConfirmAgainActivity.this, SXYConfirmActivity.class);
                intent.putExtra("roomId", roomId);
                intent.putExtra("statue", "sxy_confirming");
                startActivity(intent);
                // Called right after startActivity so these animations replace the default
                // transition of that launch.
                overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });
    }
}
