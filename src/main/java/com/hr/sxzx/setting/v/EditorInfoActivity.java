package com.hr.sxzx.setting.v;

import android.content.Intent;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.SxResponseHandler;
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
import com.hr.sxzx.R;
import com.hr.sxzx.dialog.CommonProgressDialog;
import com.hr.sxzx.dialog.GetImageDialog;
import com.hr.sxzx.live.m.RoomInfoBean;
import com.hr.sxzx.live.p.SaveLiveData;
import com.hr.sxzx.setting.m.CommonResultModel;
import com.hr.sxzx.setting.p.EditorJtInfoEvent;
import com.hr.sxzx.setting.p.EditorSxyInfoEvent;
import com.hr.sxzx.utils.AliOSSUtils;
import com.hr.sxzx.utils.GetImageUtils;
import com.hr.sxzx.utils.StringUtils;
import com.hr.sxzx.view.CommonTitleView;
import com.lzy.okgo.model.HttpParams;

import de.greenrobot.event.EventBus;

/***
 * 描述：详情编辑
 */
public class EditorInfoActivity extends BaseActivity {
    @Bind(R.id.common_title_view)
    CommonTitleView commonTitleView;
    @Bind(R.id.sdv_course_img)
    ImageView sdvCourseImg;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_address)
    EditText etAddress;
    @Bind(R.id.et_introduce)
    EditText etIntroduce;

    private TextView tv_name = null;
    private TextView tv_desc = null;
    //参数
    private int roomId = 0;
    private String type = "";
    private String personName = "";
    private String personAddress = "";
    private String personRoomDesc = "";
    private String img = "";
    private String name = "";
    private String address = "";
    private String roomDesc = "";

    private CommonProgressDialog progressDialog = null;
    private GetImageDialog getImageDialog = null;
    private GetImageUtils imageUtils = null;
    private AliOSSUtils mAliOSSUtils = null;
    private String mObjectKey = "";
    private boolean flag = false;
    private SaveLiveData saveLiveData = null;
    private RequestManager glideRequest = null;

    @Override
    public int setViewId() {
        return R.layout.activity_editor_info;
    }

    @Override
    public void initData() {
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_desc = (TextView) findViewById(R.id.tv_desc);
        getDatas();
        initView();
        setListener();
    }

    private void getDatas() {
        roomId = StringUtils.getIntentInt(getIntent(), "roomId");
        type = StringUtils.getIntentString(getIntent(), "type");

        if ("class_room".equals(type)) {
            commonTitleView.setTitleText("讲堂资料");
            tv_name.setText("讲堂名称");
            tv_desc.setText("讲堂介绍");
        } else if ("biz_college".equals(type)) {
            commonTitleView.setTitleText("编辑学院资料");
            tv_name.setText("学院名称");
            tv_desc.setText("学院介绍");
        }
        commonTitleView.setOtherTvText("保存");
        glideRequest = Glide.with(this);
        saveLiveData = new SaveLiveData();
        String roomType = saveLiveData.getRoomType();
        RoomInfoBean roomInfoBean = saveLiveData.getRoomInfoBean(roomType);
        img = roomInfoBean.getImg();
        personName = roomInfoBean.getRoomName();
        personAddress = roomInfoBean.getAddress();
        personRoomDesc = roomInfoBean.getRoomDesc();
        name = personName; address = personAddress; roomDesc = personRoomDesc;
    }

    private void initView() {
        ImageLoadUtils.loadCropCircleImage(this, img, sdvCourseImg);

        etName.setText(personName);
        etName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});

        etAddress.setText(personAddress);

        etIntroduce.setText(personRoomDesc);
        etIntroduce.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});

        getImageDialog = new GetImageDialog(this);
        getImageDialog.setCanceledOnTouchOutside(true);

        imageUtils = new GetImageUtils(this);
        mAliOSSUtils = new AliOSSUtils(getApplicationContext());

        progressDialog = new CommonProgressDialog(this);
    }

    private void setListener() {
        commonTitleView.setOnCommonTitleListener(new CommonTitleView.OnCommonTitleListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickSearch() {
                if (flag) {
                    getInfoEdit(type, roomId, name, address, mObjectKey, roomDesc);
                } else {
                    ToastTools.showToast("您没有修改任何资料");
                }
            }
        });//标题栏

        sdvCourseImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getImageDialog.show();
            }
        });

        getImageDialog.setOnGetImageListener(new GetImageDialog.OnGetImageListener() {
            @Override
            public void fromPhotos() {
                // 相册
                Intent intent_album = new Intent("android.intent.action.PICK",
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent_album, 3);
            }

            @Override
            public void fromCamera() {
                // 相机
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                startActivityForResult(intent, 4);
            }
        });

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //名称
                name = s.toString().trim();

                if (!name.equals(personName)) {
                    flag = true;
                }
            }
        });

        etAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                address = s.toString().trim();
                if (!address.equals(personAddress)) {
                    flag = true;
                }
            }
        });

        etIntroduce.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                roomDesc = s.toString().trim();
                if (!roomDesc.equals(personRoomDesc)) {
                    flag = true;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String picturePath = "";

        if (requestCode == 3) {
            //相册
            picturePath = imageUtils.getPhotosImage(resultCode, data);
        } else if (requestCode == 4) {
            //相机
            picturePath = imageUtils.getCameraImage(resultCode, data);
        }

        if (!"".equals(picturePath)) {
            ImageLoadUtils.loadCropCircleImage(this, picturePath, sdvCourseImg);

            if (mAliOSSUtils != null) {
                progressDialog.show();
                final String previousKey = mObjectKey;
                mObjectKey = roomId + "/" + System.currentTimeMillis() + "courseImg.jpg";
                mAliOSSUtils.upLoadImageViewCallBack(
                        mObjectKey,
                        picturePath,
                        new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                            @Override
                            public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                                dismissDialog();
                            }

                            @Override
                            public void onFailure(PutObjectRequest putObjectRequest, ClientException e, ServiceException e1) {
                                mObjectKey = previousKey;
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                                ToastTools.showToast("图片上传失败，请重新选择");
                            }
                        }
                );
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

    private void getInfoEdit(final String type, int roomId, String name, String address, String img, String roomDesc) {
        HttpParams params = new HttpParams();
        params.put("roomId", roomId);
        params.put("name", name);
        params.put("address", address);
        if (!"".equals(img)) {
            params.put("img", img);
        }
        params.put("roomDesc", roomDesc);
        String urlString = "";
        if ("class_room".equals(type)) {
            urlString = "college/auth/edit";
        } else if ("biz_college".equals(type)) {
            urlString = "bussiness/auth/edit";
        }

        HttpUtils.requestPost(
                urlString,
                params,
                this, new SxResponseHandler<CommonResultModel>(CommonResultModel.class) {
                    @Override
                    public void sxBefor() {
                    }

                    @Override
                    public void sxSuccess(String response) {
                        LogUtils.d("EditorInfo + response: " + response);
                        if (model.getCode() == 0) {
                            if ("class_room".equals(type)) {
                                ToastTools.showToast("编辑讲堂资料成功");
                                EditorJtInfoEvent event = new EditorJtInfoEvent();
                                event.setType(type);
                                EventBus.getDefault().post(event);
                            } else if ("biz_college".equals(type)) {
                                ToastTools.showToast("编辑学院资料成功");
                                EditorSxyInfoEvent event = new EditorSxyInfoEvent();
                                event.setType(type);
                                EventBus.getDefault().post(event);
                            }
                            finish();
                        }
                    }

                    @Override
                    public void sxAfter() {

                    }

                    @Override
                    public void sxFail(String e) {

                    }
                });
    }
}
