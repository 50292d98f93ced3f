package com.hr.sxzx.live.v;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.dataSave.SharedPreferencesUtil;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.utils.LogUtils;
import cn.lanvetix.engine.utils.TimeUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.better.appbase.utils.ToastTools;
import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.alivclive.LiveCameraActivity;
import com.hr.sxzx.alivclive.utils.MD5Util;
import com.hr.sxzx.dialog.CommonProgressDialog;
import com.hr.sxzx.dialog.GetImageDialog;
import com.hr.sxzx.dialog.LiveTypeDialog;
import com.hr.sxzx.live.m.CreateLiveBean;
import com.hr.sxzx.live.m.RoomInfoBean;
import com.hr.sxzx.live.p.SaveLiveData;
import com.hr.sxzx.live.p.SendTopicIdEvent;
import com.hr.sxzx.utils.AliOSSUtils;
import com.hr.sxzx.utils.CannotCommitRepreatUtils;
import com.hr.sxzx.utils.Compress;
import com.hr.sxzx.utils.PictureUtils;
import com.hr.sxzx.view.SXTimePicker;
import com.lzy.okgo.model.HttpParams;

import java.io.File;

public class SxzxCreateLiveActivity extends BaseActivity{

    @Bind(R.id.ll_control_tab)
    LinearLayout ll_control_tab;

    @Bind(R.id.rl_select_topic)
    RelativeLayout rl_select_topic;

    @Bind(R.id.tv_topic_name)
    TextView tv_topic_name;

    @Bind(R.id.rl_topic_price)
    RelativeLayout rl_topic_price;

    @Bind(R.id.tv_topic_price)
    TextView tv_topic_price;

    @Bind(R.id.cb_is_recording)
    CheckBox cb_is_recording;

    //提交创建直播的进度条
    private CommonProgressDialog progressDialog;
    //上传图片的进度条
    private CommonProgressDialog upImgDialog;
    private ImageView sdv_conver = null;
    private ImageView tv_back = null;
    private TextView create_live_now = null;
    private TextView create_live_trailer = null;

    private RelativeLayout rl_live_title = null;
    private TextView tv_into_info = null;

    private RelativeLayout rl_live_info = null;
    private TextView tv_class = null;

    private RelativeLayout rl_live_time = null;
    private TextView tv_class_time = null;
    private TextView tv_class_length = null;

    private RelativeLayout rl_live_type = null;
    private TextView tv_live_type = null;

    private RelativeLayout rl_live_peoples = null;
    private TextView tv_live_peoples = null;

    private RelativeLayout rl_live_model = null;
    private TextView tv_model = null;
    private RelativeLayout rl_is_recording = null;

    private EditText et_create_price = null;

    private TextView live_create_tv = null;

    private int mIntentTitle = 103;
    private int mIntentInfo = 104;
    private int mIntentModel = 105;

    //课程类型
    private String mCoursseType = "";

    private int roomId = 0;

    private LiveTypeDialog mTypeDialog = null;
    private String mTitle = "";
    private String mDesc = "";
    private String mStatus = "3";
    private String mBeginDate = "";
    private String mSubTime = "1时30分";
    //观看方式
    private String mWatchAuth = "006";
    //是否录播
    private String mIsBroadcast = "0";
    private String mPrice = "0";
    private String mBackPrice = "0";
    private String mAppointments = "";

    private AliOSSUtils mAliOSSUtils = null;
    private String mObjectKey = "";
    //音频图文直播1，视频直播2
    private int lsnType = 1;

    //系列类型  1-单品 2-音频系列 3-视频系列
    private String serisType = "1";

    //选择图片的dialog
    private GetImageDialog getImageDialog = null;

    //保存视频数据的工具类
    private SaveLiveData saveLiveData = new SaveLiveData();

    //roomType
    private String roomType;

    //当前的登录教室房间信息
    private RoomInfoBean roomInfoBean;
    //当前角色
    private int role;
    //创建视频的权限
    private int createAuth;

    //当前的登录教室名字
    private String memberName = "";

    private int topicId = 0;
    private String topicName;
    private double topicPrice;

    //防重复点击
    CannotCommitRepreatUtils commitRepreatUtits = new CannotCommitRepreatUtils();

    @Override
    public int setViewId() {
        return R.layout.activity_setting_live;
    }

