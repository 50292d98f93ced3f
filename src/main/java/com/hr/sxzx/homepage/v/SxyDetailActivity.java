/*
 * Shows the detail page for one room whose id arrives as the "roomId" intent extra. initData reads
 * that id, binds the views, attaches the click handlers and then posts the id to
 * "bussiness/auth/notDetail". A response with code 0 is parsed with Gson, and its obj part fills
 * the header image, the name, the leader and address line, and the description. The join button
 * and its divider line are made visible only when the response's JOIN_STATUS is 1. Tapping the
 * join button opens the course list for the same room with roomType "2".
 */
package com.hr.sxzx.homepage.v;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.utils.ImageLoadUtils;

import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.homepage.m.SxyInfoDetailBean;
import com.hr.sxzx.live.v.SxCourseListActivity;
import com.lzy.okgo.model.HttpParams;

public class SxyDetailActivity extends BaseActivity {

    private ImageView iv_back;


    private ImageView iv_head;
    private TextView tv_sxy_name;
    private TextView tv_name_address;
    private TextView tv_sxy_desc;
    private View view_line = null;
    private TextView tv_join;
    private int roomId;
    /**
     * These hold the last parsed response and its obj part. Both stay null until a request
     * succeeds, so setData does nothing before then.
     */
    private SxyInfoDetailBean sxyInfoDetailBean;
    private SxyInfoDetailBean.ObjBean objBean;

    @Override
    public int setViewId() {
        return R.layout.sxy_detail_layout;
    }

    @Override
    public void initData() {
        // Falls back to 0 when the caller supplied no "roomId" extra, and that 0 is then sent to
        // the server as is.
        roomId = getIntent().getIntExtra("roomId", 0);
        Log.e("lyz", " clickBean.getRoomId()===++++++ " + roomId);
        // Views must be looked up before listeners are attached and before the request is sent,
        // because setData writes into them when the response arrives.
        initView();
        initListener();
        getSxyInfo();
    }

    @Override
    protected void onResume() {

        super.onResume();
    }

    private void initListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SxyDetailActivity.this, SxCourseListActivity.class);
                // The room type is passed as the string "2", not as an int; concatenating with an
                // empty string makes it a string.
                intent.putExtra("roomType", "" + 2);
                intent.putExtra("roomId", roomId);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });
    }

    private void initView() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_head = (ImageView) findViewById(R.id.iv_head);
        tv_sxy_name = (TextView) findViewById(R.id.tv_sxy_name);
        tv_name_address = (TextView) findViewById(R.id.tv_name_address);
        tv_sxy_desc = (TextView) findViewById(R.id.tv_sxy_desc);
        view_line = (View) findViewById(R.id.view_line);
        tv_join = (TextView) findViewById(R.id.tv_join);
    }

    private void getSxyInfo() {
        HttpParams params = new HttpParams();
        params.put("roomId", roomId);
        Log.e("lyz", "roomId=====" + roomId);
        HttpUtils.requestPost("bussiness/auth/notDetail", params, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                Log.e("lyz", "response==" + response.toString());
                //成功处理
                Gson gson = new Gson();
                sxyInfoDetailBean = gson.fromJson(response, SxyInfoDetailBean.class);
                if (sxyInfoDetailBean != null) {
                    int code = sxyInfoDetailBean.getCode();
                    // Only code 0 fills the page. Any other code, or a null parse result, leaves
                    // the views as the layout defines them.
                    if (code == 0) {
                        objBean = sxyInfoDetailBean.getObj();
                        setData();
                    }
                }

            }

            @Override
            public void onFail(Throwable throwable, String msg) {
                Log.e("lyz", "msg==" + msg);
                //错误处理
            }
        });
    }

    private void setData() {
        if (objBean != null) {
            // Join controls are shown only for status 1. For any other value they keep whatever
            // visibility the layout gives them.
            if (objBean.getJOIN_STATUS() == 1){
                view_line.setVisibility(View.VISIBLE);
                tv_join.setVisibility(View.VISIBLE);
            }
            SxyInfoDetailBean.ObjBean.ROOMDETAILBean roomdetailBean = objBean.getROOM_DETAIL();
            if (roomdetailBean != null) {
                tv_sxy_name.setText(roomdetailBean.getName());
                // Builds one line from two labels; for example, leader "A" and address "B" give
                // "院长：A  所在地：B".
                tv_name_address.setText("院长："+roomdetailBean.getMemberName()+"  所在地："+roomdetailBean.getAddress());
                tv_sxy_desc.setText(roomdetailBean.getRoomDesc());
                ImageLoadUtils.loadCropCircleImage(this,roomdetailBean.getImg(),iv_head,0);
            }
        }
    }
}
