package com.hr.sxzx.activities;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.BaseResponseModel;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.SxResponseHandler;

import com.hr.sxzx.R;
import com.hr.sxzx.adapter.SxInvitationAdapter;
import com.hr.sxzx.model.SxAttionListModel;
import com.hr.sxzx.view.DefaultHeader;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

public class SxInvitationIntoActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.rl_title_tag)
    RelativeLayout rlTitleTag;
    @Bind(R.id.list_recomm)
    ListView listRecomm;
    SxInvitationAdapter adapter;
    @Bind(R.id.springview)
    SpringView springview;
    private static final int TYPE_REFRESH = 1;
    private static final int TYPE_LOADMORE = 2;
    private static final int TYPE_NOMAL = 3;
    int page = 1;
    List<SxAttionListModel.ObjBean.ResultListBean> data = new ArrayList<>();

    @Override
    public int setViewId() {
        return R.layout.activity_invitation;
    }

    @Override
    public void initData() {
        initView();
        getList(1, TYPE_NOMAL);
    }

    private void initView() {
        springview.setType(SpringView.Type.FOLLOW);
        springview.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getList(page, TYPE_REFRESH);
            }

            @Override
            public void onLoadmore() {
                page++;
                getList(page, TYPE_LOADMORE);
            }
        });

        springview.setHeader(new DefaultHeader(this));
        springview.setFooter(new DefaultFooter(this));

        adapter = new SxInvitationAdapter(this, data, R.layout.item_invation);
        adapter.setOnInvationClickListener(new SxInvitationAdapter.onInvationClick() {
            @Override
            public void onInvaClickListen(int position) {
                inviteFriend(getIntent().getIntExtra("roomId", 0), data.get(position).getAcc_id());
            }
        });
        listRecomm.setAdapter(adapter);
    }

    private void getList(int page, int type) {
        HttpParams params = new HttpParams();
        params.put("page", page, new boolean[0]);

        HttpUtils.requestPost("auth/follow/followList", params, this, new SxResponseHandler<SxAttionListModel>(SxAttionListModel.class) {
            @Override
            public void sxSuccess(String response) {

                if (type == TYPE_NOMAL) {
                    adapter.getList().clear();
                    adapter.getList().addAll(model.getObj().getResultList());
                    adapter.notifyDataSetChanged();
                } else if (type == TYPE_LOADMORE) {
                    adapter.getList().addAll(model.getObj().getResultList());
                    adapter.notifyDataSetChanged();
                } else if (type == TYPE_REFRESH) {
                    adapter.getList().clear();
                    adapter.getList().addAll(model.getObj().getResultList());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void sxFail(String e) {

            }

            @Override
            public void sxBefor() {

            }

            @Override
            public void sxAfter() {
                if (springview != null) {
                    springview.onFinishFreshAndLoad();
                }
            }
        });

    }

    private void inviteFriend(int id, int classroomAccId) {
        HttpParams params = new HttpParams();
        params.put("id", id, new boolean[0]);
        params.put("classroomAccId", classroomAccId, new boolean[0]);

        HttpUtils.requestPost("classroom/auth/inviteFriend", params, this, new SxResponseHandler<BaseResponseModel>(BaseResponseModel.class) {
            @Override
            public void sxSuccess(String response) {
                Toast.makeText(SxInvitationIntoActivity.this, "邀请成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void sxFail(String e) {

            }

            @Override
            public void sxBefor() {

            }

            @Override
            public void sxAfter() {
                if (springview != null) {
                    springview.onFinishFreshAndLoad();
                }
            }
        });

    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