    @Override
    public void initData() {
        findViewById();
        progressDialog = new CommonProgressDialog(SxzxCreateLiveActivity.this);
        upImgDialog = new CommonProgressDialog(SxzxCreateLiveActivity.this);

        getSaveData();

        mTypeDialog = new LiveTypeDialog(SxzxCreateLiveActivity.this, R.style.dialog_style);
        mTypeDialog.setCanceledOnTouchOutside(true);

        Intent intent = getIntent();
        if (intent.hasExtra("lsnType")){
            lsnType = intent.getIntExtra("lsnType",1);
        }

        if (intent.hasExtra("serisType")) {
            serisType = intent.getStringExtra("serisType");
        }




        initDanPinOrSeriesView();
        LogUtils.d("serisType = " + serisType);

        if (role != 1){
            if (lsnType == 1 && "1".equals(serisType)){//音频单品
                setManageYuGao();
            }
        }else {//管理员默认预告类型，隐藏开始直播
            setManageYuGao();
        }

        mTitle = memberName;
        mDesc = mTitle;
        tv_into_info.setText(mTitle + "的直播");
        tv_class.setText(mDesc + "的直播");

        mCoursseType = SharedPreferencesUtil.get("sxzx_config_info","in_class_from_where","",String.class);
        setShowByCourse();

        getImageDialog = new GetImageDialog(SxzxCreateLiveActivity.this);
        getImageDialog.setCanceledOnTouchOutside(true);

        timePicker = new SXTimePicker(this);
        setListener();

        saveSerisType();
    }

    private void getSaveData(){
        roomType = saveLiveData.getRoomType();
        roomInfoBean = saveLiveData.getRoomInfoBean(roomType);
        roomId = roomInfoBean.getRoomId();
        role = roomInfoBean.getRole();
        createAuth = roomInfoBean.getCreateAuth();
        memberName = roomInfoBean.getMemberName();

        mAliOSSUtils = new AliOSSUtils(getApplicationContext());
    }

    private void initDanPinOrSeriesView(){
        if ("1".equals(serisType)) {//单品
            rl_select_topic.setVisibility(View.GONE);
            rl_topic_price.setVisibility(View.GONE);
            rl_live_model.setVisibility(View.VISIBLE);
        } else if ("2".equals(serisType)) {//音频系列
            rl_select_topic.setVisibility(View.VISIBLE);
            rl_topic_price.setVisibility(View.VISIBLE);
            rl_live_model.setVisibility(View.GONE);
            if (role != 1){
                setManageYuGao();
            }
        } else if ("3".equals(serisType)) {//视频系列
            rl_select_topic.setVisibility(View.VISIBLE);
            rl_topic_price.setVisibility(View.VISIBLE);
            rl_live_model.setVisibility(View.GONE);
        }

        setLsnView();
    }

    private void findViewById(){
        sdv_conver = (ImageView)findViewById(R.id.sdv_conver);
        tv_back = (ImageView)findViewById(R.id.tv_back);
        create_live_now = (TextView)findViewById(R.id.create_live_now);
        create_live_trailer = (TextView)findViewById(R.id.create_live_trailer);
        rl_live_title = (RelativeLayout)findViewById(R.id.rl_live_title);
        tv_into_info = (TextView)findViewById(R.id.tv_into_info);
        rl_live_info = (RelativeLayout)findViewById(R.id.rl_live_info);
        tv_class = (TextView)findViewById(R.id.tv_class);
        rl_live_time = (RelativeLayout)findViewById(R.id.rl_live_time);
        tv_class_time = (TextView)findViewById(R.id.tv_class_time);
        tv_class_length = (TextView)findViewById(R.id.tv_class_length);
        rl_live_type = (RelativeLayout)findViewById(R.id.rl_live_type);
        tv_live_type = (TextView)findViewById(R.id.tv_live_type);
        rl_live_peoples = (RelativeLayout)findViewById(R.id.rl_live_peoples);
        tv_live_peoples = (TextView)findViewById(R.id.tv_live_peoples);
        rl_live_model = (RelativeLayout)findViewById(R.id.rl_live_model);
        tv_model = (TextView)findViewById(R.id.tv_model);
        rl_is_recording = (RelativeLayout)findViewById(R.id.rl_is_recording);
        et_create_price = (EditText)findViewById(R.id.et_create_price);
        live_create_tv = (TextView)findViewById(R.id.live_create_tv);

        cb_is_recording = (CheckBox)findViewById(R.id.cb_is_recording);
    }

