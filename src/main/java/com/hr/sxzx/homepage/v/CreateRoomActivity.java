package com.hr.sxzx.homepage.v;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.utils.LogUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.better.appbase.utils.ToastTools;
import com.hr.sxzx.R;
import com.hr.sxzx.dialog.CommonProgressDialog;
import com.hr.sxzx.dialog.GetImageDialog;
import com.hr.sxzx.live.v.SxCourseListActivity;
import com.hr.sxzx.setting.v.SxyLicenseActivity;
import com.hr.sxzx.utils.AliOSSUtils;
import com.hr.sxzx.utils.CannotCommitRepreatUtils;
import com.hr.sxzx.utils.Compress;
import com.hr.sxzx.utils.PictureUtils;
import com.hr.sxzx.utils.StringUtils;
import com.hr.sxzx.view.CommonTitleView;
import com.lzy.okgo.model.HttpParams;

import java.io.File;

import org.json.JSONObject;

public class CreateRoomActivity extends BaseActivity {

    private CommonTitleView common_title_view = null;

    private ImageView iv_pick_photo;
    private EditText et_name;
    private EditText et_city;
    private EditText et_introduce;
    private TextView tv_create_right_now;
    private TextView tv_license = null;

    private static final int GET_PHOTOS_IMAGE = 101;
    private static final int GET_CAMERA_IMAGE = 102;

    private AliOSSUtils mAliOSSUtils = null;

    private int roomId;  //房间ID

    private String roomType;  //创建的房间类型
    private String roomName;  //房间名称
    private String roomDesc;  //房间介绍
    private String roomAddress; //房间所在城市

    private CommonProgressDialog progressDialog;

    CannotCommitRepreatUtils commitRepreatUtits = new CannotCommitRepreatUtils();

    private GetImageDialog getImageDialog = null;

    @Override
    public int setViewId() {
        return R.layout.create_room_layout;
    }

    @Override
    public void initData() {
        mAliOSSUtils = new AliOSSUtils(getApplicationContext());
        // 初始化view
        initView();
        //初始化弹出窗口
        initProgressDialog();
        // 获取数据
        getIntentData();
        // 设置房间类型View
        setRoomTypeView();

        initListener();
    }

