package com.hr.sxzx.message;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.utils.ImageLoadUtils;
import cn.lanvetix.engine.utils.LogUtils;

import com.hr.sxzx.R;
import com.hr.sxzx.homepage.JudgeLoginClickListener;
import com.hr.sxzx.live.v.AudioDanPinDetailActivity;
import com.hr.sxzx.live.v.AudioSeriesDetailActivity;
import com.hr.sxzx.live.v.VideoDanPinDetailActivity;
import com.hr.sxzx.live.v.VideoSeriesDetailActivity;
import com.hr.sxzx.message.m.JtOrSxyMsgBean;

import java.util.List;

/**
 * ListView adapter for course and topic messages. Clicking a row opens the matching audio or video
 * detail screen.
 */
public class MsgJtOrSxyAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<JtOrSxyMsgBean.DataBean> dataBeens;
    private BaseActivity mContext;

    public MsgJtOrSxyAdapter(BaseActivity context, List<JtOrSxyMsgBean.DataBean> dataBeens) {
        this.mContext = context;
        this.dataBeens = dataBeens;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Appends to the current list in place and refreshes. Null or empty input, or a null backing
     * list, only logs.
     */
    public void addList(List<JtOrSxyMsgBean.DataBean> data) {
        LogUtils.d("addList");
        if (data != null && data.size() > 0 && dataBeens != null) {
            dataBeens.addAll(data);
            notifyDataSetChanged();
        } else {
            LogUtils.d("data is illegal");
        }
    }

    /**
     * Replaces the backing list with the caller's list. Null or empty input is ignored, so the old
     * rows stay. The old list is cleared first, so anyone else holding it sees it emptied.
     */
    public void setList(List<JtOrSxyMsgBean.DataBean> data) {
        LogUtils.d("setList");
        if (data != null && data.size() > 0) {
            LogUtils.d("data size = " + data.size());
            cleanList();
            this.dataBeens = data;
            notifyDataSetChanged();
        } else {
            LogUtils.d("data is illegal");
        }
    }

    public void cleanList() {
        if (dataBeens != null) {
            dataBeens.clear();
        }
    }

    /**
     * Returns 0 for a null list, so the ListView draws no rows.
     */
    @Override
    public int getCount() {
        return (dataBeens != null && dataBeens.size() > 0) ? dataBeens.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A holder and its click listener are built once per inflated view. On recycling they are
        // reused through the view's tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.msg_all_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Must be set before binding. Both binding and the click read dataBeens at this field when
        // they run, so a recycled view acts on its current row.
        holder.setPosition(position);
        holder.setViewData();
        return convertView;
    }

    class ViewHolder {
        ImageView sdv_head;//头像
        TextView tv_room_name;//直播间名称
        TextView tv_course_room;//课程 || 专题
        TextView tv_red_point;//红点

        int position;

        ProgressDialog progressDialog = new ProgressDialog(mContext);

        LinearLayout ll_item;

        public ViewHolder(View view) {
            sdv_head = (ImageView) view.findViewById(R.id.sdv_head);
            tv_room_name = (TextView) view.findViewById(R.id.tv_room_name);
            tv_course_room = (TextView) view.findViewById(R.id.tv_course_room);
            ll_item = (LinearLayout) view.findViewById(R.id.ll_item);
            tv_red_point = (TextView) view.findViewById(R.id.tv_red_point);
            setListener();
        }

        void setListener() {
            // Attached once in the constructor. It reads position when clicked, not when created.
            ll_item.setOnClickListener(new JudgeLoginClickListener() {
                @Override
                public void hasLogin() {
                    JtOrSxyMsgBean.DataBean clickDataBean = dataBeens.get(position);
                    if (clickDataBean != null) {
                        int msgId = clickDataBean.getId();
                        gotoClassPage(clickDataBean);
                    }
                }
            });
        }

        /**
         * 跳转到相应的页面
         */
        private void gotoClassPage(JtOrSxyMsgBean.DataBean clickDataBean) {
            JtOrSxyMsgBean.DataBean.DataParamsBean clickBean = clickDataBean.getDataParams();
            if (clickBean != null) {
                // Forwarded as "msgId" to every detail screen.
                int msgId = clickDataBean.getId();
                int type = clickBean.getType();
                // Sent as a String extra, so 2 becomes "2". roomId, msgId and the lesson or topic
                // IDs go as ints, and receivers must read each with the matching getter.
                String roomType = clickBean.getRoomType() + "";
                // Only type 102 (course) and 103 (topic) navigate. Any other type, or a lsnType or
                // topicType other than 1 or 2, makes the click do nothing.
                if (type == 102) {//课程
                    int lsnType = clickBean.getLsntype();//1音频 2视频
                    int lsnId = clickBean.getLsnId();//课程ID
                    int roomId = clickBean.getRoomId();//教室ID
                    if (lsnType == 1) {//音频
                        Intent audioIntent = new Intent(mContext, AudioDanPinDetailActivity.class);
                        audioIntent.putExtra("roomType", roomType);
                        audioIntent.putExtra("roomId", roomId);
                        audioIntent.putExtra("msgId", msgId);
                        // Lesson screens take the ID under "send_lenid_data". The topic screens
                        // below use "send_topic_data".
                        audioIntent.putExtra("send_lenid_data", lsnId);
                        mContext.startActivity(audioIntent);
                        mContext.overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                    } else if (lsnType == 2) {//视频
                        Intent videoIntent = new Intent(mContext, VideoDanPinDetailActivity.class);
                        videoIntent.putExtra("send_lenid_data", lsnId);
                        videoIntent.putExtra("msgId", msgId);
                        videoIntent.putExtra("roomType", roomType);
                        videoIntent.putExtra("roomId", roomId);
                        mContext.startActivity(videoIntent);
                        mContext.overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                    }
                } else if (type == 103) {//专题
                    int topicId = clickBean.getTopicId();
                    int roomId = clickBean.getRoomId();//教室ID
                    LogUtils.d("topic id = " + topicId + ",roomId = " + roomId);
                    int topicType = clickBean.getTopicType();//专题类型 1音频 2视频
                    if (topicType == 1) {//音频
                        Intent audioIntent = new Intent(mContext, AudioSeriesDetailActivity.class);
                        audioIntent.putExtra("send_topic_data", topicId);
                        audioIntent.putExtra("roomId", roomId);
                        audioIntent.putExtra("roomType", roomType);
                        audioIntent.putExtra("msgId", msgId);
                        mContext.startActivity(audioIntent);
                        mContext.overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                    } else if (topicType == 2) {//视频
                        Intent videoIntent = new Intent(mContext, VideoSeriesDetailActivity.class);
                        videoIntent.putExtra("send_topic_data", topicId);
                        videoIntent.putExtra("roomId", roomId);
                        videoIntent.putExtra("roomType", roomType);
                        videoIntent.putExtra("msgId", msgId);
                        mContext.startActivity(videoIntent);
                        mContext.overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                    }
                }
            }
        }


        public void setPosition(int position) {
            this.position = position;
        }

        public void setViewData() {
            // Rows are recycled, so the red dot is reset on every bind. Image and texts are only
            // set when data params exist.
            JtOrSxyMsgBean.DataBean dataBean = dataBeens.get(position);
            if (dataBean != null) {
//isRead : 0为未读 1已读
                int isRead = dataBean.getIsRead();
                if (isRead == 0) {//未读
                    tv_red_point.setVisibility(View.VISIBLE);
                } else if (isRead == 1) {//已读
                    tv_red_point.setVisibility(View.GONE);
                }

                JtOrSxyMsgBean.DataBean.DataParamsBean dataParamsBean = dataBean.getDataParams();
                if (dataParamsBean != null) {
                    //加载图片
                    ImageLoadUtils.loadImage(mContext, dataParamsBean.getImg(), sdv_head);
                    //加载直播间
                    tv_room_name.setText(dataParamsBean.getClassroomName());
                    //加载课程 || 专题
                    tv_course_room.setText(dataParamsBean.getTitle());
                }

            }
        }


    }

}
