/*
 * Lists a room's courses for management, either as single sessions in a flat ListView or as audio
 * or video series in an ExpandableListView, loaded page by page from one paged endpoint. initData
 * binds the views, reads roomId and type from the intent, and then showType picks a tab, resets
 * page to 1 and fetches. Pull-to-refresh and load-more share one page counter and the current
 * serisType. A fetch in mode 1 replaces the list and mode 2 appends to it. Deleting a course, a
 * successful edit event and a move-topic event each reload the current tab from page 1. Rows on
 * the single tab can be multi-selected, one lesson type at a time, and sent to the topic picker as
 * a comma-joined id list.
 */
package com.hr.sxzx.setting.v;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.SxResponseHandler;
import cn.lanvetix.engine.utils.LogUtils;

import com.better.appbase.utils.ToastTools;
import com.daimajia.swipe.util.Attributes;
import com.hr.sxzx.R;
import com.hr.sxzx.live.v.SelectTopicActivity;
import com.hr.sxzx.setting.SeriesManagerAdapter;
import com.hr.sxzx.setting.SingleManagerAdapter;
import com.hr.sxzx.setting.m.CommonResultModel;
import com.hr.sxzx.setting.m.CourseManagerListModel;
import com.hr.sxzx.setting.m.CourseManagerModel;
import com.hr.sxzx.setting.m.CoursesEditorBean;
import com.hr.sxzx.setting.p.EditCourseEvent;
import com.hr.sxzx.setting.p.MoveTopicEvent;
import com.hr.sxzx.utils.StringUtils;
import com.hr.sxzx.view.CommonTitleView;
import com.hr.sxzx.view.DefaultFooter;
import com.hr.sxzx.view.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课程管理
 */
public class CoursesManagerActivity extends BaseActivity implements View.OnClickListener{

    private CommonTitleView common_title_view = null;

    //单场
    private TextView tv_single = null;
    private View view_single = null;
    //系列课-视频课
    private TextView tv_vedio = null;
    //系列课-语音课
    private TextView tv_audio = null;
    //单场课
    private SpringView single_spring_view = null;
    private ListView lv_single_course = null;
    //系列课
    private SpringView series_spring_view = null;
    private ExpandableListView elv_series_course = null;

    //移动至新课表主题
    private TextView tv_move_topic = null;
    private LinearLayout ll_move_topic = null;
    /**
     * Key of the visible tab, one of the three strings matched in onClick and showType. It starts
     * on the single tab, and getDatas switches it to audio for class_room.
     */
    private String selectType = "course_manager_single";
    private SingleManagerAdapter singleManagerAdapter = null;
    /**
     * Rows of the single tab, handed to singleManagerAdapter. List positions in this list are the
     * keys of selectMap.
     */
    private List<CourseManagerListModel.ObjBean> objBeanList = new ArrayList<>();
    private SeriesManagerAdapter seriesManagerAdapter = null;
    /**
     * Series groups for the audio and video tabs, handed to seriesManagerAdapter.
     */
    private List<CourseManagerModel.ObjBean> otherBeanList = new ArrayList<>();


    /**
     * Read from the intent in getDatas and sent with every list and delete request.
     */
    private int roomId = 0;
    /**
     * Set by showType. "1" makes getCourseManagerListDatas parse the flat single-session model,
     * and any other value the grouped series model.
     */
    private String serisType = "1";//1 单场 2语音 3视频
    private String roomType = "1";//1 讲堂 2 学院
    /**
     * Page number, starting at 1, shared by both spring views. A refresh, a tab switch, a delete
     * or an event resets it to 1, and load-more increments it before requesting.
     */
    private int page = 1;
    /**
     * Intent extra. "class_room" hides the single tab and sends series edits to
     * JtEditorCourseActivity.
     */
    private String type = "";

