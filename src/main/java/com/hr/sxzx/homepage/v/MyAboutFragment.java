/*
 * Shows the signed-in user's profile page. It posts to "auth/account/info", fills the header from
 * the JSON reply, and sets the badge icons and the spokesperson row from the values in that reply.
 * onClick opens other screens and reads name, accId and agent, which only a successful reply sets.
 * Until then, clicks pass the defaults: an empty name, an accId of 0 and an agent of 0. Views are
 * bound in onCreateView and unbound in onDestroyView. init calls initListener, which uses those
 * bound views, so init can only work after binding. Both onEventMainThread handlers reload the
 * profile when an event carries "common_success".
 */
package com.hr.sxzx.homepage.v;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.base.BaseAppCompatFragment;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.utils.ImageLoadUtils;
import cn.lanvetix.engine.utils.LogUtils;

import com.better.appbase.utils.Utils;
import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.login.m.LoginEvent;
import com.hr.sxzx.login.m.WXTokenInfoBean;
import com.hr.sxzx.login.p.SaveUserLogin;
import com.hr.sxzx.myabout.p.ChangeInfoEvent;
import com.hr.sxzx.myabout.v.MySettingActivity;
import com.hr.sxzx.myabout.v.MyWalletActivity;
import com.hr.sxzx.myabout.v.PersonalDataActivity;
import com.hr.sxzx.myabout.v.PersonalDetalActivity;
import com.hr.sxzx.myabout.v.QrCodeActivity;
import com.hr.sxzx.myabout.v.RepresentActivity;
import com.hr.sxzx.mydown.base.SxZxContainerActivity;
import com.hr.sxzx.mydown.fragment.DownloadedListFragment;
import com.lzy.okgo.model.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

public class MyAboutFragment extends BaseAppCompatFragment implements View.OnClickListener {

