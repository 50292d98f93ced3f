/*
 * Plain RecyclerView adapter that shows a numbered tile for each lesson in the caller's list and
 * tracks the selected tile. onBindViewHolder writes a two-digit label and highlights the tile at
 * curSelect. Each view holder attaches its click listener once, at creation. A tap acts only when
 * the context is LiveSeriseDetailActivity. It stores the tapped position, tells the activity
 * through setStatusView, dismisses the popup if one is set, posts a XuanJiSelectEvent on EventBus,
 * and rebinds all rows. setPosition moves the highlight without sending an event.
 */
package com.hr.sxzx.live;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.lanvetix.engine.utils.LogUtils;

import com.hr.sxzx.R;
import com.hr.sxzx.live.m.TopicDetailBean;
import com.hr.sxzx.live.p.XuanJiSelectEvent;
import com.hr.sxzx.live.v.AudioSeriesBottomPopup;
import com.hr.sxzx.live.v.LiveSeriseDetailActivity;

import de.greenrobot.event.EventBus;

import java.util.List;

public class XuanJiRVAdapter extends RecyclerView.Adapter<XuanJiRVAdapter.MyViewHolder> {

    /**
     * The caller's list, held by reference; changes to it appear only after a notify call.
     */
    List<TopicDetailBean.ObjBean.LESSONLISTBean> lessonlistBeens;
    private Context mContext;
    /**
     * Index of the highlighted tile, written by both the tap handler and setPosition, and read
     * during binding.
     */
    private int curSelect = 0;
    private AudioSeriesBottomPopup audioSeriesBottomPopup;

    public XuanJiRVAdapter(Context context, List<TopicDetailBean.ObjBean.LESSONLISTBean> lessonlistBeens) {
        this.mContext = context;
        this.lessonlistBeens = lessonlistBeens;
    }


    public void setAudioSeriesBottomPopup(AudioSeriesBottomPopup audioSeriesBottomPopup) {
        this.audioSeriesBottomPopup = audioSeriesBottomPopup;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.xuanji_item, null);
        MyViewHolder holder = new MyViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        int xuhao = position + 1;
        // For example, position 4 gives "05" and position 9 gives "10".
        if (xuhao < 10) {
            holder.tv_title.setText("0" + xuhao);
        } else
            holder.tv_title.setText("" + xuhao);

        LogUtils.d("XuanJiRVAdapter curSelect ");
        // A negative curSelect highlights no tile.
        if (curSelect >= 0 && position == curSelect) {
            LogUtils.d("XuanJiRVAdapter onBindViewHolder   position == curSelect");
            holder.tv_title.setBackgroundResource(R.drawable.bg_xuan_ji_selected);
            holder.tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.color_a78760));

        } else {
            LogUtils.d("XuanJiRVAdapter onBindViewHolder   position != curSelect");
            holder.tv_title.setBackgroundResource(R.drawable.live_xj_round_unselect);
            holder.tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));

        }
    }


    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        return lessonlistBeens != null && lessonlistBeens.size() > 0 ? lessonlistBeens.size() : 0;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        FrameLayout rl_click_video_item;
        TextView tv_title;

        public MyViewHolder(View view) {
            super(view);
            rl_click_video_item = (FrameLayout) view.findViewById(R.id.rl_click_video_item);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            // The listener is attached once per holder, so it reads the position at tap time
            // through getAdapterPosition instead of capturing it at bind time.
            setListener();
        }


        void setListener() {
            rl_click_video_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps in any other context are ignored entirely: the selection does not
                    // change and no event is sent.
                    if (mContext instanceof LiveSeriseDetailActivity) {
                        int curPosition = getAdapterPosition();
                        curSelect = curPosition;
                        LogUtils.d("点击了视频 curPosition = " + curPosition);

                        ((LiveSeriseDetailActivity) mContext).setStatusView(curPosition);
                        if (audioSeriesBottomPopup != null) {
                            audioSeriesBottomPopup.dismissWithOutAnima();
                        }

                        sendEventNext(curSelect, lessonlistBeens.get(curSelect).getTITLE());

                        // Rebinding every row clears the old highlight and draws the new one.
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    public void setPosition(int position) {
        // Same bound check as in binding: indexes below the count are accepted, including
        // negatives, which highlight nothing; larger ones are ignored.
        if (position <= getItemCount() - 1) {
            curSelect = position;
            notifyDataSetChanged();
        }

    }

    public int getCurPlayId() {
        return curSelect;
    }

    private void sendEventNext(int curPlayId, String title) {
        XuanJiSelectEvent event = new XuanJiSelectEvent();
        event.setTitle(title);
        event.setCurPosition(curPlayId);
        EventBus.getDefault().post(event);

    }

}
