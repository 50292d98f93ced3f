package com.hr.sxzx.myabout.v;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.lanvetix.engine.base.BaseActivity;

import com.hr.sxzx.R;
import com.hr.sxzx.myabout.GoldenTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class GoldenNameActivity extends BaseActivity{
    private ImageView iv_back = null;
    private RecyclerView rv_type = null;
    private GoldenTypeAdapter typeAdapter = null;
    private List<String> typeLists = new ArrayList<String>();

    @Override
    public int setViewId() {
        return R.layout.activity_golden_name;
    }

    @Override
    public void initData() {
        findViewById();
        initView();
        getDatas();
        initListener();
    }

    private void findViewById(){
        iv_back = (ImageView)findViewById(R.id.iv_back);
        rv_type = (RecyclerView)findViewById(R.id.rv_type);
    }

    private void initView(){
        typeAdapter = new GoldenTypeAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_type.setLayoutManager(layoutManager);
        rv_type.setAdapter(typeAdapter);
    }

    private void initListener(){
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void getDatas(){
        typeLists.add("学霸榜");
        typeLists.add("学霸榜");
        typeLists.add("学霸榜");
        typeLists.add("学霸榜");
        typeLists.add("学霸榜");
        typeAdapter.setResultDatas(typeLists);
        typeAdapter.notifyDataSetChanged();
    }

}
