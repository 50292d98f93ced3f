/*
 * Shows the enterprise-college usage agreement page in a web view. initData sets the title, loads
 * a fixed address and wires the back button to finish the screen.
 */
package com.hr.sxzx.setting.v;

import butterknife.Bind;

import cn.lanvetix.engine.base.BaseActivity;

import com.hr.sxzx.R;
import com.hr.sxzx.view.CommonTitleView;
import com.tencent.smtt.sdk.WebView;

/**
 * 企业学院:用户协议
 *
 */
public class SxyLicenseActivity extends BaseActivity {
    
    private WebView webView;
    /**
     * Filled by ButterKnife through SxyLicenseActivity$$ViewBinder, so it must be bound before
     * initData uses it.
     */
    @Bind(R.id.common_title_view)
    CommonTitleView commonTitleView;
    /**
     * A fixed page address. It is not taken from the intent, so both license links that open this
     * screen show the same page.
     */
    private String urlString = "http://www.license-site.example/sxzx/src/protocol/bussProtocol.html";


    @Override
    public int setViewId() {
        return R.layout.activity_user_license;
    }

    @Override
    public void initData() {

        // This view is looked up by hand instead of through the binder.
        webView = (WebView) findViewById(R.id.web_view);
        commonTitleView.setTitleText("企业许可协议");
        webView.loadUrl(urlString);

        initListener();
    }

    private void initListener() {

        commonTitleView.setOnCommonTitleListener(new CommonTitleView.OnCommonTitleListener() {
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
