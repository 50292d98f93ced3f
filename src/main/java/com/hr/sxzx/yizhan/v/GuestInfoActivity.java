/*
 * Collects a guest's name, title and introduction and lets the user choose a photo for the guest
 * card. initData binds the views first, then builds the Glide manager, the image dialog and the
 * helper objects, then attaches the listeners, because each step uses fields set by the one
 * before. Tapping the photo view shows the dialog. Its two callbacks start the gallery picker with
 * request code 3 or the camera with request code 4. onActivityResult sends each code to the
 * matching GetImageUtils method and loads any non-empty path into the photo view.
 */
package com.hr.sxzx.yizhan.v;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.hr.sxzx.R;
import com.hr.sxzx.dialog.GetImageDialog;
import com.hr.sxzx.utils.AliOSSUtils;
import com.hr.sxzx.utils.GetImageUtils;
import com.hr.sxzx.view.CommonTitleView;

/**
 * 嘉宾信息填写界面
 */
public class GuestInfoActivity extends BaseActivity{

    private CommonTitleView common_title_view = null; // 通用的标题栏

    private EditText et_name  = null;   // 请输入姓名
    private EditText et_title = null;   // 请输入头衔
    private EditText et_intro = null;   // 请输入嘉宾简介

    private ImageView iv_card_upload = null;    // 上传照片

    private TextView tv_commit = null; // 提交按钮

    private RequestManager glideRequest = null; // 图片管理
    private GetImageDialog getImageDialog = null;   // 获取图片的对话框
    private GetImageUtils imageUtils = null;    // 获取图片的工具类
    private AliOSSUtils mAliOSSUtils = null;    // 阿里云服务器的类

    private String mObjectKey = "";     // 存储在服务器中的地址名

    @Override
    public int setViewId() {
        return R.layout.activity_guest_info;
    }

    @Override
    public void initData() {
        // Order matters: initView and initListener dereference the views found here, so running
        // them first would hit null fields.
        findViewById();
        initView();
        initListener();
    }

    private void findViewById() {
        common_title_view = (CommonTitleView) findViewById(R.id.common_title_view);

        et_name = (EditText) findViewById(R.id.et_name);
        et_title = (EditText) findViewById(R.id.et_title);
        et_intro = (EditText) findViewById(R.id.et_intro);

        iv_card_upload = (ImageView) findViewById(R.id.iv_card_upload);

        tv_commit = (TextView) findViewById(R.id.tv_commit);
    }

    private void initView() {
        common_title_view.setTitleText("嘉宾信息");

        // Glide.with(this) ties image loads to this activity's lifecycle.
        glideRequest = Glide.with(this);

        // 点击对话框外部可关闭
        getImageDialog = new GetImageDialog(this);
        getImageDialog.setCanceledOnTouchOutside(true);

        imageUtils = new GetImageUtils(this);

        // Built from the application context, so the helper is not given a reference to this
        // activity.
        mAliOSSUtils = new AliOSSUtils(getApplicationContext());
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
        iv_card_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same dialog instance from initView is shown again on every tap.
                getImageDialog.show();
            }
        });
        // 对话框的监听
        getImageDialog.setOnGetImageListener(new GetImageDialog.OnGetImageListener() {
            @Override
            public void fromPhotos() {
                // 从相册中获取
                Intent intent_album = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // 开启一个带有返回值的Activity，请求码为3（相册）
                startActivityForResult(intent_album, 3);
            }

            @Override
            public void fromCamera() {
                // 从相机中获取
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // 开启一个带有返回值的Activity，请求码为4（相机）
                startActivityForResult(intent, 4);
            }
        });
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 确认提交
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // picturePath starts empty, so a request code other than 3 or 4 (for example 5) leaves it
        // "" and the load below is skipped.
        String picturePath = "";
        if (requestCode == 3) {
            // resultCode is not checked here; it is passed to GetImageUtils together with the
            // returned data.
            picturePath = imageUtils.getPhotosImage(resultCode, data);
        }else if (requestCode == 4){
            picturePath = imageUtils.getCameraImage(resultCode, data);
        }
        // Only a non-empty path replaces the image, so an empty result keeps whatever the view
        // already shows.
        if (!"".equals(picturePath)) {
            // 先展示选中的图片
            glideRequest.load(picturePath).into(iv_card_upload);

            if (mAliOSSUtils != null) {
            }
        }
    }
}
