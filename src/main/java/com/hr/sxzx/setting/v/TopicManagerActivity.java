/*
 * Shows a paged list of the user's topic series for one room, switchable between audio and video,
 * with pull-to-refresh, load-more, delete and edit. The room id and the room kind come from the
 * launching intent, and the room kind is mapped to the roomType sent to the server. Every list
 * load goes through getCourseManagerSeriesDatas, which tags each request with a sequence number so
 * that only the newest response fills resultListBeen and reopens the loading gate. Tab clicks, a
 * successful delete and an EditTopicEvent with status "success" all reset to page 1 and reload.
 */
package com.hr.sxzx.setting.v;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.SxResponseHandler;
import cn.lanvetix.engine.utils.LogUtils;

import com.better.appbase.utils.ToastTools;
import com.hr.sxzx.R;
import com.hr.sxzx.setting.TopicManagerAdapter;
import com.hr.sxzx.setting.m.CommonResultModel;
import com.hr.sxzx.setting.m.CourseManagerSeriesModel;
import com.hr.sxzx.setting.p.EditTopicEvent;
import com.hr.sxzx.setting.p.TopicEditorBean;
import com.hr.sxzx.utils.StringUtils;
import com.hr.sxzx.view.CommonTitleView;
import com.hr.sxzx.view.DefaultFooter;
import com.hr.sxzx.view.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

public class TopicManagerActivity extends BaseActivity implements View.OnClickListener {

    private CommonTitleView common_title_view=null;
    private TextView tv_audio=null;
    private TextView tv_vedio=null;
    private SpringView spring_view=null;
    private ListView lv_course=null;

    private TopicManagerAdapter topicCourseAdapter=null;
    /**
     * Backing list handed to the adapter; a page-1 load replaces its contents and a load-more
     * appends to them.
     */
    private List<CourseManagerSeriesModel.ObjBean.ResultListBean> resultListBeen=new ArrayList<>();

    private int roomId=0;
    private String type="";
    private String seriesType="1";//系列类型 1=音频 2=视频
    /**
     * Stays "1" unless the intent type is "biz_college", so an unknown or missing type is sent as
     * "1".
     */
    private String roomType="1";//1听说课堂 2 business

    private int page=1;
    /**
     * True when no list request is in flight; sxBefor clears it, and only the newest request's
     * sxAfter sets it again.
     */
    private boolean loadFlag=true;
    /**
     * Incremented for every request actually sent; a response whose captured seq differs from this
     * value is stale.
     */
    private int requestSeq=0;
    /**
     * Series type of the most recently sent request, so that switching tabs can bypass the
     * in-flight gate.
     */
    private String loadingSeriesType="";

    private String chooseType="course_manager_audio";//course_manager_audio音频 course_manager_vedio视频

    @Override
    public int setViewId() {
        return R.layout.activity_topic_manager;
    }

    @Override
    public void initData() {
        // The order matters: views must be found before initView configures them, and getDatas
        // starts the first request, which needs the adapter created in initView.
        findViewById();
        initView();
        getDatas();
        initListener();
    }

    private void findViewById() {
        common_title_view= (CommonTitleView) findViewById(R.id.common_title_view);
        tv_audio= (TextView) findViewById(R.id.tv_audio);
        tv_vedio= (TextView) findViewById(R.id.tv_vedio);
        spring_view= (SpringView) findViewById(R.id.spring_view);
        lv_course= (ListView) findViewById(R.id.lv_course);
    }

    private void initView() {
        common_title_view.setTitleText("课题管理");
        spring_view.setType(SpringView.Type.FOLLOW);
        spring_view.setHeader(new DefaultHeader(this));
        spring_view.setFooter(new DefaultFooter(this));

        topicCourseAdapter=new TopicManagerAdapter(this);
        lv_course.setAdapter(topicCourseAdapter);
    }

