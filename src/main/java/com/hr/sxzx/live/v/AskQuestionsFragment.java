/*
 * Lists the questions for a room page by page in a pull-to-refresh list, and lets a logged-in user
 * post a new question. It only works inside SxCourseListActivity: initData reads roomId and the
 * account id from that host, then sets up views, loads page 1 and registers listeners. Under any
 * other host the fragment stays inert. Pages build up in dataBeen, which is handed to the adapter
 * each time. A refresh, including the one that follows a successful post, clears that list and
 * starts again at page 1.
 */
package com.hr.sxzx.live.v;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.base.BaseFragment;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;

import com.better.appbase.utils.ToastTools;
import com.better.appbase.view.ReplyCommentDialog;
import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.dialog.CommonProgressDialog;
import com.hr.sxzx.homepage.JudgeLoginClickListener;
import com.hr.sxzx.live.AskListAdapter;
import com.hr.sxzx.live.m.AskListBean;
import com.hr.sxzx.view.DefaultFooter;
import com.hr.sxzx.view.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AskQuestionsFragment extends BaseFragment {
    /**
     * These fields are filled by the generated ViewBinder, so they must not be private.
     */
    @Bind(R.id.tv_nothing)
    TextView tvNothing;
    @Bind(R.id.lv_ask)
    ListView lv_ask;
    @Bind(R.id.spring_view)
    SpringView springView;
    @Bind(R.id.tv_ask)
    TextView tv_ask;
    private AskListAdapter mAskListAdapter = null;
    /**
     * The one list that builds up all loaded pages; the same instance is passed to the adapter
     * after every response.
     */
    private List<AskListBean.DataBean> dataBeen = new ArrayList<>();
    private int roomId = 0;
    /**
     * Ten items per request; pages count from 1.
     */
    private int size = 10;
    private int page = 1;
    private int accId = 0;
    private ReplyCommentDialog mJtReplyCommentDialog;
    private CommonProgressDialog commentDialog;
    private SxCourseListActivity activity;

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_ask_questions, null);
        return view;
    }

    @Override
    public void initData() {
        Activity itActivity = getActivity();
        // Everything below needs the host's room id and account id. Under another activity nothing
        // is initialised, and no listener or request is set up.
        if (itActivity instanceof SxCourseListActivity) {
            activity = (SxCourseListActivity) itActivity;
            roomId = activity.getRoomId();
            accId = activity.getId();
            initView();
            getAskQuestion();
            initListener();
        }
    }

    private void initView() {
        springView.setType(SpringView.Type.FOLLOW);
        springView.setHeader(new DefaultHeader(getActivity()));
        springView.setFooter(new DefaultFooter(getActivity()));
        commentDialog = new CommonProgressDialog(getActivity());
        mJtReplyCommentDialog = new ReplyCommentDialog(getActivity());
        // The host is cast to BaseActivity, so the host activity must be a BaseActivity. The
        // adapter receives the account id read from the host.
        mAskListAdapter = new AskListAdapter((BaseActivity) getActivity(), accId);
        lv_ask.setAdapter(mAskListAdapter);

    }

    private void initListener() {
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }

            @Override
            public void onLoadmore() {
                // The page is advanced before the request; getAskQuestion steps it back if that
                // page comes back empty.
                page++;
                getAskQuestion();
            }
        });
        tv_ask.setOnClickListener(new JudgeLoginClickListener() {
            @Override
            public void hasLogin() {
                mJtReplyCommentDialog.show();
            }
        });

        if (mJtReplyCommentDialog != null) {
            mJtReplyCommentDialog.setOnCommentTextListener(new ReplyCommentDialog.OnCommentTextListener() {
                @Override
                public void getCommentText(String str) {
                    if (commentDialog != null) {
                        commentDialog.show();
                    }
                    // Reads the account id from the host again at send time rather than using the
                    // cached accId.
                    addComment(roomId, activity.getId(), str);
                }
            });
        }
    }

    /**
     * 保存评论接口
     */
    private void addComment(int roomId, int accId, String content) {
        HttpParams params = new HttpParams();
        params.put("roomId", roomId);
        params.put("accId", accId);
        params.put("content", content);
        HttpUtils.requestNewPost("college/saveQuestion", params, (BaseActivity) getActivity(), new IResponse() {
            @Override
            public void onSuccess(String response) {
                JSONObject jsonObject;
                // Closed first so the progress dialog goes away whatever the outcome.
                commentDialog.dismiss();
                try {
                    jsonObject = new JSONObject(response);
                    Log.e("lyz", "讲堂提出问答==" + jsonObject.toString());
                    if (jsonObject.has("status")) {
                        if ("succ".equals(jsonObject.getString("status"))) {
                            // On "succ" the input dialog closes and the list reloads from page 1,
                            // so the new question appears. The return skips the failure toast. A
                            // missing or different status, or a parse error, falls through to that
                            // toast.
                            mJtReplyCommentDialog.dismiss();
                            refreshData();
                            ToastTools.showToast("发问问题成功");
                            return;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ToastTools.showToast("发问问题失败");
            }

            @Override
            public void onFail(Throwable throwable, String msg) {
                commentDialog.dismiss();
                ToastTools.showToast("发问问题失败");
            }
        });
    }

    /**
     * 讲堂问答列表
     */
    private void getAskQuestion() {
        HttpParams params = new HttpParams();
        params.put("roomId", roomId);
        params.put("size", size);
        params.put("page", page);
        HttpUtils.requestNewPost("college/getQuestions", params, (BaseActivity) getActivity(), new IResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Log.e("lyz", "讲堂问答列表==" + jsonObject.toString());
                    if (jsonObject.has("status")) {
                        if ("succ".equals(jsonObject.getString("status"))) {
                            Gson gson = new Gson();
                            AskListBean askListBean = gson.fromJson(response, AskListBean.class);
                            List<AskListBean.DataBean> mdata = askListBean.getData();
                            // Example: if a load-more asks for page 3 and gets an empty list, page
                            // drops back to 2, so the next load-more asks for page 3 again. An
                            // empty page 1 leaves page at 1.
                            if (mdata != null && mdata.size() == 0) {
                                if (page > 1) {
                                    page--;
                                }
                            }
                            if (mdata != null) {
                                // New items are appended. Only refreshData clears the list, so
                                // load-more grows it and a refresh starts it over.
                                dataBeen.addAll(mdata);
                            }
                            mAskListAdapter.setDatas(dataBeen);
                            mAskListAdapter.notifyDataSetChanged();
                            // With no items at all, the list is hidden and the tvNothing
                            // placeholder is shown in its place.
                            if (dataBeen.size() > 0) {
                                springView.setVisibility(View.VISIBLE);
                                tvNothing.setVisibility(View.GONE);
                            } else {
                                springView.setVisibility(View.GONE);
                                tvNothing.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Stops the refresh or load animation after any reply, including a non-"succ"
                // status or a parse failure.
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
            }

            @Override
            public void onFail(Throwable throwable, String msg) {
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
            }
        });
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // The list is cleared before the request so that page 1's results replace the old contents
        // instead of adding to them.
        if (dataBeen.size() > 0) {
            dataBeen.clear();
        }
        page = 1;
        getAskQuestion();
    }

    /**
     * Adds nothing beyond the superclass.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
