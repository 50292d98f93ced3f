/*
 * Shows the members of one group in a pull-to-refresh list, lets the user tick some of them, and
 * returns the choice through EventBus. On start it reads the group id and a caller tag from the
 * intent, then loads page 1 from the "bussiness/memberList" endpoint. Pulling down reloads page 1,
 * and pulling up asks for the next page. The flag mLoadFlag is shared between the request
 * callbacks and the pull listener, so only one request runs at a time. Confirming joins the ticked
 * ids with commas, posts a course or meeting event chosen by the caller tag, and closes the
 * screen.
 */
package com.hr.sxzx.live.v;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.SxResponseHandler;
import cn.lanvetix.engine.utils.LogUtils;

import com.hr.sxzx.R;
import com.hr.sxzx.adapter.MeetingPeopleAdapter;
import com.hr.sxzx.live.p.CoursePeopleEvent;
import com.hr.sxzx.live.p.MeetingPeopleEvent;
import com.hr.sxzx.model.SxGroupMebeModel;
import com.hr.sxzx.view.DefaultHeader;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.okgo.model.HttpParams;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MeetingPeopleActivity extends BaseActivity {
    private static final int TYPE_REFRESH = 100;
    private static final int TYPE_LOADMORE = 101;
    private ImageView iv_back = null;
    private TextView tv_confirm = null;
    private SpringView spring_view = null;
    private ListView lv_meeting_people = null;
    private MeetingPeopleAdapter mAdapter = null;
    /**
     * Every page received so far, in order; the keys of the adapter's selection map are positions
     * in this list.
     */
    private List<SxGroupMebeModel.ObjBean.ResultListBean> mResultDatas = new ArrayList<>();
    private int mId = 0;
    private int mPage = 1;
    /**
     * True while no member request is in flight; sxBefor clears it and sxAfter sets it again.
     */
    private boolean mLoadFlag = true;
    /**
     * Caller tag from the "type" extra; it decides which event the confirm button posts.
     */
    private String mIntentType = "";
    @Override
    public int setViewId() {
        return R.layout.activity_meeting_people;
    }

    @Override
    public void initData() {
        findViewById();
        initListener();
        initSpringView();
        mAdapter = new MeetingPeopleAdapter(this);
        lv_meeting_people.setAdapter(mAdapter);
        // Falls back to 0 when the caller passes no "mId" extra.
        mId = getIntent().getIntExtra("mId", 0);
        mIntentType = getIntent().getStringExtra("type");
        getPeopleDatas(mId, mPage, TYPE_REFRESH);
    }

    /**
     * findViewById
     */
    private void findViewById() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        spring_view = (SpringView) findViewById(R.id.spring_view);
        lv_meeting_people = (ListView) findViewById(R.id.lv_meeting_people);
    }

    /**
     * initListener
     */
    private void initListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MeetingPeopleActivity.this.finish();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String peoplesId = "";
                boolean flag = false;
                int peopleNo = 0;
                // Keys are row positions and values say whether that row is ticked; entries mapped
                // to false are skipped below.
                Map<Integer, Boolean> map = mAdapter.getSelectMap();
                if (map.size() > 0){
                    for (Integer key: map.keySet()){
                        if (!map.get(key)){
                            continue;
                        }
                        // The flag puts a comma before every id except the first. For example,
                        // ticked positions 0 and 2 with ACC_IDs 7 and 9 give "7,9" with peopleNo
                        // 2. The order of ids follows the map's key iteration order.
                        if (flag){
                            peoplesId += ",";
                        }
                        peoplesId += mResultDatas.get(key).getACC_ID();
                        peopleNo++;
                        flag = true;
                    }
                    // Any other tag posts nothing, but the screen still closes.
                    if (mIntentType.equals("create_course_peoples")){
                        CoursePeopleEvent event = new CoursePeopleEvent();
                        event.setPeopleNo(peopleNo);
                        event.setPeopleId(peoplesId);
                        EventBus.getDefault().post(event);
                    } else if (mIntentType.equals("create_meeting_peoples")){
                        MeetingPeopleEvent event = new MeetingPeopleEvent();
                        event.setPeopleNo(peopleNo);
                        event.setPeopleId(peoplesId);
                        EventBus.getDefault().post(event);
                    }

                }
                // Runs whether or not anything was selected, so an empty selection simply closes
                // the screen without posting.
                MeetingPeopleActivity.this.finish();
            }
        });
        spring_view.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                getPeopleDatas(mId, mPage, TYPE_REFRESH);
            }
            @Override
            public void onLoadmore() {
                // The page only advances when no request is running; while one is busy,
                // getPeopleDatas below sends nothing.
                if (mLoadFlag) mPage++;
                getPeopleDatas(mId, mPage, TYPE_LOADMORE);
            }
        });

    }

    /**
     * init SpringView
     */
    private void initSpringView() {
        spring_view.setType(SpringView.Type.FOLLOW);//出现效果
        spring_view.setHeader(new DefaultHeader(this));//设置头
        spring_view.setFooter(new DefaultFooter(this));//设置尾
    }

    /**
     * get people datas
     */
    private void getPeopleDatas(int id, int page, final int type) {
        // The whole request is skipped while a previous one is still running.
        if (mLoadFlag){
            HttpParams params = new HttpParams();
            params.put("id", id);
            params.put("page", page);
            HttpUtils.requestPost("bussiness/memberList", params, this, new SxResponseHandler<SxGroupMebeModel>(SxGroupMebeModel.class) {
                @Override
                public void sxSuccess(String response) {
                    LogUtils.e("meeting + response: ", response);
                    // A refresh drops the old rows before adding the page, while a load-more
                    // appends, so the list grows page by page.
                    if (type == TYPE_REFRESH){
                        mResultDatas.clear();
                    }
                    mResultDatas.addAll(model.getObj().getResultList());
                    mAdapter.setDatas(mResultDatas);
                    mAdapter.notifyDataSetChanged();
                }

                @Override
                public void sxFail(String e) {

                }

                @Override
                public void sxBefor() {
                    // Marks loading as busy before the request goes out, which blocks further
                    // loads.
                    mLoadFlag = false;
                }

                @Override
                public void sxAfter() {
                    // Allows loading again and ends the header or footer pull animation.
                    mLoadFlag = true;
                    if (spring_view != null){
                        spring_view.onFinishFreshAndLoad();
                    }
                }
            });
        }
    }
}
