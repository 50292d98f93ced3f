package com.hr.sxzx.setting.v;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.dataSave.SharedPreferencesUtil;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.SxResponseHandler;
import cn.lanvetix.engine.utils.LogUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.better.appbase.utils.ToastTools;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hr.sxzx.R;
import com.hr.sxzx.dialog.GetImageDialog;
import com.hr.sxzx.setting.m.CommonResultModel;
import com.hr.sxzx.setting.p.CurStatusEvent;
import com.hr.sxzx.utils.AliOSSUtils;
import com.hr.sxzx.utils.Compress;
import com.hr.sxzx.utils.GetImageUtils;
import com.hr.sxzx.utils.StringUtils;
import com.hr.sxzx.view.CommonTitleView;
import com.lzy.okgo.model.HttpParams;

import de.greenrobot.event.EventBus;

import java.io.File;

public class UploadInfoActivity extends BaseActivity implements View.OnClickListener {

    private CommonTitleView common_title_view=null;
    private SimpleDraweeView iv_card_upload=null;
    private SimpleDraweeView iv_license_upload=null;
    private EditText et_use_info=null;
    private TextView tv_commit=null;

    private String typeImg="";//cardImg 身份证正面照片 licenseImg 组织资质
    private int roomId=0;
    private String statue="";//sxy_confirming 去上传证件照 sxy_confirm_alreay 认证通过，上传信息显示

    private GetImageDialog getImageDialog=null;
    private GetImageUtils imageUtils=null;
    private AliOSSUtils mAliOSSUtils=null;

    private static final String CARDIMG="cardImg";
    private static final String LICENSEIMG="licenseImg";
    private String cardImg="";
    private String licenseImg="";
    private String useRemark="";
    private ProgressDialog progressDialog=null;


    @Override
    public int setViewId() {
        return R.layout.activity_upload_info;
    }

    @Override
    public void initData() {
        findViewById();
        initView();
        initListener();
    }

    private void findViewById() {
        common_title_view= (CommonTitleView) findViewById(R.id.common_title_view);
        iv_card_upload= (SimpleDraweeView) findViewById(R.id.iv_card_upload);
        iv_license_upload= (SimpleDraweeView) findViewById(R.id.iv_license_upload);
        et_use_info= (EditText) findViewById(R.id.et_use_info);
        tv_commit= (TextView) findViewById(R.id.tv_commit);
    }

    private void initView() {
        common_title_view.setTitleText("上传认证信息");
        roomId=StringUtils.getIntentInt(getIntent(),"roomId");
        statue=StringUtils.getIntentString(getIntent(),"statue");

        if ("sxy_confirm_alreay".equals(statue)) {//已认证成功
            String cardImg=StringUtils.getIntentString(getIntent(),"cardImg");
            iv_card_upload.setImageURI(cardImg);
            String licenseImg=StringUtils.getIntentString(getIntent(),"licenseImg");
            iv_license_upload.setImageURI(licenseImg);
            String useRemark=StringUtils.getIntentString(getIntent(),"useRemark");
            et_use_info.setHint(useRemark);
        }

        getImageDialog=new GetImageDialog(this);
        getImageDialog.setCanceledOnTouchOutside(true);
        imageUtils=new GetImageUtils(this);
        mAliOSSUtils=new AliOSSUtils(getApplicationContext());

        progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("请稍候。。。");
    }

    private void initListener() {
        common_title_view.setOnCommonTitleListener(new CommonTitleView.OnCommonTitleListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickSearch() {

            }
        });

