package com.hr.sxzx.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.explosion.ExplosionField;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;

import com.better.appbase.recyclerview.BaseRecyclerViewAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.sxzx.R;
import com.hr.sxzx.message.m.WalletMsgBean;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

/**
 * Recycler-based list of wallet messages. Tapping a row animates the red dot and marks the message
 * read on the server.
 */
public class MsgWalletAdapter extends BaseRecyclerViewAdapter<WalletMsgBean.DataBean> {
    public MsgWalletAdapter(RecyclerView recyclerView, List<WalletMsgBean.DataBean> data) {
        super(recyclerView, R.layout.msg_wallet_item, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final WalletMsgBean.DataBean item) {
        //isRead: 0:代表未读  1:代表以读
        int isRead = item.getIsRead();
        if (isRead == 0) {//未读
            helper.getView(R.id.tv_red_point).setVisibility(View.VISIBLE);
        } else if (isRead == 1) {//已读
            helper.getView(R.id.tv_red_point).setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_time, item.getCreateTime());

        helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posted to the dot's own queue so the explosion runs on a later UI-thread pass.
                // The read request is sent right after, whatever isRead currently is.
                helper.getView(R.id.tv_red_point).post(new Runnable() {
                    @Override
                    public void run() {
                        ExplosionField explosionField = new ExplosionField(mContext);
                        explosionField.explode(helper.getView(R.id.tv_red_point));
                        getIsRead(item, item.getId());
                    }
                });
            }
        });
    }

    /**
     * 更新为已读
     *
     * @param id       消息ID
     */
    public void getIsRead(final WalletMsgBean.DataBean dataBean, int id) {

        HttpParams params = new HttpParams();
        params.put("id", id, new boolean[0]);

        // mContext must be a BaseActivity, or this cast throws ClassCastException.
        HttpUtils.requestNewPost("message/isRead", params, (BaseActivity) mContext, new IResponse() {
            @Override
            public void onSuccess(String response) {
                dataBean.setIsRead(1);
                notifyDataSetChanged();
            }

            @Override
            public void onFail(Throwable t, String msg) {

            }
        });
    }
}