    /**
     * Maps a position in objBeanList to its checked flag for the single tab. The adapter holds the
     * same reference through setSelectMap, so resets replace the map and pass the new one to the
     * adapter.
     */
    private Map<Integer, Boolean> selectMap = new HashMap<>();
    /**
     * LSN_TYPE of the last tapped single row, 0 before any tap. It limits a selection to one type
     * and picks the serisType for the topic picker.
     */
    private int lsnType = 0;
    //是否再滑动中
    private boolean startScroll = false;

    @Override
    public int setViewId() {
        return R.layout.activity_courses_manager;
    }

    @Override
    public void initData() {
        // Order matters: views must be bound before initView and getDatas use them, and initView
        // creates singleManagerAdapter, which initListener registers callbacks on.
        findViewById();
        initView();
        getDatas();
        initListener();
    }

    /**
     * 获取组件id
     */
    private void findViewById(){
        // These calls resolve to Activity.findViewById(int); the private no-argument method only
        // overloads that name.
        common_title_view = (CommonTitleView) findViewById(R.id.common_title_view);
        //单场
        tv_single = (TextView) findViewById(R.id.tv_single);
        view_single = findViewById(R.id.view_single);
        //系列课-视频课
        tv_vedio = (TextView) findViewById(R.id.tv_vedio);
        //系列课-语音课
        tv_audio = (TextView) findViewById(R.id.tv_audio);
        //单场课
        single_spring_view = (SpringView) findViewById(R.id.single_spring_view);
        lv_single_course = (ListView) findViewById(R.id.lv_single_course);
        //系列课
        series_spring_view = (SpringView) findViewById(R.id.series_spring_view);
        elv_series_course = (ExpandableListView) findViewById(R.id.elv_series_course);
        //移动至新课表主题
        tv_move_topic = (TextView) findViewById(R.id.tv_move_topic);
        ll_move_topic = (LinearLayout) findViewById(R.id.ll_move_topic);
    }

    /**
     * 初始化组件
     */
    private void initView(){
        common_title_view.setTitleText("课程管理");

        singleManagerAdapter = new SingleManagerAdapter(this);
        // Swipe mode Single lets only one row have its swipe menu open at a time.
        singleManagerAdapter.setMode(Attributes.Mode.Single);
        lv_single_course.setAdapter(singleManagerAdapter);

        // Both spring views get the same FOLLOW-style header and footer. Their refresh listeners
        // are attached in initListener.
        single_spring_view.setType(SpringView.Type.FOLLOW);
        single_spring_view.setHeader(new DefaultHeader(this));
        single_spring_view.setFooter(new DefaultFooter(this));

        series_spring_view.setType(SpringView.Type.FOLLOW);
        series_spring_view.setHeader(new DefaultHeader(this));
        series_spring_view.setFooter(new DefaultFooter(this));
    }

    /**
     * 获取数据
     */
    private void getDatas(){
        roomId = StringUtils.getIntentInt(getIntent(), "roomId");
        type = StringUtils.getIntentString(getIntent(), "type");
        // A class_room room uses roomType "1", opens on the audio tab, and hides the single tab
        // and its indicator so it can't be chosen. A biz_college room uses roomType "2" and keeps
        // the single tab. Any other value keeps roomType "1" and the single tab.
        if ("class_room".equals(type)){
            roomType = "1";
            selectType = "course_manager_audio";
            tv_single.setVisibility(View.GONE);
            view_single.setVisibility(View.GONE);
        }else if ("biz_college".equals(type)){
            roomType = "2";
        }
        // Draws the chosen tab and triggers the first fetch.
        showType(selectType);
    }