    private void getDatas() {
        roomId = StringUtils.getIntentInt(getIntent(), "roomId");
        type=StringUtils.getIntentString(getIntent(),"type");
        if ("class_room".equals(type)) {//听说课堂
            roomType="1";//1听说课堂 2 business
        }else if("biz_college".equals(type)){
            roomType="2";
        }

        // Triggers the initial page-1 load for the default audio tab.
        showType(chooseType);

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

        tv_audio.setOnClickListener(this);
        tv_vedio.setOnClickListener(this);

        spring_view.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                page=1;
                // The last argument 1 makes the response replace the list rather than append to
                // it.
                getCourseManagerSeriesDatas(roomId,seriesType,roomType,page,1);
            }

            @Override
            public void onLoadmore() {
                page++;
                // The last argument 2 makes the response append, so the next page follows the rows
                // already shown.
                getCourseManagerSeriesDatas(roomId,seriesType,roomType,page,2);
            }
        });

        topicCourseAdapter.setOnItemOperationListener(new TopicManagerAdapter.OnItemOperationListener() {
            @Override
            public void operationItem(boolean isDelect, CourseManagerSeriesModel.ObjBean.ResultListBean resultListBean) {
                if (isDelect) {
                    getTopicDelDatas(resultListBean.getTOPIC_ID(),roomId,roomType);
                }else {
                    // Edit path: opens EditorCourseActivity with the row's values copied into a
                    // TopicEditorBean extra.
                    Intent intent=new Intent(TopicManagerActivity.this,EditorCourseActivity.class);
                    intent.putExtra("roomId",roomId);
                    intent.putExtra("editType","serires_edit");
                    intent.putExtra("type",type);

                    TopicEditorBean editorBean=new TopicEditorBean();
                    editorBean.setTopicId(resultListBean.getTOPIC_ID());
                    editorBean.setTopicTitle(resultListBean.getTOPIC_TITLE());
                    editorBean.setTopicDesc(resultListBean.getTOPIC_DESC());
                    editorBean.setTopicPrice(resultListBean.getSERIES_PRICE());
                    editorBean.setTopicImg(resultListBean.getTOPIC_IMG());
                    editorBean.setIsLessonExtend(resultListBean.getIS_LESSON_EXTEND());
                    editorBean.setLsnGrade(resultListBean.getTOPIC_GRADE());
                    editorBean.setGradePrice(resultListBean.getGRADE_PRICE());
                    editorBean.setLabelId(resultListBean.getLABEL_ID());
                    editorBean.setLabelName(resultListBean.getLabel_name());

                    intent.putExtra("course_edit",editorBean);
                    startActivity(intent);
                    overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);

                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_audio://音频
                chooseType="course_manager_audio";
                break;
            case R.id.tv_vedio://视频
                chooseType="course_manager_vedio";
                break;
            default:
                break;
        }
        // Runs for any click, so tapping the current tab again also reloads page 1.
        showType(chooseType);
    }

    /**
     * Recolours the tabs, sets seriesType from the chosen tab and reloads page 1. A chooseType
     * matching neither value leaves seriesType unchanged but still reloads.
     */
    private void showType(String chooseType) {
        if ("course_manager_vedio".equals(chooseType)) {//视频
            tv_vedio.setTextColor(ContextCompat.getColor(this,R.color.main_color));
            tv_audio.setTextColor(ContextCompat.getColor(this,R.color.color_333333));
            seriesType="2";//系列类型 1=音频 2=视频
        }else if("course_manager_audio".equals(chooseType)){//音频
            tv_vedio.setTextColor(ContextCompat.getColor(this,R.color.color_333333));
            tv_audio.setTextColor(ContextCompat.getColor(this,R.color.main_color));
            seriesType="1";//系列类型 1=音频 2=视频
        }
        if (resultListBeen.size() > 0) {
            resultListBeen.clear();
        }
        page=1;
        getCourseManagerSeriesDatas(roomId,seriesType,roomType,page,1);
    }

    /**
     * Posts one page request. type 1 replaces the list and type 2 appends to it. The call is
     * skipped when a request of the same series type is already in flight.
     */
    private void getCourseManagerSeriesDatas(int roomId,String seriesType,String roomType,int page,final int type) {
        // Example: an audio load (seq 1) is in flight, so loadFlag is false; tapping video passes
        // because "2" differs from "1" and sends seq 2. When seq 1 finishes, its result is dropped
        // and its sxAfter leaves loadFlag false, because 1 != requestSeq; seq 2's sxAfter then
        // reopens the gate.
        if (loadFlag || !seriesType.equals(loadingSeriesType)) {
            loadingSeriesType=seriesType;
            final int seq=++requestSeq;
            HttpParams httpParams=new HttpParams();
            httpParams.put("roomId",roomId);
            httpParams.put("seriesType",seriesType);//系列类型 1=音频 2=视频
            httpParams.put("roomType",roomType);//1听说课堂 2 business
            httpParams.put("page",page);
            HttpUtils.requestPost("topic/auth/userTopic/pageList", httpParams, this, new SxResponseHandler<CourseManagerSeriesModel>(CourseManagerSeriesModel.class) {


                @Override
                public void sxSuccess(String json) {
                    // Drops responses from requests that a later one superseded, such as the
                    // previous tab's load.
                    if (seq != requestSeq) {
                        return;
                    }
                    List<CourseManagerSeriesModel.ObjBean.ResultListBean> beanList=model.getObj().getResultList();
                    if (type == 1) {
                        resultListBeen.clear();
                    }
                    resultListBeen.addAll(beanList);
                    LogUtils.d("TopicManager + resultListBeen.size " + resultListBeen.size());
                    topicCourseAdapter.setDatas(resultListBeen);
                    topicCourseAdapter.notifyDataSetChanged();
                }

                @Override
                public void sxFail(String failMsg) {

                }

                @Override
                public void sxBefor() {
                    loadFlag = false;
                }

                @Override
                public void sxAfter() {
                    if (seq == requestSeq) {
                        loadFlag = true;
                    }
                    // Runs for stale requests too, so the refresh or load-more spinner always
                    // stops.
                    if (spring_view != null) {
                        spring_view.onFinishFreshAndLoad();
                    }
                }


            });
        }
    }


    /**
     * Deletes one topic. A zero code with an empty message clears the list and reloads page 1. A
     * non-zero code shows its message when it is non-empty. A zero code with a non-empty message
     * does nothing.
     */
    private void getTopicDelDatas(final int topicId,final int roomId,final String roomType) {
        HttpParams httpParams=new HttpParams();
        httpParams.put("topicId",topicId);
        httpParams.put("roomId",roomId);
        httpParams.put("roomType",roomType);

        HttpUtils.requestPost("topic/auth/delTopics", httpParams, this, new SxResponseHandler<CommonResultModel>(CommonResultModel.class) {


            @Override
            public void sxSuccess(String json) {
                if (model.getCode() == 0) {
                    if ("".equals(model.getMessage())) {
                        if (resultListBeen.size() > 0) {
                            resultListBeen.clear();
                        }
                        page=1;

                        getCourseManagerSeriesDatas(roomId,seriesType,roomType,page,1);

                    }

                }else if (!"".equals(model.getMessage())) {
                    ToastTools.showToast(model.getMessage());
                }

            }

            @Override
            public void sxFail(String failMsg) {

            }

            @Override
            public void sxBefor() {

            }

            @Override
            public void sxAfter() {

            }


        });
    }

    /**
     * After a successful topic edit, reloads page 1 of the current series type so the edited
     * values appear. Other statuses are ignored.
     */
    public void onEventMainThread(EditTopicEvent editTopicEvent){
        String status=editTopicEvent.getStatus();
        if ("success".equals(status)) {
            LogUtils.e("TopicManager + event");
            if (resultListBeen.size() > 0) {
                resultListBeen.clear();
            }
            page=1;
            getCourseManagerSeriesDatas(roomId,seriesType,roomType,page,1);
        }
    }


}
