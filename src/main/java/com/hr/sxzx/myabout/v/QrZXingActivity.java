package com.hr.sxzx.myabout.v;

import android.content.Intent;
import android.net.Uri;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;
import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.base.BaseWebViewActivity;
import cn.lanvetix.engine.http.HttpUrl;

import com.better.appbase.AppManager;
import com.better.appbase.utils.ToastTools;
import com.hr.sxzx.R;
import com.hr.sxzx.login.p.SaveUserLogin;
import com.hr.sxzx.view.CommonTitleView;

import java.util.Arrays;

/**
 *  扫一扫界面
 */

public class QrZXingActivity extends BaseActivity implements QRCodeView.Delegate {

    @Bind(R.id.common_title_view)
    CommonTitleView common_title_view;
    @Bind(R.id.zbarview)
    ZBarView zbarview;
    @Bind(R.id.open_flashlight)
    ImageView open_flashlight;

    // 是否打开了手电筒
    private boolean isShowLight = false;

    private SaveUserLogin saveUserLogin = null;
    @Override
    public int setViewId() {
        return R.layout.activity_qr_xzing;
    }

    @Override
    public void initData() {
        initView();
        initListener();
    }

    private void initView(){
        saveUserLogin = new SaveUserLogin();
        common_title_view.setTitleText("扫一扫");
        zbarview.setDelegate(this);
        zbarview.startSpot();
        zbarview.changeToScanQRCodeStyle();
    }

    private void initListener(){
        common_title_view.setOnCommonTitleListener(new CommonTitleView.OnCommonTitleListener() {
            @Override
            public void clickBack() {
                onBackPressed();
            }

            @Override
            public void clickSearch() {

            }
        });

        open_flashlight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isShowLight){
                    zbarview.closeFlashlight();
                }else{
                    zbarview.openFlashlight();
                }
                isShowLight = !isShowLight;
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (zbarview != null) {
            zbarview.startCamera();
            zbarview.showScanRect();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (zbarview != null) {
            zbarview.stopCamera();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (zbarview != null) {
            zbarview.onDestroy();
        }
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();
        zbarview.startSpot();
        Log.e("lyz","result=="+result.toString());
        if(!"".equals(result)&&result.contains("login/QrCodeLogin")&&isOwnHost(result)) {
            Intent intent = new Intent(this, QrLoginActivity.class);
            intent.putExtra("intent_type", result);
            startActivity(intent);
            overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            AppManager.getAppManager().finishActivity(QrZXingActivity.class);
        }else if(!"".equals(result)&&result.contains("stage/activityCheckIn")){
            Intent intent_h5 = new Intent(this, BaseWebViewActivity.class);
            intent_h5.putExtra("url", result);
            intent_h5.putExtra("title", "活动签到");
            startActivity(intent_h5);
            overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            AppManager.getAppManager().finishActivity(QrZXingActivity.class);
        }else if(!"".equals(result)&&result.contains("/xbactive/active")&&isOwnHost(result)){
            Intent intent_h5 = new Intent(this, BaseWebViewActivity.class);
            intent_h5.putExtra("url", result+"&token="+saveUserLogin.getToken());
            intent_h5.putExtra("title", "学霸卡激活");
            startActivity(intent_h5);
            overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            AppManager.getAppManager().finishActivity(QrZXingActivity.class);
        }else if(!"".equals(result)&&result.contains("/xbactive/schoolCard")&&isOwnHost(result)){
            Intent intent_h5 = new Intent(this, BaseWebViewActivity.class);
            intent_h5.putExtra("url", result+"&token="+saveUserLogin.getToken());
            intent_h5.putExtra("title", "校园卡激活");
            startActivity(intent_h5);
            overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            AppManager.getAppManager().finishActivity(QrZXingActivity.class);
        }
    }


    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastTools.showToast("相机打开失败!");
    }

    /**
     * 带token的码只认本应用服务器的域名
     */
    private boolean isOwnHost(String url) {
        return Uri.parse(HttpUrl.getServerUrl()).getHost().equalsIgnoreCase(Uri.parse(url).getHost());
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    public boolean useList(String[] arr, String targetValue) {
        return Arrays.asList(arr).contains(targetValue);
    }

}
