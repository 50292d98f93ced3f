/*
 * Shows a real-name verification form with name, phone and intro fields and an ID card image slot.
 * Tapping the image opens GetImageDialog, whose two choices start either the system gallery picker
 * (request code 3) or the camera (request code 4). onActivityResult turns the returned result into
 * a local path through GetImageUtils, and Glide draws that picture into the same ImageView that
 * was tapped. initData binds the views before initView and initListener run, since both use the
 * bound views.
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
 * 上传认证图片
 */

public class UpLoadApproveActivity extends BaseActivity {
    // title
    private CommonTitleView common_title_view = null;
    private EditText et_name = null;
    private EditText et_phone = null;
    private EditText et_intro = null;
    private ImageView iv_card_upload = null;
    private TextView tv_commit = null;

    /**
     * Glide request manager tied to this activity, created once in initView and reused for every
     * picked image.
     */
    private RequestManager glideRequest = null;
    private GetImageDialog getImageDialog = null;
    private GetImageUtils imageUtils = null;
    private AliOSSUtils mAliOSSUtils = null;
    private String mObjectKey = "";

    @Override
    public int setViewId() {
        return R.layout.activity_upload_approve;
    }

    @Override
    public void initData() {
        // Must come first; initView and initListener dereference the views bound here.
        findViewById();
        initView();
        getDatas();
        initListener();
    }

    private void findViewById() {
        common_title_view = (CommonTitleView) findViewById(R.id.common_title_view);
        et_name = (EditText) findViewById(R.id.et_name);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_intro = (EditText) findViewById(R.id.et_intro);
        iv_card_upload = (ImageView) findViewById(R.id.iv_card_upload);
        tv_commit = (TextView) findViewById(R.id.tv_commit);
    }

    private void initView() {
        common_title_view.setTitleText("实名认证");

        glideRequest = Glide.with(this);
        getImageDialog = new GetImageDialog(this);
        // Lets a tap outside the dialog close it without choosing an image source.
        getImageDialog.setCanceledOnTouchOutside(true);

        imageUtils = new GetImageUtils(this);

        mAliOSSUtils = new AliOSSUtils(getApplicationContext());
    }

    private void getDatas() {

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

        // 上传认证图
        iv_card_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getImageDialog.show();
            }
        });

        getImageDialog.setOnGetImageListener(new GetImageDialog.OnGetImageListener() {
            @Override
            public void fromPhotos() {
                // ACTION_PICK on the external images content URI asks the gallery for one picture;
                // the result comes back in onActivityResult with request code 3.
                Intent intent_album = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent_album, 3);
            }

            @Override
            public void fromCamera() {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera result comes back with request code 4; both codes must match the
                // branches in onActivityResult.
                startActivityForResult(intent, 4);
            }
        });

        //提交
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Starts empty, so any other request code, or a helper that yields an empty path, skips
        // the image load below.
        String picturePath = "";
        if (requestCode == 3) {
            // resultCode and the returned intent are passed unchanged to the helper, which decides
            // whether a path can be read.
            picturePath = imageUtils.getPhotosImage(resultCode, data);
        } else if (requestCode == 4) {
            picturePath = imageUtils.getCameraImage(resultCode, data);
        }
        // A non-empty path is loaded into the card slot, so the chosen picture replaces what was
        // shown there.
        if (!"".equals(picturePath)) {
            glideRequest.load(picturePath).into(iv_card_upload);
            if(mAliOSSUtils != null) {
            }
        }
    }
}
