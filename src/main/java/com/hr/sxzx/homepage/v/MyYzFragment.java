/*
 * Shows the user's outpost summary: counts of published and joined activities, a name label and an
 * entry frame, with their visibility and text chosen by setYzType. setData stores two
 * CountStageBean summaries. setYzType reads sxStageBean for type 2 and xyStageBean for type 3, and
 * it touches the bound views, so it must run after binding. Taps on the three frames open
 * EditMyYZActivity, or MyReleaseJoinYZActivity with titletype 1 or 2, passing the yz_type chosen
 * in setYzType and both stage ids.
 */
package com.hr.sxzx.homepage.v;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.lanvetix.engine.base.BaseAppCompatFragment;

import com.hr.sxzx.R;
import com.hr.sxzx.homepage.m.CountStageBean;
import com.hr.sxzx.yizhan.v.EditMyYZActivity;

public class MyYzFragment extends BaseAppCompatFragment {


    @Bind(R.id.canyu_num)
    TextView canyuNum;
    @Bind(R.id.fabu_num)
    TextView fabuNum;
    @Bind(R.id.layout_yz)
    FrameLayout layoutYz;
    @Bind(R.id.layout_canyu)
    FrameLayout layoutCanyu;
    @Bind(R.id.layout_fabu)
    FrameLayout layoutFabu;
    @Bind(R.id.yz_name)
    TextView yzName;


    /**
     * Stays 0 until setYzType sets it to 1 (types 1 and 2) or 2 (type 3). It is forwarded
     * unchanged as the yz_type extra.
     */
    private int yz_type = 0;

    private CountStageBean sxStageBean;
    private CountStageBean xyStageBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_yz;
    }

    @Override
    public void init() {
        stopLoadingAnima();
    }

    public void setData(CountStageBean xyStageBean,CountStageBean sxStageBean){
        this.xyStageBean = xyStageBean;
        this.sxStageBean = sxStageBean;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            // This only stores the same two beans again; it neither refreshes the labels nor calls
            // setYzType.
            setData(xyStageBean,sxStageBean);
        }
    }

    /**
     * Type 1 hides the entry frame, the published frame and the joined count. Types 2 and 3 show
     * the frames and fill the counts only when the matching bean and its data are non-null;
     * otherwise the labels keep their previous text. Other types change nothing.
     */
    public void setYzType(int type){
        switch (type){
            case 1 :
                yz_type = 1;
                layoutYz.setVisibility(View.GONE);
                layoutFabu.setVisibility(View.GONE);
                canyuNum.setVisibility(View.GONE);
                break ;
            case 2 :
                // 师兄驿站
                yz_type = 1;
                layoutYz.setVisibility(View.VISIBLE);
                layoutFabu.setVisibility(View.VISIBLE);
                if(sxStageBean!=null&&sxStageBean.getData()!=null){
                    // Prefixing "" converts the count to its string form for setText, e.g. 5
                    // becomes "5".
                    fabuNum.setText(""+sxStageBean.getData().getStageActivityCount());
                    canyuNum.setText(""+sxStageBean.getData().getStageActivityGuestCount());
                }
                yzName.setText("我的师兄驿站");
                break ;
            case 3 :
                //学院驿站
                yz_type = 2;
                layoutYz.setVisibility(View.VISIBLE);
                layoutFabu.setVisibility(View.VISIBLE);
                if(xyStageBean!=null&&xyStageBean.getData()!=null){
                    fabuNum.setText(""+xyStageBean.getData().getStageActivityCount());
                    canyuNum.setText(""+xyStageBean.getData().getStageActivityGuestCount());
                }
                yzName.setText("我的学院驿站");
                break ;
        }
    }

    @OnClick({R.id.layout_yz, R.id.layout_canyu, R.id.layout_fabu})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.layout_yz:
                intent = new Intent(getActivity(), EditMyYZActivity.class);
                intent.putExtra("yz_type",yz_type);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                break;
            case R.id.layout_canyu:
                intent = new Intent(getActivity(), MyReleaseJoinYZActivity.class);
                // titletype 1 opens the joined-activities list; the layout_fabu case below uses 2
                // for the published list.
                intent.putExtra("titletype",1);
                intent.putExtra("yz_type",yz_type);
                // Each stage id becomes an empty string when the bean, its data or the id is null.
                // The opened activity later forwards whichever id matches yz_type.
                intent.putExtra("sxStageId",sxStageBean!=null&&sxStageBean.getData()!=null&&sxStageBean.getData().getStageId()!=null?sxStageBean.getData().getStageId().toString():"");
                intent.putExtra("xyStageId",xyStageBean!=null&&xyStageBean.getData()!=null&&xyStageBean.getData().getStageId()!=null?xyStageBean.getData().getStageId().toString():"");
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                break;
            case R.id.layout_fabu:
                intent = new Intent(getActivity(), MyReleaseJoinYZActivity.class);
                intent.putExtra("titletype",2);
                intent.putExtra("yz_type",yz_type);
                intent.putExtra("sxStageId",sxStageBean!=null&&sxStageBean.getData()!=null&&sxStageBean.getData().getStageId()!=null?sxStageBean.getData().getStageId().toString():"");
                intent.putExtra("xyStageId",xyStageBean!=null&&xyStageBean.getData()!=null&&xyStageBean.getData().getStageId()!=null?xyStageBean.getData().getStageId().toString():"");
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                break;
        }
    }

}