        if ("sxy_confirming".equals(statue)) {
            iv_card_upload.setOnClickListener(this);
            iv_license_upload.setOnClickListener(this);

            tv_commit.setOnClickListener(this);


            et_use_info.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s != null && !"".equals(s.toString()) && !"".equals(s.toString().trim())) {
                        useRemark=s.toString();

                    } else {
                        useRemark="";
                    }
                }
            });


            getImageDialog.setOnGetImageListener(new GetImageDialog.OnGetImageListener() {
                @Override
                public void fromPhotos() {
                    Intent intent_album = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent_album, 3);
                }

                @Override
                public void fromCamera() {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(intent, 4);
                }
            });
        }else if("sxy_confirm_alreay".equals(statue)){//已经认证成功
            et_use_info.setFocusable(false);
            tv_commit.setText("认证已通过");
        }



    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_card_upload:
                typeImg=CARDIMG;
                getImageDialog.show();
                break;
            case R.id.tv_commit:
                if ("".equals(cardImg)) {
                    ToastTools.showToast("请上传身份证正面照片");
                    return;
                }

                if ("".equals(licenseImg)) {
                    ToastTools.showToast("请上传组织资质");
                    return;
                }

                if ("".equals(useRemark)) {
                    ToastTools.showToast("请输入用途说明");
                    return;
                }

                getAuthentication(roomId,cardImg,licenseImg,useRemark);

                break;
            case R.id.iv_license_upload:
                typeImg=LICENSEIMG;
                getImageDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String picturePath="";
        if (requestCode == 3) {
            picturePath = imageUtils.getPhotosImage(resultCode, data);
        } else if (requestCode == 4) {
            picturePath = imageUtils.getCameraImage(resultCode, data);
        }

        if (!"".equals(picturePath)) {
            progressDialog.show();
            try {
                Bitmap oldBimgMap = Compress.compressPicToBitmap(new File(picturePath));
                if (CARDIMG.equals(typeImg)) {
                    iv_card_upload.setImageBitmap(oldBimgMap);
                    //上传照片到阿里云
                    if (mAliOSSUtils != null) {
                        final String previousKey = cardImg;
                        final String objectKey = roomId + "/" + System.currentTimeMillis() + "Image.jpg";
                        cardImg = objectKey;
                        mAliOSSUtils.upLoadImageViewCallBack(objectKey, picturePath, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                            @Override
                            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                dismissDialog();
                            }

                            @Override
                            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                                if (objectKey.equals(cardImg)) {
                                    cardImg = previousKey;
                                }
                                dismissDialog();
                                ToastTools.showToast("图片上传失败，请重新选择");
                            }
                        });
                    }
                } else if (LICENSEIMG.equals(typeImg)) {
                    iv_license_upload.setImageBitmap(oldBimgMap);
                    //上传照片到阿里云
                    if (mAliOSSUtils != null) {
                        final String previousKey = licenseImg;
                        final String objectKey = roomId + "/" + System.currentTimeMillis() + "OrganizeImage.jpg";
                        licenseImg = objectKey;
                        mAliOSSUtils.upLoadImageViewCallBack(objectKey, picturePath, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                            @Override
                            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                dismissDialog();
                            }

                            @Override
                            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                                if (objectKey.equals(licenseImg)) {
                                    licenseImg = previousKey;
                                }
                                dismissDialog();
                                ToastTools.showToast("图片上传失败，请重新选择");
                            }
                        });
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                dismissDialog();
                ToastTools.showToast("图片上传失败，请重新选择");
            }
        }
    }

    private void dismissDialog() {
        if (progressDialog != null) {
            LogUtils.d("dismiss dialog");
            progressDialog.dismiss();
        }
    }

    private void getAuthentication(final int roomId, String cardImg, String licenseImg, String useRemark) {
        LogUtils.d("SXYConfirm + roomId: " + roomId + " cardImg: " + cardImg + " licenseImg: " + licenseImg);
        HttpParams params=new HttpParams();
        params.put("roomId",roomId);
        params.put("cardImg",cardImg);
        params.put("licenseImg",licenseImg);
        params.put("useRemark",useRemark);

        HttpUtils.requestPost("bussiness/auth/authentication",params,this,new SxResponseHandler<CommonResultModel>(CommonResultModel.class) {

            @Override
            public void sxSuccess(String json) {
                if (model.getCode() == 0) {
                    ToastTools.showToast("已申请开通，请等待");

                    SharedPreferencesUtil.put("sxzx_config_info","sxy_curstatus", 1);

                    CurStatusEvent curStatusEvent=new CurStatusEvent();
                    EventBus.getDefault().post(curStatusEvent);

                    removeActivitys(2);
                }
            }

            @Override
            public void sxFail(String failMsg) {

            }

            @Override
            public void sxBefor() {

            }

            @Override
            public void sxAfter() {

            }


        });


    }

}
