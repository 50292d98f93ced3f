package com.hr.sxzx.yizhan.v;

import android.app.ProgressDialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.utils.ImageLoadUtils;
import cn.lanvetix.engine.utils.LogUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.better.appbase.utils.ToastTools;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.dialog.GetImageDialog;
import com.hr.sxzx.login.p.PLiveGetData;
import com.hr.sxzx.utils.AliOSSUtils;
import com.hr.sxzx.utils.GetImageUtils;
import com.hr.sxzx.utils.StringUtils;
import com.hr.sxzx.view.CommonTitleView;
import com.hr.sxzx.yizhan.m.MyStageBean;
import com.hr.sxzx.yizhan.m.MyXYStageBean;
import com.hr.sxzx.yizhan.p.ChangeYiZhanEvent;
import com.lzy.okgo.model.HttpParams;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的驿站，编辑页面
 */
public class EditMyYZActivity extends BaseActivity {

    private int yz_type;
    private CommonTitleView common_title_view = null;
    private ImageView iv_image = null;
    private EditText et_name = null;
    private EditText et_desc = null;
    private RequestManager glideRequest = null;
    private GetImageDialog getImageDialog = null;
    private GetImageUtils imageUtils = null;

    private AliOSSUtils mAliOSSUtils = null;
    private String mObjectKey = "";
    private boolean flag = false;
    private int personalId = 0;
    private ProgressDialog progressDialog = null;

    private int id = 0;
    private String yizhanName = "";
    private String yizhanDesc = "";
    private String yizhanImg = "";

    private String name = "";
    private String desc = "";

    @Override
    public int setViewId() {
        return R.layout.activity_edit_myyz;
    }

    @Override
    public void initData() {
        yz_type = StringUtils.getIntentInt(getIntent(),"yz_type");
        Log.e("lyz","yz_type==="+yz_type);
        findViewById();
        initView();
        initListener();
    }

    private void findViewById() {
        common_title_view = (CommonTitleView) findViewById(R.id.common_title_view);
        iv_image = (ImageView) findViewById(R.id.iv_image);
        et_name = (EditText) findViewById(R.id.et_name);
        et_desc = (EditText) findViewById(R.id.et_professional);
    }

