/*
 * Shows a paged list of either users or colleges tied to one recommender id, passed in the
 * "mRecommendId" extra, with the "isSelf" extra choosing first- or third-person labels. The two
 * tabs call showType, which swaps the ListView adapter, clears both backing lists, resets to page
 * 1 and calls getList. Pull-to-refresh and load-more on the SpringView also call getList with the
 * current page. getList picks the endpoint from chooseType and appends each reply to the list for
 * that tab. It uses loadFlag and requestSeq so that a reply from an earlier request never lands in
 * a list that has since been reset.
 */
package com.hr.sxzx.activities;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.SxResponseHandler;
import cn.lanvetix.engine.utils.LogUtils;

import com.hr.sxzx.R;
import com.hr.sxzx.adapter.CollegeRemdAdapter;
import com.hr.sxzx.adapter.SxRemdAdapter;
import com.hr.sxzx.model.CollegeRemedModel;
import com.hr.sxzx.model.SxRemedModel;
import com.hr.sxzx.utils.StringUtils;
import com.hr.sxzx.view.CommonTitleView;
import com.hr.sxzx.view.DefaultFooter;
import com.hr.sxzx.view.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 代邀代言列表
 * <p>
 * 1.我的用户 2.我的学院
 */
public class SxInvitationList extends BaseActivity {
    private CommonTitleView common_title_view = null;
    private TextView tv_user = null;
    private TextView tv_college = null;
    private SpringView spring_view = null;
    private ListView list_recomment = null;
    private List<SxRemedModel.ObjBean.ResultListBean> resultListBeen = new ArrayList<>();
    private SxRemdAdapter sxRemdAdapter = null;
    private List<CollegeRemedModel.ObjBean.ResultListBean> collegeListBeen = new ArrayList<>();
    private CollegeRemdAdapter collegeRemdAdapter = null;
    /**
     * Active tab: 1 for users, 2 for colleges; while it is still 0, getList builds no request.
     */
    private int chooseType = 0;
    /**
     * Recommender id sent as "accId" in every request; it is read once from the intent.
     */
    private int accId = 0;
    /**
     * 1-based page number; reset to 1 on tab switch and on refresh, and increased by one on each
     * load-more.
     */
    private int page = 1;
    private int isSelf = 0;

    /**
     * Gate for getList: cleared when a request starts (sxBefor) and set again when the newest
     * request finishes, so a refresh or load-more during a pending request sends nothing.
     */
    private boolean loadFlag = true;
    /**
     * Counts the requests sent; each callback keeps the value it was sent with and ignores success
     * and finish events unless that value is still the newest. Example: the list opens on users
     * (seq 1), and the colleges tab is tapped before that reply arrives (seq 2); the users reply
     * then sees 1 != 2 and is dropped.
     */
    private int requestSeq = 0;

    @Override
    public int setViewId() {
        return R.layout.activity_invitaion_list;
    }

    @Override
    public void initData() {
        findViewById();
        initListener();
    }

