/*
 * Shows the VIP offer of the room whose id arrives in the "mId" intent extra, and lets the user
 * start paying for it. initData binds the views and listeners, reads that id, then posts it to
 * college/auth/getVip. On success the JSON reply is parsed into jtVipInfoBean, and setViewData
 * fills in the price, the description and the button label. Tapping the open button checks the
 * user's role from SaveLiveData and only passes vipPrice to WXPayManager when the role is 0.
 * vipPrice is shared between the reply and the button, so a tap before the reply arrives uses 0.0.
 */
package com.hr.sxzx.live.v;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;

import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.live.m.JTVipInfoBean;
import com.hr.sxzx.live.m.RoomInfoBean;
import com.hr.sxzx.live.p.SaveLiveData;
import com.hr.sxzx.live.p.WXPayManager;
import com.hr.sxzx.utils.StringUtils;
import com.lzy.okgo.model.HttpParams;

public class CourseVipActivity extends BaseActivity
{
    private ImageView iv_back = null;
    private TextView course_vip_open = null;
    private int mId = 0;
    /**
     * Set only by setViewData from the server reply; this is the amount handed to the payment
     * call.
     */
    private double vipPrice = 0.0;
    /**
     * Stays 0 when the intent carries no "mId" extra, and getVipInfo then sends no request.
     */
    private int roomId = 0;
    private TextView tv_vip_price;
    private TextView tv_desc;
    private String vipDesc;
    int isVip;//用于判断用户是否开通过vip 如果为1则说明用户已经开通过,0反之
    /**
     * Null until a request succeeds; setViewData checks for that.
     */
    JTVipInfoBean jtVipInfoBean;
    @Override
    public int setViewId()
    {
        return R.layout.activity_course_vip;
    }

    @Override
    public void initData()
    {
        // The order matters: the views must be bound before listeners attach or setViewData writes
        // to them, and roomId must be read before getVipInfo tests it.
        findViewById();
        initListener();
        getSaveData();
        getVipInfo();

    }



    //获取传递过来的值
    private void getSaveData(){
        roomId = this.getIntent().getIntExtra("mId",0);
    }

    private void findViewById()
    {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        course_vip_open = (TextView) findViewById(R.id.course_vip_open);
        tv_vip_price = (TextView) findViewById(R.id.tv_vip_price);
        tv_desc = (TextView) findViewById(R.id.tv_desc);
    }

    private void initListener()
    {
        iv_back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                CourseVipActivity.this.finish();
            }
        });
       //点击支付vip金额
        course_vip_open.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                SaveLiveData saveLiveData = new SaveLiveData();
                String roomType = saveLiveData.getRoomType();
                // The room info is looked up by the room type stored in SaveLiveData, not by
                // roomId.
                RoomInfoBean roomInfoBean = saveLiveData.getRoomInfoBean(roomType);
                int role = roomInfoBean.getRole();
                if (role==0){//只有role为0时才可以支付
                    WXPayManager wxPayManager = new WXPayManager(CourseVipActivity.this);
                    wxPayManager.wxBuySomething(CourseVipActivity.this,vipPrice,"开通VIP",3);
                }else{
                    Toast.makeText(CourseVipActivity.this,"你该讲堂的身份不需要升级为vip会员",Toast.LENGTH_SHORT).show();
                }


            }
        });



    }

    private void getVipInfo(){
        // With no room id, the price, description and button keep their layout defaults.
        if (roomId!=0){
            HttpParams params = new HttpParams();
            params.put("roomId",roomId);
            HttpUtils.requestPost("college/auth/getVip", params, this, new IResponse() {
                @Override
                public void onSuccess(String response)
                {
                    Gson gson = new Gson();
                    // The parsed bean is kept in a field so that setViewData can read it.
                    jtVipInfoBean = gson.fromJson(response,JTVipInfoBean.class);

                    setViewData();


                }

                // A failed request is ignored, so the screen keeps its layout defaults and
                // vipPrice stays 0.0.
                @Override
                public void onFail(Throwable throwable, String errMsg)
                {

                }
            });
        }

    }

   /* 根据vip信息显示价格、描述和开通状态*/

    private void setViewData(){
        // Both the bean and its obj must be present; otherwise nothing on screen changes.
        if (jtVipInfoBean!=null){
            JTVipInfoBean.ObjBean objBean = jtVipInfoBean.getObj();
            if (objBean!=null){
                vipPrice = objBean.getVIP_PRICE();
                // The price goes through StringUtils.doubleKeep2d before the currency suffix is
                // appended.
                tv_vip_price.setText(StringUtils.doubleKeep2d(vipPrice)+"元");
                vipDesc = objBean.getVIP_DESC();
                tv_desc.setText(vipDesc);
                isVip = objBean.getIS_VIP();//是否支付过vip
                // IS_VIP values other than 1 or 0 leave the button text as set in the layout.
                if (isVip==1){//如果支付过vip，则显示已开通
                    course_vip_open.setText("已开通");
                }else if (isVip==0){
                    course_vip_open.setText("立即开通");
                }

            }


        }


    }

}
