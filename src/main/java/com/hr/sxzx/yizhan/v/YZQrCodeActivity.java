/*
 * Shows an event's QR code screen and saves it as an image. initData copies the launch intent's
 * extras into fields. findViewById then fills the count, price, name and time views from those
 * fields and passes the url, sdv_image and the ic_launcher drawable to QRCodeUtil.showThreadImage.
 * Tapping the download text copies the rl_info area out of its drawing cache into saveBitmap and
 * passes it to SavePhotoUtils.saveImageToGallery.
 */
package com.hr.sxzx.yizhan.v;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.qrutil.QRCodeUtil;

import com.better.appbase.utils.ToastTools;
import com.hr.sxzx.R;
import com.hr.sxzx.utils.SavePhotoUtils;
import com.hr.sxzx.utils.StringUtils;
import com.hr.sxzx.view.CommonTitleView;

public class YZQrCodeActivity extends BaseActivity {

    private int type = 0;//2：商学院驿站 1：师兄驿站
    private int activityId=0;
    /**
     * Starts as true and keeps that value when the intent has no "isStatus" extra.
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

    private TextView tv_my_num;//人数
    private TextView tv_my_price;//价格
    private TextView tv_down_er;//下载二维码
    private TextView tv_name;//活动名字
    private TextView tv_time;//活动时间
    private ImageView sdv_image;//二维码图片
    private RelativeLayout rl_info;

    private CommonTitleView common_title_view = null;

    //待保存的图片
    private Bitmap saveBitmap = null;

    @Override
    public int setViewId() {
        return R.layout.activity_qr_code_event;
    }

    @Override
    public void initData() {
        //获取传值
        activityId = StringUtils.getIntentInt(getIntent(),"activityId");
        type = StringUtils.getIntentInt(getIntent(), "type");
        Log.e("qrcode","type==="+type);
        // This guard means a missing extra leaves the field at true, not at getBooleanExtra's
        // false default.
        if(getIntent().hasExtra("isStatus")){
            isStatus = getIntent().getBooleanExtra("isStatus",false);
        }
        intentType = StringUtils.getIntentString(getIntent(),"intentType");
        Log.e("qrcode","intentType==="+intentType);
        isCheck= StringUtils.getIntentString(getIntent(), "isCheck");
        // An intent without "hasBegin" leaves this false.
        hasBegin= getIntent().getBooleanExtra("hasBegin",false);
        stageId = StringUtils.getIntentInt(getIntent(),"stageId");
        url = StringUtils.getIntentString(getIntent(),"url");

        number = StringUtils.getIntentInt(getIntent(),"number");
        price = StringUtils.getIntentInt(getIntent(),"price");
        title = StringUtils.getIntentString(getIntent(),"title");
        beginDate = StringUtils.getIntentString(getIntent(),"beginDate");
        endDate = StringUtils.getIntentString(getIntent(),"endDate");

        // findViewById both binds views and writes the extras into them, so it must run after all
        // the fields above are read. initView and getDatas are empty here.
        findViewById();
        initView();
        getDatas();
        initListener();
    }

    public void findViewById() {
        tv_my_num = (TextView)findViewById(R.id.tv_my_num);
        tv_my_price = (TextView)findViewById(R.id.tv_my_price);
        tv_down_er = (TextView)findViewById(R.id.tv_down_er);
        tv_name = (TextView)findViewById(R.id.tv_name);
        tv_time = (TextView)findViewById(R.id.tv_time);
        sdv_image = (ImageView)findViewById(R.id.sdv_image);
        rl_info = (RelativeLayout)findViewById(R.id.rl_info);

        common_title_view = (CommonTitleView)findViewById(R.id.common_title_view);
        common_title_view.setTitleText("活动二维码");

        // Prefixing "" turns the ints into strings, because setText(int) would treat the number as
        // a string resource id.
        tv_my_num.setText(""+number);
        tv_my_price.setText(""+price);
        tv_name.setText(""+title);
        // The two dates are joined with a slash after the label. When both extras are empty, only
        // the label, a space and "/" remain.
        tv_time.setText("活动时间 "+beginDate+"/"+endDate);

        //二维码生成
        Log.e("qrcode","url=="+url);
        // The url string is the content passed in; the result is shown in sdv_image, with
        // ic_launcher as the drawable argument.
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
                // getSaveBitmap must run first, because the null check and the save both read the
                // saveBitmap field it overwrites on every tap.
                getSaveBitmap();
                if(saveBitmap != null){
                    ToastTools.showToast("二维码已保存至sd/sxzx");
                    SavePhotoUtils.saveImageToGallery(YZQrCodeActivity.this, saveBitmap);
                }
            }
        });
       common_title_view.setOnCommonTitleListener(new CommonTitleView.OnCommonTitleListener() {
           @Override
           public void clickBack() {
               // The back arrow closes the screen. The search slot has no action here.
               finish();
           }
           @Override
           public void clickSearch() {
           }
       });
    }

    //截取信息区域生成待保存的图片
    private void getSaveBitmap() {
        // Enabling and building the cache makes getDrawingCache return a bitmap of rl_info as it
        // is currently drawn.
        rl_info.setDrawingCacheEnabled(true);
        rl_info.buildDrawingCache();
        // The copy must be made before the cache is disabled, because disabling the drawing cache
        // destroys the cached bitmap. saveBitmap keeps the copy.
        saveBitmap = Bitmap.createBitmap(rl_info.getDrawingCache());
        rl_info.setDrawingCacheEnabled(false);
    }
}
