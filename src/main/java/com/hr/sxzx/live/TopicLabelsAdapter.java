/*
 * Fills a RecyclerView with topic labels inside a BaseActivity, drawing the selected label with
 * white text on the selected background. Tapping a label marks it selected and posts a
 * TopicLabelEvent with the label's id and name on the default EventBus. It then finishes the host
 * activity, so picking a label is a one-shot choice returned to subscribers through the bus.
 */
package com.hr.sxzx.live;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.utils.LogUtils;

import com.hr.sxzx.R;
import com.hr.sxzx.live.m.TopicLabelsBean;
import com.hr.sxzx.live.p.TopicLabelEvent;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * @Package: com.hr.sxzx.live
 * @ClassName: TopicLabelsAdapter
 * @Description: 话题标签
 */
public class TopicLabelsAdapter extends RecyclerView.Adapter<TopicLabelsAdapter.MineHolder> {

    //系统服务加载
    private LayoutInflater mInflater = null;
    /**
     * The host activity; it supplies colours and is finished after a label is picked.
     */
    private BaseActivity baseActivity = null;

    //集合数据
    private List<TopicLabelsBean.DataBean> mResultDatas = null;

    /**
     * -1 means no label is highlighted.
     */
    private int selectItem = -1;

    /**
     * 构造函数
     *
     * @param context
     */
    public TopicLabelsAdapter(BaseActivity context) {
        baseActivity = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * 设置数据
     *
     * @param resultDatas
     */
    public void setResultDatas(List<TopicLabelsBean.DataBean> resultDatas) {
        // A null or empty list is ignored and the previous data kept. No notify is called here, so
        // the caller must refresh the RecyclerView.
        if (resultDatas != null && resultDatas.size() > 0) {
            this.mResultDatas = resultDatas;
        }
    }

    @Override
    public MineHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and false gives RecyclerView layout params without attaching
        // the view.
        return new MineHolder(mInflater.inflate(R.layout.topic_labels_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MineHolder holder, final int position) {
        // mResultDatas is null before setResultDatas, but getItemCount returns 0 then, so this is
        // not reached.
        final TopicLabelsBean.DataBean dataBean = mResultDatas.get(position);
        holder.tv_name.setText(dataBean.getLabelName());

        // Both branches set colour and background because recycled holders may still show the
        // previous label's selection.
        if (position == selectItem) {
            LogUtils.d("position: " + position);
            holder.tv_name.setTextColor(ContextCompat.getColor(baseActivity, R.color.white));
            holder.tv_name.setBackgroundResource(R.drawable.topic_labels_item_select_bg);
        } else {
            holder.tv_name.setTextColor(ContextCompat.getColor(baseActivity, R.color.color_333333));
            holder.tv_name.setBackgroundResource(R.drawable.topic_labels_item_bg);
        }
        // A new listener is set on each bind, capturing this bind's position and label.
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setSelectItem does not notify, so the highlight is not redrawn before the
                // activity finishes.
                setSelectItem(position);

                TopicLabelEvent topicLabelEvent = new TopicLabelEvent();
                topicLabelEvent.setLabelId(dataBean.getId());
                topicLabelEvent.setLabelTitle(dataBean.getLabelName());
                // The event is posted before finish, so subscribers receive the chosen id and
                // title first.
                EventBus.getDefault().post(topicLabelEvent);

                //关闭话题标签界面
                baseActivity.finish();
            }
        });
    }

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
        LogUtils.d("selectItem: " + selectItem);

    }

    @Override
    public int getItemCount() {
        // Both a null list and an empty list give 0.
        return mResultDatas != null && mResultDatas.size() > 0 ? mResultDatas.size() : 0;
    }

    /**
     * @Package: com.hr.sxzx.live
     * @ClassName: MineHolder
     * @Description: 填充方式holder
     */
    static class MineHolder extends RecyclerView.ViewHolder {
        /**
         * The only view bound; it shows the label name and takes the tap.
         */
        TextView tv_name;

        public MineHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
