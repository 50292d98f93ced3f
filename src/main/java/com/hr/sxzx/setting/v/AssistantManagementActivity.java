/*
 * Lists the current assistants of the room named by the roomId extra. It shows the count out of 3
 * and lets the user switch into an edit mode or open AddAssistantActivity. The list is fetched
 * from college/assistantList on start, on pull-to-refresh, and whenever an
 * EditAssistantSuccessEvent or DeleteAssistantSuccessEvent reaches onEventMainThread. A successful
 * response updates assistants and canAddAssistant, which updateView and setAssistantAdapter then
 * render. The title bar's right-hand action toggles the adapter's edit flag.
 */
package com.hr.sxzx.setting.v;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;

import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.setting.JTAssistantsManagementAdapter;
import com.hr.sxzx.setting.m.JTAssistantListBean;
import com.hr.sxzx.setting.p.DeleteAssistantSuccessEvent;
import com.hr.sxzx.setting.p.EditAssistantSuccessEvent;
import com.hr.sxzx.utils.StringUtils;
import com.hr.sxzx.view.CommonTitleView;
import com.hr.sxzx.view.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AssistantManagementActivity extends BaseActivity {
    private CommonTitleView common_title_view = null;
    private TextView numbers_num = null;
    private LinearLayout add_assistant;
    private ListView lv_assistant_members;
    private JTAssistantListBean mJTAssistantList;
    /**
     * Starts as an empty list and is replaced by the response's list on each success. That list
     * may be null, which is why updateView checks for null.
     */
    private List<JTAssistantListBean.DataBean.AssistantsBean> assistants = new ArrayList<>();
    private JTAssistantsManagementAdapter assistantsAdapter;
    /**
     * Defaults to true until the first successful response. Both updateView and onEditComplete
     * read it to decide whether the add button shows.
     */
    private boolean canAddAssistant = true;
    SpringView springview;

    //编辑状态
    private int currentEditStatus = STATUS_DONE;
    /**
     * currentEditStatus can use this constant even though it is declared later, because it is a
     * static compile-time constant. The title action flips the status between these two values.
     */
    private static final int STATUS_DONE = 1;
    private static final int STATUS_EDITING = 2;
    private static final String TAG = AssistantManagementActivity.class.getSimpleName()+" ";
    @Override
    public int setViewId() {
        return R.layout.activity_assistant_management;
    }

    private int roomId = 0;
    /**
     * Read from the type extra, and used only to pass it on to AddAssistantActivity.
     */
    private String type = "";

    @Override
    public void initData() {
        roomId = StringUtils.getIntentInt(getIntent(), "roomId");
        type = StringUtils.getIntentString(getIntent(), "type");

        // initView has to run before initListener, which attaches listeners to the views found
        // there.
        initView();
        initListener();
        fetchAssistantList();
    }

    private void initView() {
        springview = (SpringView) findViewById(R.id.springview); //主体
        springview.setType(SpringView.Type.FOLLOW);//显示type
        springview.setGive(SpringView.Give.TOP);
        // No footer is set and onLoadmore is empty, so this list supports only pull-to-refresh.
        springview.setHeader(new DefaultHeader(this));
        common_title_view = (CommonTitleView) findViewById(R.id.common_title_view); //标题栏
        numbers_num = (TextView) findViewById(R.id.numbers_num); //成员数量
        add_assistant = (LinearLayout) findViewById(R.id.add_assistant); //添加助理按钮
        lv_assistant_members = (ListView) findViewById(R.id.lv_assistant_members);

        assistantsAdapter = new JTAssistantsManagementAdapter(this);
        lv_assistant_members.setAdapter(assistantsAdapter);

        common_title_view.setTitleText("助理管理");
        // The right-side text starts as 编辑. The listener's clickSearch callback acts as the edit
        // toggle.
        common_title_view.setOtherTvText("编辑");
    }

    private void initListener() {
        common_title_view.setOnCommonTitleListener(new CommonTitleView.OnCommonTitleListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickSearch() {
                // Each tap flips the status: from DONE it enters editing, and from EDITING it
                // finishes.
                if (currentEditStatus == STATUS_DONE) {
                    currentEditStatus = STATUS_EDITING;
                    editAssistants();
                } else {
                    currentEditStatus = STATUS_DONE;
                    onEditComplete();
                }
            }
        });
        add_assistant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addAssistant();
            }
        });
        springview.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                fetchAssistantList();
            }

            @Override
            public void onLoadmore() {
            }
        });
    }

    private void fetchAssistantList() {
        HttpParams params = new HttpParams();
        params.put("roomId", roomId);
        HttpUtils.requestNewPost("college/assistantList", params, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                onFetchAssistantListSuccess(response);
            }

            @Override
            public void onFail(Throwable throwable, String msg) {
                onFetchAssistantListFail();
            }
        });
    }
    private void onFetchAssistantListSuccess(String response) {
        springview.onFinishFreshAndLoad();
        // JSONObject is used only to read status. Gson maps the data only when status equals succ;
        // otherwise the screen keeps its previous state. A JSONException is printed and otherwise
        // ignored.
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.has("status")) {
                if ("succ".equals(jsonObject.getString("status"))) {
                    Gson gson = new Gson();
                    mJTAssistantList = gson.fromJson(response, JTAssistantListBean.class);
                    canAddAssistant = mJTAssistantList.getData().isAddAssistant();
                    assistants = mJTAssistantList.getData().getAssistants();
                    updateView();
                    setAssistantAdapter();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void onFetchAssistantListFail() {
        springview.onFinishFreshAndLoad();
    }

    private void updateView() {
        if (null != assistants && assistants.size() > 0) {
            common_title_view.getRightView().setVisibility(View.VISIBLE);
            // For example, two assistants show 助理(2/3). The right-side edit action appears only
            // when there is at least one assistant.
            numbers_num.setText("助理(" + assistants.size() + "/3)");
        } else {
            common_title_view.getRightView().setVisibility(View.GONE);
            numbers_num.setText("助理(0/3)");
        }
        if (canAddAssistant) {
            add_assistant.setVisibility(View.VISIBLE);
        } else {
            add_assistant.setVisibility(View.GONE);
        }
    }

    private void setAssistantAdapter() {
        // The adapter is created in initView, so this branch runs only if that step has not
        // happened.
        if (null == assistantsAdapter) {
            assistantsAdapter = new JTAssistantsManagementAdapter(this);
            lv_assistant_members.setAdapter(assistantsAdapter);
        }
        assistantsAdapter.setDatas(assistants);
        assistantsAdapter.notifyDataSetChanged();
    }

    //添加助理
    private void addAssistant() {
        Intent intent = new Intent(this, AddAssistantActivity.class);
        // roomId and type are forwarded so the add screen requests members for the same room.
        intent.putExtra("roomId", roomId);
        intent.putExtra("type", type);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
    }

    //编辑助理
    private void editAssistants() {
        // While editing, the title's back control and the add button are hidden, so the user
        // leaves edit mode by pressing 完成.
        assistantsAdapter.setEditStatus(true);
        assistantsAdapter.notifyDataSetChanged();
        common_title_view.setOtherTvText("完成");
        common_title_view.setBackVisible(View.GONE);
        add_assistant.setVisibility(View.GONE);
    }

    private void onEditComplete() {
        assistantsAdapter.setEditStatus(false);
        assistantsAdapter.notifyDataSetChanged();
        common_title_view.setOtherTvText("编辑");
        common_title_view.setBackVisible(View.VISIBLE);
        // The add button is restored from the last response's canAddAssistant rather than always
        // being shown.
        if (canAddAssistant) {
            add_assistant.setVisibility(View.VISIBLE);
        } else {
            add_assistant.setVisibility(View.GONE);
        }
    }

    public void onEventMainThread(EditAssistantSuccessEvent event) {
        // An assistant added on the other screen triggers a reload here, so the count and rows
        // stay current.
        fetchAssistantList();
    }

    public void onEventMainThread(DeleteAssistantSuccessEvent event) {
        // A deletion triggers the same reload, which also recomputes canAddAssistant.
        fetchAssistantList();
    }

    public int getRoomId() {
        return roomId;
    }
}
