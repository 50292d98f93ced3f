/*
 * Shows the host name, description and introduction of one finance broadcast. initData reads the
 * "id" argument and posts it to the same details endpoint used by ReportDetailActivity. When the
 * reply has status "succ", it is parsed with Gson and the three text views are filled. Replies
 * with another status, JSON errors and failed requests leave the views as inflated.
 */
package com.hr.sxzx.financereport.v;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.base.BaseFragment;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;

import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.financereport.m.ReportDetailBean;
import com.lzy.okgo.model.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportDetailFragment extends BaseFragment {
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_desc)
    TextView tvDesc;
    @Bind(R.id.tv_intro)
    TextView tvIntro;
    /**
     * Broadcast id taken from the fragment arguments and sent as the "id" request parameter.
     */
    private int id = 0;

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_report_detail, null);
        return view;
    }

    @Override
    public void initData() {
        // The fragment must be created with an arguments bundle, because getArguments is
        // dereferenced directly. If the "id" key is missing, getInt returns 0.
        id = getArguments().getInt("id");
        getReportDetail();
    }

    // 获取播报详情
    private void getReportDetail() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", id);
        HttpUtils.requestNewPost("home/findFinanceAnnounceDetails", httpParams, (BaseActivity) getActivity(),
                new IResponse() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // 判断请求是否成功
                            if (jsonObject.has("status") && "succ".equals(jsonObject.getString("status"))) {
                                ReportDetailBean bean = new Gson().fromJson(response, ReportDetailBean.class);
                                ReportDetailBean.DataBean dataBean = bean.getData();
                                tvName.setText(dataBean.getMemberName());
                                tvDesc.setText(dataBean.getFinanceDesc());
                                tvIntro.setText(dataBean.getIntroduction());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFail(Throwable e, String errMsg) {

                    }
                });
    }

}
