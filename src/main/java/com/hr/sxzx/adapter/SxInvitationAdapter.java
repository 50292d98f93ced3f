/*
 * Lists members in a ListView, each with a name, job text and an invite button, using a
 * caller-supplied row layout that must contain the ids looked up in getView. Tapping a row's
 * button records the member's acc_id in an in-memory set, switches the label to the invited text
 * and passes the row position to the registered listener. Because of the set, each member triggers
 * the listener at most once while this adapter lives. The listener must be set before the first
 * tap.
 */
package com.hr.sxzx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hr.sxzx.R;
import com.hr.sxzx.model.SxAttionListModel;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SxInvitationAdapter extends BaseAdapter {

    Context context;
    List<SxAttionListModel.ObjBean.ResultListBean> data;
    LayoutInflater inflater;
    int redId;
    onInvationClick onInvationClick;
    /**
     * acc_ids already invited; it is checked on both bind and click, so the invited state follows
     * the member rather than the reused row view.
     */
    private final Set<Integer> invited = new HashSet<>();

    public SxInvitationAdapter(Context context, List<SxAttionListModel.ObjBean.ResultListBean> data,int redId) {
        this.context = context;
        this.data = data;
        this.redId = redId;
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnInvationClickListener(onInvationClick onInvationClick){
        this.onInvationClick = onInvationClick;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        final SxAttionListModel.ObjBean.ResultListBean model = data.get(position);
        if(view == null){
            holder = new ViewHolder();
            view = inflater.inflate(redId,null);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            holder.tv_describe = (TextView) view.findViewById(R.id.tv_describe);
            holder.tv_invo = (TextView) view.findViewById(R.id.tv_invo);
            // The button label as inflated from the layout is saved once per row view, so a
            // recycled row that moves to an uninvited member can be reset to it.
            holder.defaultInvo = holder.tv_invo.getText();
            holder.dv_my_head = (SimpleDraweeView) view.findViewById(R.id.dv_my_head);
            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }

        holder.tv_name.setText(model.getMember_name());
        String jobs = model.getJobs().toString();
        // Empty job text is replaced by a fixed placeholder.
        if(jobs.equals("")){
            jobs="暂无数据";
        }
        holder.tv_describe.setText(jobs);
        holder.tv_invo.setText(invited.contains(model.getAcc_id()) ? "已邀请" : holder.defaultInvo);
        // A new listener is set on every bind so that the closure refers to this position and
        // model, not to the row's earlier occupant.
        holder.tv_invo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!invited.contains(model.getAcc_id())){
                    invited.add(model.getAcc_id());
                    holder.tv_invo.setText("已邀请");
                    onInvationClick.onInvaClickListen(position);
                }
            }
        });
        return view;
    }

    private final class ViewHolder {
        TextView tv_name;
        TextView tv_invo;
        TextView tv_describe;
        SimpleDraweeView dv_my_head;
        CharSequence defaultInvo;
    }

    public interface onInvationClick{
        void onInvaClickListen(int position);
    }

    public List getList(){
        return data;
    }
}
