/*
 * Shows one post from a moments list together with its comments, and lets the user add a comment.
 * initData decodes the whole list from a JSON intent extra, keeps the item at the passed position
 * in model and its moment id in questionId, then fills the header views, wires the listeners and
 * loads the first comment page. The moment type decides how the post is drawn: text with an image
 * grid, or a shared-link card. Posting a comment goes through mAddComment. On success it reloads
 * page 1 through getCommentList, which replaces the adapter's list.
 */
package com.hr.sxzx.activities;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.BaseResponseModel;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.SxResponseHandler;
import cn.lanvetix.engine.utils.SxUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.adapter.SxCommentAdapter;
import com.hr.sxzx.adapter.SxImageRVAdapter;
import com.hr.sxzx.model.SxBossCycleModel;
import com.hr.sxzx.model.SxCommentModel;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

public class SxCommentActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.rl_title_tag)
    RelativeLayout rlTitleTag;
    @Bind(R.id.sdv_head_img)
    SimpleDraweeView sdvHeadImg;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ll_name_title)
    RelativeLayout llNameTitle;
    @Bind(R.id.sdv_conver)
    SimpleDraweeView sdvConver;
    @Bind(R.id.tv_item_title)
    TextView tvItemTitle;
    @Bind(R.id.tv_from)
    TextView tvFrom;
    @Bind(R.id.rl_item_type_1)
    RelativeLayout rlItemType1;
    @Bind(R.id.rl_share_panl)
    RelativeLayout rlSharePanl;
    @Bind(R.id.main_tv_show)
    TextView mainTvShow;
    @Bind(R.id.recycle_image)
    RecyclerView recycleImage;
    @Bind(R.id.rl_nomal_panl)
    RelativeLayout rlNomalPanl;
    @Bind(R.id.rl_dynamic_item_title)
    RelativeLayout rlDynamicItemTitle;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_likes)
    ImageView tvLikes;
    @Bind(R.id.tv_likes_num)
    TextView tvLikesNum;
    @Bind(R.id.rl_my_comment)
    RelativeLayout rlMyComment;
    @Bind(R.id.tv_all_comment)
    TextView tvAllComment;
    @Bind(R.id.rcv_comment)
    RecyclerView rcvComment;
    @Bind(R.id.ed_input_msg)
    EditText edInputMsg;
    @Bind(R.id.tv_comment)
    TextView tvComment;
    /**
     * Created in initView. getCommentList writes into it, which works because initData calls
     * initView before the first load.
     */
    SxCommentAdapter adapter;
    /**
     * Post chosen from the intent in initData, then read by initView and mAddComment.
     */
    SxBossCycleModel.ObjBean.ResultListBean model;
    /**
     * Id of the post's moment, sent as questionId when listing comments.
     */
    int questionId = 0;
    /**
     * Backing list handed to the comment adapter when it is created; it starts empty.
     */
    List<SxCommentModel.ObjBean.ResultListBean> data = new ArrayList<>();

    @Override
    public int setViewId() {
        // Applies the system bar tint before returning the layout id.
        initSystemBarTint();
        return R.layout.activity_comment;
    }


    @Override
    public void initData() {
        // The extra holds a whole serialized SxBossCycleModel, not a single post. position picks
        // the post from its result list and defaults to the first; a position outside the list
        // makes get throw.
        String data = getIntent().getStringExtra("comment");
        int position = getIntent().getIntExtra("position", 0);
        Gson gson = new Gson();
        SxBossCycleModel bossCycleModel = gson.fromJson(data, SxBossCycleModel.class);
        model = bossCycleModel.getObj().getResultList().get(position);

        questionId = model.getMoment().getId();

        // The order matters. initView creates the adapter that getCommentList fills, so the load
        // must come after it.
        initView();
        setListener();
        getCommentList(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        sdvHeadImg.setImageURI(model.getMoment().getImg());
        tvName.setText(model.getMoment().getMemberName());
        tvTitle.setText(model.getMoment().getTitle());
        tvTime.setText(model.getMoment().getCreateTime());
        // The like count text is taken from the moment's extra_msg_2 field.
        tvLikesNum.setText(model.getMoment().getExtra_msg_2());
        //类型 0 为有图版，其余为分享版
        if (model.getMoment().getType() == 0) {
            rlSharePanl.setVisibility(View.GONE);
            rlNomalPanl.setVisibility(View.VISIBLE);
            mainTvShow.setText(model.getMoment().getContent());
            ViewGroup.LayoutParams params = recycleImage.getLayoutParams();
            // With no image URLs the grid keeps its layout height and gets no adapter.
            if (!TextUtils.isEmpty(model.getMoment().getExtra_msg_5())) {
                // 图片地址以 $ 分隔，按行数（每行 3 张）设置列表高度
                String[] urls = model.getMoment().getExtra_msg_5().split("\\$");
                // Heights are multiples of 91dp. More than six URLs gives 273dp, and the height
                // stays there however many more there are. Four to six gives 182dp, and one to
                // three gives 91dp. For example, a value holding four URLs splits into four parts
                // and gets 182dp, which is two rows.
                if (urls.length > 6) {
                    params.height = SxUtils.dip2px(this, 273);
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    recycleImage.setLayoutParams(params);
                } else if (urls.length > 3) {
                    params.height = SxUtils.dip2px(this, 182);
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    recycleImage.setLayoutParams(params);
                } else {
                    params.height = SxUtils.dip2px(this, 91);
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    recycleImage.setLayoutParams(params);
                }

                // The adapter receives the raw $-joined string rather than the split array.
                SxImageRVAdapter itemAdapter = new SxImageRVAdapter(this, model.getMoment().getExtra_msg_5());
                // Three columns, matching the per-row count that the heights above assume.
                recycleImage.setLayoutManager(new GridLayoutManager(this, 3));
                recycleImage.setAdapter(itemAdapter);
            }

        } else {
            // Any non-zero type is shown as a shared card. The cover image comes from extra_msg_7
            // and the title from extra_msg_6, and the source from extra_msg_9 follows the 来自
            // ("from") prefix.
            rlSharePanl.setVisibility(View.VISIBLE);
            rlNomalPanl.setVisibility(View.GONE);
            sdvConver.setImageURI(model.getMoment().getExtra_msg_7().toString());
            tvItemTitle.setText(model.getMoment().getExtra_msg_6().toString());
            tvFrom.setText("来自" + model.getMoment().getExtra_msg_9());
        }

        adapter = new SxCommentAdapter(data, this);
        rcvComment.setLayoutManager(new LinearLayoutManager(this));
        rcvComment.setAdapter(adapter);

    }


    private void setListener() {


        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input sends nothing. Otherwise the box is cleared before the request goes
                // out, and sxFail can put the text back.
                String commentStr = edInputMsg.getText().toString();

                if (!TextUtils.isEmpty(commentStr)){
                    edInputMsg.setText("");
                    mAddComment(commentStr);
                }
            }
        });
    }

    /**
     * Posts the comment against the current moment, with replyId set to the moment's account id,
     * star 0 and type 1. The text is final so the failure callback can restore it.
     */
    private void mAddComment(final String strComment) {
        HttpParams params = new HttpParams();
        params.put("content", strComment, new boolean[0]);
        params.put("star", 0, new boolean[0]);
        params.put("questionId", model.getMoment().getId(), new boolean[0]);
        params.put("replyId", model.getMoment().getAccId(), new boolean[0]);
        params.put("type", 1, new boolean[0]);
        HttpUtils.requestPost("comment/auth/add", params, this, new SxResponseHandler<BaseResponseModel>(BaseResponseModel.class) {
            @Override
            public void sxSuccess(String response) {
                getCommentList(1);
            }

            @Override
            public void sxFail(String e) {
                // Restores the text only while the box is still empty, so anything typed during
                // the request is kept.
                if (TextUtils.isEmpty(edInputMsg.getText().toString())) {
                    edInputMsg.setText(strComment);
                    edInputMsg.setSelection(strComment.length());
                }
                Toast.makeText(SxCommentActivity.this, e, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void sxBefor() {

                // The loading dialog is shown only when one exists.
                if (loading != null) {
                    loading.show();
                }
            }

            @Override
            public void sxAfter() {

                if (loading != null && loading.isShowing()) {
                    loading.dismiss();
                }
            }
        });

    }

    /**
     * Requests one page of comments for questionId, with type sent as the string "1". On success
     * the adapter's list is replaced, not appended, so only the requested page is shown. Every
     * caller passes page 1.
     */
    private void getCommentList(int page) {
        HttpParams params = new HttpParams();

        params.put("questionId", questionId, new boolean[0]);
        params.put("type", "1", new boolean[0]);
        params.put("page", page, new boolean[0]);

        HttpUtils.requestPost("comment/list", params, this, new SxResponseHandler<SxCommentModel>(SxCommentModel.class) {
            @Override
            public void sxSuccess(String response) {
                // Clearing first stops a reload after posting from duplicating the earlier
                // comments.
                adapter.getDataList().clear();
                adapter.getDataList().addAll(model.getObj().getResultList());
                adapter.notifyDataSetChanged();

            }

            @Override
            public void sxFail(String e) {

            }

            @Override
            public void sxBefor() {
                if (loading != null) {
                    loading.show();
                }
            }

            @Override
            public void sxAfter() {
                if (loading != null) {
                    loading.dismiss();
                }
            }
        });
    }


}
