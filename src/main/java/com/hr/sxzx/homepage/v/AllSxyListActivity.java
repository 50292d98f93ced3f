package com.hr.sxzx.homepage.v;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.utils.LogUtils;

import com.better.appbase.utils.ToastTools;
import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.homepage.SxyAdapter;
import com.hr.sxzx.homepage.m.SXYListBean;
import com.hr.sxzx.view.CommonTitleView;
import com.hr.sxzx.view.DefaultHeader;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

/**
 * 全部企业学院列表
 */

public class AllSxyListActivity extends BaseActivity{


    private CommonTitleView commonTitleView;
    private ListView listView;
    private SxyAdapter sxyAdapter; // 企业学院列表的Adapter对象
    private List<SXYListBean.DataBean> sxyListObj; // 企业学院列表的实体对象定义
    private SpringView springview; //下拉刷新
    private LinearLayout ll_no_data;//无数据显示的

    private SXYListBean sxyListBean;
    private int mPagerIndex=1;
    private int curType;

    @Override
    public int setViewId() {
        return R.layout.all_room_sxy_layout;
    }

    @Override
    public void initData() {
        initView();
        initListener();
        initSpiringView();
        setSpringListener();
        getSxyListData();
    }

    private void initView() {

        commonTitleView = (CommonTitleView) findViewById(R.id.common_title_view);
        springview = (SpringView) findViewById(R.id.springview);
        listView = (ListView) findViewById(R.id.list_view);
        ll_no_data= (LinearLayout) findViewById(R.id.ll_no_data);

        commonTitleView.setTitleText("企业学院");
        commonTitleView.setSearchVisible(View.VISIBLE);

    }

    private void initListener() {
        commonTitleView.setOnCommonTitleListener(new CommonTitleView.OnCommonTitleListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickSearch() {
                Intent intentSearch = new Intent(AllSxyListActivity.this, SearchViewActivity.class);
                intentSearch.putExtra("search_type", 3);
                startActivity(intentSearch);
            }
        });
    }

    private void initSpiringView() {
        springview.setType(SpringView.Type.FOLLOW);
        springview.setHeader(new DefaultHeader(this));
        springview.setFooter(new DefaultFooter(this));
    }
    private void setSpringListener() {

        springview.setListener(new SpringView.OnFreshListener() {

            @Override
            public void onRefresh() {
                LogUtils.d("onRefresh");
                mPagerIndex=1;
                curType = 1;
                getSxyListData();
            }

            @Override
            public void onLoadmore() {
                LogUtils.d("onLoadmore");
                mPagerIndex ++;
                curType = 2;
                getSxyListData();
            }
        });
    }

    /**
     * 获取企业学院列表数据
     */
    private void getSxyListData() {
        HttpParams params = new HttpParams();
        params.put("page", mPagerIndex);
        HttpUtils.requestNewPost("home/bussinessMore", params, this, new IResponse() {
            @Override
            public void onSuccess(String result) {
                springview.onFinishFreshAndLoad();
                Gson gson = new Gson();
                sxyListBean = gson.fromJson(result, SXYListBean.class);
                sxyListObj = sxyListBean.getData();
                if (sxyListObj != null) {
                    if (curType == 2 && mPagerIndex > 1) {
                        if (sxyListObj == null || sxyListObj.size() == 0) {
                            mPagerIndex --;
                            ToastTools.showToast(getResources().getString(R.string.net_no_data));
                        }
                    }

                    setSxyAdapter();
                }
            }

            @Override
            public void onFail(Throwable throwable, String message) {
                springview.onFinishFreshAndLoad();
                if (curType == 2 && mPagerIndex > 1) {
                    mPagerIndex --;
                }
            }
        });

    }

    /**
     * 初始化/刷新企业学院列表
     */
    private void setSxyAdapter() {
        LogUtils.d("setSxyAdapter");
        if (sxyListObj == null || sxyListObj.size() == 0) {
            if(curType != 2) {
                // 如果数据为空试绘制无数据view
                setNoDataView();
            }
        } else {
            setHasDataView();
            if (sxyAdapter == null) {
                sxyAdapter = new SxyAdapter(this,sxyListObj);
                listView.setAdapter(sxyAdapter);
            } else {
                if (curType == 2) {
                    sxyAdapter.addList(sxyListObj);
                } else {
                    sxyAdapter.setList(sxyListObj);
                }

            }

        }
    }

    /**
     * 设置无数据 view状态
     */
    private void setNoDataView() {
        ll_no_data.setVisibility(View.VISIBLE);
        springview.setVisibility(View.GONE);
    }

    /**
     * 设置有数据view的状态
     */
    private void setHasDataView() {
        ll_no_data.setVisibility(View.GONE);
        springview.setVisibility(View.VISIBLE);
    }

}