    /**
     * 监听
     */
    private void initListener(){
        common_title_view.setOnCommonTitleListener(new CommonTitleView.OnCommonTitleListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickSearch() {

            }
        });
        tv_single.setOnClickListener(this);
        tv_vedio.setOnClickListener(this);
        tv_audio.setOnClickListener(this);
        single_spring_view.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1 in replace mode.
                page = 1;
                getCourseManagerListDatas(roomId, serisType, roomType, page, 1);
            }

            @Override
            public void onLoadmore() {
                // Load-more asks for the next page and appends it. For example, after the first
                // load page is 1, so this requests page 2 in mode 2.
                page++;
                getCourseManagerListDatas(roomId, serisType, roomType, page, 2);
            }
        });
        // Same paging as the single view. Because the current serisType is used, it reloads
        // whichever of audio or video is showing.
        series_spring_view.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getCourseManagerListDatas(roomId, serisType, roomType, page, 1);
            }

            @Override
            public void onLoadmore() {
                page++;
                getCourseManagerListDatas(roomId, serisType, roomType, page, 2);
            }
        });
        //编辑和删除事件
        singleManagerAdapter.setOnItemOperationListener(new SingleManagerAdapter.OnItemOperationListener() {
            @Override
            public void editItem(CourseManagerListModel.ObjBean objBean) {
                // Copies the row's fields into a CoursesEditorBean for the editor. courseType is 2
                // here, against 3 in the series handler.
                Intent intent = new Intent(CoursesManagerActivity.this, EditorCourseActivity.class);
                intent.putExtra("roomId", roomId);
                intent.putExtra("editType", "single_edit");
                intent.putExtra("type", type);
                CoursesEditorBean coursesEditorBean = new CoursesEditorBean();
                coursesEditorBean.setLsnId(objBean.getLSN_ID());
                coursesEditorBean.setCourseType(2);
                coursesEditorBean.setCurstatus(objBean.getCURSTATUS());
                coursesEditorBean.setImg(objBean.getIMG());
                coursesEditorBean.setTitle(objBean.getTITLE());
                coursesEditorBean.setLsnDesc(objBean.getLSN_DESC());
                coursesEditorBean.setCreateTime(objBean.getCREATE_TIME());
                coursesEditorBean.setBackPrice(objBean.getBACK_PRICE());
                coursesEditorBean.setLivePrice(objBean.getLIVE_PRICE());
                coursesEditorBean.setIsBroadcast(objBean.getIS_BROADCAST());
                coursesEditorBean.setIsLessonExtend(objBean.getIS_LESSON_EXTEND());
                coursesEditorBean.setLsnGrade(objBean.getLSN_GRADE());
                coursesEditorBean.setGradePrice(objBean.getGRADE_PRICE());
                intent.putExtra("course_edit", coursesEditorBean);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }

            @Override
            public void deleteItem(int lsnId) {
                // getCourseManagerDel reloads page 1 of the current tab when the server reports
                // success.
                getCourseManagerDel(lsnId, roomId, roomType);
            }
        });

        lv_single_course.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a row of a different lesson type drops the earlier selection. For
                // example, with rows 0 and 2 of type 1 checked, tapping row 3 of type 2 leaves
                // only {3: true}, and lsnType becomes 2.
                int lsn_type = objBeanList.get(position).getLSN_TYPE();
                if (lsn_type != lsnType){
                    selectMap = new HashMap<>();
                }
                // Toggles the tapped position. The containsKey check comes first so get never
                // unboxes a missing entry.
                if (selectMap.containsKey(position) && selectMap.get(position)){
                    selectMap.put(position, false);
                }else {
                    selectMap.put(position, true);
                }
                // Gives the adapter the current map and redraws so the check marks follow it.
                singleManagerAdapter.setSelectMap(selectMap);
                singleManagerAdapter.notifyDataSetChanged();
                lsnType = lsn_type;
            }
        });

        //移动至新课表主题
        tv_move_topic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CoursesManagerActivity.this, SelectTopicActivity.class);
                // lsnType 1 maps to serisType "2" and lsnType 2 to "3". Any other value, including
                // 0 before a tap, adds no serisType extra.
                if (1 == lsnType){
                    intent.putExtra("serisType", "2");
                }else if (2 == lsnType){
                    intent.putExtra("serisType", "3");
                }
                intent.putExtra("moveTopic", "move_topic");
                // The toast appears only when the map has no entries at all.
                if (selectMap.size() == 0){
                    ToastTools.showToast("请选择要移至的课程");
                }else {
                    String lsnIds = "";
                    boolean flag = false;
                    // flag puts a comma before every id except the first, so checked ids 12 and 15
                    // give "12,15". HashMap iteration order is not guaranteed, so ids may not
                    // follow list order.
                    for (Integer key : selectMap.keySet()){
                        if (selectMap.get(key)){
                            if (flag){
                                lsnIds += ",";
                            }
                            // Keys are positions into objBeanList, so they are valid only while
                            // the list keeps its order. A replace-mode load resets the selection
                            // for this reason, and load-more only appends.
                            lsnIds += objBeanList.get(key).getLSN_ID();
                            flag = true;
                        }
                    }
                    intent.putExtra("lsnIds", lsnIds);
                    startActivity(intent);
                    overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                }
            }
        });

        //单场滚动判断
        lv_single_course.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // startScroll makes closeAllItems run once per drag rather than on every state
                // change. Going idle re-arms it, and a fling leaves it unchanged.
                if (scrollState == SCROLL_STATE_IDLE) {
                    startScroll = false;
                } else if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    //开始滑动时收起所有已展开的条目
                    if (!startScroll){
                        if (singleManagerAdapter != null) {
                            singleManagerAdapter.closeAllItems();
                        }
                    }
                    startScroll = true;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only these three views register this listener. Tapping the current tab re-runs showType
        // and so reloads it.
        switch (v.getId()){
            case R.id.tv_single:
                selectType = "course_manager_single";
                break;
            case R.id.tv_vedio:
                selectType = "course_manager_vedio";
                break;
            case R.id.tv_audio:
                selectType = "course_manager_audio";
                break;
        }
        showType(selectType);
    }

    /**
     * The type parameter shadows the field of the same name. Each branch sets the tab colours,
     * which list and bar are visible, and serisType, and drops the old rows of that tab before
     * reloading.
     */
    private void showType(String type){
        if ("course_manager_single".equals(type)){
            tv_single.setTextColor(ContextCompat.getColor(this, R.color.main_color));
            tv_vedio.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
            tv_audio.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
            single_spring_view.setVisibility(View.VISIBLE);
            series_spring_view.setVisibility(View.GONE);
            // The move-to-topic bar shows only on the single tab, the only tab with row selection.
            ll_move_topic.setVisibility(View.VISIBLE);
            //线上课程
            serisType = "1";
            if (objBeanList.size() > 0){
                objBeanList.clear();
            }

        }else if ("course_manager_audio".equals(type)){
            tv_single.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
            tv_vedio.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
            tv_audio.setTextColor(ContextCompat.getColor(this, R.color.main_color));
            single_spring_view.setVisibility(View.GONE);
            series_spring_view.setVisibility(View.VISIBLE);
            ll_move_topic.setVisibility(View.GONE);
            //语音课程
            serisType = "2";
            if (otherBeanList.size() > 0){
                otherBeanList.clear();
            }
            // A fresh adapter keeps one series tab's groups from showing under the other.
            // setSeriesListener must follow because it registers on this new instance.
            seriesManagerAdapter = new SeriesManagerAdapter(this);
            elv_series_course.setAdapter(seriesManagerAdapter);
            setSeriesListener();

        }else if ("course_manager_vedio".equals(type)){
            tv_single.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
            tv_vedio.setTextColor(ContextCompat.getColor(this, R.color.main_color));
            tv_audio.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
            single_spring_view.setVisibility(View.GONE);
            series_spring_view.setVisibility(View.VISIBLE);
            ll_move_topic.setVisibility(View.GONE);
            //视频课程
            serisType = "3";
            if (otherBeanList.size() > 0){
                otherBeanList.clear();
            }
            seriesManagerAdapter = new SeriesManagerAdapter(this);
            elv_series_course.setAdapter(seriesManagerAdapter);
            setSeriesListener();
        }
        // Every call, including a re-tap of the current tab, reloads page 1 in replace mode.
        page = 1;
        getCourseManagerListDatas(roomId, serisType, roomType, page, 1);
    }

    private void setSeriesListener(){
        // Series lessons open JtEditorCourseActivity in a class_room room and EditorCourseActivity
        // otherwise. Unlike the single handler, the bean also carries LSN_TYPE and courseType 3.
        seriesManagerAdapter.setOnItemOperationListener(new SeriesManagerAdapter.OnItemOperationListener() {
            @Override
            public void editItem(CourseManagerModel.ObjBean.LESSONLISTBean bean) {
                Intent intent;
                if ("class_room".equals(type)){
                    intent = new Intent(CoursesManagerActivity.this, JtEditorCourseActivity.class);
                }else {
                    intent = new Intent(CoursesManagerActivity.this, EditorCourseActivity.class);
                }
                intent.putExtra("roomId", roomId);
                intent.putExtra("editType", "single_edit");
                intent.putExtra("type", type);
                CoursesEditorBean coursesEditorBean = new CoursesEditorBean();
                coursesEditorBean.setLsnId(bean.getLSN_ID());
                coursesEditorBean.setCourseType(3);
                coursesEditorBean.setCurstatus(bean.getCURSTATUS());
                coursesEditorBean.setImg(bean.getIMG());
                coursesEditorBean.setTitle(bean.getTITLE());
                coursesEditorBean.setLsnDesc(bean.getLSN_DESC());
                coursesEditorBean.setCreateTime(bean.getCREATE_TIME());
                coursesEditorBean.setBackPrice(bean.getBACK_PRICE());
                coursesEditorBean.setLivePrice(bean.getLIVE_PRICE());
                coursesEditorBean.setIsBroadcast(bean.getIS_BROADCAST());
                coursesEditorBean.setIsLessonExtend(bean.getIS_LESSON_EXTEND());
                coursesEditorBean.setLsnGrade(bean.getLSN_GRADE());
                coursesEditorBean.setGradePrice(bean.getGRADE_PRICE());
                coursesEditorBean.setLsnType(bean.getLSN_TYPE());
                intent.putExtra("course_edit", coursesEditorBean);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }

            @Override
            public void deleteItem(int lsnId) {
                getCourseManagerDel(lsnId, roomId, roomType);
            }
        });
    }

    /**
     * 获取课程管理列表数据
     */
    private void getCourseManagerListDatas(int roomId, String serisType, String roomType, int page, int type){
        // The type parameter here is the load mode, not the intent extra: 1 replaces the list and
        // 2 appends. Both branches post to the same endpoint and differ only in the model the
        // response is parsed into.
        LogUtils.d("CourseManager + roomId: " + roomId + " serisType: " + serisType + " roomType: " + roomType + " page: " + page);
        HttpParams params = new HttpParams();
        params.put("roomId", roomId);
        params.put("serisType", serisType);
        params.put("roomType", roomType);
        params.put("page", page);
        // serisType "1" returns a flat lesson list. Audio and video return groups, each with a
        // LESSONLIST.
        if ("1".equals(serisType)){//线上课
            HttpUtils.requestPost("lesson/auth/manage/pageList", params, this, new SxResponseHandler<CourseManagerListModel>(CourseManagerListModel.class) {
                @Override
                public void sxSuccess(String response) {
                    LogUtils.d("CourseManager + response: " + response);
                    List<CourseManagerListModel.ObjBean> list = ((CourseManagerListModel) model).getObj();
                    // Replace mode also resets the selection, because old positions would point at
                    // new rows.
                    if (type == 1){
                        objBeanList.clear();
                        selectMap = new HashMap<>();
                        singleManagerAdapter.setSelectMap(selectMap);
                    }
                    // An empty or null page adds nothing, but the adapter is still refreshed.
                    if (list != null && list.size() > 0) {
                        LogUtils.d("CourseManager + list.size " + list.size());
                        objBeanList.addAll(list);
                    }
                    singleManagerAdapter.setDatas(objBeanList);
                    singleManagerAdapter.notifyDataSetChanged();
                }

                @Override
                public void sxFail(String e) {

                }

                @Override
                public void sxBefor() {

                }

                @Override
                public void sxAfter() {
                    // Stops the spring header or footer animation after the request ends. The null
                    // check guards a view that is already gone.
                    if (single_spring_view != null){
                        single_spring_view.onFinishFreshAndLoad();
                    }
                }
            });
        }else {
            HttpUtils.requestPost("lesson/auth/manage/pageList", params, this, new SxResponseHandler<CourseManagerModel>(CourseManagerModel.class) {
                @Override
                public void sxSuccess(String response) {
                    LogUtils.d("CourseManager + response: " + response);
                    List<CourseManagerModel.ObjBean> list = ((CourseManagerModel) model).getObj();
                    // A null obj leaves the groups unchanged and skips the redraw, even in replace
                    // mode.
                    if (list != null) {
                        LogUtils.d("CourseManager + serires.size " + list.size());
                        if (type == 1){
                            otherBeanList.clear();
                        }
                        otherBeanList.addAll(list);
                        seriesManagerAdapter.setDatas(otherBeanList);
                        seriesManagerAdapter.notifyDataSetChanged();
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
                    if (series_spring_view != null){
                        series_spring_view.onFinishFreshAndLoad();
                    }
                }
            });
        }
    }

    /**
     * 删除课程
     */
    private void getCourseManagerDel(int lsnId, int roomId, String roomType){
        // The roomId and roomType parameters shadow the fields, but callers pass the fields
        // themselves. The reload uses the field serisType, so it reloads whichever tab is showing.
        LogUtils.d("CourseManager + lsnId: " + lsnId + " roomId: " + roomId + " roomType: " + roomType);
        HttpParams params = new HttpParams();
        params.put("lsnId", lsnId);
        params.put("roomId", roomId);
        params.put("roomType", roomType);
        HttpUtils.requestPost("lesson/auth/manage/delete", params, this, new SxResponseHandler<CommonResultModel>(CommonResultModel.class) {
            @Override
            public void sxSuccess(String response) {
                // Code 0 means success. Both lists are cleared and page 1 is fetched again; any
                // other code shows the server's message.
                if (model.getCode() == 0){
                    if (objBeanList.size() > 0){
                        objBeanList.clear();
                    }
                    if (otherBeanList.size() > 0){
                        otherBeanList.clear();
                    }
                    page = 1;
                    getCourseManagerListDatas(roomId, serisType, roomType, page, 1);
                }else {
                    ToastTools.showToast(model.getMessage());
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

    /**
     * Only a "success" status reloads. Only the list of the current tab is cleared before fetching
     * page 1.
     */
    public void onEventMainThread(EditCourseEvent event){
        if ("success".equals(event.getStatus())){
            LogUtils.d("CourseManager + event");
            if ("1".equals(serisType)){
                if (objBeanList.size() > 0){
                    objBeanList.clear();
                }
            }else {
                if (otherBeanList.size() > 0){
                    otherBeanList.clear();
                }
            }
            page = 1;
            getCourseManagerListDatas(roomId, serisType, roomType, page, 1);
        }
    }

    /**
     * Any non-null event clears the single-tab rows and selection, then reloads the current tab
     * from page 1.
     */
    public void onEventMainThread(MoveTopicEvent event){
        LogUtils.d("CourseManager + MoveTopicEvent");
        if (event != null){
            if (objBeanList.size() > 0){
                objBeanList.clear();
            }
            selectMap = new HashMap<>();
            singleManagerAdapter.setSelectMap(selectMap);
            page = 1;
            getCourseManagerListDatas(roomId, serisType, roomType, page, 1);
        }
    }
}
