/*
 * Builds one settings screen for both a lecture hall ("class_room") and an enterprise college
 * ("biz_college"), chosen by the "type" intent extra. initData first binds views, then initView
 * reads roomId, type and the saved RoomInfoBean to set row titles and visibility by role, then
 * initListener attaches every row's navigation. Most rows forward roomId, type or role to a
 * management screen. The certification row picks its target from curStatus and the VIP row from
 * vipPrice, and both fields are refreshed later by EventBus handlers. Confirming the dissolve
 * dialog posts to one of two endpoints and, on success, broadcasts a dissolve event.
 */
package com.hr.sxzx.setting.v;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.dataSave.SharedPreferencesUtil;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.SxResponseHandler;
import cn.lanvetix.engine.utils.LogUtils;

import com.better.appbase.utils.ToastTools;
import com.hr.sxzx.R;
import com.hr.sxzx.dialog.DissolveDialog;
import com.hr.sxzx.live.m.RoomInfoBean;
import com.hr.sxzx.live.p.SaveLiveData;
import com.hr.sxzx.live.v.LiveVipCheckActivity;
import com.hr.sxzx.live.v.LiveVipSetActivity;
import com.hr.sxzx.myabout.v.PersonalDataActivity;
import com.hr.sxzx.setting.m.SXYDissolveModel;
import com.hr.sxzx.setting.p.CurStatusEvent;
import com.hr.sxzx.setting.p.DissolveJtEvent;
import com.hr.sxzx.setting.p.DissolveSxyEvent;
import com.hr.sxzx.setting.p.VipSetEvent;
import com.hr.sxzx.utils.StringUtils;
import com.hr.sxzx.view.CommonNextView;
import com.hr.sxzx.view.CommonTitleView;
import com.lzy.okgo.model.HttpParams;

import de.greenrobot.event.EventBus;

/**
 * 商学院设置和讲堂设置
 */
public class SXYSettingActivity extends BaseActivity {

    /**
     * Sent as the "intent_type" extra when the VIP row opens LiveVipSetActivity. It is public so
     * other classes can compare against the same value.
     */
    public static final String SET_TO_VIP = "setting_to_vipset";

    private CommonTitleView         common_title_view = null;

    private CommonNextView          next_sxy_approve = null;
    private CommonNextView          next_open_live = null;

    private CommonNextView          next_collage_manager = null;
    private CommonNextView          next_info = null;

    private View        line_edit = null;    //这条线只有，讲堂达人和校长才能看到
    private CommonNextView          next_edit_user = null;

    private CommonNextView          next_course_manager = null;
    private CommonNextView          next_topic_manager = null;
    private CommonNextView          next_vip_setting = null;
    private TextView                tv_dissolve_sxy = null;
    private CommonNextView          assistant_management = null;
    private TextView                tv_license = null;

    /**
     * From the "roomId" extra, defaulting to 0 when absent. It is sent with every request and with
     * most navigations.
     */
    private int     roomId = 0;
    /**
     * Either "class_room" or "biz_college". It selects the layout branch in initView and the
     * dissolve endpoint on confirm.
     */
    private String  type = "";
    private DissolveDialog dissolveDialog = null;

    private SaveLiveData saveLiveData = null;
    /**
     * Taken from the saved RoomInfoBean. Value 2 shows the dissolve button, and values 1 or 2 show
     * the owner-edit row in class_room mode.
     */
    private int     role = 0;   //角色
    private String  cardImg = "";
    private String  licenseImg = "";
    private String  useRemark = "";
    /**
     * 0, 2 and 3 are labelled on the certification row's handler. Value 1 opens
     * ConfirmingActivity. Any other value makes a tap do nothing.
     */
    private int     curStatus = 0;  //商学院认证当前状态
    /**
     * Starts from the room info in class_room mode and is replaced by VipSetEvent. Any value above
     * zero counts as an existing VIP.
     */
    private double  vipPrice = 0.00;
    private String  licenseString = "";

    @Override
    public int setViewId() {
        return R.layout.activity_sxy_setting;
    }

    /**
     * The order matters: views must exist before initView sets them, and initListener uses the
     * dissolveDialog created in initView.
     */
    @Override
    public void initData() {

        findViewById();
        initView();
        initListener();
    }


