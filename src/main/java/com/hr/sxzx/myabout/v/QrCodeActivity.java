/*
 * Shows the user's invitation QR code and lets them save it to the gallery or share it to WeChat.
 * initData binds the views, then initView builds the helper objects and starts two requests, then
 * initListener attaches listeners to those same objects, so initListener must run after initView.
 * The QR color request draws the code and sets saveFlag; until that succeeds, both save and share
 * only show a toast. Saving and sharing both render the rl_image container into mSaveBitmap
 * through getSaveBitmap, so the picture is the whole card (background, code, name), not the bare
 * code.
 */
package com.hr.sxzx.myabout.v;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.utils.LogUtils;
import cn.lanvetix.engine.utils.ScreenUtils;

import com.better.appbase.utils.ToastTools;
import com.bumptech.glide.Glide;
import com.hr.sxzx.R;
import com.hr.sxzx.live.p.SaveLiveData;
import com.hr.sxzx.login.p.PLiveGetData;
import com.hr.sxzx.utils.HttpFindAppImg;
import com.hr.sxzx.utils.QRImageUtils;
import com.hr.sxzx.utils.SavePhotoUtils;
import com.hr.sxzx.utils.StringUtils;
import com.hr.sxzx.view.CommonTitleView;
import com.hr.sxzx.wxapi.ShareWXDialog;
import com.hr.sxzx.wxapi.WXShareUtil;
import com.lzy.okgo.model.HttpParams;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 二维码
 */

public class QrCodeActivity extends BaseActivity {

    /**
     * 二维码使用说明页面地址
     */
    private String qrTipsUrl = "http://www.qrcode-app.example/sxzx/src/QRUseTip/QRUseTip.html?agentId=";

    /**
     * 二维码邀请注册界面地址
     */
    private String qrCodeString = "http://www.qrcode-app.example/shixiong/src/login/register.html?recommendId=";

    /**
     * 自定义标题栏
     */
    private CommonTitleView common_title_view  = null;

    /**
     * Container whose drawing cache becomes the saved and shared image, and whose long press opens
     * the save popup.
     */
    private RelativeLayout rl_image;

    private ImageView sdv_image;
    private TextView tv_name;

    /**
     * 使用说明
     */
    private TextView tv_use_detail;

    private ImageView iv_qr_bg;

    /**
     * Read from the "agent" intent extra and appended to the usage-tips address; stays 0 if the
     * extra is absent.
     */
    private int agent = 0;

    /**
     * 是否是学者
     */
    private  int mIsScholar = 0;

    /**
     * 二维码使用说明弹窗
     */
    private QRUserTips qrUserTips = null;

    /**
     * 保存图片
     */
    private SaveImagePopup saveImagePopup = null;

    /**
     * 是否已生成二维码
     */
    private boolean saveFlag = false;

    /**
     * Last rendered snapshot of rl_image; overwritten on every save or share.
     */
    private Bitmap mSaveBitmap = null;

    private ShareWXDialog shareWXDialog = null;

    private WXShareUtil wxShareUtil = null;

    /**
     * 网络请求数据
     */
    private PLiveGetData pLiveGetData = null;

    /**
     * Fetches the background picture; its response listener is set in initListener and loads the
     * result into iv_qr_bg.
     */
    private HttpFindAppImg httpFindAppImg;



    @Override
    public int setViewId() {
        return R.layout.activity_qr_code;
    }

    /**
     * Order matters: views must be bound before initView uses them, and initView creates the
     * dialogs and helpers that initListener registers listeners on.
     */
    @Override
    public void initData() {
        findViewById();
        initView();
        initListener();
    }

    private void findViewById(){
        common_title_view = (CommonTitleView) findViewById(R.id.common_title_view);
        rl_image = (RelativeLayout) findViewById(R.id.rl_image);
        sdv_image = (ImageView) findViewById(R.id.sdv_image);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_use_detail = (TextView) findViewById(R.id.tv_use_detail);
        iv_qr_bg = (ImageView) findViewById(R.id.iv_qr_bg);

    }

    private void initView(){
        SaveLiveData liveData = new SaveLiveData();

        // Reset to the base address; the agent id is appended when the tips popup is built below.
        qrTipsUrl = "http://www.qrcode-app.example/sxzx/src/QRUseTip/QRUseTip.html?agentId=";

        // The QR code encodes this registration address with the recommend id appended, so an
        // empty id still yields a code, just without a referrer.
        qrCodeString = "http://www.qrcode-app.example/shixiong/src/login/register.html?recommendId="
                + liveData.getRecommentId();
        common_title_view.setTitleText("我的二维码");
        // The title bar's search icon is reused as the share button; clickSearch opens the WeChat
        // share dialog.
        common_title_view.setSearchVisible(View.VISIBLE);
        common_title_view.setSearchIvResource(R.drawable.live_share);

        pLiveGetData = new PLiveGetData();

        // Only logged below; nothing else in this activity reads it.
        mIsScholar = pLiveGetData.getIsScholar();

        agent = StringUtils.getIntentInt(getIntent(), "agent");
        String name = StringUtils.getIntentString(getIntent(), "name");
        tv_name.setText(name);
        LogUtils.d("isScholar: "+ mIsScholar + " agent: "+ agent);
        qrUserTips = new QRUserTips(this, qrTipsUrl + agent);

        saveImagePopup = new SaveImagePopup(this);
        httpFindAppImg = new HttpFindAppImg(this);
        //获取位置
        int sortNo=  httpFindAppImg.getScreenPosition();
        // The response arrives through the listener attached later in initListener.
        httpFindAppImg.findAppImg(11,sortNo);// 我的二维码
        shareWXDialog = new ShareWXDialog(this);
        shareWXDialog.setCanceledOnTouchOutside(true);
        wxShareUtil = WXShareUtil.getInstance();

        // Starts the color request; the QR code is drawn only when it answers, so the image stays
        // empty until then.
        getQrCodeBg();

    }

