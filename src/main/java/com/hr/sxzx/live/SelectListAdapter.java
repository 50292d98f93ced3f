/*
 * Backs a list of topics where each row shows the topic title and a check mark appears only on the
 * row tapped last. A tap records that row's position and builds a SendTopicIdEvent with the
 * topic's id, title and grade price, then redraws every row. The caller reads the choice
 * afterwards through getTopicSelectEvent. Rows are recycled through a ViewHolder whose single
 * click listener is attached once and reads the position that getView stores on each bind.
 */
package com.hr.sxzx.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanvetix.engine.utils.LogUtils;

import com.hr.sxzx.R;
import com.hr.sxzx.live.m.TopicListBean;
import com.hr.sxzx.live.p.SendTopicIdEvent;

import java.util.List;

/**
 * @ClassName: SelectListAdapter
 * @Description: 选择话题列表的适配器
 */
public class SelectListAdapter extends BaseAdapter {

    Context context;//上下文

    LayoutInflater inflater;//加载View的布局器

    /**
     * Rows are drawn from this list; it may be null, in which case getCount returns 0 and addList
     * does nothing.
     */
    List<TopicListBean.ObjBean> resultListBeen;//详情对象

    private int mSelectItem = 0;

    //选择的
    private int selectPosition = -1;

    private int topicId;

    /**
     * The event built by the last row tap; it stays null until the user taps a row.
     */
    private SendTopicIdEvent sendTopicIdEvent;

    private int mCourseType;

    /**
     * 构造函数
     *
     * @param courseType
     * @param listBeen
     * @param context
     */
    public SelectListAdapter(int courseType,List<TopicListBean.ObjBean> listBeen, Context context) {
        this.mCourseType = courseType;
        this.resultListBeen = listBeen;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Appends and refreshes only when the incoming batch is non-empty and the current list exists;
     * a null or empty batch is only logged and the rows stay as they are.
     */
    public void addList(List<TopicListBean.ObjBean> listBeen) {
        LogUtils.d("addList");
        if (listBeen != null && listBeen.size() > 0 && resultListBeen != null) {
            resultListBeen.addAll(listBeen);
            notifyDataSetChanged();
        } else {
            LogUtils.d("data is illegal");
        }
    }

    /**
     * A null or empty list is ignored, so this cannot empty the adapter; cleanList does that but
     * does not refresh the view.
     */
    public void setList(List<TopicListBean.ObjBean> listBeen) {
        LogUtils.d("setList");
        if (listBeen != null && listBeen.size() > 0) {
            LogUtils.d("data size = " + listBeen.size());
            // The old list is cleared in place before the reference is swapped, so any other
            // holder of that old list sees it emptied.
            cleanList();
            this.resultListBeen = listBeen;
            notifyDataSetChanged();
        } else {
            LogUtils.d("data is illegal");
        }
    }


    public void cleanList() {
        if (resultListBeen != null) {
            resultListBeen.clear();
        }
    }


    @Override
    public int getCount() {
        // Both a null list and an empty list give 0.
        return resultListBeen != null && resultListBeen.size() > 0 ? resultListBeen.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // No bounds check: position must be below getCount.
        return resultListBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so a row's id shifts when rows are inserted before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated only when there is no recycled view; a recycled view brings back
        // its holder through the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.select_topic_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // This must run on every bind because the holder's listener reads curPosition at click
        // time, not at creation.
        viewHolder.setCurPosition(position);

        TopicListBean.ObjBean model = resultListBeen.get(position);

        viewHolder.tv_topic_name.setText(model.getTopicTitle());

        // selectPosition starts at -1, so no row shows the check before the first tap. Both
        // branches set visibility because a recycled view may still carry the previous row's
        // state.
        if (selectPosition == position) {
            viewHolder.iv_topic_select.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iv_topic_select.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * 选中的话题事件
     *
     * @return
     */
    public SendTopicIdEvent getTopicSelectEvent() {
        // Returns null before any tap. Neither setList nor cleanList resets it or selectPosition,
        // so both keep their last values after the data changes.
        return sendTopicIdEvent;
    }

    private void setSendTopicIdEvent(SendTopicIdEvent sendTopicIdEvent) {
        this.sendTopicIdEvent = sendTopicIdEvent;
    }


    private void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    /**
     * One holder per inflated row; it caches the row's views and the position last bound to it.
     */
    class ViewHolder {

        int curPosition;

        LinearLayout ll_topic_item;//item布局

        ImageView iv_topic_select;

        TextView tv_topic_name;//名称

        /**
         * 初始化
         */
        public ViewHolder(View itemView) {
            this.ll_topic_item = (LinearLayout) itemView.findViewById(R.id.ll_topic_item);
            this.iv_topic_select = (ImageView) itemView.findViewById(R.id.iv_topic_select);
            this.tv_topic_name = (TextView) itemView.findViewById(R.id.tv_topic_name);
            // The listener is attached once per view, not on each getView, so it depends on
            // curPosition being current.
            setListener();
        }

        /**
         * 设置当前的position
         *
         * @param position
         */
        void setCurPosition(int position) {
            curPosition = position;
        }

        /**
         * item点击事件
         */
        void setListener() {
            ll_topic_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.d("点击了curPosition = " + curPosition);
                    // The topic is looked up in resultListBeen when the tap happens, so it
                    // resolves against whatever list is current.
                    TopicListBean.ObjBean topicListBean = resultListBeen.get(curPosition);
                    SendTopicIdEvent sendTopicIdEvent = new SendTopicIdEvent();
                    topicId = topicListBean.getTopicId();
                    sendTopicIdEvent.setTopicId(topicId);
                    sendTopicIdEvent.setTopicName(topicListBean.getTopicTitle());
                    sendTopicIdEvent.setTopicPrice(topicListBean.getGradePrice());
                    // The event and the selection are stored before notifyDataSetChanged, so the
                    // redraw sees them. For example, tapping row 2 after row 0 sets selectPosition
                    // to 2; the redraw then hides row 0's check and shows row 2's.
                    setSendTopicIdEvent(sendTopicIdEvent);
                    setSelectPosition(curPosition);
                    notifyDataSetChanged();
                }
            });
        }
    }

}
