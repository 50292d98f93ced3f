/*
 * Backs a lesson list in a catalog popup, showing each lesson's begin date, title and a colored
 * status label. Rows are inflated once and reused through a ViewHolder stored as the view's tag. A
 * tap on a row's layout passes that row's current position to setStatusView, but only when the
 * context is an AudioSeriesDetailActivity. With any other context, the tap does nothing.
 */
package com.hr.sxzx.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanvetix.engine.utils.LogUtils;

import com.hr.sxzx.R;
import com.hr.sxzx.live.m.TopicDetailBean;
import com.hr.sxzx.live.v.AudioSeriesDetailActivity;

import java.util.List;

public class LatalogAdapter extends BaseAdapter {
    private Context context;
    /**
     * Lessons shown, indexed by row position; may be null, in which case getCount reports zero
     * rows.
     */
    List<TopicDetailBean.ObjBean.LESSONLISTBean> lessonlistBeans;

    public LatalogAdapter(Context context, List<TopicDetailBean.ObjBean.LESSONLISTBean> lessonlistBeans) {
        this.context = context;
        this.lessonlistBeans = lessonlistBeans;
    }

    @Override
    public int getCount() {
        if (lessonlistBeans!=null && lessonlistBeans.size()>0){
            return lessonlistBeans.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int i) {
        // Always null, so a row's position is the only handle callers get on its lesson.
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The row id is just its position, e.g. row 3 has id 3.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            // First use of this row: the holder captures the views and the starting position, and
            // is kept in the tag for later reuse.
            view = LayoutInflater.from(context).inflate(R.layout.catalog_popup_item, null);
            holder = new ViewHolder(view, i);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
            // recycled rows must report the position they now show
            holder.curPosition = i;
        }
        TopicDetailBean.ObjBean.LESSONLISTBean lessonlistBean = lessonlistBeans.get(i);
        // The serial-number view is filled with the lesson's begin date string, not with a
        // counter.
        holder.tvCatalogSerialNumber.setText(lessonlistBean.getBEGIN_DATE());
        holder.tvCatalogSerialTitle.setText(lessonlistBean.getTITLE());
        int status = lessonlistBean.getCURSTATUS();
        LogUtils.d("status = " + status);
        // Status 0, 1 and 2 each set text and color; any other value sets neither, so a recycled
        // row keeps the label and color of the lesson it showed before.
        if (status == 0) {//预告
        holder.tv_status.setText("预告");
            holder.tv_status.setTextColor(context.getResources().getColor(R.color.color_a0d468));
        } else if (status == 1) {//直播
            holder.tv_status.setText("直播");
            holder.tv_status.setTextColor(context.getResources().getColor(R.color.color_e72b3e));
        } else if (status == 2) {//回放
            holder.tv_status.setText("回放");
            holder.tv_status.setTextColor(context.getResources().getColor(R.color.color_ff6b3f));
        }

        return view;
    }

    /**
     * Caches a row's views and the position it shows. The click listener is attached once, when
     * the holder is created.
     */
    class ViewHolder {
        TextView tvCatalogSerialNumber;
        TextView tvCatalogSerialTitle;
        LinearLayout rl_catalog;
        TextView tv_status;
        /**
         * Read when the row is tapped, not when the listener is made, so it must be updated each
         * time the row is rebound to a new position.
         */
        private int curPosition;

        public ViewHolder(View view, int position) {
            curPosition = position;
            tvCatalogSerialNumber = (TextView) view.findViewById(R.id.tv_catalog_serial_number);
            tvCatalogSerialTitle = (TextView) view.findViewById(R.id.tv_catalog_serial_title);
            rl_catalog = (LinearLayout) view.findViewById(R.id.rl_catalog);
            tv_status = (TextView) view.findViewById(R.id.tv_status);

            // The listener reads curPosition at click time; with a reused row set to position 5, a
            // tap reports 5 even if the holder was first built for 0.
            rl_catalog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if( context instanceof AudioSeriesDetailActivity){
                        LogUtils.d("当前播放的音频是curPosition = " + curPosition);
                        ((AudioSeriesDetailActivity)context).setStatusView(curPosition);
                    }

                }
            });

        }
    }


}
