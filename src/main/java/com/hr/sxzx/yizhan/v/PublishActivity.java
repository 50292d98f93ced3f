/*
 * Lets the user create a new activity, or edit an existing one when intentType is "my_yi_zhan" and
 * activityId is nonzero. A cover picture is uploaded to OSS as soon as it is chosen. The intro
 * text and guest choices come back from other screens as EventBus events. Publishing runs
 * checkParams first, then either calls editActivity directly or fetches a resubmit token and then
 * calls sendActivity.
 */
package com.hr.sxzx.yizhan.v;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUrl;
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
import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.dialog.GetImageDialog;
import com.hr.sxzx.login.p.PLiveGetData;
import com.hr.sxzx.utils.AliOSSUtils;
import com.hr.sxzx.utils.GetImageUtils;
import com.hr.sxzx.utils.HttpProduceToken;
import com.hr.sxzx.utils.StringUtils;
import com.hr.sxzx.view.CommonTitleView;
import com.hr.sxzx.view.SXTimePicker;
import com.hr.sxzx.yizhan.PushQuestAdapter;
import com.hr.sxzx.yizhan.m.ActivityDetailsBean;
import com.hr.sxzx.yizhan.m.PushQuestBean;
import com.hr.sxzx.yizhan.p.ActivityIntroEvent;
import com.hr.sxzx.yizhan.p.ChangeYiZhanEvent;
import com.hr.sxzx.yizhan.p.EditorYZEvent;
import com.hr.sxzx.yizhan.p.GuestListEvent;
import com.lzy.okgo.model.HttpParams;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布活动；intentType 为 my_yi_zhan 时编辑 activityId 对应的活动
 */
public class PublishActivity extends BaseActivity {

    private CommonTitleView common_title_view = null;
    private ImageView iv_cover = null;              // 活动封面
    private EditText et_title = null;               // 活动标题
    private TextView tv_begin_date = null;          // 开始时间
    private TextView tv_end_date = null;            // 结束时间
    private TextView tv_attendance_date = null;     // 签到时间
    private EditText et_address = null;             // 活动地点
    private EditText et_activity_address = null;    // 详细地址
    private EditText et_number = null;              // 限定人数
    private EditText et_school_num = null;          // 学生名额
    private EditText et_price = null;               // 费用
    private EditText et_contact_tel = null;         // 咨询电话
    private RelativeLayout rl_intro = null;         // 活动介绍
    private TextView tv_intro = null;
    private RelativeLayout rl_guest = null;         // 特邀嘉宾
    private RecyclerView rv_guest = null;
    private TextView tv_publish = null;             // 发布

    private SXTimePicker timePicker = null;
    /**
     * One time picker serves all three date fields; this remembers which field opened it, so the
     * shared callback writes to the right one.
     */
    private TextView pickingView = null;            // 正在选择时间的那一项
    private GetImageDialog getImageDialog = null;
    private GetImageUtils imageUtils = null;
    private AliOSSUtils mAliOSSUtils = null;
    private ProgressDialog progressDialog = null;
    private PushQuestAdapter pushQuestAdapter = null;
    private HttpProduceToken httpProduceToken = null;

    /**
     * Picks between the two endpoint families in sendActivity, editActivity and
     * getActivityDetails: 1 selects the first, any other value the second.
     */
    private int type = 0;               // 1 师兄驿站，其他 学院驿站
    /**
     * Kept as the raw string form of the extra and sent unchanged as the stageId parameter.
     */
    private String stageId = "";
    private int activityId = 0;
    private boolean isEdit = false;     // 编辑已有活动
    /**
     * Set only after an OSS upload succeeds, so it stays empty until then. checkParams treats
     * empty as "no new cover".
     */
    private String mObjectKey = "";     // 新上传的封面
    /**
     * The source of truth for the intro. tv_intro only mirrors it, and checkParams and
     * ActivityDescriptionActivity read this field.
     */
    private String intro = "";
    /**
     * Remains null until a GuestListEvent arrives, so guestIds is left out of requests unless the
     * user has returned from the guest screen.
     */
    private String guestIds = null;     // 选过嘉宾后才有值
    /**
     * Current guest selection, shown by pushQuestAdapter and handed to SpecialGuestActivity as
     * JSON.
     */
    private ArrayList<PushQuestBean> idList = new ArrayList<>();

