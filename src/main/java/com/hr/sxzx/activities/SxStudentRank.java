/*
 * Shows a learning leaderboard from the "auth/account/learningRank" endpoint: the first entry of
 * the reply fills the current user's header row and the rest fill the ListView. Tapping a list row
 * or the invited-count text opens SxInvitationList with the chosen recommender id and an isSelf
 * flag, and the back icon finishes the activity. The annotated fields are filled by the generated
 * view binder, while the endorsement text and the list are looked up by hand in initData.
 */
package com.hr.sxzx.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.SxResponseHandler;
import cn.lanvetix.engine.utils.LogUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hr.sxzx.R;
import com.hr.sxzx.adapter.StudyRankAdapter;
import com.hr.sxzx.model.StudyRankModel;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 学员百强
 * <p>
 * 学习排行榜
 */
public class SxStudentRank extends BaseActivity {

    private TextView study_rank_endorsement = null;
    private ListView lv_study_rank = null;
    /**
     * Leaderboard rows without the current user, so a ListView position indexes this list
     * directly.
     */
    private List<StudyRankModel.ObjBean> mBeanDatas = new ArrayList<>();
    private StudyRankAdapter mAdapter = null;
    /**
     * True once the current user has invited at least one person; it gates opening the invitation
     * list from the header.
     */
    private boolean mFlag = false;
    /**
     * mRecommendId and selfRank hold the current user's recommender id and ranking, copied from
     * the first reply entry; both stay 0 until the reply arrives.
     */
    private int mRecommendId = 0;
    private int selfRank = 0;

    @Bind(R.id.iv_tag_title)
    ImageView ivTagTitle;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.my_rank)
    TextView myRank;
    @Bind(R.id.dv_my_head)
    SimpleDraweeView dvMyHead;
    @Bind(R.id.tv_my_name)
    TextView tvMyName;
    @Bind(R.id.tv_my_dec)
    TextView tvMyDec;
    @Bind(R.id.ll_my_rank)
    LinearLayout llMyRank;
    @Bind(R.id.tv_was_invat)
    TextView tvWasInvat;
    @Bind(R.id.rl_my_self)
    RelativeLayout rlMySelf;

    @Override
    public int setViewId() {
        return R.layout.activity_sx_student_rank;
    }

    @Override
    public void initData() {
        study_rank_endorsement = (TextView) findViewById(R.id.study_rank_endorsement);
        lv_study_rank = (ListView) findViewById(R.id.lv_study_rank);
        mAdapter = new StudyRankAdapter(this);
        lv_study_rank.setAdapter(mAdapter);
        lv_study_rank.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SxStudentRank.this, SxInvitationList.class);
                intent.putExtra("mRecommendId", mBeanDatas.get(position).getRecommendId());
                // A row counts as the user's own when its ranking equals selfRank, so the match is
                // by rank number, not by id.
                if (selfRank == mBeanDatas.get(position).getRanking()) {
                    intent.putExtra("isSelf", 1);
                } else {
                    intent.putExtra("isSelf", 0);
                }
                startActivity(intent);
            }
        });
        getDatas();
    }


    @OnClick({R.id.iv_back, R.id.tv_was_invat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_was_invat:
                // Before the data loads, or when the invited count is zero, a toast is shown
                // instead of opening the list.
                if (mFlag) {
                    Intent intent = new Intent(this, SxInvitationList.class);
                    intent.putExtra("mRecommendId", mRecommendId);
                    intent.putExtra("isSelf", 1);
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "你还未邀请过任何人", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    private void getDatas() {
        HttpParams params = new HttpParams();
        HttpUtils.requestPost("auth/account/learningRank", params, this, new SxResponseHandler<StudyRankModel>(StudyRankModel.class) {
            @Override
            public void sxSuccess(String response) {
                LogUtils.d("SxStudentRank + response: " + response);
                List<StudyRankModel.ObjBean> lists = model.getObj();
                // A null or empty reply leaves the header and the list unchanged.
                if (lists != null && lists.size() > 0) {

                    // the first entry is the current user
                    StudyRankModel.ObjBean selfBean = lists.get(0);

                    // Concatenating with an empty string turns the int ranking into text; setText
                    // with a bare int would be read as a resource id.
                    myRank.setText(selfBean.getRanking() + "");

                    dvMyHead.setImageURI(selfBean.getImageUri());

                    study_rank_endorsement.setText("我是" + selfBean.getMemberName() + "我为师兄在线代言");
                    tvMyName.setText(selfBean.getMemberName());
                    tvMyDec.setText(selfBean.getTitle());
                    tvWasInvat.setText("已邀请" + selfBean.getRecmdCount() + "人");

                    mRecommendId = selfBean.getRecommendId();
                    selfRank = selfBean.getRanking();

                    // mFlag is only ever raised here, and getDatas runs once per activity, from
                    // initData.
                    if (selfBean.getRecmdCount() > 0) {
                        mFlag = true;
                    }

                    // Starts at index 1 to skip the current user, who is already shown in the
                    // header.
                    for (int i = 1; i < lists.size(); i++) {
                        mBeanDatas.add(lists.get(i));
                    }

                    mAdapter.setDatas(mBeanDatas);
                    mAdapter.notifyDataSetChanged();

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

            }
        });

    }

}
