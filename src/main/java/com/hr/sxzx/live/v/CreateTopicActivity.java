package com.hr.sxzx.live.v;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.http.SxResponseHandler;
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
import com.hr.sxzx.live.m.RoomInfoBean;
import com.hr.sxzx.model.SxAuthModel;
import com.hr.sxzx.live.p.AddTopicEvent;
import com.hr.sxzx.live.p.SaveLiveData;
import com.hr.sxzx.live.p.TopicLabelEvent;
import com.hr.sxzx.utils.AliOSSUtils;
import com.hr.sxzx.utils.CannotCommitRepreatUtils;
import com.hr.sxzx.utils.Compress;
import com.hr.sxzx.utils.PictureUtils;
import com.lzy.okgo.model.HttpParams;

import de.greenrobot.event.EventBus;

import java.io.File;

public class CreateTopicActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout rl_auth = null;
    private TextView tv_auth_time = null;
    private ImageView sdv_conver = null;
    private ImageView tv_back = null;
    private RelativeLayout rl_live_title = null;
    private TextView tv_into_info = null;
    private RelativeLayout rl_live_info = null;
    private TextView tv_class = null;
    private TextView live_create_tv = null;
    private RelativeLayout rl_label_info = null;
    private TextView tv_label_class = null;
    private int mIntentTitle = 103;
    private int mIntentInfo = 104;
    private int roomId = 0;
    private String roomType;
    private String mTitle = "";
    private String mDesc = "";
    //阿里云存储工具
    private AliOSSUtils mAliOSSUtils = null;
    //封面图片在OSS上的key
    private String mObjectKey = "";
    private int labelId = -1;
    private String serisType;
    private GetImageDialog getImageDialog = null;
    private CommonProgressDialog upImgDialog;
    private double seriesPrice;
    @Bind(R.id.et_cost)
    EditText et_cost;
    SaveLiveData saveLiveData = new SaveLiveData();
    private CommonProgressDialog progressDialog;
    CannotCommitRepreatUtils repreatUtils = new CannotCommitRepreatUtils();
    @Bind(R.id.rl_live_model)
    RelativeLayout rl_live_model;


    /**
     * 设置页面id
     *
     * @return resourceId
     */
    @Override
    public int setViewId() {
        return R.layout.live_create_class_title;
    }

    /**
     * 数据处理
     */
    @Override
    public void initData() {
        findViewById();
        progressDialog = new CommonProgressDialog(this);
        roomType = saveLiveData.getRoomType();
        roomId = saveLiveData.getRoomId(roomType);
        Intent intent = getIntent();
        if (roomId != 0) {
            getNeedAuth(roomId);
        }

        //系列点/专题 价格设置
        et_cost.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);//设置为小数点输入

        if (intent.hasExtra("serisType")) {
            serisType = intent.getStringExtra("serisType");
        }

        if (intent.hasExtra("role")) {
            int role = intent.getIntExtra("role", 0);
            LogUtils.d("role = " + role);
        }

        if ("2".equals(roomType)) {
            rl_live_model.setVisibility(View.GONE);
        } else {
            rl_live_model.setVisibility(View.VISIBLE);
        }

        RoomInfoBean roomInfoBean = saveLiveData.getRoomInfoBean(roomType);
        String memberName = roomInfoBean.getMemberName();
        mTitle = memberName;
        mDesc = mTitle;
        tv_class.setText(mDesc+"的直播");

        mAliOSSUtils = new AliOSSUtils(getApplicationContext());
        upImgDialog = new CommonProgressDialog(this);

        getImageDialog = new GetImageDialog(this);
        getImageDialog.setCanceledOnTouchOutside(true);
        setListener();
    }


    /**
     * 初始化控件
     */
    private void findViewById() {
        rl_auth = (RelativeLayout) findViewById(R.id.rl_auth);
        tv_auth_time = (TextView) findViewById(R.id.tv_auth_time);
        sdv_conver = (ImageView) findViewById(R.id.sdv_conver);
        tv_back = (ImageView) findViewById(R.id.tv_back);
        rl_live_title = (RelativeLayout) findViewById(R.id.rl_live_title);
        tv_into_info = (TextView) findViewById(R.id.tv_into_info);
        rl_live_info = (RelativeLayout) findViewById(R.id.rl_live_info);
        tv_class = (TextView) findViewById(R.id.tv_class);
        live_create_tv = (TextView) findViewById(R.id.live_create_tv);
        rl_label_info = (RelativeLayout) findViewById(R.id.rl_label_info);
        tv_label_class = (TextView) findViewById(R.id.tv_label_class);
    }

    /**
     * 设置事件监听
     */
    private void setListener() {
        sdv_conver.setOnClickListener(this);
        tv_back.setOnClickListener(this);
        rl_live_title.setOnClickListener(this);
        rl_live_info.setOnClickListener(this);
        rl_label_info.setOnClickListener(this);
        live_create_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (repreatUtils.canCommit(getApplicationContext())) {
                    if (progressDialog != null) {
                        LogUtils.d("show dialog");
                        progressDialog.show();
                    }
                    addTopic(mObjectKey);
                }
            }
        });

        //封面图片选择器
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


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //上传图片
            case R.id.sdv_conver:
                getImageDialog.show();
                break;
            case R.id.tv_back:
                finish();
                break;
            //设置标题
            case R.id.rl_live_title:
                Intent titleIntent = new Intent(this, SxLiveSettingActivity.class);
                titleIntent.putExtra("title", "设置标题");
                startActivityForResult(titleIntent, mIntentTitle);
                break;
            //课程介绍
            case R.id.rl_live_info:
                Intent infoIntent = new Intent(this, SxLiveSettingActivity.class);
                infoIntent.putExtra("title", "课程介绍");
                startActivityForResult(infoIntent, mIntentInfo);
                break;
            //分类标签
            case R.id.rl_label_info:
                Intent labelIntent = new Intent(this, TopicLabelsActivity.class);
                labelIntent.putExtra("labelId", labelId);
                startActivity(labelIntent);
                overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                break;
            default:
                break;
        }
    }

    private void getNeedAuth(int id) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        HttpUtils.requestPost("classroom/classroomAuthentication", params, this, new SxResponseHandler<SxAuthModel>(SxAuthModel.class) {
            @Override
            public void sxSuccess(String json) {
                int status = model.getObj().getStatus();
                if (status == 0) {
                    rl_auth.setVisibility(View.VISIBLE);
                    tv_auth_time.setText("距离认证期限剩余：" + model.getObj().getDay() + "天");
                } else if (status == 1) {
                    rl_auth.setVisibility(View.GONE);
                } else if (status == 2) {
                    rl_auth.setVisibility(View.GONE);
                }
            }


            @Override
            public void sxFail(String err) {

            }

            @Override
            public void sxBefor() {

            }

            @Override
            public void sxAfter() {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 3) {
            if (resultCode == RESULT_OK && data != null) {
                Uri selectedImage = data.getData();
                String[] filePathColumns = {MediaStore.Images.Media.DATA};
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
                } catch (Exception ex) {
                    LogUtils.e(ex.getMessage(), ex);
                } finally {
                    compassPic(picturePath);
                }
            }
        } else if (requestCode == 4) {
            if (resultCode == RESULT_OK && data != null) {
                String picturePath = PictureUtils.getCameraImage(data);
                compassPic(picturePath);
            }
        }


        if (resultCode == 91) {
            tv_into_info.setText(data.getStringExtra("getText"));
            mTitle = data.getStringExtra("getText");

        } else if (resultCode == 92) {
            tv_class.setText(data.getStringExtra("getText"));
            mDesc = data.getStringExtra("getText");
        }


    }

    private void compassPic(String picturePath) {
        if (picturePath != null) {
            LogUtils.d("picturePath = " + picturePath);
            try {
                upImgDialog.show();
                Bitmap bitmap = Compress.compressPicToBitmap(new File(picturePath));
                sdv_conver.setImageBitmap(bitmap);
                if (mAliOSSUtils != null) {
                    final String previousKey = mObjectKey;
                    final String objectKey = roomId + "/" + System.currentTimeMillis() + "courseImg.jpg";
                    mObjectKey = objectKey;
                    mAliOSSUtils.upLoadImageViewCallBack(
                            objectKey, picturePath,
                            new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                                @Override
                                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                    dismissImgDialog();
                                }

                                @Override
                                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                                    if (objectKey.equals(mObjectKey)) {
                                        mObjectKey = previousKey;
                                    }
                                    dismissImgDialog();
                                    ToastTools.showToast("图片上传失败，请重新选择");
                                }
                            }
                    );
                }
            } catch (Throwable ex) {
                LogUtils.e(ex.getMessage(), ex);
                dismissImgDialog();
                ToastTools.showToast("图片上传失败，请重新选择");
            }
        }
    }


    private void dismissImgDialog() {
        if (upImgDialog != null) {
            upImgDialog.dismiss();
        }
    }

    private void addTopic(String img) {
        LogUtils.d("createLive");
        HttpParams params = new HttpParams();
        params.put("topicTitle", mTitle);
        params.put("topicDesc", mDesc);
        if ("2".equals(serisType)) {
            params.put("topicType", "1");
        } else if ("3".equals(serisType)) {
            params.put("topicType", "2");
        }
        try {
            String seriesPriceStr = et_cost.getText().toString();
            if (TextUtils.isEmpty(seriesPriceStr))
                seriesPriceStr = "0";
            seriesPrice = Double.parseDouble(seriesPriceStr);
            params.put("seriesPrice", seriesPrice);
        } catch (Exception e) {
            LogUtils.e(e.getMessage(), e);
        }

        params.put("roomId", roomId);
        params.put("lsnFrom", 0);
        params.put("roomType", roomType);
        LogUtils.d("img = " + img);
        if (TextUtils.isEmpty(img)) {
            Toast.makeText(CreateTopicActivity.this, "请上传封面图片后，再提交", Toast.LENGTH_SHORT).show();
            dismissDialog();
        } else {
            params.put("topicImg", img);
            if (labelId == 0) {
                Toast.makeText(CreateTopicActivity.this, "请选择一个标签", Toast.LENGTH_SHORT).show();
            }
            params.put("labelId", labelId);

            HttpUtils.requestPost("topic/auth/add", params, this, new IResponse() {
                @Override
                public void onSuccess(String json) {
                    EventBus.getDefault().post(new AddTopicEvent());
                    dismissDialog();
                    finish();
                }

                @Override
                public void onFail(Throwable t, String strMsg) {
                    dismissDialog();
                }
            });
        }
    }

    private void dismissDialog() {
        LogUtils.d("dismiss dialog");
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void onEventMainThread(TopicLabelEvent event) {
        if (event != null) {
            labelId = event.getLabelId();
            tv_label_class.setText(event.getLabelTitle());
            LogUtils.d("labelId: " + labelId + " labelTitle: " + event.getLabelTitle());
        }

    }

}
