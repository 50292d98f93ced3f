/*
 * Management menu for a single activity. It opens the detail, edit, QR-code, sign-in QR and
 * applicant-count screens, and it can delete the activity. initData copies the intent extras (ids,
 * type, status flags, QR url, count, price, title and dates) into fields, and each button forwards
 * a subset of those fields to the screen it starts. Delete posts to an endpoint chosen by type. On
 * success it posts a DeleteYZEvent on the default EventBus, sets the refresh flag through Utils,
 * and closes this screen. A sign-QR token request and a helper that picks a storage directory are
 * also defined here.
 */
package com.hr.sxzx.yizhan.v;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.utils.LogUtils;

import com.better.appbase.utils.ToastTools;
import com.better.appbase.utils.Utils;
import com.hr.sxzx.R;
import com.hr.sxzx.utils.StringUtils;
import com.hr.sxzx.yizhan.p.DeleteYZEvent;
import com.lzy.okgo.model.HttpParams;

import de.greenrobot.event.EventBus;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class YZManageActivity extends BaseActivity {
    private TextView iv_evnet_detail;
    private ImageView iv_back;
    private RelativeLayout rl_event_dt, rl_event_ew_event, rl_event_ew;
    private TextView tv_evnet_delete;
    private RelativeLayout iv_evnet_num;
    private TextView tv_evnet_num;
    /**
     * Only type 1 selects the stage endpoints. Any other value selects the school ones. The value
     * is also forwarded to every screen opened from here.
     */
    private int type = 0;
    private int activityId = 0;//活动ID
    /**
     * Starts as true and is overwritten only when the intent carries an isStatus extra.
     */
    private boolean isStatus = true;
    private String intentType = "";
    private int stageId = 0;
    private String isCheck = "";
    private boolean hasBegin = false;
    /**
     * QR address for the activity, passed unchanged to both QR screens.
     */
    private String url = "";//活动二维码地址
    /**
     * Sign-up count. It is shown in tv_evnet_num and forwarded to the QR screens.
     */
    private int number = 0;
    private int price = 0;
    private String title = "";
    private String beginDate = "";
    private String endDate = "";
    /**
     * Sent as the resubmitToken parameter of the sign-QR request.
     */
    private String resubmitToken = "";

    @Override
    public int setViewId() {
        return R.layout.activity_manage_center;
    }

    @Override
    public void initData() {
        activityId = StringUtils.getIntentInt(getIntent(), "activityId");
        type = StringUtils.getIntentInt(getIntent(), "type");
        Log.e("lyz", "type===" + type);

        Intent intent = getIntent();
        // The hasExtra check keeps the default of true when the extra is absent. Without it,
        // getBooleanExtra would fall back to false.
        if (intent.hasExtra("isStatus")) {
            isStatus = intent.getBooleanExtra("isStatus", false);
        }
        intentType = StringUtils.getIntentString(getIntent(), "intentType");
        Log.e("lyz", "intentType===" + intentType);

        isCheck = StringUtils.getIntentString(getIntent(), "isCheck");
        // When the intent has no hasBegin extra, the value is false.
        hasBegin = getIntent().getBooleanExtra("hasBegin",false);
        stageId = StringUtils.getIntentInt(getIntent(), "stageId");
        url = StringUtils.getIntentString(getIntent(), "url");
        number = StringUtils.getIntentInt(getIntent(), "number");
        price = StringUtils.getIntentInt(getIntent(), "price");
        title = StringUtils.getIntentString(getIntent(), "title");
        beginDate = StringUtils.getIntentString(getIntent(), "beginDate");
        endDate = StringUtils.getIntentString(getIntent(), "endDate");
        // All fields are read before findViewById, because that method writes number into
        // tv_evnet_num.
        findViewById();
        initView();
        getDatas();
        initListener();
    }

    public void findViewById() {
        iv_evnet_detail = (TextView) findViewById(R.id.iv_evnet_detail);
        tv_evnet_delete = (TextView) findViewById(R.id.tv_evnet_delete);
        rl_event_dt = (RelativeLayout) findViewById(R.id.rl_event_dt);
        rl_event_ew_event = (RelativeLayout) findViewById(R.id.rl_event_ew_event);
        rl_event_ew = (RelativeLayout) findViewById(R.id.rl_event_ew);
        tv_evnet_num = (TextView) findViewById(R.id.tv_evnet_num);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_evnet_num = (RelativeLayout) findViewById(R.id.iv_evnet_num);
        // For example, a number of 12 displays as "12人".
        tv_evnet_num.setText(number + "人");
    }

    public void initView() {

    }

    /**
     * Everything this screen shows comes from the intent, so no request is made when it starts.
     */
    public void getDatas() {
    }

    public void initListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        iv_evnet_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail screen always receives intentType "my_yi_zhan", whatever intentType
                // this screen was opened with. The status flags isStatus, isCheck and hasBegin are
                // passed through.
                Intent intent = new Intent(YZManageActivity.this, YZDetailActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("activityId", activityId);
                intent.putExtra("isStatus", isStatus);
                intent.putExtra("intentType", "my_yi_zhan");
                intent.putExtra("stageId", stageId);
                intent.putExtra("isCheck", isCheck);
                intent.putExtra("hasBegin", hasBegin);
                YZManageActivity.this.startActivity(intent);
                // Every launch from this menu uses the same slide transition.
                YZManageActivity.this.overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });

        rl_event_dt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The edit screen receives only the ids, the type and the fixed intentType.
                Intent intent = new Intent(YZManageActivity.this, PublishActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("activityId", activityId);
                intent.putExtra("stageId", stageId);
                intent.putExtra("intentType", "my_yi_zhan");
                YZManageActivity.this.startActivity(intent);
                YZManageActivity.this.overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });

        rl_event_ew_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The QR-code screen receives the display data (url, number, price, title, dates)
                // as well as the ids and the type.
                Intent intent = new Intent(YZManageActivity.this, YZQrCodeActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("number", number);
                intent.putExtra("price", price);
                intent.putExtra("title", title);
                intent.putExtra("beginDate", beginDate);
                intent.putExtra("endDate", endDate);
                intent.putExtra("type", type);
                intent.putExtra("activityId", activityId);
                intent.putExtra("stageId", stageId);
                intent.putExtra("intentType", "my_yi_zhan");
                YZManageActivity.this.startActivity(intent);
                YZManageActivity.this.overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });

        tv_evnet_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The delete request is sent straight from the tap, using the activityId field.
                getDeleteStageActivity(activityId);
            }
        });

        //签到
        rl_event_ew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The sign-in QR screen gets exactly the same extras as the QR-code screen.
                Intent intent = new Intent(YZManageActivity.this, YZSingQrCodeActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("number", number);
                intent.putExtra("price", price);
                intent.putExtra("title", title);
                intent.putExtra("beginDate", beginDate);
                intent.putExtra("endDate", endDate);
                intent.putExtra("type", type);
                intent.putExtra("activityId", activityId);
                intent.putExtra("stageId", stageId);
                intent.putExtra("intentType", "my_yi_zhan");
                YZManageActivity.this.startActivity(intent);
                YZManageActivity.this.overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);

            }
        });

        //查看数量
        iv_evnet_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The applicant list needs only type and activityId, which are the two extras
                // YZEventSignNumActivity reads.
                Intent intent = new Intent(YZManageActivity.this, YZEventSignNumActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("activityId", activityId);
                YZManageActivity.this.startActivity(intent);
                YZManageActivity.this.overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);

            }
        });
    }

    /**
     * 删除活动
     */
    private void getDeleteStageActivity(int activityId) {
        // The delete endpoint takes the activity id under the key "id", not "activityId".
        HttpParams params = new HttpParams();
        params.put("id", activityId);
        String url = "";
        // Same split as the other requests: type 1 uses the stage path, and any other value uses
        // the school path.
        if (type == 1) {
            url = "stage/del/stage/activity";
        } else {
            url = "stage/school/del/stage/activity";
        }
        HttpUtils.requestNewPost(url, params, this, new IResponse() {
            @Override
            public void onSuccess(String string) {
                LogUtils.d("YZDetailActivity + Delete +  response: " + string);
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    // Success requires both a status key and the value "succ". Anything else goes
                    // to the message branch.
                    if (jsonObject.has("status") && "succ".equals(jsonObject.getString("status"))) {
                        DeleteYZEvent deleteYZEvent = new DeleteYZEvent();
                        // Subscribers on the default EventBus receive "common_success" as the
                        // message.
                        deleteYZEvent.setMessage("common_success");
                        EventBus.getDefault().post(deleteYZEvent);
                        ToastTools.showToast("删除活动成功");
                        // Sets the refresh flag through Utils before this screen closes.
                        Utils.setFreshen(true);
                        finish();
                    } else {
                        // If the response has no message key, getString throws a JSONException.
                        // The catch below then swallows it and no toast is shown.
                        String message = jsonObject.getString("message");
                        ToastTools.showToast(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A network failure is ignored. The screen stays open and nothing is posted.
            @Override
            public void onFail(Throwable e, String responseString) {
            }
        });
    }


    /**
     * Requests a sign-in QR token for the activity, sending activityId and resubmitToken to an
     * endpoint chosen by type. Only a missing or non-"succ" status produces output, a toast of the
     * server message. A successful body is logged but not otherwise used.
     */
    private void getQRCodeActivity(int activityId) {
        HttpParams params = new HttpParams();
        params.put("activityId", activityId);
        params.put("resubmitToken", resubmitToken);
        String url = "";
        if (type == 1) {
            url = "stage/formToken/signQrcode";
        } else {
            url = "stage/school/formToken/signQrcode";
        }
        HttpUtils.requestNewPost(url, params, this, new IResponse() {
            @Override
            public void onSuccess(String string) {
                Log.d("lyz", "  response: " + string);
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    // This is the reverse of the delete check: the message is shown when the
                    // status key is missing or its value is not "succ".
                    if (!jsonObject.has("status") || !"succ".equals(jsonObject.getString("status"))) {
                        String message = jsonObject.getString("message");
                        ToastTools.showToast(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFail(Throwable e, String responseString) {

            }
        });
    }

    /**
     * Returns the app-specific external files directory when external storage is mounted and that
     * directory exists. Otherwise it returns the internal files directory. For example, with
     * storage unmounted the result is the internal path.
     */
    private String getFileRoot(Context context) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File external = context.getExternalFilesDir(null);
            // getExternalFilesDir can return null even when the state reports mounted, so the
            // method falls through to internal storage in that case.
            if (external != null) {
                return external.getAbsolutePath();
            }
        }
        return context.getFilesDir().getAbsolutePath();
    }

}
