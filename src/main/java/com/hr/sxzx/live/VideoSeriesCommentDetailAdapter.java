/*
 * Binds reply records, using the same bean type and row layout as the comment list, for a
 * comment's reply screen. convert shows the replier's avatar, name, text, time and like count, and
 * hides the reply-count view. The avatar opens a person's detail screen, and the like label
 * toggles the like. A toggle updates the item and label first, then posts to the cancel-like or
 * add-like endpoint through the two private methods, whose replies only raise a toast. Tapping the
 * row body opens nothing.
 */
package com.hr.sxzx.live;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.utils.ImageLoadUtils;

import com.better.appbase.recyclerview.BaseRecyclerViewAdapter;
import com.better.appbase.utils.ToastTools;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.sxzx.R;
import com.hr.sxzx.live.m.VideoPubCommentBean;
import com.hr.sxzx.live.p.SaveLiveData;
import com.hr.sxzx.myabout.v.PersonalDetalActivity;
import com.lzy.okgo.model.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoSeriesCommentDetailAdapter extends BaseRecyclerViewAdapter<VideoPubCommentBean> {
    /**
     * Activity that starts the detail screen, plays its transition and is passed to each request.
     */
    private BaseActivity baseActivity;
    private String roomType;

    public VideoSeriesCommentDetailAdapter(RecyclerView recyclerView, BaseActivity baseActivity) {
        super(recyclerView,R.layout.live_eachage_erea_item, null);

        this.baseActivity = baseActivity;
        // Read once from the SaveLiveData singleton when the adapter is built, so later changes
        // there are not seen.
        roomType = SaveLiveData.getInstance().getRoomType();

    }


    @Override
    protected void convert(final  BaseViewHolder helper,final VideoPubCommentBean item) {

        ImageView sdv_head= helper.getView(R.id.sdv_head);
        // The avatar uses the replier's image URI rather than the commenter's.
        ImageLoadUtils.loadCropCircleImage(mContext,item.getReplyerImageUri(),sdv_head,0);

        // The shared row layout includes a reply count, which is hidden for every row in this
        // list.
        helper.getView(R.id.tv_sms_num).setVisibility(View.GONE);

        helper.setText(R.id.tv_name,item.getMemberName());
        helper.setText(R.id.tv_like,""+item.getLikeCount());
        helper.setText(R.id.tv_comment, item.getCommentDesc());
        helper.setText(R.id.tv_time,item.getCreateTime());
        final TextView tv_like = helper.getView(R.id.tv_like);
        // Both branches set the icon so a recycled row never keeps another row's like state.
        if (item.getIsLike() == 1) {//已经点赞
            tv_like.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.drawable.likes_press), null);
        } else {
            tv_like.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.drawable.like_no_press), null);
        }

       // Listeners are set on every bind so each closure refers to the item now shown in this row.
       sdv_head.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               Intent personalDetailIntent = new Intent(baseActivity, PersonalDetalActivity.class);
               personalDetailIntent.putExtra("accId", "" + item.getAccId());
               baseActivity.startActivity(personalDetailIntent);
               baseActivity.overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
           }
       });

        tv_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle updates local state first. For example, an unliked reply showing "0"
                // becomes liked showing "1", and the label and icon are redrawn before the
                // request. parseInt throws if the count is not integer text.
                if (item.getIsLike() == 1) {//已经点赞
                    item.setIsLike(0);

                    int like = Integer.parseInt(item.getLikeCount()) ;
                    like--;
                    item.setLikeCount(""+like);
                    helper.setText(R.id.tv_like, "" + item.getLikeCount());

                    tv_like.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.drawable.like_no_press), null);
                    cancelFinanceReportLike(item.getCommId());

                } else {
                    item.setIsLike(1);
                    int like = Integer.parseInt(item.getLikeCount());
                    like++;
                    item.setLikeCount(""+like);
                    helper.setText(R.id.tv_like, "" + item.getLikeCount());

                    tv_like.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.drawable.likes_press), null);
                    addFinanceReportLike(item.getCommId());

                }

            }
        });

    }





    /**
     * 取消点赞
     */
    private void cancelFinanceReportLike( int comm_id){
        // Posts commentId to the cancel-like endpoint. A "succ" status shows a toast; otherwise
        // the reply's message is shown. JSON errors are caught and only printed, and onFail takes
        // no action.
        HttpParams params = new HttpParams();
        params.put("commentId", comm_id);
        HttpUtils.requestNewPost("college/cancelCollegeroomLike", params, baseActivity, new IResponse() {


            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if(jsonObject.has("status")&& "succ".equals(jsonObject.getString("status"))){
                        ToastTools.showToast("取消点赞");

                    }else{
                        ToastTools.showToast(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Throwable t, String errorCode) {

            }
        });
    }


    /**
     * Mirror of cancelFinanceReportLike against the add-like endpoint, with its own success toast.
     */
    private void addFinanceReportLike( final int comm_id){
        HttpParams params = new HttpParams();
        params.put("commentId", comm_id);
        HttpUtils.requestNewPost("college/isCommentCollegeroomLike", params, baseActivity, new IResponse() {


            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if(jsonObject.has("status")&& "succ".equals(jsonObject.getString("status"))){
                        ToastTools.showToast("点赞成功");
                    }else{
                        ToastTools.showToast(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Throwable t, String errorCode) {

            }
        });
    }
}
