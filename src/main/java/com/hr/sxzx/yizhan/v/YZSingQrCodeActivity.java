/*
 * Shows an event's sign-in QR code and lets the user save it or share it through WXShareUtil.
 * initData reads the launch intent's extras. findViewById creates the share dialog, gets the
 * WXShareUtil instance, titles the screen and turns the title bar's search slot into a share icon.
 * It then passes the url, sdv_image and ic_launcher to QRCodeUtil.showThreadImage. The download
 * text and the share dialog both copy sdv_image into saveBitmap through its drawing cache. Saving
 * hands that bitmap to SavePhotoUtils.saveImageToGallery. Sharing writes it to a file, compresses
 * the file with Luban, decodes the result and calls shareImgToWX with the type chosen in the
 * dialog.
 */
package com.hr.sxzx.yizhan.v;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.qrutil.QRCodeUtil;
import cn.lanvetix.engine.utils.LogUtils;

import com.better.appbase.utils.ToastTools;
import com.hr.sxzx.R;
import com.hr.sxzx.utils.SavePhotoUtils;
import com.hr.sxzx.utils.StringUtils;
import com.hr.sxzx.view.CommonTitleView;
import com.hr.sxzx.wxapi.ShareWXDialog;
import com.hr.sxzx.wxapi.WXShareUtil;

import java.io.File;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class YZSingQrCodeActivity extends BaseActivity {
    private int type = 0;//2：商学院驿站 1：师兄驿站
    private int activityId=0;
    /**
     * Stays true when the intent has no "isStatus" extra.
     */
    private boolean isStatus = true;
    private String intentType = "";
    private int stageId = 0;
    private String isCheck = "";
    private boolean hasBegin = false;
    //进属性传递
    private int number = 0;
    private int price = 0;
    private String title = "";
    private String beginDate = "";
    private String endDate = "";
    //二维码地址
    private String url = "";
    //控件显示
    private TextView tv_down_er;//下载二维码
    private ImageView sdv_image;//二维码图片

    private CommonTitleView common_title_view = null;
    //待保存的图片
    private Bitmap saveBitmap = null;
    //分享弹窗显示
    private ShareWXDialog shareWXDialog = null;
    private WXShareUtil wxShareUtil = null;



    @Override
    public int setViewId() {
        return R.layout.activity_qr_code_event_sign;
    }

    @Override
    public void initData() {
        //获取传值
        activityId = StringUtils.getIntentInt(getIntent(),"activityId");
        type = StringUtils.getIntentInt(getIntent(), "type");
        Log.e("qrcode","type==="+type);
        // Reads the extra only when it exists, so the field's true default survives an intent
        // without it.
        if(getIntent().hasExtra("isStatus")){
            isStatus = getIntent().getBooleanExtra("isStatus",false);
        }
        intentType = StringUtils.getIntentString(getIntent(),"intentType");
        Log.e("qrcode","intentType==="+intentType);
        isCheck= StringUtils.getIntentString(getIntent(), "isCheck");
        hasBegin= getIntent().getBooleanExtra("hasBegin",false);
        stageId = StringUtils.getIntentInt(getIntent(),"stageId");
        url = StringUtils.getIntentString(getIntent(),"url");

        number = StringUtils.getIntentInt(getIntent(),"number");
        price = StringUtils.getIntentInt(getIntent(),"price");
        title = StringUtils.getIntentString(getIntent(),"title");
        beginDate = StringUtils.getIntentString(getIntent(),"beginDate");
        endDate = StringUtils.getIntentString(getIntent(),"endDate");

        // findViewById creates shareWXDialog, and initListener later attaches a listener to it, so
        // this order must be kept.
        findViewById();
        initView();
        getDatas();
        initListener();
    }

    public void findViewById() {
        shareWXDialog = new ShareWXDialog(this);
        // Touching outside the dialog dismisses it without any share being started.
        shareWXDialog.setCanceledOnTouchOutside(true);
        wxShareUtil = WXShareUtil.getInstance();

        tv_down_er = (TextView)findViewById(R.id.tv_down_er);

        sdv_image = (ImageView)findViewById(R.id.sdv_image);

        common_title_view = (CommonTitleView)findViewById(R.id.common_title_view);
        common_title_view.setTitleText("活动签到二维码");
        // The search slot of the title bar becomes the share button: it is made visible, given the
        // share icon, and clickSearch opens the dialog.
        common_title_view.setSearchVisible(View.VISIBLE);
        common_title_view.setSearchIvResource(R.drawable.live_share);

        //二维码生成
        Log.e("qrcode","url=="+url);
        // Only the url is encoded. The number, price, title and date extras are read but not
        // written to any view here.
        QRCodeUtil.showThreadImage(this,url.toString(),sdv_image, R.drawable.ic_launcher);
    }

    public void initView() {

    }

    public void getDatas() {

    }

    public void initListener() {
        tv_down_er.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // saveBitmap is overwritten on each tap from the current contents of sdv_image.
                getSaveBitmap();
                if(saveBitmap != null){
                    ToastTools.showToast("二维码已保存至sd/sxzx");
                    SavePhotoUtils.saveImageToGallery(YZSingQrCodeActivity.this, saveBitmap);
                }
            }
        });
       common_title_view.setOnCommonTitleListener(new CommonTitleView.OnCommonTitleListener() {
           @Override
           public void clickBack() {
               finish();
           }
           @Override
           public void clickSearch() {
               // Showing the dialog is the only effect here. The share itself starts when the
               // dialog reports a type through shareWXType.
               shareWXDialog.show();
           }
       });
     //分享操作
        shareWXDialog.setShareWXListener(new ShareWXDialog.ShareWXListener() {
            @Override
            public void shareWXType(final int shareType) {
                // The share captures a fresh copy of sdv_image, the same way the download button
                // does.
                getSaveBitmap();
                if(saveBitmap != null){
                    // Luban reads the file that SavePhotoUtils.saveFile writes from saveBitmap,
                    // compresses it at THIRD_GEAR, and starts when launch is called. The
                    // compressed file arrives in onSuccess.
                    Luban.get(YZSingQrCodeActivity.this)
                            .load(SavePhotoUtils.saveFile(saveBitmap))
                            .putGear(Luban.THIRD_GEAR)
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                }
                                @Override
                                public void onSuccess(File file) {
                                    LogUtils.d("QrCodeActivity + getName: "+file.getPath());
                                    // The compressed file is decoded back into a Bitmap, and that
                                    // bitmap, not saveBitmap, is what gets shared with the chosen
                                    // type.
                                    Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                                    wxShareUtil.shareImgToWX(bitmap,shareType);
                                }

                                @Override
                                public void onError(Throwable e) {

                                }
                            }).launch();
                }

            }
        });
    }

    private void getSaveBitmap() {
        // Only the QR ImageView is captured here, so the saved or shared image holds just the
        // code.
        sdv_image.setDrawingCacheEnabled(true);
        sdv_image.buildDrawingCache();
        // The copy has to be taken before the cache is disabled, because disabling it destroys the
        // cached bitmap.
        saveBitmap = Bitmap.createBitmap(sdv_image.getDrawingCache());
        sdv_image.setDrawingCacheEnabled(false);
    }

}
