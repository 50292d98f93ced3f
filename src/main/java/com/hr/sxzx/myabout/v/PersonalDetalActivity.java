/*
 * Shows one account's profile page: initData reads the profile's account id and optional room id
 * from the Intent, binds views, requests the details and wires the click handlers. Each resume
 * re-requests account/getPersonalDetails, whose success handler fills name, avatar, labels,
 * follower count, motto, introduction and the assistant and document lists, then chains
 * auth/follow/isFollow for the returned id. The follow state is kept in followstatus; when the
 * like animation of peole_follow finishes, a Handler message runs the add or cancel request, whose
 * success updates the count text and re-queries the state so the next tap does the opposite
 * action. Comparing followId with the returned id switches between own-profile mode (edit icon)
 * and visitor mode (follow button).
 */
package com.hr.sxzx.myabout.v;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.utils.ImageLoadUtils;

import com.better.appbase.likelib.TumblrLikeAnimListener;
import com.better.appbase.likelib.TumblrLikeView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.live.v.SxCourseListActivity;
import com.hr.sxzx.login.p.PLiveGetData;
import com.hr.sxzx.myabout.FindPeopleDocumentListAdapter;
import com.hr.sxzx.myabout.FindPeopleListAdapter;
import com.hr.sxzx.myabout.m.PersonalDetalBean;
import com.hr.sxzx.view.ScrollListView;
import com.lzy.okgo.model.HttpParams;
import com.socks.library.KLog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人数据详情Activity
 */
public class PersonalDetalActivity extends BaseActivity {

    private TextView tv_name;
    private ImageView sdv_head = null;
    private RequestManager glideRequest = null;
    /**
     * Id of the profile being shown, parsed from the required "accId" extra; sent as followId to
     * the details request and as accId to the add and cancel requests.
     */
    private int accId;
    /**
     * Room id from the optional "roomId" extra; 0 means none, which hides the course link.
     */
    private int roomId;

    private ImageButton peole_back;
    private ImageView peole_edit_share;
    /**
     * Account id returned by PLiveGetData.getAccId(); when it equals the shown profile's id the
     * page is in own-profile mode.
     */
    private int followId;

    private TextView tv_labelId;
    private TextView tv_followCount;
    private TextView tv_peole_motto;
    private TextView tv_peole_introduction;

    private TumblrLikeView peole_follow;
    private TextView tv_peole_course;
    private int FollowCount;

    private LinearLayout le_peole_assistant;
    private ScrollListView find_him_list;
    private FindPeopleListAdapter mFindPeopleListAdapter;
    private List<PersonalDetalBean.DataBean.PersonalDetailsAssistantVo> mFindHims;

    private LinearLayout le_peole_doc;
    private ScrollListView find_him_doc_list;
    private FindPeopleDocumentListAdapter mFindPeopleDocumentListAdapter;
    private List<PersonalDetalBean.DataBean.PersonalDetailsBookVos> mFindHimDocs;

    private PLiveGetData pLiveGetData = new PLiveGetData();

    /**
     * Id returned in the details response; passed to the first follow-status query and compared
     * with followId to pick the WO or TA wording.
     */
    private int mId;

    /**
     * Member name from the last details response; null until it arrives, so a course tap before
     * then passes a null owner.
     */
    private String name;

    @Override
    public int setViewId() {
        return R.layout.activity_personal_detal;
    }

    @Override
    public void initData() {
        Intent data = getIntent();
        String accIdto = data.getStringExtra("accId");
        // Integer.parseInt throws NumberFormatException when the extra is missing or not numeric,
        // so callers must supply accId.
        accId = Integer.parseInt(accIdto);

        String mroomId = data.getStringExtra("roomId");
        // A missing or empty extra leaves roomId at 0, e.g. no extra gives 0 and the course link
        // becomes invisible.
        if (mroomId != null && !mroomId.isEmpty()) {
            roomId = Integer.parseInt(mroomId);
        } else {
            roomId = 0;
        }

        // roomId must be set before findViewById, which reads it to decide the course link's
        // visibility.
        findViewById();
        initView();
        initListener();
    }