    private void findViewById() {
        common_title_view = (CommonTitleView) findViewById(R.id.common_title_view);
        tv_user = (TextView) findViewById(R.id.tv_user);
        tv_college = (TextView) findViewById(R.id.tv_college);
        spring_view = (SpringView) findViewById(R.id.spring_view);
        list_recomment = (ListView) findViewById(R.id.list_recomment);

        // Value 1 means the list belongs to the current user; any other value uses the
        // third-person labels.
        isSelf = StringUtils.getIntentInt(getIntent(), "isSelf");

        if (isSelf == 1) {
            common_title_view.setTitleText("我的代言");
            tv_user.setText("我的用户");
            tv_college.setText("我的学院");
        } else {
            common_title_view.setTitleText("他的代言");
            tv_user.setText("他的用户");
            tv_college.setText("他的学院");
        }

        spring_view.setType(SpringView.Type.FOLLOW);
        spring_view.setHeader(new DefaultHeader(this));
        spring_view.setFooter(new DefaultFooter(this));

        sxRemdAdapter = new SxRemdAdapter(this);
        collegeRemdAdapter = new CollegeRemdAdapter(this);

        accId = StringUtils.getIntentInt(getIntent(), "mRecommendId");
        LogUtils.d("SxInvitation + accId: " + accId + " isSelf: " + isSelf);
        // Starts on the users tab and sends the first request before any listener is attached.
        showType(1);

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

        tv_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseType = 1;
                showType(chooseType);
            }
        });

        tv_college.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseType = 2;
                showType(chooseType);
            }
        });

        spring_view.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh clears both lists, not only the active one, then reloads page 1 of the
                // current tab.
                if (resultListBeen.size() > 0) {
                    resultListBeen.clear();
                }
                if (collegeListBeen.size() > 0) {
                    collegeListBeen.clear();
                }
                page = 1;
                getList(accId, page);
            }

            @Override
            public void onLoadmore() {
                // The page moves forward before the request; its results are appended after the
                // rows already shown.
                page = page + 1;
                getList(accId, page);
            }
        });
    }

    private void showType(int type) {
        if (type == 1) {
            tv_user.setTextColor(ContextCompat.getColor(this, R.color.main_color));
            tv_college.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
            chooseType = 1;
            list_recomment.setAdapter(sxRemdAdapter);
        } else if (type == 2) {
            tv_user.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
            tv_college.setTextColor(ContextCompat.getColor(this, R.color.main_color));
            chooseType = 2;
            list_recomment.setAdapter(collegeRemdAdapter);
        }

        // Both lists are emptied so that returning to a tab reloads it from page 1 instead of
        // adding a duplicate first page.
        if (resultListBeen.size() > 0) {
            resultListBeen.clear();
        }
        if (collegeListBeen.size() > 0) {
            collegeListBeen.clear();
        }
        page = 1;
        // Forces the gate open so a tab switch sends a request even while an older one is pending;
        // requestSeq then discards the older reply.
        loadFlag = true;
        getList(accId, page);
    }

    private void getList(int accId, int page) {
        if (loadFlag) {
            // Pre-increment: this call's number becomes the newest, which makes every earlier
            // callback stale.
            final int seq = ++requestSeq;
            HttpParams params = new HttpParams();
            params.put("accId", accId);
            params.put("page", page);
            if (chooseType == 1) {
                HttpUtils.requestPost("auth/account/queryByRecommendID", params, this, new SxResponseHandler<SxRemedModel>(SxRemedModel.class) {
                    @Override
                    public void sxSuccess(String response) {
                        // Reply from before a tab switch or refresh; appending it would mix pages
                        // or tabs.
                        if (seq != requestSeq) return;
                        LogUtils.d("SxInvitation + response: " + response);
                        // Appends, so page N follows pages 1 to N-1 already in the list.
                        resultListBeen.addAll(model.getObj().getResultList());
                        sxRemdAdapter.setData(resultListBeen);
                        sxRemdAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void sxFail(String e) {

                    }

                    @Override
                    public void sxBefor() {
                        // Set without the seq check, so the start of any request closes the gate.
                        loadFlag = false;
                    }

                    @Override
                    public void sxAfter() {
                        // Only the newest request reopens the gate and stops the header and footer
                        // animation; a stale one leaves both to the newer call.
                        if (seq != requestSeq) return;
                        loadFlag = true;
                        if (spring_view != null) {
                            spring_view.onFinishFreshAndLoad();
                        }
                    }
                });
            } else if (chooseType == 2) {
                // College tab: same flow as the users branch, with a different endpoint and model.
                HttpUtils.requestPost("auth/account/queryClassroomsByRecommendId", params, this, new SxResponseHandler<CollegeRemedModel>(CollegeRemedModel.class) {
                    @Override
                    public void sxSuccess(String response) {
                        if (seq != requestSeq) return;
                        LogUtils.d("SxInvitation + response: " + response);
                        collegeListBeen.addAll(model.getObj().getResultList());
                        collegeRemdAdapter.setData(collegeListBeen);
                        collegeRemdAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void sxFail(String e) {

                    }

                    @Override
                    public void sxBefor() {
                        loadFlag = false;
                    }

                    @Override
                    public void sxAfter() {
                        if (seq != requestSeq) return;
                        loadFlag = true;
                        if (spring_view != null) {
                            spring_view.onFinishFreshAndLoad();
                        }
                    }
                });
            }
        }
    }
}
