/*
 * Shows the user license agreement in a Tencent X5 WebView that loads one fixed page address.
 * initData sets the title, loads the page and attaches the title listener, and back simply closes
 * the screen.
 */
package com.hr.sxzx.login.v;

import butterknife.Bind;

import cn.lanvetix.engine.base.BaseActivity;

import com.hr.sxzx.R;
import com.hr.sxzx.view.CommonTitleView;
import com.tencent.smtt.sdk.WebView;

/**
 * 用户许可协议
 */



public class UserLicenseActivity extends BaseActivity {

    @Bind(R.id.common_title_view)
    CommonTitleView commonTitleView;
    private WebView webView;
    private String urlString = "http://www.license-site.example/app/src/protocol/protocol.html";

    @Override
    public int setViewId() {
        return R.layout.activity_user_license;
    }

    @Override
    public void initData() {

        // The WebView is looked up by hand rather than through @Bind, so only commonTitleView is
        // covered by the generated binder.
        webView = (WebView) findViewById(R.id.web_view);
        commonTitleView.setTitleText("用户许可协议");

        //加载需要显示的网页
        webView.loadUrl(urlString);
        initListener();

    }

    private void initListener() {
        // clickBack only finishes this screen, and clickSearch does nothing.
        commonTitleView.setOnCommonTitleListener(new CommonTitleView.OnCommonTitleListener() {
            @Override
            public void clickBack() {
                UserLicenseActivity.this.finish();

            }

	    @Override
	    public void clickSearch() {

	    }
	});
    }
}
