/*
 * Shows one person's profile for the account id passed in the intent: name, portrait, title and
 * motto. initData first binds the title bar and views, then reads the id and posts it to
 * account/personInfo, then wires the back button. The response is parsed with Gson only when its
 * status field reads succ, and its fields then fill the title bar and text views.
 */
package com.hr.sxzx.homepage.v;

import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.utils.LogUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.homepage.m.SearchPersonBean;
import com.hr.sxzx.utils.StringUtils;
import com.hr.sxzx.view.CommonTitleView;
import com.lzy.okgo.model.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 展示查询的人物
 */
public class SearchPersonActivity extends BaseActivity {

    private CommonTitleView common_title_view = null;

    private SimpleDraweeView sdv_head = null;

    private TextView tv_name = null;

    private TextView tv_title = null;

    private TextView tv_desc = null;

    /**
     * Stays 0 until getDatas reads it from the intent extra.
     */
    private int accId = 0;

    @Override
    public int setViewId() {
        return R.layout.activity_search_person;
    }

    @Override
    public void initData() {

        // Views are looked up before the request is sent, so they are assigned before any response
        // can fill them.
        findViewById();
        getDatas();
        initListener();
    }

    private void findViewById() {

        common_title_view = (CommonTitleView) findViewById(R.id.common_title_view);
        sdv_head = (SimpleDraweeView) findViewById(R.id.sdv_head);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_desc = (TextView) findViewById(R.id.tv_desc);
    }

    private void getDatas() {

        accId = StringUtils.getIntentInt(getIntent(), "accId");
        getSearchPersonInfo(accId);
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
    }

    private void getSearchPersonInfo(int accId) {

        HttpParams params = new HttpParams();
        params.put("accId", accId);

        HttpUtils.requestNewPost("account/personInfo", params, this, new IResponse() {

            @Override
            public void onSuccess(String response) {

                LogUtils.d("SearchPersonActivity + response: " + response);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A reply without a status field, or with any other status, leaves the screen
                    // unchanged; malformed JSON is caught below and only printed.
                    if(jsonObject.has("status") && "succ".equals(jsonObject.getString("status"))){

                        SearchPersonBean bean = new Gson().fromJson(response, SearchPersonBean.class);

                        // The name is shown twice, as the title-bar text and in the name field.
                        common_title_view.setTitleText(bean.getData().getName());
                        sdv_head.setImageURI(bean.getData().getImg());
                        tv_name.setText(bean.getData().getName());
                        tv_title.setText(bean.getData().getTitle());

                        // A null or empty motto shows a fixed placeholder instead of a blank
                        // field.
                        if(bean.getData().getMotto() == null || "".equals(bean.getData().getMotto())){
                            tv_desc.setText("暂无介绍");
                        }else{
                            tv_desc.setText(bean.getData().getMotto());
                        }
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
}
