package com.hr.sxzx.homepage.v;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Bind;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.utils.LogUtils;

import com.hr.sxzx.R;
import com.hr.sxzx.dialog.DialDialog;
import com.hr.sxzx.live.p.WXPayManager;
import com.hr.sxzx.login.p.SaveUserLogin;
import com.hr.sxzx.utils.StringUtils;
import com.hr.sxzx.view.CommonTitleView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * banner 的h5
 */

public class BannerH5Activity extends BaseActivity{

    @Bind(R.id.common_title_view)
    CommonTitleView commonTitleView;
    @Bind(R.id.progress_bar)
    ProgressBar progressBar;

    private WebView webView;
    private String url = "";
    private String title = "";
    private String img="";

    private SaveUserLogin saveUserLogin = new SaveUserLogin();
    private WXPayManager wxPayManager=null;

    @Override
    public int setViewId() {
        return R.layout.activity_banner_h5;
    }

    @Override
    public void initData() {
        url = StringUtils.getIntentString(getIntent(), "url");
        title = StringUtils.getIntentString(getIntent(), "title");
        img = StringUtils.getIntentString(getIntent(), "img");
        webView = (WebView) findViewById(R.id.web_view);
        commonTitleView.setTitleText(title);
        commonTitleView.setSearchVisible(View.VISIBLE);
        commonTitleView.setSearchIvResource(R.drawable.live_share);
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.d("url: " + url);
                if ("http://www.baidu.com/".equals(url)) {
                    if (!saveUserLogin.isLogin()) {
                        saveUserLogin.gotoLogin(BannerH5Activity.this);
                    } else {
                        Intent intent = new Intent(BannerH5Activity.this, CreateRoomActivity.class);
                        intent.putExtra("roomType", "2");
                        startActivity(intent);
                        overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                    }
                }
                if (url.contains("tel:")) {
                    String telString = url.substring(url.indexOf(":") + 1, url.length());
                    LogUtils.d("telString", telString);
                    DialDialog dialDialog = new DialDialog(BannerH5Activity.this);
                    dialDialog.setTitle(telString);
                    dialDialog.show();
                }
                return "http://www.baidu.com/".equals(url) || url.contains("tel:");


            }
        });

        webView.getSettings().setJavaScriptEnabled(true);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });
        wxPayManager = new WXPayManager(this);

        initListener();
    }

    private void initListener() {
        commonTitleView.setOnCommonTitleListener(new CommonTitleView.OnCommonTitleListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickSearch() {//click share icon

                if (saveUserLogin.isLogin()) {
                    String temListUrl = url;
                    if(url.contains(".html")){
                        temListUrl = url.replace(".html", "Web.html");
                    }
                    wxPayManager.shareRecommendIdUrl(temListUrl + "?", img, title, "");
                } else {
                    saveUserLogin.gotoLogin(BannerH5Activity.this);
                }

            }
        });
    }
}
