/*
 * Shows a page in the smtt WebView, taking the url and title from Intent extras. initData sets up
 * the views, the settings, both clients and the title bar listener, then loads the url once. A
 * non-empty page title replaces the extra title. tel and smsto links open the dialer or the SMS
 * screen, and back navigation walks the page history before finishing. Each instance registers
 * with WebViewHelper; on destroy the last one removes all cookies, while any other calls
 * emptyCookies.
 */
package cn.lanvetix.engine.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import cn.lanvetix.engine.utils.WebViewHelper;

import com.hr.sxzx.R;
import com.hr.sxzx.view.CommonTitleView;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class BaseWebViewActivity extends BaseActivity {

    private CommonTitleView commonTitleView;
    private ProgressBar progress_bar;
    private WebView mWebView;
    private String url;
    private String title;
    /**
     * true until the first onResume, so onResume skips setCookies that first time, since initView
     * has just run it, and runs it on every later resume.
     */
    private boolean mFirstRun = true;

    @Override
    public int setViewId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initData() {
        initView();
        initListener();
    }

    private void initView() {

        Intent data = getIntent();
        // Either extra may be missing; only the title shown in the bar is replaced later, by
        // onReceivedTitle.
        url = data.getStringExtra("url");
        title = data.getStringExtra("title");

        commonTitleView = findViewById(R.id.common_title_view);
        mWebView = findViewById(R.id.web_view);
        progress_bar = findViewById(R.id.progress_bar);

        // Registers this WebView with WebViewHelper; onDestroy pairs it with onRemoveWebView
        // before reading getCurrentWebViewCount.
        WebViewHelper.onAddWebView();

        commonTitleView.setTitleText(title);
        setCookies();

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setDomStorageEnabled(true);
        settings.setBlockNetworkImage(false);
        // LOAD_NO_CACHE sends each load to the network rather than the cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDefaultTextEncodingName("UTF-8");

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String urlStr) {
                // Returning true stops the WebView from loading the URL itself; false lets it load
                // as usual.
                return interceptUrlLoading(urlStr);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The bar is shown when a page starts and hidden when it finishes;
                // onProgressChanged does not update it.
                progress_bar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progress_bar.setVisibility(View.GONE);
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int progress) {

            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Empty page titles are ignored, so the title from the Intent extra stays.
                if (!TextUtils.isEmpty(title)) {
                    commonTitleView.setTitleText(title);
                }
            }
        });

        mWebView.loadUrl(url);
    }

    private void initListener() {
        commonTitleView.setOnCommonTitleListener(new CommonTitleView.OnCommonTitleListener() {
            @Override
            public void clickSearch() {

            }

            @Override
            public void clickBack() {
                // Matches onKeyDown: back goes through the page history first and finishes only
                // when there is none.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    private boolean interceptUrlLoading(String urlStr) {
        boolean handled = true;
        Uri uri = Uri.parse(urlStr);
        String scheme = uri.getScheme();
        if (!TextUtils.isEmpty(scheme)) {
            if ("tel".equalsIgnoreCase(scheme)) {
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                startActivity(intent);
            } else if ("smsto".equalsIgnoreCase(scheme)) {
                Intent intentSMS = new Intent(Intent.ACTION_SENDTO, uri);
                startActivity(intentSMS);
            } else {
                handled = false;
            }
        }
        return handled;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!mFirstRun) {
            setCookies();
        }
        mFirstRun = false;
    }

    private void setCookies() {
        setOrEmptyCookies(false);
    }

    private void emptyCookies() {
        setOrEmptyCookies(true);
    }

    private void setCookieInternal(CookieManager cookieManager, String url, String key,
                                   String value, boolean empty) {
        // An empty value, or empty set to true, writes key= with no value. Otherwise the value is
        // URL-encoded as UTF-8, so "a b" is stored as a+b. Path=/ applies the cookie to the whole
        // site of url.
        if (empty || TextUtils.isEmpty(value)) {
            cookieManager.setCookie(url, key + "=;Path=/");
        } else {
            try {
                cookieManager.setCookie(url,
                        key + "=" + URLEncoder.encode(value, "UTF-8") + ";Path=/");
            } catch (UnsupportedEncodingException e) {
                // Every Java platform must support UTF-8, so this branch is not expected to run.
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts cookie syncing, turns on cookie acceptance and flushes. setCookies and emptyCookies
     * both arrive here, and the same steps run for either value of setEmpty.
     */
    private void setOrEmptyCookies(boolean setEmpty) {
        // syncCookie to WebView
        CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(this);
        cookieSyncManager.startSync();
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        CookieSyncManager.getInstance().sync();
    }

    private void removeCookies() {
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        // removeAllCookie clears every cookie in the shared manager, not only this page's.
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Uses up the back key while the history allows going back; otherwise the default handling
        // runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // Blanks the content and clears the history, then detaches the WebView from its parent
            // before destroy(). The field is set to null afterwards.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();

            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        WebViewHelper.onRemoveWebView();
        // A count of 0 means no other WebView is registered, so all cookies are removed. Otherwise
        // emptyCookies runs and removeAllCookie does not, so the cookie store stays for the other
        // open pages.
        if (WebViewHelper.getCurrentWebViewCount() == 0) {
            removeCookies();
        } else {
            emptyCookies();
        }
    }
}
