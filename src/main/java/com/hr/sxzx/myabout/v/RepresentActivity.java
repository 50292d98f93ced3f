/*
 * Shows a ranking list in which the first entry returned by the server is the signed-in user's
 * own. initData sets up an app-bar fade and the RecyclerView, then calls getDatas, which posts to
 * "auth/account/learningRank". On success the first entry fills the header and sets mRecommendId,
 * selfRank and mFlag, and the rest go to the adapter. Tapping a row or the header opens
 * PersonRepresentActivity with the recommend id and an isSelf flag. The header tap depends on
 * mFlag, which only turns true after a response in which the user has invited someone.
 */
package com.hr.sxzx.myabout.v;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.SxResponseHandler;
import cn.lanvetix.engine.utils.ImageLoadUtils;
import cn.lanvetix.engine.utils.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hr.sxzx.R;
import com.hr.sxzx.myabout.StudyRankAdapter;
import com.hr.sxzx.model.StudyRankModel;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

/**
 * @Description: 学员在线代言排行榜
 */
public class RepresentActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.my_rank)
    TextView myRank;
    @Bind(R.id.dv_my_head)
    ImageView dvMyHead;
    @Bind(R.id.tv_my_name)
    TextView tvMyName;
    @Bind(R.id.tv_my_dec)
    TextView tvMyDec;
    @Bind(R.id.ll_my_rank)
    RelativeLayout llMyRank;
    @Bind(R.id.tv_was_invat)
    TextView tvWasInvat;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.appbar)
    AppBarLayout appbar;
    @Bind(R.id.study_rank_title)
    TextView study_rank_title;
    @Bind(R.id.study_rank_endorsement)
    TextView study_rank_endorsement;
    /**
     * Created in initData; getDatas fills it, so it must exist before the response arrives.
     */
    private StudyRankAdapter mAdapter = null;
    /**
     * True only once a response shows the user's own entry with a recmdCount above zero; it is
     * never reset to false.
     */
    private boolean mFlag = false;
    /**
     * Both stay 0 until a successful response; selfRank is compared with each tapped row's ranking
     * to set isSelf.
     */
    private int mRecommendId = 0,selfRank=0;

    @Override
    public int setViewId() {
        return R.layout.activity_student_rank;
    }

    @Override
    public void initData() {
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is fully expanded and grows more negative as it
                // collapses, so the texts fade once the bar has scrolled past a tenth of its
                // height. Example: height 600 gives a limit of -60 by integer division, so an
                // offset of -61 hides them and -60 shows them.
                if (verticalOffset < -appBarLayout.getHeight() / 10) {
                    // Every offset callback starts a new animation, even when the alpha is already
                    // at its target.
                    study_rank_title.animate().alpha(0).start();
                    study_rank_endorsement.animate().alpha(0).start();
                } else {
                    study_rank_title.animate().alpha(1).start();
                    study_rank_endorsement.animate().alpha(1).start();
                }
            }
        });
        mAdapter = new StudyRankAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data, which no longer holds the user's own entry
                // because getDatas removes it.
                StudyRankModel.ObjBean objBean = (StudyRankModel.ObjBean) adapter.getData().get(position);
                Intent intent = new Intent(RepresentActivity.this, PersonRepresentActivity.class);
                intent.putExtra("mRecommendId", objBean.getRecommendId());
                // Any row whose ranking equals selfRank is sent with isSelf 1, so a row sharing
                // the user's rank counts as the user's own.
                if(selfRank==objBean.getRanking()){
                    intent.putExtra("isSelf", 1);
                }else {
                    intent.putExtra("isSelf", 0);
                }
                startActivity(intent);
                // overridePendingTransition must follow startActivity to apply to that transition.
                overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });
        getDatas();
    }

    @OnClick({R.id.iv_back, R.id.ll_my_rank})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;

            case R.id.ll_my_rank:
                // 点击自己的头像
                if (mFlag) {
                    Intent intent = new Intent(this, PersonRepresentActivity.class);
                    intent.putExtra("mRecommendId", mRecommendId);
                    intent.putExtra("isSelf", 1);
                    startActivity(intent);
                    overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                } else {
                    Toast.makeText(this, "你还未邀请过任何人", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void getDatas() {
        // The request sends no parameters.
        HttpParams params = new HttpParams();
        HttpUtils.requestPost("auth/account/learningRank", params, this, new SxResponseHandler<StudyRankModel>(StudyRankModel.class) {
            @Override
            public void sxSuccess(String response) {
                LogUtils.d("SxStudentRank + response: " + response);
                List<StudyRankModel.ObjBean> lists = model.getObj();
                // A null or empty list leaves the header and the list unchanged.
                if (lists != null && lists.size() > 0) {
                    // The first element is taken to be the signed-in user's own entry.
                    StudyRankModel.ObjBean selfBean = lists.get(0);
                    // Concatenating with "" turns the int into text; passing the int to setText
                    // would be read as a string resource id.
                    myRank.setText("" + selfBean.getRanking());
                    ImageLoadUtils.loadCropCircleImage(RepresentActivity.this, selfBean
                            .getImageUri(), dvMyHead);
                    study_rank_endorsement.setText("我是" + selfBean.getMemberName() + "我为师兄在线代言");
                    tvMyName.setText(selfBean.getMemberName());
                    tvMyDec.setText(selfBean.getTitle());
                    tvWasInvat.setText("已邀请" + selfBean.getRecmdCount() + "人");
                    mRecommendId = selfBean.getRecommendId();
                    selfRank=selfBean.getRanking();
                    if (selfBean.getRecmdCount() > 0) {
                        mFlag = true;
                    }

                    // The user's entry is removed before the list is handed over. Example: 5
                    // entries give the header from index 0 and an adapter of 4, whose row 0 was
                    // index 1.
                    lists.remove(0);
                    mAdapter.setNewData(lists);
                }
            }

            // Failures and the before and after hooks do nothing, so a failed request leaves the
            // header and list empty.
            @Override
            public void sxFail(String e) {
            }

            @Override
            public void sxBefor() {
            }

            @Override
            public void sxAfter() {
            }
        });
    }

}
