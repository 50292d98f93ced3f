/*
 * Shows a paged, searchable two-column grid of topic labels fetched from the server, marks the one
 * whose id came in the labelId extra, and lets the user create a new label. Results build up in
 * dataBeen: refresh and search clear it and reset page to 1, while load-more raises page and
 * appends. Adding a label is a chain: the add button asks the HttpProduceToken instance for a form
 * token, its callback stores the token and shows the dialog, and the dialog's save callback sends
 * the name with that token. On success the new label's id and title are posted on EventBus and the
 * activity finishes.
 */
package com.hr.sxzx.live.v;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.utils.LogUtils;

import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.dialog.CreateLabelsDialog;
import com.hr.sxzx.live.TopicLabelsAdapter;
import com.hr.sxzx.live.m.TopicLabelsBean;
import com.hr.sxzx.live.p.TopicLabelEvent;
import com.hr.sxzx.utils.HttpProduceToken;
import com.hr.sxzx.view.CommonSearchView;
import com.hr.sxzx.view.CommonTitleView;
import com.hr.sxzx.view.DefaultFooter;
import com.hr.sxzx.view.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.okgo.model.HttpParams;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 选择课题标签
 */

public class TopicLabelsActivity extends BaseActivity {

    @Bind(R.id.common_title_view)
    CommonTitleView commonTitleView;
    @Bind(R.id.rl_search)
    RelativeLayout rlSearch;
    @Bind(R.id.rl_search_parent)
    RelativeLayout rlSearchParent;
    @Bind(R.id.rl_nothing)
    RelativeLayout rlNothing;
    @Bind(R.id.rv_labels)
    RecyclerView rvLabels;
    @Bind(R.id.spring_view)
    SpringView springView;
    @Bind(R.id.tv_add_label)
    TextView tvAddLabel;
    @Bind(R.id.common_search_view)
    CommonSearchView commonSearchView;
    @Bind(R.id.iv_search_bg)
    ImageView ivSearchBg;
    @Bind(R.id.ll_about_search)
    LinearLayout llAboutSearch;

    /**
     * Search keyword sent with every list request, including load-more, until a new search
     * replaces it.
     */
    private String name = "";
    /**
     * Page number for the list request; getTopicLabels reads it, onLoadmore raises it and
     * refreshTopicLabels resets it to 1.
     */
    private int page = 1;

    /**
     * Stays -1 when the intent has no labelId extra.
     */
    private int labelId = -1;//进入该界面获取的选择id

    private CreateLabelsDialog createLabelsDialog = null;//添加课题标签的dialog
    private HttpProduceToken httpProduceToken = null;
    /**
     * Set by the form-token callback and sent with the add request; the dialog is only shown once
     * it is non-empty.
     */
    private String resubmitToken = "";//防止表格重复提交的密钥

    /**
     * All pages loaded so far; the same list is handed to the adapter through setResultDatas.
     */
    private List<TopicLabelsBean.DataBean> dataBeen = new ArrayList<>();

    private TopicLabelsAdapter topicLabelsAdapter = null;

    @Override
    public int setViewId() {
        return R.layout.activity_topic_labels;
    }

    @Override
    public void initData() {
        initView();
        initListener();
    }

