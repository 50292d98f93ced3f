/*
 * Lets the user set a live room's VIP price and VIP usage description, then sends both to the
 * server. On start it reads the current room's info from SaveLiveData, and the price and intent
 * type from the launching Intent, to prefill the two fields. It then adds a text watcher that
 * tracks whether the description has reached 500 characters, and a title bar whose right action
 * saves. Saving checks both fields and that flag before posting roomId, the price text and the
 * description. On a zero code reply it may open LiveVipCheckActivity, broadcasts the new price on
 * EventBus and closes.
 */
package com.hr.sxzx.live.v;

import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.utils.LogUtils;

import com.hr.sxzx.R;
import com.hr.sxzx.live.m.RoomInfoBean;
import com.hr.sxzx.live.p.SaveLiveData;
import com.hr.sxzx.setting.p.VipSetEvent;
import com.hr.sxzx.utils.StringUtils;
import com.hr.sxzx.view.CommonTitleView;
import com.lzy.okgo.model.HttpParams;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * @Desc:VIP设置    /college/auth/vipSetUp
 */
public class LiveVipSetActivity extends BaseActivity {


    /**
     * Not private so LiveVipSetActivity$$ViewBinder, in the same package, can assign these fields
     * from the listed ids.
     */
    @Bind(R.id.vip_title)
    CommonTitleView vip_title;
    @Bind(R.id.ed_vip_price)
    EditText ed_vip_price;
    @Bind(R.id.ed_vip_introduce)
    EditText ed_vip_introduce;

    /**
     * Taken from the saved room info and sent with the save request.
     */
    private int roomId;

    /**
     * Description already stored in the room info; used only to prefill the introduce field.
     */
    private String vipDesc;
    /**
     * Latest description text, set by the text watcher and reread from the field when saving.
     */
    String introduceTextStr;
    /**
     * True once the description has 500 or more characters, so exactly 500 already counts as too
     * long; it blocks saving.
     */
    private boolean isLager500;
    /**
     * Starts as the price from the launching Intent and is replaced by the parsed saved price
     * after a successful save.
     */
    private double vipPrice;
    /**
     * The value "setting_to_vipset" makes a successful save also open LiveVipCheckActivity.
     */
    private String intentType = "";
    SaveLiveData saveLiveData = new SaveLiveData();
    private RoomInfoBean roomInfoBean;

    @Override
    public int setViewId() {
        return R.layout.activity_vip_set;
    }

    @Override
    public void initData() {
        // Listeners are attached after getSaveData prefills the fields, so the prefill itself does
        // not run the text watcher.
        initView();
        getSaveData();
        setListen();
        setDataView();
    }

    private void getSaveData() {
        String roomType = saveLiveData.getRoomType();
        roomInfoBean = saveLiveData.getRoomInfoBean(roomType);
        roomId = roomInfoBean.getRoomId();
        vipPrice = StringUtils.getIntentDouble(getIntent(), "vipPrice");
        intentType = StringUtils.getIntentString(getIntent(), "intent_type");
        vipDesc = roomInfoBean.getJtVipDesc();

        // Only a positive price is shown as text; for example 99 shows as "99.0" because a double
        // is concatenated. Zero or below leaves the field empty with a hint.
        if (vipPrice > 0) {
            ed_vip_price.setText("" + vipPrice);
        } else {
            ed_vip_price.setHint("请设置Vip价格");
        }
        ed_vip_introduce.setText(vipDesc);
    }

    private void initView() {
        setVipTitle();
        // Number keyboard that also allows a decimal point, matching the double price.
        ed_vip_price.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    private void setVipTitle() {
        vip_title.setTitleText("VIP设置");
        // This right-hand title text acts as the save button, handled in clickSearch.
        vip_title.setOtherTvText("保存");
        TextView rightView = vip_title.getRightView();
        rightView.setTextColor(getResources().getColor(R.color.main_color));
    }

    /**
     * Only reapplies the title texts; it is called again after a successful save.
     */
    private void setDataView() {
        setVipTitle();

    }

    /**
     * 设置监听
     */
    private void setListen() {
        ed_vip_introduce.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so the flag follows the current length: at 499 characters it
                // is cleared, while 500 or more sets it and shows the toast on each such change.
                introduceTextStr = s.toString();
                if (introduceTextStr != null) {
                    if (introduceTextStr.length() >= 500) {
                        isLager500 = true;
                        Toast.makeText(LiveVipSetActivity.this, "输入内容不能超过500个字符", Toast.LENGTH_SHORT).show();
                    } else {
                        isLager500 = false;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        vip_title.setOnCommonTitleListener(new CommonTitleView.OnCommonTitleListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickSearch() {
                // clickSearch is the right title action, labelled 保存 here, so it saves.
                saveVipInfo();
            }
        });
    }


    /**
     * 保存vip信息
     */
    private void saveVipInfo() {
        // Checks run in order: empty price, then empty description, then the 500-character flag. A
        // request is sent only if all three pass.
        final String vipPriceStr = ed_vip_price.getText().toString();
        if (TextUtils.isEmpty(vipPriceStr)) {
            Toast.makeText(this, "VIP价格不能为空", Toast.LENGTH_SHORT).show();
        } else {
            // Reread from the field, so the empty check sees the current text even when the
            // watcher never ran for the prefilled value.
            introduceTextStr = ed_vip_introduce.getText().toString();
            if (TextUtils.isEmpty(introduceTextStr)) {
                Toast.makeText(this, "VIP使用介绍不能为空", Toast.LENGTH_SHORT).show();
            } else {
                if (isLager500) {
                    Toast.makeText(this, "VIP使用介绍内容不能超过500个字符", Toast.LENGTH_SHORT).show();
                } else {
                    HttpParams params = new HttpParams();
                    params.put("roomId", roomId);
                    // The price is sent as the raw field text, not as the parsed double.
                    params.put("vipPrice", vipPriceStr);
                    params.put("vipDesc", introduceTextStr);
                    HttpUtils.requestPost("college/auth/vipSetUp", params, this, new IResponse() {
                        @Override
                        public void onSuccess(String result) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                if (jsonObject.has("code")) {
                                    int code = jsonObject.getInt("code");
                                    // Only a code of 0 counts as success; any other code, or a
                                    // reply without a code, changes nothing on screen.
                                    if (code == 0) {
                                        setDataView();

                                        // Parsed only after the server accepted the text. If
                                        // Double cannot parse it, the throw lands in the catch
                                        // below, skipping the event and finish.
                                        vipPrice = Double.parseDouble(vipPriceStr);
                                        if ("setting_to_vipset".equals(intentType)) {
                                            Intent intent = new Intent(LiveVipSetActivity.this, LiveVipCheckActivity.class);
                                            intent.putExtra("vipPrice", vipPrice);
                                            startActivity(intent);
                                        }

                                        // Sends the new price to any EventBus subscriber of
                                        // VipSetEvent.
                                        VipSetEvent vipSetEvent = new VipSetEvent();
                                        vipSetEvent.setVipPrice(vipPrice);
                                        EventBus.getDefault().post(vipSetEvent);
                                        // The overridePendingTransition call right after finish
                                        // gives the close its slide animations.
                                        finish();
                                        overridePendingTransition(R.anim.activity_in_from_left,
                                                R.anim.activity_out_from_right);
                                    }
                                }
                            } catch (Throwable t) {
                                // JSON and parse errors are only logged, and the screen stays
                                // open.
                                LogUtils.e(t.getMessage(), t);
                            }
                        }

                        @Override
                        public void onFail(Throwable t, String result) {
                        }
                    });
                }
            }
        }
    }
}