    /**
     * A no-argument overload, separate from Activity.findViewById(int), which it calls once per
     * view field.
     */
    private void findViewById() {
        common_title_view = (CommonTitleView) findViewById(R.id.common_title_view);
        next_sxy_approve = (CommonNextView) findViewById(R.id.next_sxy_approve);
        next_open_live = (CommonNextView) findViewById(R.id.next_open_live);
        next_collage_manager = (CommonNextView) findViewById(R.id.next_collage_manager);
        next_info = (CommonNextView) findViewById(R.id.next_info);

        next_course_manager = (CommonNextView) findViewById(R.id.next_course_manager);
        next_topic_manager = (CommonNextView) findViewById(R.id.next_topic_manager);
        next_vip_setting = (CommonNextView) findViewById(R.id.next_vip_setting);
        tv_dissolve_sxy = (TextView) findViewById(R.id.tv_dissolve_sxy);

        line_edit = findViewById(R.id.line_edit);
        next_edit_user = (CommonNextView) findViewById(R.id.next_edit_user);

        assistant_management = (CommonNextView) findViewById(R.id.assistant_management);
        tv_license = (TextView) findViewById(R.id.tv_license);

    }

    private void initView() {
        common_title_view.setTitleText("设置");
        roomId = getIntent().getIntExtra("roomId", 0);
        // No default is given. The branches below compare this value by calling equals on it.
        type = getIntent().getStringExtra("type");

        LogUtils.d("SXYSetting:  roomId: " + roomId + " type: " + type);

        // Created here so initListener can attach its confirm callback. A tap outside the dialog
        // closes it without dissolving.
        dissolveDialog = new DissolveDialog(this);
        dissolveDialog.setCanceledOnTouchOutside(true);
        saveLiveData = new SaveLiveData();
        // Role and room data come from whichever room type SaveLiveData last stored, not from the
        // type extra.
        String roomType = saveLiveData.getRoomType();
        RoomInfoBean roomInfoBean = saveLiveData.getRoomInfoBean(roomType);
        role = roomInfoBean.getRole();

        // Lecture-hall mode hides the certification and live-account rows. It shows the VIP and
        // assistant rows and turns the title of the VIP row to a highlight colour.
        if (type.equals("class_room")) {

            next_sxy_approve.setVisibility(View.GONE);
            next_open_live.setVisibility(View.GONE);

            next_collage_manager.setTitleText("学员管理");
            next_info.setTitleText("讲堂资料");
            next_edit_user.setTitleText("群主资料");
            next_course_manager.setTitleText("课程管理");
            next_topic_manager.setTitleText("课题管理");
            next_vip_setting.setTitleText("VIP设置");
            next_vip_setting.setTitleColor(ContextCompat.getColor(this, R.color.color_ffb400));
            next_vip_setting.setVisibility(View.VISIBLE);
            tv_dissolve_sxy.setText("解散讲堂");

            //角色为校长
            if (role == 2) {
                tv_dissolve_sxy.setVisibility(View.VISIBLE);
            }

            //群主和讲堂校长，显示编辑栏目和编辑群主资料
            if (role == 2 || role == 1) {
                line_edit.setVisibility(View.VISIBLE);
                next_edit_user.setVisibility(View.VISIBLE);
            }

            assistant_management.setVisibility(View.VISIBLE);
            assistant_management.setTitleText("助理管理");

            // Sets the starting value the VIP-row handler checks until a VipSetEvent arrives.
            vipPrice = roomInfoBean.getJtVipPrice();
            licenseString = "点击查看《师兄在线讲堂使用许可协议》";
            // The agreement link is hidden in this mode, although its text is still built below.
            tv_license.setVisibility(View.GONE);

        } else if (type.equals("biz_college")) {

            next_sxy_approve.setTitleText("企业学院认证");
            next_open_live.setTitleText("开通直播号");
            next_collage_manager.setTitleText("学员管理");
            next_info.setTitleText("学院资料");
            next_course_manager.setTitleText("课程管理");
            next_topic_manager.setTitleText("课题管理");
            next_vip_setting.setVisibility(View.GONE);
            tv_dissolve_sxy.setText("解散企业学院");

            //角色为校长
            if (role == 2) {
                tv_dissolve_sxy.setVisibility(View.VISIBLE);
            }

            //拿到认证信息 图片
            cardImg = roomInfoBean.getCardImg();
            licenseImg = roomInfoBean.getLicenseImg();
            useRemark = roomInfoBean.getUseRemark();
            // Read from the "sxy_config_info" preferences, defaulting to 0 (not submitted) when no
            // status has been stored.
            curStatus = SharedPreferencesUtil.get("sxzx_config_info", "sxy_curstatus", 0, Integer.class);
            LogUtils.d("SXYSetting + useRemark: " + useRemark + " curStatus: " + curStatus);

            licenseString = "点击查看《师兄在线企业学院使用许可协议》";

        }

        //改变字体颜色
        tv_license.setText(StringUtils.getColorString(licenseString, licenseString.indexOf("《"), licenseString.length(), ContextCompat.getColor(this, R.color.color_a78760)));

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

        //商学院认证
        next_sxy_approve.setOnCommonNexListener(new CommonNextView.OnCommonNexListener() {
            @Override
            public void clickCommonNext() {
                LogUtils.d("SXYSetting + curStatus: " + curStatus);
                if (curStatus== 0) {    //未提交

                    Intent intent = new Intent(SXYSettingActivity.this, SXYConfirmActivity.class);
                    intent.putExtra("roomId", roomId);
                    // SXYConfirmActivity passes this label on unchanged to UploadInfoActivity.
                    intent.putExtra("statue", "sxy_confirming");
                    startActivity(intent);
                    overridePendingTransition(R.anim.activity_in_from_left,R.anim.activity_out_from_right);

                } else if (curStatus == 1) {

                    // No room id is sent to this screen.
                    Intent intent = new Intent(SXYSettingActivity.this, ConfirmingActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.activity_in_from_left,R.anim.activity_out_from_right);


                } else if (curStatus == 2) {    //已认证

                    Intent intent = new Intent(SXYSettingActivity.this, UploadInfoActivity.class);
                    intent.putExtra("roomId", roomId);
                    // This label, unlike "sxy_confirming" in the first branch, tells
                    // UploadInfoActivity to show existing data. That is why the image and remark
                    // extras go only with it.
                    intent.putExtra("statue", "sxy_confirm_alreay");
                    intent.putExtra("cardImg", cardImg);
                    intent.putExtra("licenseImg", licenseImg);
                    intent.putExtra("useRemark", useRemark);
                    startActivity(intent);
                    overridePendingTransition(R.anim.activity_in_from_left,R.anim.activity_out_from_right);

                } else if (curStatus == 3) {    //认证失败

                    Intent intent = new Intent(SXYSettingActivity.this, ConfirmAgainActivity.class);
                    intent.putExtra("roomId", roomId);
                    startActivity(intent);
                    overridePendingTransition(R.anim.activity_in_from_left,R.anim.activity_out_from_right);

                }


            }
        });


        //开通直播号
        next_open_live.setOnCommonNexListener(new CommonNextView.OnCommonNexListener() {
            @Override
            public void clickCommonNext() {

                Intent intent = new Intent(SXYSettingActivity.this, OpenLiveActivity.class);
                intent.putExtra("roomId", roomId);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });

        //学员管理
        next_collage_manager.setOnCommonNexListener(new CommonNextView.OnCommonNexListener() {
            @Override
            public void clickCommonNext() {

                Intent intent = new Intent(SXYSettingActivity.this, MembersManagerActivity.class);
                intent.putExtra("roomId", roomId);
                // The member screen gets the mode and the caller's role along with the room.
                intent.putExtra("type", type);
                intent.putExtra("role", role);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });

        //讲堂资料
        next_info.setOnCommonNexListener(new CommonNextView.OnCommonNexListener() {
            @Override
            public void clickCommonNext() {
                Intent intent = new Intent(SXYSettingActivity.this, EditorInfoActivity.class);
                intent.putExtra("roomId", roomId);
                intent.putExtra("type", type);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });

        //群主资料
        next_edit_user.setOnCommonNexListener(new CommonNextView.OnCommonNexListener() {
            @Override
            public void clickCommonNext() {

                // Only a label extra is sent. The profile screen gets no room id.
                Intent intent = new Intent(SXYSettingActivity.this, PersonalDataActivity.class);
                intent.putExtra("intent_type", "群主资料");
                startActivity(intent);
                overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });

        //课程管理
        next_course_manager.setOnCommonNexListener(new CommonNextView.OnCommonNexListener() {
            @Override
            public void clickCommonNext() {
                Intent intent = new Intent(SXYSettingActivity.this, CoursesManagerActivity.class);
                intent.putExtra("roomId", roomId);
                intent.putExtra("type", type);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });

        //课题管理
        next_topic_manager.setOnCommonNexListener(new CommonNextView.OnCommonNexListener() {
            @Override
            public void clickCommonNext() {
                Intent intent = new Intent(SXYSettingActivity.this, TopicManagerActivity.class);
                intent.putExtra("roomId", roomId);
                intent.putExtra("type", type);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });

        //vip设置
        next_vip_setting.setOnCommonNexListener(new CommonNextView.OnCommonNexListener() {
            @Override
            public void clickCommonNext() {

                // For example, vipPrice 19.9 opens the check screen with that price. vipPrice 0.0,
                // the default, opens the setup screen tagged with SET_TO_VIP.
                if (vipPrice > 0.00) {  //有vip 跳转查看vip
                    Intent intent = new Intent(SXYSettingActivity.this, LiveVipCheckActivity.class);
                    intent.putExtra("vipPrice", vipPrice);
                    startActivity(intent);
                    overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                    
                } else {
                    Intent intent = new Intent(SXYSettingActivity.this, LiveVipSetActivity.class);
                    intent.putExtra("intent_type", SET_TO_VIP);
                    startActivity(intent);
                    overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                }
            }
        });

        //解散商学院
        tv_dissolve_sxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog only asks for confirmation. The request is chosen in the confirm
                // callback below.
                dissolveDialog.show();
            }
        });

        //确定解散
        dissolveDialog.setOnDissolveConfirmListener(new DissolveDialog.OnDissolveConfirmListener() {
            @Override
            public void dissolveConfirm() {

                // Any type other than "class_room" goes to the college endpoint, so the
                // lecture-hall path is taken only on an exact match.
                if (type.equals("class_room")) {
                    getJTDissolve(roomId);
                } else {
                    getSXYDissolve(roomId);
                }

            }
        });

        assistant_management.setOnCommonNexListener(new CommonNextView.OnCommonNexListener() {
            @Override
            public void clickCommonNext() {
                Intent intent = new Intent(SXYSettingActivity.this, AssistantManagementActivity.class);
                intent.putExtra("roomId", roomId);
                intent.putExtra("type", type);
                intent.putExtra("role", role);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });

        //协议
        tv_license.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SXYSettingActivity.this, SxyLicenseActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });
        
    }

    //设置 商学院认证状态
    public void onEventMainThread(CurStatusEvent event) {
        if (event != null) {
            curStatus = SharedPreferencesUtil.get("sxzx_config_info", "sxy_curstatus", 0, Integer.class);
            LogUtils.d("SXYSetting + event + curStatus: " + curStatus);
        }
    }


    //设置 VIP 信息
    public void onEventMainThread(VipSetEvent event) {
        if (event != null) {
            vipPrice = event.getVipPrice();
            LogUtils.d("SXYSetting + event + vipPrice: " + vipPrice);
        }
    }

    /**
     * 解散商学院
     * @param roomId
     */
    private void getSXYDissolve(int roomId) {
        LogUtils.d("SXYSetting + roomId: " + roomId);
        HttpParams params = new HttpParams();
        params.put("roomId", roomId);

        // The response is typed as SXYDissolveModel, but sxSuccess reads only the raw string for
        // logging.
        HttpUtils.requestPost("bussiness/auth/dissolve", params, this, new SxResponseHandler<SXYDissolveModel>(SXYDissolveModel.class) {

            @Override
            public void sxBefor() {
            }

            @Override
            public void sxSuccess(String response) {
                LogUtils.d("SXYSetting + SXYresponse: " + response);
                ToastTools.showToast("您解散了该企业学院");

                DissolveSxyEvent event = new DissolveSxyEvent();
                // The message value is the marker that receivers of this event can check.
                event.setMessage("common_success");
                EventBus.getDefault().post(event);
                // removeActivitys comes from BaseActivity, and 2 is the count it is given.
                removeActivitys(2);

            }

            @Override
            public void sxFail(String e) {

            }

            @Override
            public void sxAfter() {

            }
        });

    }

    /**
     * 解散讲堂
     * @param roomId
     */
    private void getJTDissolve(int roomId) {
        HttpParams params = new HttpParams();
        params.put("roomId", roomId);

        HttpUtils.requestPost("college/auth/dissolve", params, this, new SxResponseHandler<SXYDissolveModel>(SXYDissolveModel.class) {

            @Override
            public void sxBefor() {
            }

            @Override
            public void sxSuccess(String response) {
                LogUtils.d("SXYSetting + JTresponse: " + response);
                ToastTools.showToast("您解散了该讲堂");

                //发布EventBus 消息
                DissolveJtEvent event = new DissolveJtEvent();
                event.setMessage("common_success");
                EventBus.getDefault().post(event);
                removeActivitys(2);


            }

            @Override
            public void sxFail(String e) {

            }

            @Override
            public void sxAfter() {

            }
        });
    }


}