    @Override
    public int setViewId() {
        return R.layout.activity_publish;
    }

    @Override
    public void initData() {
        // Views must be looked up first, because initView and initListener dereference them.
        findViewById();
        initView();
        initListener();
        // isEdit is only set inside initView, so this check must come after it.
        if (isEdit) {
            getActivityDetails();
        }
    }

    /**
     * A no-argument overload: each call inside resolves to Activity.findViewById(int), so there is
     * no recursion.
     */
    private void findViewById() {
        common_title_view = (CommonTitleView) findViewById(R.id.common_title_view);
        iv_cover = (ImageView) findViewById(R.id.iv_cover);
        et_title = (EditText) findViewById(R.id.et_title);
        tv_begin_date = (TextView) findViewById(R.id.tv_begin_date);
        tv_end_date = (TextView) findViewById(R.id.tv_end_date);
        tv_attendance_date = (TextView) findViewById(R.id.tv_attendance_date);
        et_address = (EditText) findViewById(R.id.et_address);
        et_activity_address = (EditText) findViewById(R.id.et_activity_address);
        et_number = (EditText) findViewById(R.id.et_number);
        et_school_num = (EditText) findViewById(R.id.et_school_num);
        et_price = (EditText) findViewById(R.id.et_price);
        et_contact_tel = (EditText) findViewById(R.id.et_contact_tel);
        rl_intro = (RelativeLayout) findViewById(R.id.rl_intro);
        tv_intro = (TextView) findViewById(R.id.tv_intro);
        rl_guest = (RelativeLayout) findViewById(R.id.rl_guest);
        rv_guest = (RecyclerView) findViewById(R.id.rv_guest);
        tv_publish = (TextView) findViewById(R.id.tv_publish);
    }

