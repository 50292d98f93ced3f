/*
 * Shows a web page passed in the intent, under a title bar whose right icon shares that page.
 * initData reads the "imageUrl" and "skipUrl" extras and turns the search icon into a share icon.
 * It then sets up the WebView and the title-bar callbacks; the share click sends skipUrl and
 * imageUrl through WXPayManager. The bar text follows each loaded page's title.
 */
package com.hr.sxzx.caijing.v;

import android.view.View;

import butterknife.Bind;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.utils.LogUtils;

import com.hr.sxzx.R;
import com.hr.sxzx.live.p.WXPayManager;
import com.hr.sxzx.utils.StringUtils;
import com.hr.sxzx.view.CommonTitleView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class BusinessAdActivity extends BaseActivity {

    @Bind(R.id.common_title_view)
    CommonTitleView commonTitleView;
    private WebView webView=null;
    /**
     * These stay empty strings until initData reads the intent extras.
     */
    private String imageUrl="";
    private String skipUrl="";
    private WXPayManager wxPayManager=null;

    @Override
    public int setViewId() {
        return R.layout.activity_business_ad;
    }

    @Override
    public void initData() {
        // Must run before initWebView, which uses webView with no null check.
        webView=(WebView) findViewById(R.id.web_view);

        imageUrl=StringUtils.getIntentString(getIntent(),"imageUrl");
        skipUrl=StringUtils.getIntentString(getIntent(),"skipUrl");
        LogUtils.d("imageUrl: "+imageUrl+" skipUrl: "+skipUrl);

        commonTitleView.setSearchVisible(View.VISIBLE);
        commonTitleView.setSearchIvResource(R.drawable.live_share);

        // Created before initListener so that the share click always finds a manager.
        wxPayManager=new WXPayManager(this);
        initWebView();
        initListener();
    }

    private void initWebView() {
        webView.loadUrl(skipUrl);
        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A page that reports no title keeps the previous bar text.
                if (title != null)
                    commonTitleView.setTitleText(title);
            }
        });
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                webView.loadUrl(url);
                return true;
            }
        });
    }

    private void initListener() {
        commonTitleView.setOnCommonTitleListener(new CommonTitleView.OnCommonTitleListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickSearch() {
                wxPayManager.shareGetUrl(skipUrl,imageUrl,"","");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView's resources once the activity is torn down.
        super.onDestroy();
        webView.destroy();
    }
}
