package com.hr.sxzx.homepage.p;

import android.util.Log;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.utils.LogUtils;

import com.google.gson.Gson;
import com.hr.sxzx.jpush.BadgeUtils;
import com.hr.sxzx.message.m.MessageCountBean;
import com.lzy.okgo.model.HttpParams;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class MsgSaveData {

    BaseActivity baseActivity;

    public MsgSaveData(BaseActivity context){
        this.baseActivity = context;
    }

    public void getMessageCount(){
        HttpParams params = new HttpParams();
        HttpUtils.requestNewPost("message/countNotMessage", params, baseActivity, new IResponse() {
            @Override
            public void onSuccess(String result) {
                Log.e("lyz","response==="+result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (!"succ".equals(jsonObject.getString("status"))) {
                        return;
                    }
                    try {
                        Gson gson = new Gson();
                        MessageCountBean response = gson.fromJson(result, MessageCountBean.class);
                        if (null == response){
                            return ;
                        }
                        MessageCountBean.DataBean data = response.getData();
                        if (null == data){
                            return ;
                        }
                        int companyCount = data.getBussinessCount();
                        int schoolCount = data.getCollegeCount();
                        int walletCount = data.getWalletCount();
                        MsgCountEvent msgCountEvent = new MsgCountEvent(companyCount,schoolCount,walletCount);
                        EventBus.getDefault().post(msgCountEvent);

                        int msgCount = companyCount+schoolCount+walletCount;
                        BadgeUtils.setBadgeCount(baseActivity.getApplicationContext(),msgCount);
                    }catch (Exception e){
                        LogUtils.e(e.getMessage(), e);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Throwable e, String result) {
            }
        });
    }
}
