/*
 * Shows the replies to one comment in a ListView using the live_eachage_erea_item layout: avatar,
 * name, like count, text and time, with the reply count set but hidden. Each bind copies the
 * reply's isLike into the holder, and that copy picks both the like icon and, on tap, whether an
 * add or a cancel request is sent through the adapter's CaijingDetailComment. Tapping sends only
 * the request; the holder's fields and views are left as they are.
 */
package com.hr.sxzx.caijing;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.utils.ImageLoadUtils;

import com.hr.sxzx.R;
import com.hr.sxzx.caijing.m.CommentReplyBean;
import com.hr.sxzx.caijing.p.CaijingDetailComment;
import com.hr.sxzx.homepage.JudgeLoginClickListener;

import java.util.List;

public class CommentReplyAdapter extends BaseAdapter {


    /**
     * Replaced wholesale by setList; null is allowed and gives a count of 0.
     */
    private List<CommentReplyBean.DataBean.ReplyListBean> resultListBeens;
    private BaseActivity baseActivity;
    private CaijingDetailComment detailComment;

    public CommentReplyAdapter(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
        detailComment = new CaijingDetailComment(baseActivity);
    }

    public void setList(List<CommentReplyBean.DataBean.ReplyListBean> resultListBeens) {
        this.resultListBeens = resultListBeens;
    }

    @Override
    public int getCount() {
        return resultListBeens != null && resultListBeens.size() > 0 ? resultListBeens.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // Every position returns null here and id 0 below, so callers cannot look up replies
        // through these.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        MyViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(baseActivity).inflate(R.layout.live_eachage_erea_item, null);
            holder = new MyViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (MyViewHolder) view.getTag();

        }
        // setPosition must run before setViewData, which reads the reply it stores.
        holder.setPosition(i);
        holder.setViewData();
        return view;
    }

    // 定义ViewHolder
    class MyViewHolder {
        ImageView sdv_head;
        TextView tv_name;
        TextView tv_like;
        TextView tv_sms_num;
        TextView tv_time;
        TextView tv_comment;
        int isLike;
        CommentReplyBean.DataBean.ReplyListBean resultListBeen;

        public MyViewHolder(View view) {
            sdv_head = view.findViewById(R.id.sdv_head);
            tv_name = view.findViewById(R.id.tv_name);
            tv_like = view.findViewById(R.id.tv_like);
            tv_sms_num = view.findViewById(R.id.tv_sms_num);
            tv_time = view.findViewById(R.id.tv_time);
            tv_comment = view.findViewById(R.id.tv_comment);
            setListener();
        }

        void setPosition(int position) {
            resultListBeen = resultListBeens.get(position);
            // Copy of isLike taken at bind time; the click handler reads this copy, not the bean.
            isLike = resultListBeen.getIsLike();
        }

        void setViewData() {
            ImageLoadUtils.loadCropCircleImage(baseActivity, resultListBeen.getReplyerImageUri(), sdv_head,0);
            tv_name.setText(resultListBeen.getReplyerMemberName());
            tv_like.setText(resultListBeen.getLikeCount() + "");
            tv_comment.setText(resultListBeen.getCommentDesc());
            tv_sms_num.setText(resultListBeen.getCountComment() + "");
            // Reply count text is set but the view is always hidden in these rows.
            tv_sms_num.setVisibility(View.GONE);
            tv_time.setText(resultListBeen.getCreateTime());

            // An isLike other than 0 or 1 sets no icon, so a recycled row keeps its previous
            // drawable.
            if (isLike == 1) {
                tv_like.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        ContextCompat.getDrawable(baseActivity, R.drawable.likes_press), null);
            } else if (isLike == 0) {
                tv_like.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        ContextCompat.getDrawable(baseActivity, R.drawable.like_no_press), null);
            }
        }

        private void setListener() {

            tv_like.setOnClickListener(new JudgeLoginClickListener() {
                @Override
                public void hasLogin() {
                    // Sets an empty person reply on the shared helper before each like request.
                    detailComment.setPersonReply("");
                    if (isLike == 1) {
                        // Sends the reply's getFinanceId with a second argument of 1, as the
                        // comment adapter does.
                        detailComment.cancelFinanceLike(resultListBeen.getFinanceId(),1);
                    } else if (isLike == 0) {
                        detailComment.addFinanceLike(resultListBeen.getFinanceId(),1);
                    }
                }
            });

        }
    }


}