    private void initView(){
        common_title_view.setOtherTvText("保存");
        glideRequest = Glide.with(this);
        PLiveGetData getData = new PLiveGetData();
        personalId = getData.getUserPersonId();
        getImageDialog = new GetImageDialog(this);
        getImageDialog.setCanceledOnTouchOutside(true);
        imageUtils = new GetImageUtils(this);
        mAliOSSUtils = new AliOSSUtils(getApplicationContext());

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("请稍候。。。");

        et_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        et_desc.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1000)});

        if(yz_type == 1) {
            common_title_view.setTitleText("师兄驿站编辑");
            getMyStage();
        }else {
            common_title_view.setTitleText("学院驿站编辑");
            getMyXYStage();
        }
    }

    private void initListener(){
        common_title_view.setOnCommonTitleListener(new CommonTitleView.OnCommonTitleListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickSearch() {
                if(flag){
                    //执行修改的方法
                    getChangeInfo(yz_type);
                }else {
                    ToastTools.showToast("您没有修改任何资料");
                }
            }
        });

        iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取图片
                getImageDialog.show();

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
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                startActivityForResult(intent, 4);
            }
        });

        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                name = s.toString().trim();
                if(!name.equals(yizhanName)){
                    flag = true;
                }
            }
        });

        et_desc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                desc = s.toString().trim();
                if(!desc.equals(yizhanDesc)){
                    flag = true;
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String picturePath = "";
        if (requestCode == 3) {   //相册
            picturePath = imageUtils.getPhotosImage(resultCode, data);
        } else if (requestCode == 4) {   //相机
            picturePath = imageUtils.getCameraImage(resultCode, data);
        }

        if (!"".equals(picturePath)) {
            progressDialog.show();
            ImageLoadUtils.loadCropCircleImage(this, picturePath, iv_image);
            if (mAliOSSUtils != null) {
                final String objectKey = personalId+"/"+System.currentTimeMillis()
                        + "ft_example.jpg"; //上传图片的名字
                mAliOSSUtils.upLoadImageViewCallBack(objectKey,picturePath,
                        new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                        mObjectKey = objectKey;
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(PutObjectRequest putObjectRequest, ClientException clientException, ServiceException serviceException) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        ToastTools.showToast("图片上传失败，请重新选择");
                    }
                });

            }
        }
    }

    private void dismissDialog() {
        if (progressDialog != null) {
            LogUtils.d("dismiss dialog");
            progressDialog.dismiss();
            flag = true;
        }
    }

    /**
     * 查询我的师兄驿站信息
     */
    private void getMyStage(){
        HttpParams params = new HttpParams();
        HttpUtils.requestNewPost("stage/myStage", params, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                LogUtils.d("EditMyYZActivity + response: "+response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("status") && "succ".equals(jsonObject.getString("status"))) {
                        MyStageBean bean = new Gson().fromJson(response,MyStageBean.class);
                        MyStageBean.DataBean dataBean = bean.getData().get(0);
                        if (dataBean == null)
                            return;
                        id = dataBean.getId();
                        yizhanName = dataBean.getName();
                        name = yizhanName;
                        yizhanDesc = dataBean.getDesc();
                        desc = yizhanDesc;
                        yizhanImg = dataBean.getImg();

                        ImageLoadUtils.loadCropCircleImage(EditMyYZActivity.this,yizhanImg,iv_image);
                        et_desc.setText(yizhanDesc);
                        et_name.setText(yizhanName);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Throwable throwable, String msg) {

            }
        });
    }

    /**
     * 查询我的学院驿站信息
     */
    private void getMyXYStage(){
        HttpParams params = new HttpParams();
        HttpUtils.requestNewPost("stage/school/myStage", params, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                LogUtils.d("EditMyYZActivity + response: "+response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("status") && "succ".equals(jsonObject.getString("status"))) {
                        MyXYStageBean bean = new Gson().fromJson(response,MyXYStageBean.class);
                        MyXYStageBean.DataBean dataBean = bean.getData().get(0);
                        if (dataBean == null)
                            return;
                        id = dataBean.getId();
                        yizhanName = dataBean.getStageName();
                        name = yizhanName;
                        yizhanDesc = dataBean.getStageDesc();
                        desc = yizhanDesc;
                        yizhanImg = dataBean.getStageImg();

                        ImageLoadUtils.loadCropCircleImage(EditMyYZActivity.this,yizhanImg,iv_image);
                        et_desc.setText(yizhanDesc);
                        et_name.setText(yizhanName);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Throwable throwable, String msg) {

            }
        });
    }

    /**
     * 修改驿站信息 yz_type    1  师兄驿站   其他   学校驿站
     */
    private void getChangeInfo(int yz_type){
        HttpParams params = new HttpParams();
        params.put("id",id);

        if (!"".equals(mObjectKey)){
            params.put("img",mObjectKey);
        }
        if ("".equals(name)){
            ToastTools.showToast("驿站名称不可为空");
            return;
        }else{
            params.put("name",name);
        }
        if ("".equals(desc)){
            ToastTools.showToast("驿站描述不可为空");
            return;
        }else{
            params.put("desc",desc);
        }

        String url = "";
        if (yz_type==1){
            url = "stage/edit/stage";
        }else {
            url = "stage/school/edit/stage";
        }

        HttpUtils.requestNewPost(url, params, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                LogUtils.d("EditMyYZActivity + response: "+response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("status") && "succ".equals(jsonObject.getString("status"))) {
                        ToastTools.showToast("编辑驿站资料成功");
                        ChangeYiZhanEvent event = new ChangeYiZhanEvent();
                        event.setMessage("common_success");
                        EventBus.getDefault().post(event);
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Throwable throwable, String msg) {

            }
        });
    }
}
