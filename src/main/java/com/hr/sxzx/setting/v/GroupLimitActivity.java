/*
 * Offers two choices for who may join a group. Tapping either row shows that row's marker and
 * hides the other's. Views are looked up in initView before initListener attaches handlers. Save
 * only shows a toast, so the choice lives solely in the markers' visibility.
 */
package com.hr.sxzx.setting.v;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.lanvetix.engine.base.BaseActivity;

import com.better.appbase.utils.ToastTools;
import com.hr.sxzx.R;
import com.hr.sxzx.view.CommonTitleView;

/***
 * 描述：入群权限
 */
public class GroupLimitActivity extends BaseActivity {
    private CommonTitleView common_title_view = null;
    private RelativeLayout rl_allow_all = null;
    private ImageView iv_allow_all = null;
    private RelativeLayout rl_allow_apply = null;
    private ImageView iv_allow_apply = null;

    @Override
    public int setViewId() {
        return R.layout.activity_group_limit;
    }

    @Override
    public void initData() {
        initView();
        initListener();
    }

    /**
     * Views are looked up by id rather than bound. initListener needs these fields set first, and
     * a missing id would leave a null field that fails there.
     */
    private void initView() {
        common_title_view = (CommonTitleView) GroupLimitActivity.this.findViewById(R.id.common_title_view);
        rl_allow_all = (RelativeLayout) GroupLimitActivity.this.findViewById(R.id.rl_allow_all);
        iv_allow_all = (ImageView) GroupLimitActivity.this.findViewById(R.id.iv_allow_all);
        rl_allow_apply = (RelativeLayout) GroupLimitActivity.this.findViewById(R.id.rl_allow_apply);
        iv_allow_apply = (ImageView) GroupLimitActivity.this.findViewById(R.id.iv_allow_apply);

        common_title_view.setTitleText("设置入群权限");
        common_title_view.setOtherTvText("保存");
    }

    private void initListener() {
        common_title_view.setOnCommonTitleListener(new CommonTitleView.OnCommonTitleListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickSearch() {
                ToastTools.showToast("保存");
            }
        });//标题栏

        // The two rows act as a single choice: each click makes its own marker VISIBLE and the
        // other GONE. No marker state is set at startup, so the layout's defaults decide what
        // shows first.
        rl_allow_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_allow_all.setVisibility(View.VISIBLE);
                iv_allow_apply.setVisibility(View.GONE);
            }
        });

        rl_allow_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_allow_all.setVisibility(View.GONE);
                iv_allow_apply.setVisibility(View.VISIBLE);
            }
        });
    }

}