    private void initView() {
        type = StringUtils.getIntentInt(getIntent(), "type");
        // stageId 有的入口传 int，有的传 String
        Bundle extras = getIntent().getExtras();
        stageId = StringUtils.checkStringObject(extras == null ? null : extras.get("stageId"));
        activityId = StringUtils.getIntentInt(getIntent(), "activityId");
        // Editing needs both the intentType and a nonzero id. A zero activityId opens an empty
        // publish form even from the my_yi_zhan entry.
        isEdit = "my_yi_zhan".equals(StringUtils.getIntentString(getIntent(), "intentType")) && activityId != 0;

        common_title_view.setTitleText(isEdit ? "编辑活动" : "发布活动");
        tv_publish.setText(isEdit ? "保存" : "发布");

        timePicker = new SXTimePicker(this);
        getImageDialog = new GetImageDialog(this);
        getImageDialog.setCanceledOnTouchOutside(true);
        imageUtils = new GetImageUtils(this);
        mAliOSSUtils = new AliOSSUtils(getApplicationContext());
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("请稍候。。。");
        httpProduceToken = HttpProduceToken.getInstance();

        // Guest images are shown in one horizontal row.
        pushQuestAdapter = new PushQuestAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_guest.setLayoutManager(layoutManager);
        rv_guest.setAdapter(pushQuestAdapter);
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

        // Opens the source chooser; the chosen picture returns through onActivityResult.
        iv_cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getImageDialog.show();
            }
        });

        getImageDialog.setOnGetImageListener(new GetImageDialog.OnGetImageListener() {
            @Override
            public void fromPhotos() {
                Intent intent_album = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // Request code 3 marks an album pick and 4 a camera shot; onActivityResult matches
                // on these numbers.
                startActivityForResult(intent_album, 3);
            }

            @Override
            public void fromCamera() {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent, 4);
            }
        });

        // Shared by the begin, end and attendance fields, so whichever field was tapped last
        // receives the picked time.
        View.OnClickListener timeClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickingView = (TextView) v;
                timePicker.show();
            }
        };
        tv_begin_date.setOnClickListener(timeClick);
        tv_end_date.setOnClickListener(timeClick);
        tv_attendance_date.setOnClickListener(timeClick);
        timePicker.setTimeSelectedListener(new SXTimePicker.TimeSelectedListener() {
            @Override
            public void onTimeSelected(String time) {
                // Guards against a callback arriving before any date field has been tapped.
                if (pickingView != null) {
                    pickingView.setText(time);
                }
            }
        });

        rl_intro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PublishActivity.this, ActivityDescriptionActivity.class);
                // Passes the current intro so the description screen starts from it. The edited
                // text comes back as an ActivityIntroEvent, not through onActivityResult.
                intent.putExtra("intro", intro);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });

        rl_guest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PublishActivity.this, SpecialGuestActivity.class);
                // The selection goes out as a JSON array of PushQuestBean and returns as a
                // GuestListEvent.
                intent.putExtra("idList", new Gson().toJson(idList));
                startActivity(intent);
                overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });

        tv_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkParams has already shown a toast when it returns null, so nothing more is
                // done here.
                final HttpParams params = checkParams();
                if (params == null) {
                    return;
                }
                // An edit sends no resubmit token; editActivity adds only the activity id.
                if (isEdit) {
                    editActivity(params);
                } else {
                    // 发布接口需要防重复提交的 token
                    httpProduceToken.setOnFormTokenListener(new HttpProduceToken.OnFormTokenListener() {
                        @Override
                        public void getFormToken(String token) {
                            params.put("resubmitToken", token);
                            sendActivity(params);
                        }
                    });
                    httpProduceToken.getProduceToken(PublishActivity.this);
                }
            }
        });
    }

    /**
     * 检查填写的内容，不完整时提示并返回 null
     */
    private HttpParams checkParams() {
        String title = et_title.getText().toString().trim();
        // The dates are not trimmed because they are only ever set by the picker or by the loaded
        // details.
        String beginDate = tv_begin_date.getText().toString();
        String endDate = tv_end_date.getText().toString();
        String attendanceDate = tv_attendance_date.getText().toString();
        String address = et_address.getText().toString().trim();
        String number = et_number.getText().toString().trim();
        String schoolNum = et_school_num.getText().toString().trim();
        String price = et_price.getText().toString().trim();

        // Checks run in order, and only the first failure shows a toast. The cover is required
        // only when publishing, because an edit without a new picture just omits img.
        if (!isEdit && "".equals(mObjectKey)) {
            ToastTools.showToast("请上传活动封面");
        } else if ("".equals(title)) {
            ToastTools.showToast("请输入活动标题");
        } else if ("".equals(beginDate)) {
            ToastTools.showToast("请选择活动开始时间");
        } else if ("".equals(endDate)) {
            ToastTools.showToast("请选择活动结束时间");
        } else if (endDate.compareTo(beginDate) <= 0) {
            ToastTools.showToast("活动结束时间需晚于开始时间");
        } else if ("".equals(attendanceDate)) {
            ToastTools.showToast("请选择签到时间");
        } else if (attendanceDate.compareTo(endDate) >= 0) {
            ToastTools.showToast("签到时间需早于活动结束时间");
        } else if ("".equals(address)) {
            ToastTools.showToast("请输入活动地点");
        } else if ("".equals(number) || Integer.parseInt(number) <= 0) {
            ToastTools.showToast("请输入限定人数");
        } else if (!"".equals(price) && !price.matches("\\d+(\\.\\d{1,2})?")) {
            ToastTools.showToast("请输入正确的费用");
        } else if ("".equals(intro.trim())) {
            ToastTools.showToast("请填写活动介绍");
        } else {
            HttpParams params = new HttpParams();
            params.put("stageId", stageId);
            // img is sent only after a successful upload in this session, so an edit without a new
            // cover sends no img.
            if (!"".equals(mObjectKey)) {
                params.put("img", mObjectKey);
            }
            params.put("title", title);
            params.put("beginDate", beginDate);
            params.put("endDate", endDate);
            params.put("attendanceDate", attendanceDate);
            params.put("address", address);
            params.put("activityAddress", et_activity_address.getText().toString().trim());
            params.put("number", Integer.parseInt(number));
            // Empty optional values become 0: schoolNum "" gives 0 and price "" gives 0.
            // activityAddress and contactTel are sent even when empty.
            params.put("schoolNum", "".equals(schoolNum) ? 0 : Integer.parseInt(schoolNum));
            params.put("price", "".equals(price) ? 0 : Double.parseDouble(price));
            params.put("contactTel", et_contact_tel.getText().toString().trim());
            params.put("intro", intro);
            // Guests are included only once the guest screen has reported back.
            if (guestIds != null) {
                params.put("guestIds", guestIds);
            }
            return params;
        }
        return null;
    }

    /**
     * 发布活动
     */
    private void sendActivity(HttpParams params) {
        // Type 1 posts to SEND_ACTIVITY, any other type to SCHOOL_SEND_ACTIVITY.
        String url = type == 1 ? HttpUrl.SEND_ACTIVITY : HttpUrl.SCHOOL_SEND_ACTIVITY;
        HttpUtils.requestNewPost(url, params, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                LogUtils.d("PublishActivity + send + response: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("status") && "succ".equals(jsonObject.getString("status"))) {
                        ToastTools.showToast("发布活动成功");
                        // The "common_success" message is posted for EventBus subscribers before
                        // this screen closes.
                        ChangeYiZhanEvent event = new ChangeYiZhanEvent();
                        event.setMessage("common_success");
                        EventBus.getDefault().post(event);
                        finish();
                    } else {
                        ToastTools.showToast(jsonObject.getString("message"));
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
     * 编辑活动
     */
    private void editActivity(HttpParams params) {
        // params already hold every form field from checkParams; the id names the activity being
        // changed.
        params.put("id", activityId);
        // Unlike sendActivity, the paths here are string literals rather than HttpUrl constants,
        // chosen by type in the same way.
        String url = type == 1 ? "stage/edit/stage/activity" : "stage/school/edit/stage/activity";
        HttpUtils.requestNewPost(url, params, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                LogUtils.d("PublishActivity + edit + response: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("status") && "succ".equals(jsonObject.getString("status"))) {
                        ToastTools.showToast("编辑活动成功");
                        EditorYZEvent event = new EditorYZEvent();
                        event.setMessage("common_success");
                        EventBus.getDefault().post(event);
                        finish();
                    } else {
                        ToastTools.showToast(jsonObject.getString("message"));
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
     * 编辑时取活动详情填入
     */
    private void getActivityDetails() {
        HttpParams params = new HttpParams();
        params.put("activityId", activityId);
        String url = type == 1 ? "home/findActivityDetails" : "n/stage/school/findActivityDetails";
        HttpUtils.requestNewPost(url, params, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A non-"succ" response leaves the form empty without a toast.
                    if (jsonObject.has("status") && "succ".equals(jsonObject.getString("status"))) {
                        // The full response is parsed again with Gson after the status check on
                        // the JSONObject.
                        ActivityDetailsBean.DataBean dataBean = new Gson().fromJson(response, ActivityDetailsBean.class).getData();
                        // The existing cover is loaded for display only. mObjectKey stays empty,
                        // so saving sends no img unless a new picture is uploaded.
                        ImageLoadUtils.loadImage(PublishActivity.this, dataBean.getImg(), iv_cover);
                        et_title.setText(dataBean.getTitle());
                        // Converted so that checkParams compares these values in the same layout
                        // that picker choices use.
                        tv_begin_date.setText(toPickerTime(dataBean.getBeginDate()));
                        tv_end_date.setText(toPickerTime(dataBean.getEndDate()));
                        tv_attendance_date.setText(toPickerTime(dataBean.getAttendanceDate()));
                        et_address.setText(dataBean.getAddress());
                        et_activity_address.setText(dataBean.getActivityAddress());
                        et_number.setText(String.valueOf(dataBean.getNumber()));
                        et_school_num.setText(String.valueOf(dataBean.getSchoolNum()));
                        // The price is formatted to two decimals, which still passes the price
                        // pattern in checkParams.
                        et_price.setText(StringUtils.doubleKeep2d(dataBean.getPrice()));
                        et_contact_tel.setText(dataBean.getContactTel());
                        // Stored in the field, not just the label, because checkParams rejects a
                        // blank intro.
                        intro = StringUtils.checkString(dataBean.getIntro());
                        tv_intro.setText(intro);
                        // 已有嘉宾只展示头像，重新选择后才提交 guestIds
                        idList.clear();
                        if (dataBean.getGuestVos() != null) {
                            for (ActivityDetailsBean.DataBean.GuestVosBean guest : dataBean.getGuestVos()) {
                                // GuestVosBean has no id, so each guest keeps only its image, with
                                // id 0. guestIds stays null, so saving without visiting the guest
                                // screen sends no guestIds.
                                idList.add(new PushQuestBean(0, guest.getImg()));
                            }
                        }
                        // A copy is passed so that later changes to idList do not alter the
                        // adapter's list.
                        pushQuestAdapter.setNewData(new ArrayList<>(idList));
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
     * 服务器的 "yyyy年MM月dd日 HH:mm" 转成时间选择器的 "yyyy-MM-dd HH:mm"，便于比较先后
     */
    private String toPickerTime(String date) {
        // For example "YYYY年MM月DD日 HH:mm" becomes "YYYY-MM-DD HH:mm". The input goes through
        // checkString before the replacements.
        return StringUtils.checkString(date).replace("年", "-").replace("月", "-").replace("日", "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String picturePath = "";
        // Only codes 3 and 4 set a path; any other code, or an empty path from the helper, skips
        // the upload.
        if (requestCode == 3) {   //相册
            picturePath = imageUtils.getPhotosImage(resultCode, data);
        } else if (requestCode == 4) {   //相机
            picturePath = imageUtils.getCameraImage(resultCode, data);
        }
        if (!"".equals(picturePath)) {
            // The preview appears at once, before the upload finishes, and the progress dialog
            // stays up until the upload callback.
            ImageLoadUtils.loadImage(this, picturePath, iv_cover);
            progressDialog.show();
            // The key is the user's person id, a slash, the current milliseconds and
            // "activityImg.jpg", so repeated picks get distinct keys.
            final String objectKey = new PLiveGetData().getUserPersonId() + "/" + System.currentTimeMillis()
                    + "activityImg.jpg";
            mAliOSSUtils.upLoadImageViewCallBack(objectKey, picturePath,
                    new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                            // Recording the key only on success keeps checkParams rejecting a new
                            // publish until the cover is actually stored.
                            mObjectKey = objectKey;
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onFailure(PutObjectRequest putObjectRequest, ClientException clientException, ServiceException serviceException) {
                            progressDialog.dismiss();
                            // On failure mObjectKey keeps whatever value it held before this pick.
                            ToastTools.showToast("封面上传失败，请重新选择");
                        }
                    });
        }
    }

    /**
     * 活动介绍编辑完成
     */
    public void onEventMainThread(ActivityIntroEvent event) {
        // Stored as received; checkParams trims only when testing for blank text.
        intro = StringUtils.checkString(event.getIntro());
        tv_intro.setText(intro);
    }

    /**
     * 特邀嘉宾选择完成
     */
    public void onEventMainThread(GuestListEvent event) {
        // From here guestIds holds checkString's result, so checkParams includes it whenever that
        // result is not null.
        guestIds = StringUtils.checkString(event.getGuestIds());
        // A null list becomes empty, and the copy keeps idList separate from the event's list.
        idList = event.getIdList() == null ? new ArrayList<PushQuestBean>() : new ArrayList<>(event.getIdList());
        pushQuestAdapter.setNewData(new ArrayList<>(idList));
    }
}
