/*
 * Static about page: it sets the shared title bar's text and closes the activity when the back
 * action fires. It then shows the installed app's version name, read from the package manager and
 * prefixed with "V ". A failed package lookup only prints the stack trace and leaves the version
 * label with its layout text.
 */
package com.hr.sxzx.myabout.v;

import android.content.pm.PackageManager;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;

import com.hr.sxzx.R;
import com.hr.sxzx.view.CommonTitleView;

/**
 * description：关于师兄在线
 */

public class AboutSxzxActivity extends BaseActivity {
    private CommonTitleView common_title_view = null;
    private TextView tv_version = null;
    @Override
    public int setViewId() {
        return R.layout.activity_about_sxzx;
    }

    @Override
    public void initData() {
        common_title_view =(CommonTitleView)findViewById(R.id.common_title_view);
        common_title_view.setTitleText("关于师兄在线");
        common_title_view.setOnCommonTitleListener(new CommonTitleView.OnCommonTitleListener() {
            @Override
            public void clickBack() {
                finish();
            }

            // The title bar listener requires this callback, but the page has no search action, so
            // it does nothing.
            @Override
            public void clickSearch() {

            }
        });
        tv_version=(TextView)findViewById(R.id.tv_version);
        try {
            String versionName=getPackageManager().getPackageInfo(getPackageName(),0).versionName;
            tv_version.setText("V "+versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

}
