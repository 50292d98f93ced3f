/*
 * Shows one finance broadcast with two parts. A header holds the image, title, host name and play
 * count, and a pager holds a detail page and a program page, chosen by a radio group. initView
 * reads the "id" intent extra, builds the pager adapter with it and requests the broadcast
 * details, filling the header when the reply has status "succ". The radio group listener moves the
 * pager, toggles the two underline views and recolours the program button through
 * checkProgramText. onEventMainThread takes a program count, rewrites the program label and
 * recolours it to match the current page.
 */
package com.hr.sxzx.financereport.v;

import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.financereport.ReportDetailAdapter;
import com.hr.sxzx.financereport.m.ReportDetailBean;
import com.hr.sxzx.financereport.p.ReportProgramSumEvent;
import com.hr.sxzx.utils.StringUtils;
import com.hr.sxzx.view.CommonTitleView;
import com.lzy.okgo.model.HttpParams;
import com.socks.library.KLog;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportDetailActivity extends BaseActivity {
    @Bind(R.id.common_title_view)
    CommonTitleView commonTitleView;
    @Bind(R.id.iv_image)
    ImageView ivImage;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_count)
    TextView tvCount;
    @Bind(R.id.rb_detail)
    RadioButton rbDetail;
    @Bind(R.id.rb_program)
    RadioButton rbProgram;
    @Bind(R.id.line_detail)
    View lineDetail;
    @Bind(R.id.line_program)
    View lineProgram;
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    @Bind(R.id.rg_tab)
    RadioGroup rgTab;
    private ReportDetailAdapter reportDetailAdapter = null;
    /**
     * Broadcast id read from the intent. It is passed both to the pager adapter and to the details
     * request.
     */
    private int id = 0;
    private ReportDetailBean.DataBean dataBean = null;

    @Override
    public int setViewId() {
        return R.layout.activity_report_detail;
    }

    @Override
    public void initData() {
        initView();
        initListener();
        // Checking rb_program after the listener is set fires onCheckedChanged, so the screen
        // opens on page 1 with the program tab styled.
        rgTab.check(R.id.rb_program);
    }

    private void initView() {
        commonTitleView.setTitleText("财经播报");
        id = StringUtils.getIntentInt(getIntent(), "id");
        reportDetailAdapter = new ReportDetailAdapter(getSupportFragmentManager(), id);
        viewPager.setAdapter(reportDetailAdapter);
        getReportDetail();
    }

    private void initListener() {
        commonTitleView.setOnCommonTitleListener(new CommonTitleView.OnCommonTitleListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickSearch() {

            }
        });
        rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checked) {
                // The detail button shows page 0 with its underline; the program button shows page
                // 1 with its own underline and the label fully highlighted.
                switch (checked) {
                    case R.id.rb_detail:
                        viewVisible(true);
                        viewPager.setCurrentItem(0);
                        checkProgramText(false);
                        break;
                    case R.id.rb_program:
                        checkProgramText(true);
                        viewVisible(false);
                        viewPager.setCurrentItem(1);
                        break;
                    default:
                        break;
                }
            }
        });


    }

    /**
     * When checked, the whole label is coloured main_color. When unchecked and longer than 4
     * characters, indices 0–3 and 5 onward are color_333333 and only index 4 is main_color. For
     * "节目 (12)" (7 chars), "节目 (" is dark, "1" is highlighted and "2)" is dark. With exactly 5
     * characters, the last span covers nothing.
     */
    public void checkProgramText(boolean isCheck) {
        KLog.e("isCheck = " + isCheck + "|  length = " + rbProgram.getText().length());
        if (isCheck) {
            SpannableString spanString = new SpannableString(rbProgram.getText());
            ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.main_color));
            spanString.setSpan(span, 0, rbProgram.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            rbProgram.setText(spanString);
        } else {
            if (rbProgram.getText().length() > 4) {
                SpannableString spanString = new SpannableString(rbProgram.getText());
                ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.color_333333));
                spanString.setSpan(span, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                span = new ForegroundColorSpan(getResources().getColor(R.color.main_color));
                spanString.setSpan(span, 4, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                span = new ForegroundColorSpan(getResources().getColor(R.color.color_333333));
                spanString.setSpan(span, 5, rbProgram.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                rbProgram.setText(spanString);
            } else {
                SpannableString spanString = new SpannableString(rbProgram.getText());
                ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.color_333333));
                spanString.setSpan(span, 0, rbProgram.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                rbProgram.setText(spanString);
            }

        }
    }

    // 获取播报详情
    private void getReportDetail() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", id);
        // Posts the intent id to the details endpoint. The header is filled only from this reply.
        HttpUtils.requestNewPost("home/findFinanceAnnounceDetails", httpParams, ReportDetailActivity.this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // 判断请求是否成功
                    if (jsonObject.has("status") && "succ".equals(jsonObject.getString("status"))) {
                        ReportDetailBean bean = new Gson().fromJson(response, ReportDetailBean.class);
                        dataBean = bean.getData();
                        Glide.with(ReportDetailActivity.this).load(dataBean.getFinanceImg()).into(ivImage);
                        tvTitle.setText(dataBean.getFinanceName());
                        tvName.setText("主持人：" + dataBean.getMemberName());
                        // The play count is shown as "播放：" + count + "次", for example "播放：35次".
                        tvCount.setText("播放：" + dataBean.getCount() + "次");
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

    /**
     * true shows only the detail underline; false shows only the program underline. Exactly one is
     * visible after each call.
     */
    private void viewVisible(boolean isVisible) {
        if (isVisible) {
            lineDetail.setVisibility(View.VISIBLE);
            lineProgram.setVisibility(View.GONE);
        } else {
            lineDetail.setVisibility(View.GONE);
            lineProgram.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles a program count posted through EventBus and ignores a null event. The label becomes
     * "节目 (n)" and is fully highlighted only when the pager is on page 1.
     */
    public void onEventMainThread(ReportProgramSumEvent event) {
        if (event != null) {
            rbProgram.setText("节目 (" + event.getSum() + ")");
            boolean isCheck = true;
            if (viewPager.getCurrentItem() != 1) {
                isCheck = false;
            }
            checkProgramText(isCheck);
        }
    }
}
