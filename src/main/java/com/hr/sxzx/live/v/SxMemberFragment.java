/*
 * Shows a paged member list for the current live room, loaded by POST from "bussiness/memberList"
 * with pull-to-refresh and load-more. initData reads the room type and id from SaveLiveData and
 * sends the first page request. It then calls initView, which creates the adapter that the
 * response callback fills. A refresh resets the shared page counter to 1 and replaces the list
 * contents, while load-more increments the counter and appends.
 */
package com.hr.sxzx.live.v;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.base.BaseFragment;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.SxResponseHandler;

import com.hr.sxzx.R;
import com.hr.sxzx.live.SxGroupMemberAdapter;
import com.hr.sxzx.model.SxGroupMebeModel;
import com.hr.sxzx.live.p.SaveLiveData;
import com.hr.sxzx.view.DefaultHeader;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

//成员管理
public class SxMemberFragment extends BaseFragment {
    @Bind(R.id.list_recomm)
    ListView listRecomm;
    @Bind(R.id.springview)
    SpringView springview;
    @Bind(R.id.tv_black)
    TextView tvBlack;
    @Bind(R.id.tv_gag)
    TextView tvGag;
    @Bind(R.id.tv_all_gag)
    TextView tvAllGag;
    @Bind(R.id.ll_crtl_panel)
    LinearLayout llCrtlPanel;


    /**
     * Created in initView and read in the success callback. Both refresh and load-more mutate its
     * getList() and then call notifyDataSetChanged.
     */
    SxGroupMemberAdapter adapter;
    View view;

    private String roomType;
    private int roomId;
    /**
     * Next page to request. It starts at 1 and is shared by the refresh and load-more handlers.
     */
    private int page=1;
    /**
     * These values tell getList's callback whether to clear before appending (refresh) or only
     * append (load more).
     */
    private static final int TYPE_REFRESH = 1;
    private static final int TYPE_LOADMORE = 2;

    @Override
    public View initView(LayoutInflater inflater) {
        view = inflater.inflate(R.layout.fragment_group_member, null);
        return view;
    }


    /**
     * Initial backing list handed to the adapter's constructor.
     */
    List<SxGroupMebeModel.ObjBean.ResultListBean> listBeen=new ArrayList<>();
    @Override
    public void initData() {
        SaveLiveData saveLiveData=new SaveLiveData();
        roomType=saveLiveData.getRoomType();
        // The room id is looked up per room type, so the type must be read first.
        roomId=saveLiveData.getRoomId(roomType);

        // The first request goes out before initView builds the adapter, and its success callback
        // uses that adapter.
        getList(page,TYPE_REFRESH);
        initView();

    }

    private void initView() {
        adapter=new SxGroupMemberAdapter(getActivity(),listBeen,R.layout.item_group_member);

        springview.setType(SpringView.Type.FOLLOW);
        springview.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1, so the response replaces the list.
                page = 1;
                getList(page,TYPE_REFRESH);
            }

            @Override
            public void onLoadmore() {
                // Incremented before the request, e.g. from page 1 the next load asks for page 2.
                page++;
                getList(page,TYPE_LOADMORE);
            }
        });
        springview.setHeader(new DefaultHeader(getActivity()));
        springview.setFooter(new DefaultFooter(getActivity()));

        listRecomm.setAdapter(adapter);


        tvBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //加入黑名单

            }
        });

        tvGag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //禁言

            }
        });

        tvAllGag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //全体禁言

            }
        });
    }



    /**
     * The page parameter shadows the field, so the request uses the value passed in.
     */
    private void getList(int page, final int type) {
        HttpParams params = new HttpParams();
        params.put("roomId",roomId);
        params.put("page",page);
        // The host activity is cast to BaseActivity, so this fragment must sit in one.
        HttpUtils.requestPost("bussiness/memberList", params, (BaseActivity) getActivity(),
                new SxResponseHandler<SxGroupMebeModel>(SxGroupMebeModel.class) {
                    @Override
                    public void sxSuccess(String response) {
                        // Refresh clears old rows before adding page 1. Load-more keeps them and
                        // appends.
                        if (type==TYPE_REFRESH){
                            adapter.getList().clear();
                        }
                        adapter.getList().addAll(model.getObj().getResultList());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void sxFail(String e) {

                    }

                    @Override
                    public void sxBefor() {

                    }

                    @Override
                    public void sxAfter() {
                        // springview can be null after the binder's unbind, so the animation is
                        // stopped only while the view is still bound.
                        if (springview != null) {
                            springview.onFinishFreshAndLoad();
                        }
                    }
                });
    }

}
