/*
 * Shows one classroom's course page: the host's profile and room description, plus audio and video
 * course lists that are loaded from the server and can be refreshed by pulling down. initData
 * binds views, wires listeners and builds adapters, then starts three independent POST requests
 * keyed by the host activity's roomId and roomType. Each response is parsed only when its JSON
 * carries code 0, and the parsed data fills the header text or a list adapter. Pull-to-refresh and
 * incoming lesson events rerun the same fetches. The owner name stored from the detail response is
 * later passed to the audio and video detail screens.
 */
package com.hr.sxzx.live.v;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.base.BaseFragment;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.utils.LogUtils;

import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.live.CourseAudioAdapter;
import com.hr.sxzx.live.CourseVideoAdapter;
import com.hr.sxzx.live.m.CourseListBean;
import com.hr.sxzx.live.m.JTDetailBean;
import com.hr.sxzx.live.p.AdvanceNoticeEvent;
import com.hr.sxzx.live.p.LiveNowEvent;
import com.hr.sxzx.utils.StringUtils;
import com.hr.sxzx.view.DefaultHeader;
import com.hr.sxzx.view.ScrollListView;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Depends on its host being an SxCourseListActivity; under any other host initData does nothing,
 * so no view is bound and no request is sent.
 */
public class CourseFragment extends BaseFragment {
    // 父容器
    private SxCourseListActivity activity;

    /**
     * Root inflated once in initView(LayoutInflater); every findViewById below searches it, so it
     * must be set before initData runs.
     */
    private View mView = null;

    private SpringView spring_view = null;
    // 堂主信息区
    private TextView tv_course_owner, tv_owner_title, tv_owner_introduction, tv_classroom_introduction, tv_stretch;
    private RelativeLayout area_stretch;
    // 音频课程区
    private RelativeLayout rl_audio_info;
    private ScrollListView list_audio = null;
    private TextView tv_audio_update_to_period;
    // 视频课程区
    private RelativeLayout rl_video_info;
    private RecyclerView list_video = null;
    private TextView tv_video_update_to_period;

    private TextView bt_create;

    private CourseAudioAdapter audioAdapter;
    private CourseVideoAdapter videoAdapter;

    /**
     * Last parsed responses; each fetch replaces the previous bean rather than merging pages.
     */
    private CourseListBean audioCourseListBean, videoCourseListBean;

    /**
     * Start empty and are replaced by the parsed lists; only page 1 is ever requested, so these
     * hold at most one page.
     */
    private List<CourseListBean.ObjBean> audioListObj = new ArrayList<>();
    private List<CourseListBean.ObjBean>  videoListObj = new ArrayList<>();
    private String roomType;
    /**
     * Stays 0 until initData copies it from the host activity, so requests sent before that would
     * use room 0.
     */
    private int roomId = 0;
    /**
     * Holds "" until the detail request succeeds; tapping an "updated to" label before then passes
     * an empty owner name to the next screen.
     */
    private String mJangTangOwner = "";

    /**
     * Tracks whether the owner introduction is shown; flipped only by handleStretch, starting from
     * collapsed.
     */
    private boolean isExpanded = false;

    private NestedScrollView sv_classroom_course;

    @Override
    public View initView(LayoutInflater inflater) {
        mView = inflater.inflate(R.layout.fragment_classroom_course, null);
        return mView;
    }

    @Override
    public void initData() {
        Activity itActivity = this.getActivity();
        if (itActivity instanceof SxCourseListActivity) {
            activity = (SxCourseListActivity) itActivity;

            roomType = activity.getRoomType();
            roomId = activity.getRoomId();

            // Order matters: views must be bound before listeners attach to them, and adapters
            // must exist before any fetch callback hands them data.
            initView();
            initListener();
            initAudioVideoAdapter();

            // The three requests run independently, so their callbacks may arrive in any order.
            fetchJTDetail();
            fetchAudioList();
            fetchVideoList();
        }


    }