    private void initView(){
        commonTitleView.setTitleText("课题标签");
        commonSearchView.setEtHintText("搜索你感兴趣的标签");
        springView.setType(SpringView.Type.FOLLOW);
        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));

        createLabelsDialog = new CreateLabelsDialog(TopicLabelsActivity.this);
        createLabelsDialog.setCanceledOnTouchOutside(true);

        // One shared provider instance, so its listener is set in initListener and cleared in
        // onDestroy.
        httpProduceToken = HttpProduceToken.getInstance();

        topicLabelsAdapter = new TopicLabelsAdapter(TopicLabelsActivity.this);

        GridLayoutManager manager = new GridLayoutManager(this,2);//两列
        rvLabels.setLayoutManager(manager);
        rvLabels.setAdapter(topicLabelsAdapter);

        if(getIntent().hasExtra("labelId")){
            labelId = getIntent().getIntExtra("labelId",-1);
        }
        getTopicLabels();
    }

    private void initListener(){
        commonTitleView.setOnCommonTitleListener(new CommonTitleView.OnCommonTitleListener() {
            @Override
            public void clickBack() {
                TopicLabelsActivity.this.finish();
            }

            @Override
            public void clickSearch() {

            }
        });


        tvAddLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取表格重复提交密钥token，然后展示添加标签dialog
                httpProduceToken.getProduceToken(TopicLabelsActivity.this);
            }
        });

        // The dialog opens only from this callback and only for a non-empty token, so an add
        // request carries the token received last.
        httpProduceToken.setOnFormTokenListener(new HttpProduceToken.OnFormTokenListener() {
            @Override
            public void getFormToken(String formToken) {
                resubmitToken = formToken;

                if(!"".equals(resubmitToken)){
                    createLabelsDialog.show();
                }
            }
        });

        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                refreshTopicLabels();
            }

            @Override
            public void onLoadmore() {
                // Load-more asks for the next page and appends it; if that page is empty,
                // getTopicLabels steps page back so the next pull asks for it again.
                page++;
                getTopicLabels();
            }
        });

        createLabelsDialog.setOnLabelSaveListener(new CreateLabelsDialog.OnLabelSaveListener() {
            @Override
            public void getLabelTitle(String title) {
                //真实的添加标签请求
                LogUtils.d("title: " + title);
                getAddTopicLabel(title);
            }
        });

        rlSearchParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSearchView();
            }
        });

        ivSearchBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSearchView();
            }
        });

        commonSearchView.setOnCommonSearchListener(new CommonSearchView.OnCommonSearchListener() {
            @Override
            public void clickSearch(String keyWord) {
                //搜索
                name = keyWord;
                // A search restarts from page 1 with the new keyword, replacing the old list.
                refreshTopicLabels();

                InputMethodManager imm = (InputMethodManager) getSystemService(TopicLabelsActivity.this.INPUT_METHOD_SERVICE);
                //隐藏软键盘
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);

                hideSearchView();
            }

            @Override
            public void clickCancel() {
                hideSearchView();
            }
        });

    }

    /**
     * 获取课题标签列表
     */
    private void getTopicLabels(){
        HttpParams params = new HttpParams();
        params.put("name",name);//搜索关键字
        params.put("type",1);
        params.put("size",10);
        params.put("page",page);

        // Success and failure both end the pull animation; on failure dataBeen and page are left
        // as they were, so a failed load-more keeps the raised page number.
        HttpUtils.requestNewPost("account/getTopicLabels", params, this, new IResponse() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Any status other than succ leaves the list unchanged; parse errors are
                    // logged and still fall through to ending the pull.
                    if(jsonObject.has("status") && "succ".equals(jsonObject.getString("status"))){
                        TopicLabelsBean bean = new Gson().fromJson(result,TopicLabelsBean.class);
                        List<TopicLabelsBean.DataBean> list = bean.getData();
                        // Example: page 3 comes back empty, so page drops to 2 and the next
                        // load-more requests page 3 again.
                        if(list != null && list.size() == 0 && page > 1){
                            page--;
                        }
                        dataBeen.addAll(list);

                        LogUtils.d("labelId: " + labelId);

                        // The whole built-up list is scanned after every page, so the preselected
                        // label gets marked even when it arrives on a later page.
                        for(int i=0;i<dataBeen.size();i++){
                            if(dataBeen.get(i).getId() == labelId){
                                topicLabelsAdapter.setSelectItem(i);//选中的id
                            }
                        }

                        topicLabelsAdapter.setResultDatas(dataBeen);
                        topicLabelsAdapter.notifyDataSetChanged();

                        // An empty list swaps the grid for the rlNothing view, including a search
                        // that returns nothing after a refresh.
                        if(dataBeen.size()>0){
                            springView.setVisibility(View.VISIBLE);
                            rlNothing.setVisibility(View.GONE);
                        }else{
                            springView.setVisibility(View.GONE);
                            rlNothing.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    LogUtils.e(e.getMessage(),e);
                }

                if(springView != null){
                    springView.onFinishFreshAndLoad();
                }
            }

            @Override
            public void onFail(Throwable ex, String failResult) {
                if(springView != null){
                    springView.onFinishFreshAndLoad();
                }
            }
        });
    }

    /**
     * 添加课题标签
     */
    private void getAddTopicLabel(final String name){
        HttpParams params = new HttpParams();
        // Sends the token stored by the form-token callback together with the entered name.
        params.put("resubmitToken",resubmitToken);//防重复提交token
        params.put("name",name);
        HttpUtils.requestNewPost("account/formToken/addTopicLabel", params, this, new IResponse() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if(jsonObject.has("status") && "succ".equals(jsonObject.getString("status"))){
                        Toast.makeText(TopicLabelsActivity.this,"添加标签成功",Toast.LENGTH_SHORT).show();
                        createLabelsDialog.cleanEtTitle();//清空输入内容
                        refreshTopicLabels();

                        TopicLabelEvent event = new TopicLabelEvent();
                        // The response's data field is read as the new label's id and posted with
                        // the entered name, so a subscriber can select the new label.
                        event.setLabelId(jsonObject.getInt("data"));
                        event.setLabelTitle(name);
                        EventBus.getDefault().post(event);//传递课题标签定位选中

                        finish();

                    }else{
                        // On a non-succ status the input is also cleared and the server's message
                        // field is shown as a toast.
                        createLabelsDialog.cleanEtTitle();
                        Toast.makeText(TopicLabelsActivity.this,jsonObject.getString("message"),Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    LogUtils.e(e.getMessage(),e);
                }
            }

            @Override
            public void onFail(Throwable ex, String failResult) {

            }
        });
    }

    /**
     * 刷新
     */
    private void refreshTopicLabels(){
        // Clearing first means the response fills an empty list instead of being appended to the
        // old results.
        if(dataBeen.size()>0){
            dataBeen.clear();
        }
        page = 1;
        getTopicLabels();
    }

    /**
     * 显示搜索view
     */
    private void showSearchView(){
        // Swaps the title bar for the search bar and opens the keyboard; hideSearchView reverses
        // both.
        commonTitleView.setVisibility(View.GONE);
        llAboutSearch.setVisibility(View.VISIBLE);
        commonSearchView.showSoftInputMethod();
    }

    /**
     * 隐藏搜索view
     */
    private void hideSearchView(){
        commonTitleView.setVisibility(View.VISIBLE);
        llAboutSearch.setVisibility(View.GONE);
        InputMethodManager imm = (InputMethodManager) getSystemService(TopicLabelsActivity.this.INPUT_METHOD_SERVICE);
        //隐藏软键盘
        View focusView = getCurrentFocus();
        // getCurrentFocus can return null, so the keyboard is only hidden when some view holds
        // focus.
        if(focusView != null){
            imm.hideSoftInputFromWindow(focusView.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The token provider is a shared instance, so its listener is removed here to stop it
        // calling back into this destroyed activity.
        httpProduceToken.setOnFormTokenListener(null);
    }
}