    private void findViewById() {
        tv_name = (TextView) findViewById(R.id.tv_name);
        sdv_head = (ImageView) findViewById(R.id.sdv_head);
        peole_back = (ImageButton) findViewById(R.id.peole_back);
        peole_edit_share = (ImageView) findViewById(R.id.peole_edit_share);
        tv_labelId = (TextView) findViewById(R.id.tv_labelId);
        tv_followCount = (TextView) findViewById(R.id.tv_followCount);
        tv_peole_motto = (TextView) findViewById(R.id.tv_peole_motto);
        tv_peole_introduction = (TextView) findViewById(R.id.tv_peole_introduction);

        peole_follow = (TumblrLikeView) findViewById(R.id.peole_follow);
        tv_peole_course = (TextView) findViewById(R.id.tv_peole_course);

        find_him_list = (ScrollListView) findViewById(R.id.find_him_list);
        le_peole_assistant = (LinearLayout) findViewById(R.id.le_peole_assistant);

        find_him_doc_list = (ScrollListView) findViewById(R.id.find_him_doc_list);
        le_peole_doc = (LinearLayout) findViewById(R.id.le_peole_doc);

        followId = pLiveGetData.getAccId();
        // INVISIBLE rather than GONE keeps the link's space in the layout.
        if (roomId == 0) {
            tv_peole_course.setVisibility(View.INVISIBLE);
        } else {
            tv_peole_course.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        glideRequest = Glide.with(PersonalDetalActivity.this);

        // The request is issued before the two adapters are created; its success handler calls
        // setList on them, so they must exist by the time the response is delivered.
        getPeopleDetal();

        mFindPeopleListAdapter = new FindPeopleListAdapter(PersonalDetalActivity.this);
        find_him_list.setAdapter(mFindPeopleListAdapter);

        mFindPeopleDocumentListAdapter = new FindPeopleDocumentListAdapter(PersonalDetalActivity.this);
        find_him_doc_list.setAdapter(mFindPeopleDocumentListAdapter);
    }

    private void initListener() {
        //返回
        peole_back.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                finish();
            }
        });

        //编辑（仅本人）
        peole_edit_share.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Opens the edit screen only when the viewer id matches the Intent id; in visitor
                // mode the icon is also GONE.
                if (followId == accId) {
                    Intent personalIntent = new Intent(PersonalDetalActivity.this, PersonalDataActivity.class);
                    startActivity(personalIntent);
                    overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                }
            }
        });

        //查看课程
        tv_peole_course.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                Intent intent = new Intent(PersonalDetalActivity.this, SxCourseListActivity.class);
                intent.putExtra("roomType", "1");
                // roomId is put as an int while roomType is a string; the receiving activity must
                // read each with the matching type.
                intent.putExtra("roomId", roomId);
                intent.putExtra("jiangTangOwner", name);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });
    }

    /**
     * 从编辑页面回到该页面的更新面板
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the whole profile each time the activity returns to the foreground, so changes
        // saved in PersonalDataActivity appear; every reload also re-queries follow status.
        getPeopleDetal();
    }

    /**
     * get 他人资料详情
     */
    private void getPeopleDetal() {
        HttpParams params = new HttpParams();
        // The viewed account id goes under the key followId here, unlike the follow endpoints,
        // which use accId.
        params.put("followId", accId);
        HttpUtils.requestNewPost("account/getPersonalDetails", params, PersonalDetalActivity.this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Any other status, or a missing one, leaves every view as it was; a body that
                    // is not JSON is caught below and only printed.
                    if (jsonObject.has("status") && "succ".equals(jsonObject.getString("status"))) {
                        PersonalDetalBean bean = new Gson().fromJson(response, PersonalDetalBean.class);
                        PersonalDetalBean.DataBean dataBean = bean.getData();
                        mId = dataBean.getId();
                        // Follow status is chained off the details response and uses the returned
                        // id, not the Intent id.
                        getPeopleFollow(mId);
                        //姓名
                        name = dataBean.getMemberName();
                        tv_name.setText(name);
                        //头像
                        ImageLoadUtils.loadCropCircleImage(PersonalDetalActivity.this, dataBean.getImageUri(), sdv_head);
                        //标签领域
                        if (dataBean.getLabelName() != null && !dataBean.getLabelName().isEmpty()) {
                            if (dataBean.getResearchField() != null && !dataBean.getResearchField().isEmpty()) {
                                tv_labelId.setText(dataBean.getLabelName() + "|" + dataBean.getResearchField());
                            } else {
                                tv_labelId.setText(dataBean.getLabelName());
                            }
                        } else {
                            tv_labelId.setText("暂无");
                        }
                        //粉丝人数
                        FollowCount = dataBean.getFollowCount();
                        // Own profile hides the follow button and shows the edit icon; otherwise
                        // the follow button shows and the icon is GONE, so the share image set
                        // there stays invisible.
                        if (followId == mId) {
                            peole_follow.setVisibility(View.INVISIBLE);
                            peole_edit_share.setVisibility(View.VISIBLE);
                            peole_edit_share.setImageResource(R.drawable.peopel_edit);
                            tv_followCount.setText(FollowCount + "人关注WO");
                        } else {
                            peole_follow.setVisibility(View.VISIBLE);
                            peole_edit_share.setVisibility(View.GONE);
                            peole_edit_share.setImageResource(R.drawable.peopel_share);
                            tv_followCount.setText(FollowCount + "人关注TA");
                        }
                        //座右铭
                        if (dataBean.getMotto() != null && !dataBean.getMotto().isEmpty()) {
                            tv_peole_motto.setText("座右铭：" + dataBean.getMotto());
                        } else {
                            tv_peole_motto.setText("座右铭：暂无");
                        }
                        //个人简介
                        if (dataBean.getIntroduction() != null && !dataBean.getIntroduction().isEmpty()) {
                            tv_peole_introduction.setText("个人简介：" + dataBean.getIntroduction());
                        } else {
                            tv_peole_introduction.setText("个人简介：暂无");
                        }

                        //他的助手们
                        mFindHims = dataBean.getPersonalDetailsAssistantVo();
                        // A null or empty list hides the section but leaves the adapter's previous
                        // list in place; a non-empty one replaces the list and refreshes the view.
                        if (mFindHims != null && mFindHims.size() > 0) {
                            setFindHimListAdapter();
                            le_peole_assistant.setVisibility(View.VISIBLE);
                        } else {
                            le_peole_assistant.setVisibility(View.GONE);
                        }

                        //他的文档们
                        mFindHimDocs = dataBean.getPersonalDetailsBookVos();
                        if (mFindHimDocs != null && mFindHimDocs.size() > 0) {
                            setFindHimDocListAdapter();
                            le_peole_doc.setVisibility(View.VISIBLE);
                        } else {
                            le_peole_doc.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Throwable throwable, String msg) {
                KLog.e(msg);
            }
        });
    }

    /**
     * Runs after the like animation ends: followstatus 0 sends message 0 (add), 1 sends message 1
     * (cancel), any other value sends nothing. Before the first isFollow response followstatus is
     * still 0, so an early tap would request an add.
     */
    private TumblrLikeAnimListener mAnimListener = new TumblrLikeAnimListener() {
        @Override
        public void onAnimFinished() {
            //按当前关注状态添加或取消关注
            if (followstatus == 0) {
                HandlerMain.sendEmptyMessage(0);
            } else if (followstatus == 1) {
                HandlerMain.sendEmptyMessage(1);
            }

            Log.e("lyz", "关注回调");
        }
    };
    /**
     * Created without a Looper argument while the activity is constructed, so it is bound to the
     * main thread's looper; the add or cancel request starts on a later loop pass, outside the
     * animation callback.
     */
    private Handler HandlerMain = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    //添加关注
                    addPeopleFollow(accId);
                    break;
                case 1:
                    //取消关注
                    cancelPeopleFollow(accId);
                    break;
                default:
                    break;
            }
        }
    };

    private void setFindHimListAdapter() {
        // Hands the adapter the list from the latest response and redraws the ScrollListView.
        mFindPeopleListAdapter.setList(mFindHims);
        mFindPeopleListAdapter.notifyDataSetChanged();
    }

    private void setFindHimDocListAdapter() {
        mFindPeopleDocumentListAdapter.setList(mFindHimDocs);
        mFindPeopleDocumentListAdapter.notifyDataSetChanged();
    }

    /**
     * Follow state from auth/follow/isFollow: 0 not following, 1 following; read by mAnimListener
     * to choose add or cancel.
     */
    private int followstatus;

    /**
     * get 他人关注状态
     *
     * @param accId
     */
    private void getPeopleFollow(int accId) {
        HttpParams params = new HttpParams();
        params.put("accId", accId);
        Log.e("lyz", "accId===" + accId);
        HttpUtils.requestPost("auth/follow/isFollow", params, PersonalDetalActivity.this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Log.e("lyz", "关注jsonObject==" + jsonObject.toString());
                    // Only code 0 is handled; obj carries the state as text, parsed to an int and
                    // stored before the button is updated.
                    if (jsonObject.has("code") && jsonObject.getInt("code") == 0) {
                        Log.e("lyz", "关注obj==" + jsonObject.get("obj").toString());

                        followstatus = Integer.parseInt(jsonObject.get("obj").toString());
                        // The like status passed to the button is the inverse of followstatus: not
                        // following (0) sets 1, following (1) sets 0; any other value is stored
                        // but leaves the button unchanged.
                        if (Integer.parseInt(jsonObject.get("obj").toString()) == 0) {
                            //未关注
                            peole_follow.setLikeStatus(1, mAnimListener);
                        } else if (Integer.parseInt(jsonObject.get("obj").toString()) == 1) {
                            //已关注
                            peole_follow.setLikeStatus(0, mAnimListener);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Throwable throwable, String msg) {
                KLog.e(msg);
            }
        });
    }

    /**
     * pop 添加关注
     *
     * @param accId
     */
    private void addPeopleFollow(int accId) {
        HttpParams params = new HttpParams();
        params.put("accId", accId);
        Log.e("lyz", "accId===" + accId);
        HttpUtils.requestPost("auth/follow/add", params, PersonalDetalActivity.this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Log.e("lyz", "添加关注jsonObject==" + jsonObject.toString());
                    // On success obj holds the updated follower count, e.g. 12 becomes "12人关注TA"
                    // in visitor mode; FollowCount itself is not updated.
                    if (jsonObject.has("code") && jsonObject.getInt("code") == 0) {
                        if (followId == mId) {
                            tv_followCount.setText(jsonObject.getInt("obj") + "人关注WO");
                        } else {
                            tv_followCount.setText(jsonObject.getInt("obj") + "人关注TA");
                        }

                        // Re-querying flips followstatus, e.g. 0 to 1 after an add, so the next
                        // finished animation sends a cancel instead.
                        getPeopleFollow(accId);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Throwable throwable, String msg) {
                KLog.e(msg);
            }
        });
    }

    /**
     * pop 取消关注
     *
     * @param accId
     */
    private void cancelPeopleFollow(int accId) {
        HttpParams params = new HttpParams();
        params.put("accId", accId);
        Log.e("lyz", "accId===" + accId);
        HttpUtils.requestPost("auth/follow/cancel", params, PersonalDetalActivity.this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Log.e("lyz", "取消关注jsonObject==" + jsonObject.toString());
                    // Same handling as add: obj is the new count, shown with the WO or TA suffix.
                    if (jsonObject.has("code") && jsonObject.getInt("code") == 0) {
                        if (followId == mId) {
                            tv_followCount.setText(jsonObject.getInt("obj") + "人关注WO");
                        } else {
                            tv_followCount.setText(jsonObject.getInt("obj") + "人关注TA");
                        }

                        // Refreshes followstatus to 0 after a successful cancel, so the next tap
                        // adds again.
                        getPeopleFollow(accId);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Throwable throwable, String msg) {
                KLog.e(msg);
            }
        });
    }
}