    private void initView() {
        spring_view = (SpringView) mView.findViewById(R.id.spring_view);
        // FOLLOW with TOP gives a header that follows the pull at the top edge only; onLoadmore is
        // left empty, so bottom paging never happens.
        spring_view.setType(SpringView.Type.FOLLOW);
        spring_view.setGive(SpringView.Give.TOP);
        spring_view.setHeader(new DefaultHeader(getContext()));

        sv_classroom_course = (NestedScrollView) mView.findViewById(R.id.sv_classroom_course);

        tv_course_owner = (TextView) mView.findViewById(R.id.tv_course_owner);
        tv_owner_title = (TextView) mView.findViewById(R.id.tv_owner_title);
        tv_owner_introduction = (TextView) mView.findViewById(R.id.tv_owner_introduction);
        tv_classroom_introduction = (TextView) mView.findViewById(R.id.tv_classroom_introduction);
        area_stretch = (RelativeLayout) mView.findViewById(R.id.area_stretch);
        tv_stretch = (TextView) mView.findViewById(R.id.tv_stretch);

        rl_audio_info = (RelativeLayout) mView.findViewById(R.id.rl_audio_info);
        rl_video_info = (RelativeLayout) mView.findViewById(R.id.rl_video_info);
        list_video = (RecyclerView) mView.findViewById(R.id.list_video);
        // A RecyclerView draws nothing without a layout manager, so this must precede setting the
        // video adapter.
        list_video.setLayoutManager(new LinearLayoutManager(getContext()));

        list_audio = (ScrollListView) mView.findViewById(R.id.list_audio);

        tv_audio_update_to_period = (TextView) mView.findViewById(R.id.tv_audio_update_to_period);
        tv_video_update_to_period = (TextView) mView.findViewById(R.id.tv_video_update_to_period);

        bt_create = (TextView) mView.findViewById(R.id.bt_create);

    }

    private void initListener() {
        spring_view.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reruns all three loads; the spinner is stopped by whichever list or
                // failure callback returns first.
                fetchJTDetail();
                fetchAudioList();
                fetchVideoList();
            }