    @Bind(R.id.rl_code)
    RelativeLayout rl_code;
    @Bind(R.id.iv_my_head)
    ImageView iv_my_head;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_desc)
    TextView tv_desc;
    @Bind(R.id.rl_personal_data)
    RelativeLayout rl_personal_data;
    @Bind(R.id.ll_my_wallet)
    LinearLayout ll_my_wallet;
    @Bind(R.id.view_line)
    View view_line;
    @Bind(R.id.ll_my_golden)
    LinearLayout ll_my_golden;
    @Bind(R.id.ll_my_setting)
    LinearLayout ll_my_setting;
    @Bind(R.id.ll_my_load)
    LinearLayout ll_my_load;
    @Bind(R.id.tv_name_xb)
    ImageView tv_name_xb;
    @Bind(R.id.tv_name_sx)
    ImageView tv_name_sx;
    @Bind(R.id.tv_name_dy)
    ImageView tv_name_dy;
    @Bind(R.id.tv_num)
    TextView tv_num;

    /**
     * Holds the last parsed profile reply; it stays null until a reply with code 0 arrives.
     */
    private WXTokenInfoBean.UserInfoModel userInfoModel = null;

    /**
     * The user id from the reply; it is 0 until loaded and is sent to the personal detail screen
     * as a string.
     */
    private int accId;
    private String name = "";
    /**
     * The agent level from the reply: 1 or 2 shows the spokesperson row, and only 1 also shows the
     * tv_name_dy badge. The QR code and wallet screens both receive it.
     */
    private int agent = 0;

    /**
     * Used only to read the user number shown in tv_num.
     */
    SaveUserLogin saveUserLogin=new SaveUserLogin();

    @Override
    public void init() {
        stopLoadingAnima();
        getUserInfo();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_about;
    }

    /**
     * The seven clickable views share this fragment as their listener, and onClick tells them
     * apart by view id; the text views, the badges and view_line get no listener.
     */
    private void initListener() {
        rl_code.setOnClickListener(this);
        rl_personal_data.setOnClickListener(this);
        ll_my_wallet.setOnClickListener(this);
        ll_my_golden.setOnClickListener(this);
        ll_my_setting.setOnClickListener(this);
        ll_my_load.setOnClickListener(this);
        iv_my_head.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each branch starts one screen and then calls overridePendingTransition right after
        // startActivity, which replaces the default transition for that launch; ids not listed
        // fall to default and do nothing.
        switch (v.getId()) {
            case R.id.rl_code:
                // 二维码
                Intent codeIntent = new Intent(getActivity(), QrCodeActivity.class);
                codeIntent.putExtra("name", name);
                codeIntent.putExtra("agent", agent);
                startActivity(codeIntent);
                getActivity().overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                break;
            case R.id.rl_personal_data:
                //个人资料
                Intent personalIntent = new Intent(getActivity(), PersonalDataActivity.class);
                startActivity(personalIntent);
                getActivity().overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                break;
            case R.id.iv_my_head:
                //个人主页
                Intent personalDetailIntent = new Intent(getActivity(), PersonalDetalActivity.class);
                // accId is joined with "" to send it as a String extra, so an id of 42 arrives as
                // "42" and must be read as a string.
                personalDetailIntent.putExtra("accId", accId + "");
                startActivity(personalDetailIntent);
                getActivity().overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                break;
            case R.id.ll_my_wallet:
                //我的钱包
                Intent walletIntent = new Intent(getActivity(), MyWalletActivity.class);
                walletIntent.putExtra("agent", agent);
                startActivity(walletIntent);
                getActivity().overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                break;
            case R.id.ll_my_golden:
                //我的代言人
                Intent goldenIntent = new Intent(getActivity(), RepresentActivity.class);
                startActivity(goldenIntent);
                getActivity().overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                break;
            case R.id.ll_my_load:
                //我的下载
                Intent loadIntent = new Intent(getActivity(), SxZxContainerActivity.class);
                // A Class object is Serializable, so it can travel as an extra under the key
                // "key.fragmentClass".
                loadIntent.putExtra("key.fragmentClass", DownloadedListFragment.class);
                startActivity(loadIntent);
                getActivity().overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                break;
            case R.id.ll_my_setting:
                //设置
                Intent settingIntent = new Intent(getActivity(), MySettingActivity.class);
                startActivity(settingIntent);
                getActivity().overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                break;
            default:
                break;
        }
    }

    /**
     * Posts with empty parameters. The host activity is cast to BaseActivity, so a host of any
     * other type throws ClassCastException. A reply is parsed twice: once as a JSONObject to check
     * its code, then with Gson into the model.
     */
    private void getUserInfo() {
        HttpParams params = new HttpParams();
        HttpUtils.requestPost("auth/account/info", params, (BaseActivity) getActivity(), new IResponse() {
            @Override
            public void onSuccess(String response) {
                Log.d("lyz", "个人信息6response==" + response);
                LogUtils.d("MyAbout + response: " + response);
                try {
                    boolean isSuccess = false;

                    JSONObject jsonObject = new JSONObject(response);
                    // isSuccess becomes true only when "code" is present and equals 0; a missing
                    // code or any other value leaves every view unchanged. A non-numeric code
                    // makes getInt throw JSONException, which is caught below.
                    if (jsonObject.has("code")) {
                        if (jsonObject.getInt("code") == 0)
                            isSuccess = true;
                    }

                    if (isSuccess) {
                        Gson gson = new Gson();
                        // Gson maps the whole reply onto UserInfoModel, and every value below is
                        // read through getObj().
                        userInfoModel = gson.fromJson(response, WXTokenInfoBean.UserInfoModel.class);
                        //头像
                        ImageLoadUtils.loadCropCircleImage(getActivity(), userInfoModel.getObj().getHeadImg(), iv_my_head, 0);

                        //保存到本地
                        Utils.setRole(userInfoModel.getObj().getRole());
                        // Role, agent and token are handed to Utils before any view is updated.
                        Utils.setAgent(userInfoModel.getObj().getAgent());
                        Utils.setWxAppToken(userInfoModel.getObj().getWxAppToken());

                        //View数据
                        name = userInfoModel.getObj().getName();

                        // 账户
                        tv_num.setText("用户:" + saveUserLogin.getUserNum());
                        //昵称
                        tv_name.setText(name);
                        //头衔
                        tv_desc.setText(userInfoModel.getObj().getTitle());

                        // accId and agent are kept in fields so later clicks can pass them on.
                        accId = userInfoModel.getObj().getId();
                        agent = userInfoModel.getObj().getAgent();
                        // An isScholar of 1 selects the vip_xb icon, and any other value,
                        // including 0, selects vip_pt.
                        int isScholar = userInfoModel.getObj().getIsScholar();
                        int role = userInfoModel.getObj().getRole();
                        //设置图标
                        if (isScholar == 1) {
                            tv_name_xb.setImageResource(R.drawable.vip_xb);
                        } else {
                            tv_name_xb.setImageResource(R.drawable.vip_pt);
                        }
                        // tv_name_sx shows only when role is 1; for any other role it is GONE and
                        // takes no space.
                        tv_name_sx.setVisibility(role == 1 ? View.VISIBLE : View.GONE);
                        // The badge and the row use different agent tests: agent 2 shows view_line
                        // and ll_my_golden but hides this badge, agent 1 shows all three, and
                        // agent 0 hides all three.
                        tv_name_dy.setVisibility(agent == 1 ? View.VISIBLE : View.GONE);

                        //设置布局
                        if (agent == 1 || agent == 2) {
                            //我的代言人
                            view_line.setVisibility(View.VISIBLE);
                            ll_my_golden.setVisibility(View.VISIBLE);
                        } else {
                            view_line.setVisibility(View.GONE);
                            ll_my_golden.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    // A parse error is only printed, so the views keep whatever they showed
                    // before.
                    e.printStackTrace();
                }
            }

            // A failed request changes nothing on the page and is not retried.
            @Override
            public void onFail(Throwable throwable, String msg) {
            }
        });
    }

    /**
     * Reloads the profile when the message is exactly "common_success"; a null event or any other
     * message is ignored. The log line runs after the request is sent.
     */
    public void onEventMainThread(ChangeInfoEvent event) {
        if (event != null) {
            if ("common_success".equals(event.getMessage())) {
                getUserInfo();

                LogUtils.d("MyAbout + event: " + event.getMessage());
            }
        }
    }

    /**
     * A successful login also reloads the profile, so the header switches to the newly signed-in
     * account.
     */
    public void onEventMainThread(LoginEvent event) {
        if (event != null) {
            if ("common_success".equals(event.getMessage())) {
                getUserInfo();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds against the root view returned by super, so every @Bind field is set before init
        // or initListener reads it.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields through the generated view binder once super has finished
        // tearing down the view.
        ButterKnife.unbind(this);
    }
}
