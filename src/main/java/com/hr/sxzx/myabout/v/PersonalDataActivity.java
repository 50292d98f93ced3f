package com.hr.sxzx.myabout.v;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.better.appbase.utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.dialog.GetImageDialog;
import com.hr.sxzx.login.m.WXTokenInfoBean;
import com.hr.sxzx.myabout.p.ChangeInfoEvent;
import com.hr.sxzx.utils.AliOSSUtils;
import com.hr.sxzx.utils.GetImageUtils;
import com.hr.sxzx.view.CommonTitleView;
import com.lzy.okgo.model.HttpParams;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalDataActivity extends BaseActivity {
    private CommonTitleView common_title_view = null;

    private RelativeLayout rt_head;

    private ImageView iv_image = null;

    private TextView tv_edit_name;

    private TextView tv_sex_female;

    private TextView tv_sex_male;

    private RelativeLayout rl_name;

    private TextView tv_edit_motto;

    private RelativeLayout rl_motto;

    private RelativeLayout rl_introduction;

    private TextView tv_edit_introduction;

    private RelativeLayout rl_title;

    private TextView tv_edit_title;

    private RequestManager glideRequest = null;
    private GetImageDialog getImageDialog = null;
    private GetImageUtils imageUtils = null;
    private AliOSSUtils mAliOSSUtils = null;
    private String mObjectKey = "";
    private int personalId = 0;
    private ProgressDialog progressDialog = null;
    private String memberName="";
    private String introduction="";
    private String motto="";
    private String common_title="个人资料";
    private String sex="";
    private String title="";

    @Override
    public int setViewId() {
        return R.layout.activity_personal_data;
    }

    @Override
    public void initData() {
        findViewById();
        initView();
        initListener();
    }

    private void findViewById() {
        common_title_view = (CommonTitleView) findViewById(R.id.common_title_view);

        rt_head = (RelativeLayout) findViewById(R.id.rt_head);

        iv_image = (ImageView) findViewById(R.id.iv_image);

        tv_edit_name = (TextView) findViewById(R.id.tv_edit_name);

        tv_sex_female = (TextView) findViewById(R.id.tv_sex_female);

        tv_sex_male = (TextView) findViewById(R.id.tv_sex_male);

        rl_name = (RelativeLayout) findViewById(R.id.rl_name);

        tv_edit_motto = (TextView) findViewById(R.id.tv_edit_motto);

        rl_motto = (RelativeLayout) findViewById(R.id.rl_motto);

        rl_introduction = (RelativeLayout) findViewById(R.id.rl_introduction);

        tv_edit_introduction = (TextView) findViewById(R.id.tv_edit_introduction);

        rl_title = (RelativeLayout) findViewById(R.id.rl_title);

        tv_edit_title = (TextView) findViewById(R.id.tv_edit_title);

    }

    private void initView() {
        Intent intent = getIntent();
        if (intent.hasExtra("intent_type")) {
            common_title="群主资料";
        }

        common_title_view.setTitleText(common_title);
        common_title_view.setOtherTvText("保存");

        glideRequest = Glide.with(this);
        getImageDialog = new GetImageDialog(this);
        getImageDialog.setCanceledOnTouchOutside(true);
        imageUtils = new GetImageUtils(this);
        mAliOSSUtils = new AliOSSUtils(getApplicationContext());
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("请稍候。。。");

        getUserInfo();
    }

    private void initListener() {
        common_title_view.setOnCommonTitleListener(new CommonTitleView.OnCommonTitleListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickSearch() {
                if ("".equals(memberName)) {
                    ToastTools.showToast("请输入昵称");
                } else {
                    getChangeInfo();
                }
            }
        });

        rt_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getImageDialog.show();
            }
        });

        rl_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PersonalDataActivity.this,EditActivity.class);
                intent.putExtra("editactivity","0");
                intent.putExtra("activity_title","编辑姓名");
                intent.putExtra("formActivityName",memberName);
                startActivityForResult(intent,0);
            }
        });

        rl_motto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PersonalDataActivity.this,EditActivity.class);
                intent.putExtra("editactivity","1");
                intent.putExtra("activity_title","编辑座右铭");
                intent.putExtra("formActivityName",motto);
                startActivityForResult(intent,1);
            }
        });

        rl_introduction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PersonalDataActivity.this,EditActivity.class);
                intent.putExtra("editactivity","2");
                intent.putExtra("activity_title","编辑简介");
                intent.putExtra("formActivityName",introduction);
                startActivityForResult(intent,2);
            }
        });

        rl_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PersonalDataActivity.this, EditActivity.class);
                intent.putExtra("editactivity", "5");
                intent.putExtra("activity_title", "编辑个人头衔");
                intent.putExtra("formActivityName", title);
                startActivityForResult(intent, 5);
            }
        });

        getImageDialog.setOnGetImageListener(new GetImageDialog.OnGetImageListener() {
            @Override
            public void fromPhotos() {
                Intent intent_album = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent_album, 3);
            }

            @Override
            public void fromCamera() {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent, 4);
            }
        });

        tv_sex_female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Drawable drawable= getResources().getDrawable(R.drawable.sex_normal);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                Drawable drawable1=getResources().getDrawable(R.drawable.sex_selected);
                drawable1.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_sex_male.setCompoundDrawables(drawable, null, null, null);
                tv_sex_female.setCompoundDrawables(drawable1, null, null, null);

                sex="0";
            }
        });

        tv_sex_male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Drawable drawable= getResources().getDrawable(R.drawable.sex_normal);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                Drawable drawable1=getResources().getDrawable(R.drawable.sex_selected);
                drawable1.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_sex_male.setCompoundDrawables(drawable1, null, null, null);
                tv_sex_female.setCompoundDrawables(drawable, null, null, null);

                sex="1";
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String picturePath = "";
        if (requestCode == 3) {
            picturePath = imageUtils.getPhotosImage(resultCode, data);
        } else if (requestCode == 4) {
            picturePath = imageUtils.getCameraImage(resultCode, data);
        }

        if (!"".equals(picturePath)) {
            ImageLoadUtils.loadImage(PersonalDataActivity.this, picturePath, iv_image);

            if (mAliOSSUtils != null) {
                final String previousKey = mObjectKey;
                final String objectKey = personalId + "/" + System.currentTimeMillis() + "jt_Head.jpg";
                mObjectKey = objectKey;
                mAliOSSUtils.upLoadImageViewCallBack(objectKey, picturePath, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(PutObjectRequest putObjectRequest, ClientException e, ServiceException e1) {
                        if (objectKey.equals(mObjectKey)) {
                            mObjectKey = previousKey;
                        }
                        dismissDialog();
                        ToastTools.showToast("图片上传失败，请重新选择");
                    }
                });
            }
        }

        if (requestCode == 0  && resultCode == RESULT_OK){
            memberName = data.getStringExtra("editActivityResult");
            Log.e("dev","memberName==="+memberName);
            tv_edit_name.setText(memberName);
        }

        if (requestCode == 1  && resultCode == RESULT_OK){
            motto = data.getStringExtra("editActivityResult");
            Log.e("dev","motto==="+motto);
            tv_edit_motto.setText(motto);
        }

        if (requestCode == 2  && resultCode == RESULT_OK){
            introduction = data.getStringExtra("editActivityResult");
            Log.e("dev","introduction==="+introduction);
            tv_edit_introduction.setText(introduction);
        }

        if (requestCode == 5  && resultCode == RESULT_OK){
            title = data.getStringExtra("editActivityResult");
            Log.e("dev","title==="+title);
            tv_edit_title.setText(title);
        }
    }

    private void dismissDialog() {
        if (progressDialog != null) {
            LogUtils.d("dismiss dialog");
            progressDialog.dismiss();
        }
    }

    private void getUserInfo(){
        final HttpParams params = new HttpParams();
        HttpUtils.requestPost("auth/account/info", params, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                // The response carries the user's app token, so it is not logged
                Log.d("dev","个人信息2response received");
                LogUtils.d("MyAbout + response received");
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("code")) {
                        if (jsonObject.getInt("code") == 0) {
                            WXTokenInfoBean.UserInfoModel userInfoModel = new Gson().fromJson(response, WXTokenInfoBean.UserInfoModel.class);

                            ImageLoadUtils.loadCropCircleImage(PersonalDataActivity.this,userInfoModel.getObj().getHeadImg(),iv_image);

                            Utils.setWxAppToken(userInfoModel.getObj().getWxAppToken());
                            Utils.setRole(userInfoModel.getObj().getRole());
                            memberName = userInfoModel.getObj().getName();
                            tv_edit_name.setText(memberName);
                            title = userInfoModel.getObj().getTitle();
                            tv_edit_title.setText(title);
                            motto = userInfoModel.getObj().getMotto();
                            tv_edit_motto.setText(motto);
                            introduction = userInfoModel.getObj().getIntroduction();
                            tv_edit_introduction.setText(introduction);
                            personalId = userInfoModel.getObj().getId();
                            sex = userInfoModel.getObj().getSex();
                            Log.e("dev","introduction==="+introduction);

                            Drawable drawable= getResources().getDrawable(R.drawable.sex_normal);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            Drawable drawable1=getResources().getDrawable(R.drawable.sex_selected);
                            drawable1.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            if ("1".equals(sex)){
                                tv_sex_male.setCompoundDrawables(drawable1, null, null, null);
                                tv_sex_female.setCompoundDrawables(drawable, null, null, null);
                            }else if ("0".equals(sex)){
                                tv_sex_male.setCompoundDrawables(drawable, null, null, null);
                                tv_sex_female.setCompoundDrawables(drawable1, null, null, null);
                            }
                        }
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

    private void getChangeInfo() {
        final HttpParams params = new HttpParams();

        params.put("roomId", personalId);
        if (!"".equals(mObjectKey))
            params.put("imageUri", mObjectKey);
        params.put("title",title);
        params.put("sex",sex);
        params.put("memberName",memberName);
        params.put("introduction",introduction);
        params.put("motto",motto);
        Log.e("dev","personalId=="+personalId+"mObjectKey=="+mObjectKey+"sex=="
                +sex+"memberName=="+memberName+"introduction=="+introduction+"motto=="+motto);
        HttpUtils.requestPost("auth/account/update", params, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                LogUtils.d("PersonalDataActivity + response: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("code")) {
                        if (jsonObject.getInt("code") == 0) {
                            ToastTools.showToast("修改"+common_title+"成功");

                            ChangeInfoEvent evenBean = new ChangeInfoEvent();
                            evenBean.setMessage("common_success");
                            EventBus.getDefault().post(evenBean);
                            finish();
                        }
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