            @Override
            public void onLoadmore() {

            }
        });
        area_stretch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleStretch();
            }
        });

        tv_audio_update_to_period.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AudioCourseActivity.class);
                // roomId, roomType and the owner name are the extras the next screen receives; the
                // video label passes the same three.
                intent.putExtra("roomId", roomId);
                intent.putExtra("roomType", roomType);
                intent.putExtra("jiangTangOwner", mJangTangOwner);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.activity_in_from_left,R.anim.activity_out_from_right);
            }
        });
        tv_video_update_to_period.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), VideoCourseActivity.class);
                intent.putExtra("roomId", roomId);
                intent.putExtra("roomType", roomType);
                intent.putExtra("jiangTangOwner", mJangTangOwner);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.activity_in_from_left,R.anim.activity_out_from_right);
            }
        });
        bt_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createCourseAV();
            }
        });
    }

    private void initAudioVideoAdapter() {
        // Both adapters receive the same literal 2 as their second argument.
        audioAdapter = new CourseAudioAdapter(mActivity, 2);
        list_audio.setAdapter(audioAdapter);
        // The cast throws ClassCastException if the host is not a BaseActivity.
        videoAdapter = new CourseVideoAdapter((BaseActivity) mActivity, 2);
        list_video.setAdapter(videoAdapter);

    }

    private void fetchJTDetail() {
        HttpParams params = new HttpParams();
        params.put("roomId", roomId);
        // The detail endpoint takes only roomId, whereas the list endpoint also needs page, series
        // type and room type.
        HttpUtils.requestPost("college/auth/detail", params, (BaseActivity) getActivity(), new IResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    //  成功的业务逻辑，一般通过code，性质类似于错误码
                    JSONObject jsonObject = new JSONObject(response);
                    // A response without a code, or with a non-zero code, is silently dropped;
                    // malformed JSON is only logged.
                    if (jsonObject.has("code")) {
                        int code = jsonObject.getInt("code");
                        if (code == 0) {
                            onFetchJTDetailSuccess(response);
                        }
                    }
                } catch (Exception ex) {
                    LogUtils.e(ex.getMessage(), ex);
                }
            }

            @Override
            public void onFail(Throwable throwable, String errMsg) {
                // Failure only stops the refresh spinner; the header keeps whatever text it
                // already had.
                onFetchJTDetailFail();
            }
        });
    }

    /**
     * 堂主信息
     */
    private void onFetchJTDetailSuccess(String response) {
        Gson gson = new Gson();
        gson.fromJson(response, JTDetailBean.class);
        JTDetailBean jtDetail = gson.fromJson(response, JTDetailBean.class);
        JTDetailBean.ObjBean jtObjBean = jtDetail.getObj();
        // Both the object and its room detail must be present before any header view changes; if
        // either is null the header stays as it was.
        JTDetailBean.ObjBean.ROOMDETAILBean roomDetail = jtObjBean != null ? jtObjBean.getROOM_DETAIL() : null;
        if (jtObjBean != null && roomDetail != null) {
            // Create permission 1 reveals the create button; nothing here hides it again, so it
            // stays visible after a later refresh.
            if (jtObjBean.getCREATE_AUTH() == 1) {
                bt_create.setVisibility(View.VISIBLE);
            }
            // Kept in a field because the audio and video click handlers forward it as an extra.
            mJangTangOwner = roomDetail.getMemberName();
            tv_course_owner.setText(mJangTangOwner);
            tv_owner_title.setText(roomDetail.getTitle());

            String introduction = roomDetail.getIntroduction();
            // A null or empty introduction becomes "暂无" (none yet), so the heading never stands
            // alone.
            if (introduction == null || "".equals(introduction)) {
                introduction = "暂无";
            }
            int textColor = ContextCompat.getColor(getActivity(), R.color.color_333333);
            String owner_introduction = "堂主简介\n" + introduction;
            // The range 0 to 4 covers the four-character heading "堂主简介" before the newline, so
            // only the heading is styled with the color 333333.
            tv_owner_introduction.setText(StringUtils.getBoldText2(owner_introduction, 0, 4, textColor));

            String roomDesc = roomDetail.getRoomDesc();
            if (roomDesc == null || "".equals(roomDesc)) {
                roomDesc = "暂无";
            }
            String classroom_introduction = "讲堂介绍\n" + roomDesc;
            tv_classroom_introduction.setText(StringUtils.getBoldText2(classroom_introduction, 0, 4, textColor));
        }
    }

    private void onFetchJTDetailFail() {
        // Only the spinner is stopped; the detail request otherwise has no failure handling.
        spring_view.onFinishFreshAndLoad();
    }

    private void fetchAudioList() {
        HttpParams params = new HttpParams();
        // Always page 1, so only the first page of each series is ever loaded.
        params.put("page", 1);
        params.put("roomId", roomId);
        // Audio and video share one endpoint and differ only by this series type, "2" here and "3"
        // in fetchVideoList.
        params.put("serisType", "2");
        params.put("roomType", roomType);
        HttpUtils.requestPost("lesson/auth/college/pageList", params, (BaseActivity) mActivity, new IResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    //  成功的业务逻辑，一般通过code，性质类似于错误码
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("code")) {
                        int code = jsonObject.getInt("code");
                        if (code == 0) {
                            onFetchAudioListSuccess(response);
                        }
                    }
                } catch (Exception ex) {
                    LogUtils.e(ex.getMessage(), ex);
                }

            }

            @Override
            public void onFail(Throwable throwable, String errMsg) {
                onFetchAudioListFail();
            }
        });
    }

    private void onFetchAudioListSuccess(String response) {
        // Stops the pull spinner before parsing, so it ends even if the data later turns out
        // empty.
        spring_view.onFinishFreshAndLoad();
        Gson gson = new Gson();
        try {
            audioCourseListBean = gson.fromJson(response, CourseListBean.class);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        audioListObj = audioCourseListBean.getObj();
        if (audioListObj != null) {
            setAudioAdapter();
            // After new audio data arrives, the scroll view returns to the top of the page.
            smoothScrollViewToTop();

        }
    }

    private void setAudioAdapter() {
        // An empty list leaves the audio section at its existing visibility, so a room with no
        // audio shows no count row.
        if (audioListObj != null && audioListObj.size() != 0) {
            rl_audio_info.setVisibility(View.VISIBLE);
            // With 12 items the text is "已更新到第12期" (updated to issue 12), 8 characters long; the
            // span from 5 to length-1, that is 7, covers just "12", which is painted in the main
            // color.
            String audioPeriod = "已更新到第" + audioListObj.size() + "期";
            tv_audio_update_to_period.setText(StringUtils.getColorString(audioPeriod, 5, audioPeriod.length() - 1,
                    ContextCompat.getColor(getActivity(), R.color.main_color)));
            audioAdapter.setList(audioListObj);
        }
    }

    private void smoothScrollViewToTop() {
        sv_classroom_course.smoothScrollTo(0, 0);
        sv_classroom_course.setFocusable(true);
    }

    private void onFetchAudioListFail() {
        spring_view.onFinishFreshAndLoad();
    }

    private void fetchVideoList() {
        HttpParams params = new HttpParams();
        params.put("page", 1);
        params.put("roomId", roomId);
        // Series type "3" selects the video list from the same endpoint the audio fetch uses.
        params.put("serisType", "3");
        params.put("roomType", roomType);
        HttpUtils.requestPost("lesson/auth/college/pageList", params, (BaseActivity) mActivity, new IResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    //  成功的业务逻辑，一般通过code，性质类似于错误码
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("code")) {
                        int code = jsonObject.getInt("code");
                        if (code == 0) {
                            onFetchVideoListSuccess(response);
                        }
                    }
                } catch (Exception ex) {
                    LogUtils.e(ex.getMessage(), ex);
                }
            }

            @Override
            public void onFail(Throwable throwable, String errMsg) {
                onFetchVideoListFail();
            }
        });
    }

    private void onFetchVideoListSuccess(String response) {
        spring_view.onFinishFreshAndLoad();
        Gson gson = new Gson();
        // Unlike the audio path, a Gson parse error here is not caught locally but reaches the
        // outer catch in onSuccess, where it is logged.
        videoCourseListBean = gson.fromJson(response, CourseListBean.class);
        videoListObj = videoCourseListBean.getObj();
        if (videoListObj != null) {
            setVideoAdapter();
        }
    }

    private void setVideoAdapter() {
        // As with audio, only a non-empty list reveals the video section and updates its count
        // label.
        if (videoListObj != null && videoListObj.size() != 0) {
            rl_video_info.setVisibility(View.VISIBLE);
            String videoPeriod = "已更新到第" + videoListObj.size() + "期";
            tv_video_update_to_period.setText(StringUtils.getColorString(videoPeriod, 5, videoPeriod.length() - 1,
                    ContextCompat.getColor(getActivity(), R.color.main_color)));
            // The data is replaced and then notifyDataSetChanged redraws every row; no partial
            // update is made.
            videoAdapter.setResultDatas(videoListObj);
            videoAdapter.notifyDataSetChanged();
        }
    }

    private void onFetchVideoListFail() {
        spring_view.onFinishFreshAndLoad();
    }

    private void handleStretch() {
        // Each tap flips the state: when expanded, it hides the introduction and shows "展开"
        // (expand) with the expand icon; when collapsed, it shows the introduction and "收起"
        // (collapse) with the shrink icon.
        if (isExpanded) {
            tv_owner_introduction.setVisibility(View.GONE);
            tv_stretch.setText("展开");
            tv_stretch.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.drawable.stretch_expansion), null);
            isExpanded = false;
        } else {
            tv_owner_introduction.setVisibility(View.VISIBLE);
            tv_stretch.setText("收起");
            tv_stretch.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.drawable.stretch_shrink), null);
            isExpanded = true;
        }
    }

    /**
     * Opens course creation without extras, with the same slide animation as the list screens.
     */
    private void createCourseAV() {
        Intent intent = new Intent(getActivity(), CreateCourseActivity.class);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.activity_in_from_left,R.anim.activity_out_from_right);
    }

    /**
     * Reacts to an advance-notice result: on "common_success", lesson type 1 reloads audio and
     * type 2 reloads video, while other types and messages are ignored.
     */
    public void onEventMainThread(AdvanceNoticeEvent event) {
        if (event != null) {
            String message = event.getMessage();
            if ("common_success".equals(message)) {
                if (event.getLsnType() == 1) {
                    fetchAudioList();
                } else if (event.getLsnType() == 2) {
                    fetchVideoList();
                }
            }
        }
    }

    /**
     * Any successful live-now event reloads only the video list, since audio is left untouched.
     */
    public void onEventMainThread(LiveNowEvent event) {
        if (event != null ) {
            String message = event.getMessage();
            if ("common_success".equals(message)) {
                fetchVideoList();
            }
        }
    }
}
