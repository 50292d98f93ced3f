/*
 * Screen with two tabs, each backed by a ViewPager page. Its publish button appears only when the
 * server reports a stage count above zero for the current tab. The intent extra "intent_type"
 * picks the starting tab. A tab click, or a swipe that changes the page, recolours the tabs and
 * sets mType (1 or 2). It then hides the publish button and asks one of two endpoints for the
 * count and a stageId. The publish button passes mType and the last stageId received on to
 * PublishActivity.
 */
package com.hr.sxzx.yizhan.v;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;

import com.hr.sxzx.R;
import com.hr.sxzx.utils.StringUtils;
import com.hr.sxzx.yizhan.NewYiZhanAdapter;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewYiZhanActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_shixiong)
    TextView tv_shixiong;
    @Bind(R.id.tv_xueyuan)
    TextView tv_xueyuan;
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    @Bind(R.id.iv_publish)
    TextView iv_publish;
    /**
     * Labels of the two tabs, loaded from resources in initView; selectTab and the intent check
     * compare against them.
     */
    private String newShixiong = "";
    private String newXueyuan = "";
    /**
     * Stays 0 until a count request succeeds, then holds the stageId from whichever response
     * arrived last.
     */
    private int stageId = 0;
    private List<String> tabLists = new ArrayList<>();
    private NewYiZhanAdapter mNewYiZhanAdapter = null;
    /**
     * 1 for the first tab, 2 for the second; selectTab keeps it in step with the shown tab, and
     * both the request choice and the publish intent read it.
     */
    private int mType;

    @Override
    public int setViewId() {
        return R.layout.activity_new_yizhan;
    }

    /**
     * initView must run first because it sets mType, which picks the endpoint here. For example,
     * intent_type equal to the second tab's label makes selectTab set mType to 2, so the school
     * count is requested.
     */
    @Override
    public void initData() {
        initView();
        if (mType == 2) {
            getMySchoolStageCount();
        } else {
            getMyStageCount();
        }
        initListener();
    }

    /**
     * The adapter receives the two labels in tab order, so page 0 is the first label and page 1
     * the second.
     */
    private void initView() {
        newShixiong = getString(R.string.yizhan_new_shixiong);
        newXueyuan = getString(R.string.yizhan_new_xueyuan);
        tabLists.add(newShixiong);
        tabLists.add(newXueyuan);
        mNewYiZhanAdapter = new NewYiZhanAdapter(getSupportFragmentManager(), tabLists);
        viewPager.setAdapter(mNewYiZhanAdapter);
        String type = StringUtils.getIntentString(getIntent(), "intent_type");
        // Defaults to the first tab's type; selectTab below overrides it only when intent_type
        // matches a label. An absent or unknown value leaves page 0 shown with mType 1, without
        // calling selectTab.
        mType = 1;
        if (newShixiong.equals(type)) {
            viewPager.setCurrentItem(0);
            selectTab(newShixiong);
        } else if (newXueyuan.equals(type)) {
            viewPager.setCurrentItem(1);
            selectTab(newXueyuan);
        }
    }

    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Sends the type of the current tab and the stageId from the latest count response;
        // stageId stays 0 if no count request has succeeded.
        iv_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewYiZhanActivity.this, PublishActivity.class);
                intent.putExtra("type", mType);
                Log.e("lyz", "typev==" + mType);
                intent.putExtra("stageId", stageId);
                intent.putExtra("intentType", "sx_yi_zhan");
                startActivity(intent);
                overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });

        tv_shixiong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is hidden before the new request, so it reappears only if the new
                // tab's count is positive.
                iv_publish.setVisibility(View.GONE);
                viewPager.setCurrentItem(0);
                selectTab(newShixiong);
                getMyStageCount();
            }
        });

        tv_xueyuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_publish.setVisibility(View.GONE);
                viewPager.setCurrentItem(1);
                selectTab(newXueyuan);
                getMySchoolStageCount();
            }
        });

        // Keeps swipes in line with tab clicks: each selected page gets the same tab styling,
        // button hiding and count request as a click on its tab.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    iv_publish.setVisibility(View.GONE);
                    selectTab(newShixiong);
                    getMyStageCount();
                } else if (position == 1) {
                    iv_publish.setVisibility(View.GONE);
                    selectTab(newXueyuan);
                    getMySchoolStageCount();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The selected tab gets the accent colour and size 16, the other grey and size 14. A label
     * that matches neither leaves both the styles and mType unchanged.
     */
    private void selectTab(String tab) {
        if (newShixiong.equals(tab)) {
            tv_shixiong.setTextColor(ContextCompat.getColor(this, R.color.color_a78760));
            tv_xueyuan.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
            tv_shixiong.setTextSize(16);
            tv_xueyuan.setTextSize(14);
            mType = 1;
        } else if (newXueyuan.equals(tab)) {
            tv_shixiong.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
            tv_xueyuan.setTextColor(ContextCompat.getColor(this, R.color.color_a78760));
            tv_shixiong.setTextSize(14);
            tv_xueyuan.setTextSize(16);
            mType = 2;
        }
    }

    /**
     * Any response whose status is not "succ" changes nothing. When it is "succ", stageId is
     * always overwritten, but the button is shown only for a count above zero. A malformed or
     * incomplete "data" object is caught as a JSONException, and failures are ignored.
     */
    private void getMyStageCount() {
        HttpParams params = new HttpParams();
        HttpUtils.requestNewPost("stage/myCountStageActivity", params, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("status") && "succ".equals(jsonObject.getString("status"))) {
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        int stageCount = dataObject.getInt("stageCount");
                        if (stageCount > 0) {
                            iv_publish.setVisibility(View.VISIBLE);
                        }
                        stageId = dataObject.getInt("stageId");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Throwable throwable, String msg) {

            }
        });
    }

    /**
     * Same handling as getMyStageCount, but for the school endpoint used by the second tab.
     */
    private void getMySchoolStageCount() {
        HttpParams params = new HttpParams();
        HttpUtils.requestNewPost("stage/school/myCountStageActivity", params, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("status") && "succ".equals(jsonObject.getString("status"))) {
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        int stageCount = dataObject.getInt("stageCount");
                        if (stageCount > 0) {
                            iv_publish.setVisibility(View.VISIBLE);
                        }
                        stageId = dataObject.getInt("stageId");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Throwable throwable, String msg) {

            }
        });
    }
}