    private void initView() {
        common_title_view = (CommonTitleView) findViewById(R.id.common_title_view);

        iv_pick_photo = (ImageView) findViewById(R.id.iv_pick_photo);
        et_name = (EditText) findViewById(R.id.et_name);
        et_city = (EditText) findViewById(R.id.et_city);
        et_introduce = (EditText) findViewById(R.id.et_introduce);
        tv_create_right_now = (TextView) findViewById(R.id.tv_create_right_now);
        tv_license = (TextView) findViewById(R.id.tv_license);

        et_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});

        getImageDialog = new GetImageDialog(this);
        getImageDialog.setCanceledOnTouchOutside(true);
    }

    private void initProgressDialog() {
        progressDialog = new CommonProgressDialog(this);
    }

    private void getIntentData() {

        Intent intent = getIntent();

        if (intent.hasExtra("roomType")) {
            roomType = intent.getStringExtra("roomType");
        }

        LogUtils.d("roomType = " + roomType);
    }

    private String licenseString = "";
    private void setRoomTypeView() {
        if ("1".equals(roomType)) {
            common_title_view.setTitleText("创建讲堂");
            et_name.setHint("请输入讲堂名称");
            et_city.setHint("请输入讲堂所在城市");
            et_introduce.setHint("请简要介绍讲堂150字以内");
            licenseString = "创建即代表同意《师兄在线讲堂使用许可协议》";
            tv_license.setVisibility(View.GONE);
        } else if ("2".equals(roomType)) {
            common_title_view.setTitleText("创建企业学院");
            et_name.setHint("请输入学院名称");
            et_city.setHint("请输入学院所在城市");
            et_introduce.setHint("请简要介绍学院150字以内");
            licenseString = "创建即代表同意《师兄在线企业学院使用许可协议》";
        }
        tv_license.setText(StringUtils.getColorString(licenseString,
                licenseString.indexOf("《"), licenseString.length(),
                R.color.color_a78760));
    }

    private void initListener() {
        iv_pick_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getImageDialog.show();
            }
        });

        tv_create_right_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 检查参数合法性
                if (checkCommit() && commitRepreatUtits.canCommit(getApplicationContext())) {
                    if(progressDialog != null) {
                        LogUtils.d("progressDialog show");
                        progressDialog.show();
                    }
                    createRoom();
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
            }
        });

        getImageDialog.setOnGetImageListener(new GetImageDialog.OnGetImageListener() {
            @Override
            public void fromPhotos() {
                Intent intent_album = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent_album, GET_PHOTOS_IMAGE);
            }

            @Override
            public void fromCamera() {
                // 激活相机
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent, GET_CAMERA_IMAGE);
            }
        });

        et_introduce.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                roomDesc = charSequence.toString();
                if (!TextUtils.isEmpty(roomDesc) && roomDesc.length() > 150) {
                    Toast.makeText(getApplicationContext(), "最大支持输入150个字符", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        et_city.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                roomAddress = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                roomName = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        tv_license.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CreateRoomActivity.this, SxyLicenseActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });
    }

    private boolean checkCommit() {
        boolean result = false;
        if (TextUtils.isEmpty(mObjectKey)) {
            Toast.makeText(this, "请先上传LOGO", Toast.LENGTH_SHORT).show();
        }
        else if (TextUtils.isEmpty(roomName)) {
            if ("1".equals(roomType)) {
                Toast.makeText(this, "请完善讲堂名称", Toast.LENGTH_SHORT).show();
            } else if ("2".equals(roomType)) {
                Toast.makeText(this, "请完善学院名称", Toast.LENGTH_SHORT).show();
            }
        }
        else if (TextUtils.isEmpty(roomAddress)) {
            if ("1".equals(roomType)) {
                Toast.makeText(this, "请完善讲堂地址", Toast.LENGTH_SHORT).show();
            } else if ("2".equals(roomType)) {
                Toast.makeText(this, "请完善学院地址", Toast.LENGTH_SHORT).show();
            }
        }
        else if (TextUtils.isEmpty(roomDesc)) {
            if ("1".equals(roomType)) {
                Toast.makeText(this, "请完善讲堂介绍", Toast.LENGTH_SHORT).show();
            } else if ("2".equals(roomType)) {
                Toast.makeText(this, "请完善学院介绍", Toast.LENGTH_SHORT).show();
            }
        }
        else if (roomDesc.length() > 150) {
            Toast.makeText(this, "评论的最大长度不能超过150个字符", Toast.LENGTH_SHORT).show();
        }
        else {
            result = true;
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == GET_PHOTOS_IMAGE) {
            if (resultCode == RESULT_OK && data != null) {
                Uri selectedImage = data.getData();
                String[] filePathColumns = { MediaStore.Images.Media.DATA};
                Cursor c = getContentResolver().query(selectedImage, filePathColumns, null, null, null);
                String picturePath = null;
                if (c != null && c.moveToFirst()) {
                    int columnIndex = c.getColumnIndex(filePathColumns[0]);
                    if (columnIndex >= 0) {
                        picturePath = c.getString(columnIndex);
                    }
                }
                try {
                    if (c != null) {
                        c.close();
                    }
                } catch (Exception e) {
                    LogUtils.e(e.getMessage(), e);
                } finally {
                    compassPic(picturePath);
                }
            }
        } else if (requestCode == GET_CAMERA_IMAGE) {
            if (resultCode == RESULT_OK && data != null) {
                String picturePath = PictureUtils.getCameraImage(data);
                compassPic(picturePath);
            }
        }
    }

    private void compassPic(String picturePath) {
        if(picturePath != null) {
            LogUtils.d("picturePath = " + picturePath);

            if(progressDialog != null) {
                progressDialog.show();
            }

            try {
                // 压缩图片的大小
                Bitmap bitmap = Compress.compressPicToBitmap(new File(picturePath));
                RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
                circularBitmapDrawable.setCircular(true);
                iv_pick_photo.setImageDrawable(circularBitmapDrawable);

                // 生成头像路径，并上传头像
                if(mAliOSSUtils != null){
                    final String previousKey = mObjectKey;
                    final String objectKey = roomId + "/" + System.currentTimeMillis() + "jt_Head.jpg";
                    mObjectKey = objectKey;
                    mAliOSSUtils.upLoadImageViewCallBack(objectKey, picturePath, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                            dismissDialog();
                        }

                        @Override
                        public void onFailure(PutObjectRequest putObjectRequest, ClientException e, ServiceException e1) {
                            if(objectKey.equals(mObjectKey)) {
                                mObjectKey = previousKey;
                            }
                            dismissDialog();
                            ToastTools.showToast("图片上传失败，请重新选择");
                        }
                    });
                }
            } catch (Throwable t) {
                LogUtils.e(t.getMessage(), t);
                dismissDialog();
                ToastTools.showToast("图片上传失败，请重新选择");
            }
        }
    }

    private String mObjectKey = "";

    private void createRoom() {
        String url = "";

        // 生成接口URL
        if("1".equals(roomType)) {  //生成讲堂
            url = "college/auth/add";
        }
        else if("2".equals(roomType)) {  //生成企业学院
            url = "bussiness/auth/add";
        }

        if(!TextUtils.isEmpty(url)) {
            // 生成接口参数
            HttpParams params = new HttpParams();
            params.put("img", mObjectKey);
            params.put("name", roomName);
            params.put("address", roomAddress);
            params.put("roomDesc", roomDesc);

            // 异步请求
            HttpUtils.requestPost(url, params, this, new IResponse() {
                @Override
                public void onSuccess(String response) {
                    dismissDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.has("code")) {
                            int code = jsonObject.getInt("code");
                            String msg = "";
                            if(jsonObject.has("message")) {
                                msg = jsonObject.getString("message");
                            }
                            int roomId = 0;
                            if (jsonObject.has("obj")) {
                                roomId = jsonObject.getInt("obj");
                            }
                            if (code == 0) {
                                Intent intent = new Intent(CreateRoomActivity.this, SxCourseListActivity.class);
                                intent.putExtra("roomType", roomType);
                                intent.putExtra("roomId", roomId);
                                startActivity(intent);
                                finish();
                                overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                                ToastTools.showToast("创建成功");
                            } else {
                                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        LogUtils.e(e.getMessage(), e);
                    }
                }

                @Override
                public void onFail(Throwable throwable, String s) {
                    dismissDialog();
                }
            });
        }
    }

    private void dismissDialog() {
        if(progressDialog != null) {
            LogUtils.d("dismiss dialog");
            progressDialog.dismiss();
        }
    }
}
