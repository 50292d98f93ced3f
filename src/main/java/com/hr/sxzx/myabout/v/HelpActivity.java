/*
 * Help and feedback page with three contact rows. The WeChat row copies an account name to the
 * clipboard, shows a hint and tries to open the WeChat app. The qq row opens a chat link through
 * an mqqwpa: URI. The phone row opens the dialer with a number filled in, which needs no call
 * permission. Launch failures on the first two rows are caught and reported with a toast.
 */
package com.hr.sxzx.myabout.v;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

import cn.lanvetix.engine.base.BaseActivity;

import com.better.appbase.utils.ToastTools;
import com.hr.sxzx.R;
import com.hr.sxzx.view.CommonTitleView;

public class HelpActivity extends BaseActivity {
    private CommonTitleView common_title_view=null;
    private RelativeLayout help_sxzx_weixin=null;
    private RelativeLayout help_sxzx_qq=null;
    private RelativeLayout help_sxzx_phone=null;
    final  String qqUrl="mqqwpa://im/chat?chat_type=wpa&uin=100000&version=1";
    @Override
    public int setViewId() {
        return R.layout.activity_setting_help;
    }

    @Override
    public void initData() {
        common_title_view=(CommonTitleView)findViewById(R.id.common_title_view);
        common_title_view.setTitleText("帮助与反馈");
        help_sxzx_weixin = (RelativeLayout) findViewById(R.id.help_sxzx_weixin);
        help_sxzx_qq = (RelativeLayout) findViewById(R.id.help_sxzx_qq);
        help_sxzx_phone = (RelativeLayout) findViewById(R.id.help_sxzx_phone);

        common_title_view.setOnCommonTitleListener(new CommonTitleView.OnCommonTitleListener() {
            @Override
            public void clickBack() {
                finish();
            }
            @Override
            public void clickSearch() {
            }
        });

        help_sxzx_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(HelpActivity.CLIPBOARD_SERVICE);
                // The first argument is only a label for the clip; the second is the text that
                // actually gets pasted.
                ClipData clip = ClipData.newPlainText("wx official accounts", "师兄在线");
                clipboard.setPrimaryClip(clip);//将内容放入粘贴管理器,在别的地方长按选择"粘贴"即可
                ToastTools.showToast(getResources().getString(R.string.wx_clip_board));
                try {
                    // getLaunchIntentForPackage returns null when the app is not installed;
                    // startActivity then fails, and the catch shows the no-app toast.
                    Intent intent = getPackageManager()
                            .getLaunchIntentForPackage("com.tencent.mm");
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastTools.showToast(getResources().getString(R.string.share_no_wechat));
                }
            }
        });

        help_sxzx_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    String url = "mqqwpa://im/chat?chat_type=wpa&uin=" +"10000000";
                    // ActivityNotFoundException, thrown when no installed app handles this scheme,
                    // lands in the catch below.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastTools.showToast(getResources().getString(R.string.share_no_qq));
                }
            }
        });

        help_sxzx_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only fills in the number, and the user still has to place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:"+"4000000000");
                intent.setData(data);
                startActivity(intent);
            }
        });
    }

}