    private void setListener(){
        sdv_conver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent, 4);
            }
        });

        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        create_live_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mStatus = "3";
                liveType(true);

            }
        });

        create_live_trailer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mStatus = "0";
                liveType(false);
            }
        });

        rl_live_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent titleIntent = new Intent(SxzxCreateLiveActivity.this,SxLiveSettingActivity.class);
                titleIntent.putExtra("title","设置标题");
                startActivityForResult(titleIntent,mIntentTitle);
            }
        });

        rl_live_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent infoIntent = new Intent(SxzxCreateLiveActivity.this,SxLiveSettingActivity.class);
                infoIntent.putExtra("title","课程介绍");
                startActivityForResult(infoIntent,mIntentInfo);
            }
        });

        rl_live_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timePicker.show();
            }
        });

        timePicker.setTimeSelectedListener(new SXTimePicker.TimeSelectedListener() {
            @Override
            public void onTimeSelected(String time) {
                mBeginDate = time;
                tv_class_time.setText(time);
            }
        });

        rl_live_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTypeDialog.show();
            }
        });

        rl_live_model.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent modelIntent = new Intent(SxzxCreateLiveActivity.this,SxWatchTypeActivity.class);
                modelIntent.putExtra("mPrice",mPrice);
                modelIntent.putExtra("mBackPrice",mBackPrice);
                startActivityForResult(modelIntent,mIntentModel);
            }
        });

        live_create_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (commitRepreatUtits.canCommit(getApplicationContext())){
                    if (progressDialog != null){
                        LogUtils.d("progressDialog show");
                        progressDialog.show();
                    }
                    createLive(live_create_tv,mObjectKey);
                }
            }
        });

        mTypeDialog.setLiveTypeListener(new LiveTypeDialog.LiveTypeListener() {
            @Override
            public void getType(String type) {
                tv_live_type.setText(type);
                if (type.equals(getResources().getString(R.string.type_training))){
                    rl_live_peoples.setVisibility(View.GONE);
                }else if (type.equals(getResources().getString(R.string.type_meeting))){
                    rl_live_peoples.setVisibility(View.VISIBLE);
                }else if (type.equals(getResources().getString(R.string.type_activity))){
                    rl_live_peoples.setVisibility(View.GONE);
                }
            }

        });

        rl_select_topic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SxzxCreateLiveActivity.this,SelectTopicActivity.class);
                intent.putExtra("serisType",serisType);//系列课类型
                startActivity(intent);
                overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });


        cb_is_recording.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){//录播
                    mIsBroadcast = "1";
                }else {//直播
                    if (lsnType == 1){
                        cb_is_recording.setChecked(true);
                        Toast.makeText(SxzxCreateLiveActivity.this,"目前音频预告只支持录播",Toast.LENGTH_SHORT).show();
                    }else {
                        mIsBroadcast = "0";
                    }
                }
            }
        });


    }

    private SXTimePicker timePicker;

    private void setManageYuGao(){
        LogUtils.d("setManageYuGao");
        mStatus = "0";
        liveType(false);
        ll_control_tab.setVisibility(View.GONE);
    }

    private void setLsnView(){
        LogUtils.d("setLsnView lsnType = " + lsnType);
        if (lsnType == 1){//音频类型
            tv_yugao_shuoming.setVisibility(View.VISIBLE);
            cb_is_recording.setChecked(true);
        }
    }

    private void setShowByCourse(){
        if (mCoursseType.equals("biz_college")){
            rl_live_model.setVisibility(View.GONE);
            rl_live_type.setVisibility(View.VISIBLE);
        }
    }

    @Bind(R.id.tv_yugao_shuoming)
    TextView tv_yugao_shuoming;
    private void liveType(boolean type){
        LogUtils.d("liveType type = " + type);
        if (type){
            create_live_now.setTextColor(ContextCompat.getColor(SxzxCreateLiveActivity.this,R.color.main_color));
            create_live_trailer.setTextColor(ContextCompat.getColor(SxzxCreateLiveActivity.this,R.color.color_333333));

            rl_live_time.setVisibility(View.GONE);
            rl_is_recording.setVisibility(View.GONE);

        }else {
            create_live_now.setTextColor(ContextCompat.getColor(SxzxCreateLiveActivity.this,R.color.color_333333));
            create_live_trailer.setTextColor(ContextCompat.getColor(SxzxCreateLiveActivity.this,R.color.main_color));

            rl_live_time.setVisibility(View.VISIBLE);
            rl_is_recording.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 3) {
            if (resultCode == RESULT_OK && null != data) {
                final Uri selectedImage = data.getData();
                String[] filePathColumns = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(selectedImage,
                        filePathColumns, null, null, null);
                String picturePath = null;
                try {
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex(filePathColumns[0]);
                        if (columnIndex >= 0) {
                            picturePath = cursor.getString(columnIndex);
                        }
                    }
                } catch (Exception e) {
                    LogUtils.e(e.getMessage(), e);
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                    compassPic(picturePath);
                }
            }

        } else if (requestCode == 4) {
            if (resultCode == RESULT_OK && null != data) {
                String picturePath = PictureUtils.getCameraImage(data);
                compassPic(picturePath);
            }
        }

        if (resultCode == 91){//title
            tv_into_info.setText(data.getStringExtra("getText"));
            mTitle = data.getStringExtra("getText");
        }else if (resultCode == 92){//info
            tv_class.setText(data.getStringExtra("getText"));
            mDesc = data.getStringExtra("getText");
        }else if (resultCode == 93){
            mWatchAuth = data.getStringExtra("mWatchAuth");
            mPrice = data.getStringExtra("mPrice");
            mBackPrice = data.getStringExtra("mBackPrice");
            LogUtils.d("mWatchAuth = " + mWatchAuth + ",mPrice = " + mPrice + ",mBackPrice = " + mBackPrice);
            if (mWatchAuth == null || "".equals(mWatchAuth)){
                mWatchAuth = "006";
            }
            if (mPrice == null || "".equals(mPrice)){
                mPrice = "0";
            }

            if (mBackPrice == null || "".equals(mBackPrice)){
                mBackPrice = "0";
            }


            if (mWatchAuth.equals("007")){
                tv_model.setText("收费");
            }else if (mWatchAuth.equals("006")){
                tv_model.setText("免费");
            }
        }
    }

    /**
     * 压缩图片并上传
     * @param picturePath
     */
    private void compassPic(String picturePath){
        if (picturePath != null){
            LogUtils.d("picturePath = " + picturePath);
            try{
                upImgDialog.show();
                Bitmap bitmap = Compress.compressPicToBitmap(new File(picturePath));
                sdv_conver.setImageBitmap(bitmap);
                if (mAliOSSUtils != null){
                    mObjectKey = roomId + "/" + System.currentTimeMillis() + "courseImg.jpg";
                    mAliOSSUtils.upLoadImageViewCallBack(mObjectKey, picturePath, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            dismissImgDialog();
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                            if (request != null && request.getObjectKey() != null && request.getObjectKey().equals(mObjectKey)) {
                                mObjectKey = "";
                            }
                            dismissImgDialog();
                            ToastTools.showToast("图片上传失败，请重新选择");
                        }
                    });
                }
            }catch (Throwable throwable){
                LogUtils.e(throwable.getMessage(),throwable);
                dismissImgDialog();
                ToastTools.showToast("图片上传失败，请重新选择");
            }
        }
    }


    private void createLive(final View live_create_tv,String img){
        LogUtils.d("createLive");
        HttpParams params = new HttpParams();
        params.put("roomType",roomType);
        params.put("roomId",roomId);
        params.put("title",mTitle);
        params.put("lsnDesc",mDesc);
        params.put("curstatus",mStatus);
        params.put("subTime",mSubTime);
        params.put("lsnType",lsnType);

        if (lsnType == 1){
            params.put("isBroadcast",1);
        }else {
            params.put("isBroadcast",mIsBroadcast);
        }

        params.put("watchAuth",mWatchAuth);
        params.put("serisType",Integer.parseInt(serisType));

        LogUtils.d("img = " + img);
        if (TextUtils.isEmpty(img)){
            Toast.makeText(SxzxCreateLiveActivity.this,"请上传封面图片后，再提交",Toast.LENGTH_SHORT).show();
            dismissDialog();
        }else {
            params.put("img",img);

            if (TextUtils.isEmpty(mBeginDate)){
                mBeginDate = TimeUtils.getCurTimeString();
            }
            params.put("beginDate",mBeginDate);

            if ("2".equals(serisType) || "3".equals(serisType)){
                if (topicId == 0){
                    Toast.makeText(SxzxCreateLiveActivity.this,"课题是必选项，请选择课题后再提交",Toast.LENGTH_SHORT).show();
                    dismissDialog();
                    return;
                }else {
                    params.put("topicId",topicId);
                }
            }

            if ("1".equals(roomType)){//如果是收费才提交付费
                if (!"006".equals(mWatchAuth)){
                    params.put("livePrice",mPrice);
                    params.put("backPrice",mBackPrice);
                }
            }
            HttpUtils.requestPost("lesson/auth/create",params, SxzxCreateLiveActivity.this, new IResponse() {
                @Override
                public void onSuccess(String response) {
                    Log.e("devlog", "response===" + response);
                    dismissDialog();
                    Gson gson = new Gson();
                    CreateLiveBean liveBean = gson.fromJson(response,CreateLiveBean.class);
                    CreateLiveBean.ObjBean objBean = liveBean.getObj();
                    if (objBean != null){
                        int subId = objBean.getLsnId();
                        saveLiveData.saveLenId(subId);
                        if ("3".equals(mStatus)) {//直播
                            if (lsnType == 2) {//视频
                                String url = "rtmp://video-center.alivecdn.com/sxzx/" + subId + "?vhost=push.live.example";
                                // 鉴权URL的失效时间：生成后一天
                                String expireTime = String.valueOf(System.currentTimeMillis() / 1000 + 24 * 60 * 60);
                                String Md5 = MD5Util.getMD5("/sxzx/" + subId + "-" + expireTime + "-0-0-AUTH_KEY_PLACEHOLDER");
                                String auth_key = expireTime + "-0-0-" + Md5;
                                String urlET = url + "&auth_key=" + auth_key;
                                LiveCameraActivity.RequestBuilder builder;
                                Log.e("devlog", "urlET===" + url);
                                if ("3".equals(serisType)){
                                    //如果是视频系列课直播
                                    builder = new LiveCameraActivity.RequestBuilder()
                                            .rtmpUrl(urlET.toString())
                                            .mCourseType(2)
                                            .topicId(topicId)
                                            .lenId(subId);

                                    LiveCameraActivity.startActivity(live_create_tv.getContext(), builder);
                                    overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                                }else if ("1".equals(serisType)){//视频单品
                                    builder = new LiveCameraActivity.RequestBuilder()
                                            .rtmpUrl(urlET.toString())
                                            .mCourseType(1)//单品
                                            .lenId(subId);

                                    LiveCameraActivity.startActivity(live_create_tv.getContext(), builder);
                                    overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                                }
                            }

                            finish();

                        } else if ("0".equals(mStatus)) {//预告
                            if (lsnType == 2) {//视频
                                if ("1".equals(serisType)){
                                    Intent intent = new Intent(SxzxCreateLiveActivity.this,VideoDanPinDetailActivity.class);
                                    intent.putExtra("send_lenid_data",subId);
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                                }else if ("3".equals(serisType)){//视频系列课
                                    Intent intent = new Intent(SxzxCreateLiveActivity.this,VideoSeriesDetailActivity.class);
                                    LogUtils.d("topicId = " + topicId);
                                    intent.putExtra("send_topic_data",topicId);
                                    intent.putExtra("send_live_finish_data",true);
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                                }
                            } else if (lsnType == 1){
                                if ("1".equals(serisType)){//音频单品
                                    Intent intent = new Intent(SxzxCreateLiveActivity.this,AudioDanPinDetailActivity.class);
                                    intent.putExtra("send_lenid_data",subId);
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                                }else if ("2".equals(serisType)){//音频系列课
                                    Intent intent = new Intent(SxzxCreateLiveActivity.this,AudioSeriesDetailActivity.class);
                                    LogUtils.d("topicId = " + topicId);
                                    intent.putExtra("send_topic_data",topicId);
                                    intent.putExtra("send_live_finish_data",true);
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                                }
                            }

                            finish();

                        }
                    }
                }

                @Override
                public void onFail(Throwable throwable, String errMsg) {
                    dismissDialog();
                }
            });
        }
    }

    private void dismissDialog(){
        if (progressDialog != null){
            LogUtils.d("dismiss dialog");
            progressDialog.dismiss();
        }
    }

    private void dismissImgDialog(){
        if (upImgDialog != null){
            upImgDialog.dismiss();
        }
    }

    private void saveSerisType(){
        int type = 0;
        if ("1".equals(serisType)){//单品录播
            type = 1;
        }else if ("2".equals(serisType)){//音频系列
            type = 2;
        }else if ("3".equals(serisType)){//视频系列
            type = 3;
        }

        SharedPreferencesUtil.put("sxzx_config_info","save_series_type",type);
    }

    public void onEventMainThread(SendTopicIdEvent sendTopicIdEvent){
        topicId = sendTopicIdEvent.getTopicId();
        topicName = sendTopicIdEvent.getTopicName();
        topicPrice = sendTopicIdEvent.getTopicPrice();
        setTopicDetail();
    }

    private void setTopicDetail(){
        tv_topic_name.setText(topicName);
        LogUtils.d("topicPrice = " +topicPrice);
        if (topicPrice == 0){
            tv_topic_price.setText("免费");
            tv_topic_price.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        }else {
            tv_topic_price.setText(topicPrice+"元");
        }
    }
}
