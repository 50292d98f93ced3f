/*
 * Shows one question, loaded by the id passed in the intent, and lets the user answer it through a
 * reply dialog. The dialog opens only when the current account id from PLiveGetData matches the
 * accId passed in. initData fixes the order: read extras, find views, attach listeners, then
 * request the question text. Answering runs from the reply dialog's text callback to a progress
 * dialog and then to saveAnswer, whose success and failure callbacks both close the progress
 * dialog again.
 */
package com.hr.sxzx.live.v;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;

import com.better.appbase.utils.ToastTools;
import com.better.appbase.view.ReplyCommentDialog;
import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.dialog.CommonProgressDialog;
import com.hr.sxzx.live.m.AskDetailBean;
import com.hr.sxzx.login.p.PLiveGetData;
import com.hr.sxzx.view.CommonTitleView;
import com.lzy.okgo.model.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

public class AskDetailActivity extends BaseActivity {

    /**
     * Both ids stay 0 when the matching intent extra is absent, and 0 is then what gets sent to
     * the server or compared.
     */
    private int questionId = 0;
    private int accId = 0;
    /**
     * Holds the signed-in account id, read from PLiveGetData rather than from the intent; it is
     * compared against accId to decide who may answer.
     */
    private int followId;
    /**
     * Set only after a successful getQuestion response; it stays null until then.
     */
    private AskDetailBean.AskDetailDataBean dataBeen;
    private CommonTitleView common_title_view;
    private TextView tv_question_detail;
    private TextView tv_log_out;
    private PLiveGetData pLiveGetData = new PLiveGetData();
    private ReplyCommentDialog mJtReplyCommentDialog;
    private CommonProgressDialog commentDialog;

    @Override
    public int setViewId() {
        return R.layout.activity_people_ask;
    }

    @Override
    public void initData() {
        // initView must come before initListener because the listeners attach to views and dialogs
        // created there. The request goes last so tv_question_detail already exists when the
        // response arrives.
        initRoomInfo();
        initView();
        initListener();
        askQuestion();
    }

    /**
     * 获取传进来的数据
     */
    private void initRoomInfo() {
        Intent intent = getIntent();
        if (intent.hasExtra("questionId")) {
            questionId = intent.getIntExtra("questionId", 0);
        }
        if (intent.hasExtra("accId")) {
            accId = intent.getIntExtra("accId", 0);
        }
        followId = pLiveGetData.getAccId();
    }

    /**
     * 初始化View
     */
    private void initView() {
        commentDialog = new CommonProgressDialog(this);
        mJtReplyCommentDialog = new ReplyCommentDialog(this);
        common_title_view = (CommonTitleView) findViewById(R.id.common_title_view);
        common_title_view.setTitleText("问题详情");
        tv_question_detail = (TextView) findViewById(R.id.tv_question_detail);
        tv_log_out = (TextView) findViewById(R.id.tv_log_out);

    }

    /**
     * 初始化监听
     */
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
        tv_log_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: if the intent carried accId 5 and the signed-in account id is also 5,
                // the answer dialog opens; if the signed-in id is 7, only the toast is shown.
                if (followId == accId) {
                    mJtReplyCommentDialog.show();
                } else {
                    ToastTools.showToast("您不是讲堂堂主，不能回答问题!");
                }

            }
        });
        // initView has already created the dialog by the time this runs, so the listener is always
        // registered here.
        if (mJtReplyCommentDialog != null) {
            mJtReplyCommentDialog.setOnCommentTextListener(new ReplyCommentDialog.OnCommentTextListener() {
                @Override
                public void getCommentText(String str) {
                    if (commentDialog != null) {
                        commentDialog.show();
                    }
                    // Uses the questionId field read from the intent, so the answer goes to the
                    // question currently shown.
                    saveAnswer(questionId, str);
                }
            });
        }

    }


    /**
     * 获取问题详情接口
     */
    private void askQuestion() {
        HttpParams params = new HttpParams();
        params.put("questionId", questionId);
        HttpUtils.requestNewPost("college/getQuestion", params, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Log.e("lyz", "问题详情===" + response.toString());
                    // The text is updated only when status is "succ". A missing or different
                    // status, a parse error, or onFail leaves the view as it was, with no message
                    // to the user.
                    if (jsonObject.has("status")) {
                        String status = jsonObject.getString("status");
                        if ("succ".equals(status)) {
                            Gson gson = new Gson();
                            // Gson maps the whole response onto AskDetailBean, and getData() gives
                            // the question payload shown below.
                            AskDetailBean askDetailBean = gson.fromJson(response, AskDetailBean.class);
                            dataBeen = askDetailBean.getData();
                            tv_question_detail.setText("问题： " + dataBeen.getQuestionContent());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Throwable throwable, String s) {

            }
        });
    }

    /**
     * 回答问题保存接口
     */
    private void saveAnswer(int questionId, String content) {
        HttpParams params = new HttpParams();
        params.put("questionId", questionId);
        params.put("content", content);
        HttpUtils.requestNewPost("college/saveAnswer", params, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                // The progress dialog is closed before parsing, so it also disappears when the
                // body is not valid JSON.
                if (commentDialog != null) {
                    commentDialog.dismiss();
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Log.e("lyz", "回答问题详情===" + response.toString());
                    // optString returns an empty string when status is missing, so a response
                    // without status counts as a failure and shows the toast. On success nothing
                    // else changes on screen.
                    if (!"succ".equals(jsonObject.optString("status"))) {
                        ToastTools.showToast("回答保存失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFail(Throwable throwable, String s) {
                // Shows the error message the HTTP layer handed back in s, then closes the
                // progress dialog.
                ToastTools.showToast(s);
                if (commentDialog != null) {
                    commentDialog.dismiss();
                }
            }
        });
    }
}