    private void initListener(){
        common_title_view.setOnCommonTitleListener(new CommonTitleView.OnCommonTitleListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickSearch() {
                shareWXDialog.show();
            }
        });

        // 微信分享
        shareWXDialog.setShareWXListener(new ShareWXDialog.ShareWXListener() {
            @Override
            public void shareWXType(final int shareType) {
                // 保存图片

                if(saveFlag){
                    // 获得图片后, 分享
                    getSaveBitmap();
                    if(mSaveBitmap != null){
                        // The snapshot is written to a file, compressed by Luban, and only the
                        // compressed file is decoded and sent, keeping the shared image small;
                        // shareType is passed through unchanged from the dialog.
                        Luban.get(QrCodeActivity.this)
                                .load(SavePhotoUtils.saveFile(mSaveBitmap))                     //传人要压缩的图片
                                .putGear(Luban.THIRD_GEAR)      //设定压缩档次
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        LogUtils.d("QrCodeActivity + getName: "+ file.getPath());
                                        Bitmap shareBitmap = BitmapFactory.decodeFile(file.getPath());
                                        wxShareUtil.shareImgToWX(shareBitmap, shareType);
                                    }

                                    // On a compression error nothing is shared and no message is
                                    // shown.
                                    @Override
                                    public void onError(Throwable e) {

                                    }
                                }).launch();

                    }
                }else{
                    ToastTools.showToast("您还未获取到二维码");
                }
            }
        });

        tv_use_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                qrUserTips.showPopupWindow();
            }
        });

        rl_image.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                saveImagePopup.showPopupWindow();
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });

        saveImagePopup.setOnSavePhotoListener(new SaveImagePopup.OnSavePhotoListener() {
            @Override
            public void savePhoto() {
                // Same guard as sharing: the gallery copy is the rendered card and is only useful
                // once the code has been drawn.
                if(saveFlag){
                   // 保存图片
                    getSaveBitmap();
                    if(mSaveBitmap != null){
                        ToastTools.showToast("保存成功");
                        SavePhotoUtils.saveImageToGallery(QrCodeActivity.this, mSaveBitmap);
                    }
                }else{
                    ToastTools.showToast("您还未获取到二维码");
                }
            }
        });

        //背景图
        httpFindAppImg.setOnResponseListener(new HttpFindAppImg.OnResponseListener() {
            @Override
            public void response(String response) {
                Glide.with(QrCodeActivity.this)
                        .load(response)
                        .into(iv_qr_bg);
            }
        });

    }

    /**
     * 获取图片
     */
    private void getSaveBitmap() {
        // Enables and builds the drawing cache so getDrawingCache returns the current rendering of
        // rl_image, then turns the cache off again; the bitmap is built from the cache before it
        // is disabled.
        rl_image.setDrawingCacheEnabled(true);
        rl_image.buildDrawingCache();
        mSaveBitmap = Bitmap.createBitmap(rl_image.getDrawingCache());
        rl_image.setDrawingCacheEnabled(false);
    }

    // 获取二维码颜色并生成二维码
    private void getQrCodeBg() {
        HttpParams params = new HttpParams();

        // Empty parameters; the server answers with a status and, on "succ", a color string in
        // "data".
        HttpUtils.requestNewPost("account/QrCode/color", params, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response);
                    Log.e("lyz","jsonObject=========66666=="+jsonObject.toString());
                    // Any other status, or no status key, leaves the code undrawn and saveFlag
                    // false.
                    if(jsonObject.has("status")) {
                        if("succ".equals(jsonObject.getString("status"))) {
                            String data = jsonObject.getString("data");
                            // data must be a string Color.parseColor accepts, such as "#RRGGBB" or
                            // a named color.
                            int color = Color.parseColor(data);
                            LogUtils.d("data: "+ data +" qrCodeString: "+ qrCodeString);
                            Log.e("lyz","qrCodeString===="+qrCodeString);
                            // The code is drawn 70dp square, converted to pixels for the current
                            // screen, in the server color.
                            sdv_image.setImageBitmap(QRImageUtils.createQRImage(qrCodeString, ScreenUtils.dip2px(QrCodeActivity.this, 70),
                                    ScreenUtils.dip2px(QrCodeActivity.this, 70),color));

                            // Set only after the image is in place, so save and share never
                            // snapshot an empty code area.
                            saveFlag = true;

                        }
                    }
                }catch (JSONException e){
                    LogUtils.e(e.getMessage(), e);
                }
            }

            // A failed request keeps saveFlag false; save and share will keep showing the "not yet
            // obtained" toast.
            @Override
            public void onFail(Throwable ex, String error) {

            }
        });
    }
}
