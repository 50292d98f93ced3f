/*
 * Shows the paged list of series courses bought in one classroom, with pull-to-refresh and
 * load-more. initView sets up the list and sends the first request for page 1. The refresh and
 * load-more callbacks reset or advance mPage and call hasTopicList again. Its success handler
 * appends each page to mTopicResultLists, the same list the adapter shows and the item click
 * reads. Tapping a row opens the series detail for that row's topic.
 */
package com.hr.sxzx.courselib.v;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.SxResponseHandler;
import cn.lanvetix.engine.utils.LogUtils;

import com.hr.sxzx.R;
import com.hr.sxzx.courselib.TopicCourseAdapter;
import com.hr.sxzx.courselib.m.HasTopicListModel;
import com.hr.sxzx.view.CommonTitleView;
import com.hr.sxzx.view.DefaultFooter;
import com.hr.sxzx.view.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

//已购课程一级页面
public class BoughtCourseActivity extends BaseActivity {

    @Bind(R.id.common_title_view)
    CommonTitleView commonTitleView;
    @Bind(R.id.spring_view)
    SpringView springView;
    @Bind(R.id.tv_nothing)
    TextView tvNothing;
    @Bind(R.id.lv_bought)
    ListView lvBought;

    private TopicCourseAdapter mTopicCourseAdapter = null;
    /**
     * Holds every loaded page in order; a row position indexes straight into it, so it must stay
     * in step with what the adapter displays.
     */
    private List<HasTopicListModel.ObjBean> mTopicResultLists = new ArrayList<HasTopicListModel.ObjBean>();

    private int mRoomId = 0;
    private String mTitle = "";
    /**
     * Page number sent with the next request: it starts at 1, goes back to 1 on refresh and goes
     * up by one on load-more.
     */
    private int mPage = 1;

    @Override
    public int setViewId() {
        return R.layout.activity_bought_course;
    }

    @Override
    public void initData() {
        initView();
        initListener();
    }

    private void initView() {
        //set common_header title
        commonTitleView.setTitleText("已购课程");

        springView.setType(SpringView.Type.FOLLOW);
        springView.setHeader(new DefaultHeader(BoughtCourseActivity.this));
        springView.setFooter(new DefaultFooter(BoughtCourseActivity.this));

        // The caller passes the classroom id under "mClassroomId", and it defaults to 0 when
        // absent; it is reused for every page request and passed on in the click intent.
        mRoomId = getIntent().getIntExtra("mClassroomId", 0);
        mTopicCourseAdapter = new TopicCourseAdapter(this);
        lvBought.setAdapter(mTopicCourseAdapter);
        hasTopicList(mRoomId, mTitle, mPage);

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

        //刷新Listener
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Clearing before the reload stops page 1 from being appended after the old rows;
                // the adapter is told at once, so the list empties while the request runs.
                if (mTopicResultLists.size() > 0) {
                    mTopicResultLists.clear();
                    mTopicCourseAdapter.notifyDataSetChanged();
                }
                mPage = 1;
                hasTopicList(mRoomId, mTitle, mPage);
            }

            @Override
            public void onLoadmore() {
                // The page is advanced before the request; if that page comes back empty the
                // success handler steps it back, so the next load-more asks for the same page
                // again.
                mPage++;
                hasTopicList(mRoomId, mTitle, mPage);
            }
        });

        //item监听
        lvBought.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(BoughtCourseActivity.this, SeriesDetailActivity.class);
                intent.putExtra("roomId", mRoomId);
                // The position maps into mTopicResultLists because the success handler gave the
                // adapter that same list.
                intent.putExtra("topicId", mTopicResultLists.get(position).getTopicId());
                intent.putExtra("watch_type", "bought_lesson");
                BoughtCourseActivity.this.startActivity(intent);
                BoughtCourseActivity.this.overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });

    }

    //已购系列课列表
    private void hasTopicList(int roomId, String title, int page) {
        HttpParams params = new HttpParams();
        params.put("roomId", roomId);
        params.put("title", title);
        params.put("page", page);
        HttpUtils.requestPost("lesson/auth/hasTopicList", params, this, new SxResponseHandler<HasTopicListModel>(HasTopicListModel.class) {
            @Override
            public void sxSuccess(String response) {
                LogUtils.d("BoughtCourse + hasTopicList + response：" + response);
                List<HasTopicListModel.ObjBean> beanList = model.getObj();
                // An empty page means nothing lies past the current one, so mPage steps back, but
                // never below 1, to undo the load-more increment. For example, with pages 1 and 2
                // loaded, load-more asks for page 3, gets no rows, and mPage returns to 2.
                if (beanList !=null && beanList.size()==0) {
                    if (mPage>1) {
                        mPage--;
                    }
                }
                if (beanList != null) {
                    mTopicResultLists.addAll(beanList);
                }
                mTopicCourseAdapter.setDatas(mTopicResultLists);
                mTopicCourseAdapter.notifyDataSetChanged();
                // With no rows at all, the refresh container is hidden and the empty-state text is
                // shown instead; any row reverses that.
                if( mTopicResultLists != null && mTopicResultLists.size() > 0) {
                    springView.setVisibility(View.VISIBLE);
                    tvNothing.setVisibility(View.GONE);
                }else{
                    springView.setVisibility(View.GONE);
                    tvNothing.setVisibility(View.VISIBLE);
                }

                if (springView == null) {
                    springView.onFinishFreshAndLoad();
                }
            }

            @Override
            public void sxFail(String e) {

            }

            @Override
            public void sxBefor() {

            }

            // Stops the refresh header or footer animation once the request is done.
            @Override
            public void sxAfter() {
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
            }
        });
    }
}
