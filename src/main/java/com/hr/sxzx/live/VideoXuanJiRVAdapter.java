/*
 * Shows a series' lessons as numbered episode tiles and reports a tapped tile through EventBus.
 * convert labels each tile by its position and highlights the tile at curSelect. A tap dismisses
 * the attached popup, if any, and posts a XuanJiSelectEvent with the position and lesson title.
 * The highlight moves only when the owner calls setPosition. setPrice rebinds all rows so the
 * first tile's trial label can appear or disappear.
 */
package com.hr.sxzx.live;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import cn.lanvetix.engine.utils.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.sxzx.R;
import com.hr.sxzx.live.m.TopicDetailBean;
import com.hr.sxzx.live.p.XuanJiSelectEvent;
import com.hr.sxzx.live.v.AudioSeriesXuanjiPopup;

import de.greenrobot.event.EventBus;

public class VideoXuanJiRVAdapter extends BaseQuickAdapter<TopicDetailBean.ObjBean.LESSONLISTBean, BaseViewHolder> {
    private AudioSeriesXuanjiPopup audioSeriesBottomPopup;

    /**
     * Index of the highlighted tile; starts at the first lesson.
     */
    private int curSelect = 0;
    /**
     * Series price; when above 0, and there is more than one lesson, the first tile shows the
     * trial label.
     */
    private double price;


    public VideoXuanJiRVAdapter() {
        super(R.layout.xuanji_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicDetailBean.ObjBean.LESSONLISTBean item) {
        final int position = helper.getLayoutPosition();
        // Labels have two digits: positions 0–8 give "01"–"09" and position 9 gives "10". Position
        // 0 shows "试看" instead when there is more than one lesson and price > 0.
        if (position < 9) {
            if (position == 0 && getData().size() > 1 && price > 0) {
                helper.setText(R.id.tv_title, "试看");
            } else
                helper.setText(R.id.tv_title, "0" + (position + 1));
        } else {
            helper.setText(R.id.tv_title, "" + (position + 1));
        }
        TextView tvTitle = helper.getView(R.id.tv_title);
        // The curSelect >= 0 check means a negative selection highlights no tile.
        if (curSelect >= 0 && position == curSelect) {
            LogUtils.d("XuanJiRVAdapter onBindViewHolder   position == curSelect");
            tvTitle.setBackgroundResource(R.drawable.bg_xuan_ji_selected);
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_a78760));

        } else {
            LogUtils.d("XuanJiRVAdapter onBindViewHolder   position != curSelect");
            tvTitle.setBackgroundResource(R.drawable.live_xj_round_unselect);
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));

        }


        // position was captured when the row was bound, so a tap reports the index the row had at
        // its last bind.
        helper.getView(R.id.rl_click_video_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (audioSeriesBottomPopup != null) {
                    audioSeriesBottomPopup.dismissWithOutAnima();
                }
                // A tap does not change curSelect, so the highlight stays where it is until
                // setPosition is called.
                sendEventNext(position, getData().get(position).getTITLE());
            }
        });
    }

    public void setPrice(double price) {
        this.price = price;
        notifyDataSetChanged();
    }

    public void setAudioSeriesBottomPopup(AudioSeriesXuanjiPopup audioSeriesBottomPopup) {
        this.audioSeriesBottomPopup = audioSeriesBottomPopup;
    }


    public void setPosition(int position) {
        // Accepts any index below the item count, including negatives, which then highlight
        // nothing; an index at or beyond the count is ignored.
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
