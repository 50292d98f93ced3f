/*
 * Backs the class list in SxClassActivity. Each row shows a cover, title, creation time, a
 * coloured status tag, the price for that status and an audio or video icon, and one row is
 * highlighted as selected. setList replaces the list and addList extends it, and both refresh the
 * view. A row tap saves a BuildSuccessEvent for the chosen class in shared preferences, asks the
 * activity to play it, then moves the highlight to that row. The context must be an
 * SxClassActivity, because the tap handler casts it.
 */
package com.hr.sxzx.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanvetix.engine.dataSave.SharedPreferencesUtil;
import cn.lanvetix.engine.utils.LogUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hr.sxzx.R;
import com.hr.sxzx.live.m.SxzxClassListModel;
import com.hr.sxzx.live.p.BuildSuccessEvent;
import com.hr.sxzx.live.v.SxClassActivity;

import java.util.List;

public class SxVideoListAdapter extends BaseAdapter {

    List<SxzxClassListModel.ResultListBean> resultListBeen;
    Context context;
    LayoutInflater inflater;
    /**
     * Position of the highlighted row; it starts at 0, so the first row is highlighted before any
     * tap.
     */
    private int mSelectItem = 0;
    /**
     * Read once in the constructor from shared preferences, defaulting to "0"; it only decides
     * which default cover to use when a class has no image.
     */
    private String mType;

    public SxVideoListAdapter(List<SxzxClassListModel.ResultListBean> resultListBeen, Context context) {
        this.resultListBeen = resultListBeen;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        mType = SharedPreferencesUtil.get("sxzx_config_info", "in_class_from_where", "0", String.class);
    }

    public void addList(List<SxzxClassListModel.ResultListBean> resultListBeen) {
        LogUtils.d("addList");
        // Additions need a non-empty list and an existing backing list; otherwise nothing changes
        // and only a log line is written.
        if (resultListBeen != null && resultListBeen.size() > 0 && this.resultListBeen != null) {
            this.resultListBeen.addAll(resultListBeen);
            notifyDataSetChanged();
        } else {
            LogUtils.d("data is illegal");
        }
    }

    public void setList(List<SxzxClassListModel.ResultListBean> resultListBeen) {
        LogUtils.d("setList");
        // A null or empty list leaves the current one in place. Otherwise the old list object is
        // emptied in place, which any caller holding it will also see, before the field points at
        // the new one.
        if (resultListBeen != null && resultListBeen.size() > 0) {
            LogUtils.d("data size = " + resultListBeen.size());
            cleanList();
            this.resultListBeen = resultListBeen;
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
        return resultListBeen != null && resultListBeen.size() > 0 ? resultListBeen.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return resultListBeen.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = inflater.inflate(R.layout.item_classes, null);
            viewHolder.sdv_conver = (SimpleDraweeView) view.findViewById(R.id.sdv_conver);
            viewHolder.tv_desc = (TextView) view.findViewById(R.id.tv_desc);
            viewHolder.iv_clock = (ImageView) view.findViewById(R.id.iv_clock);
            viewHolder.tv_what_clock = (TextView) view.findViewById(R.id.tv_what_clock);
            viewHolder.tv_live = (TextView) view.findViewById(R.id.tv_live);
            viewHolder.iv_voice = (ImageView) view.findViewById(R.id.iv_voice);
            viewHolder.tv_privce = (TextView) view.findViewById(R.id.tv_privce);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final SxzxClassListModel.ResultListBean itemClassBean = resultListBeen.get(position);

        String imgUri = itemClassBean.getIMG();
        // Null and "" both fall back to a bundled cover: "class_course" and "class_room" share
        // one, "biz_college" uses another, and any other type sets no cover.
        if (imgUri != null && !"".equals(imgUri)) {
            viewHolder.sdv_conver.setImageURI(imgUri);
        } else {
            if ("class_course".equals(mType)||("class_room").equals(mType)) {
                /* 默认图，圈子*/
                viewHolder.sdv_conver.setImageResource(R.drawable.no_class_show);
            } else if ("biz_college".equals(mType)) {
                /* 默认图就，商学院*/
                viewHolder.sdv_conver.setImageResource(R.drawable.default_live_cover);
            }
        }

        viewHolder.tv_desc.setText(itemClassBean.getTITLE());
        viewHolder.tv_what_clock.setText(itemClassBean.getCREATE_TIME());

        // The price stays 0 for a status other than 0, 1 or 2, which hides it. Statuses 0 and 1
        // show the class price and status 2 the replay price, so a status-2 row with BACK_PRICE
        // 9.9 shows "¥9.9" even if PRICE is 0.
        double price = 0;
        if (itemClassBean.getSTATUS() == 0) {
            viewHolder.tv_live.setText("预告");
            viewHolder.tv_live.setBackgroundResource(R.drawable.shape_green);
            price = itemClassBean.getPRICE();
        } else if (itemClassBean.getSTATUS() == 1) {
            viewHolder.tv_live.setText("直播");
            viewHolder.tv_live.setBackgroundResource(R.drawable.shape_red);
            price = itemClassBean.getPRICE();
        } else if (itemClassBean.getSTATUS() == 2) {
            viewHolder.tv_live.setText("回放");
            viewHolder.tv_live.setBackgroundResource(R.drawable.shape_orange);
            price = itemClassBean.getBACK_PRICE();
        }
        setPrice(viewHolder, price);

        // TYPE 1 gets the voice icon; any other TYPE gets the video icon.
        if (itemClassBean.getTYPE() == 1) {
            viewHolder.iv_voice.setImageResource(R.drawable.voice);
        } else {
            viewHolder.iv_voice.setImageResource(R.drawable.sp_video_icon);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean is read from the list at click time, not captured at bind time, so it
                // reflects the list as it stands when tapped.
                SxzxClassListModel.ResultListBean bean = SxVideoListAdapter.this.resultListBeen.get(position);
                BuildSuccessEvent event = new BuildSuccessEvent();
                event.setSubId(bean.getID());
                event.setCurPosition(position);
                event.setType(2);
                event.setRoomId(bean.getCLASSROOM_ID());
                // The event is stored under "save_a_click_class" before playBackPlay is called, so
                // it is already saved when playback starts.
                SharedPreferencesUtil.put("sx_share_data", "save_a_click_class", event);
                ((SxClassActivity) context).playBackPlay(bean.getID(), bean.getCLASSROOM_ID());
                // Selecting and then notifying redraws the visible rows, so the old highlight is
                // removed and the tapped row takes the main colour.
                setSelectItem(position);
                notifyDataSetChanged();
            }
        });

        // Both branches set all three styled views, because a recycled row may carry the other
        // state.
        if (position == mSelectItem) {
            viewHolder.tv_desc.setTextColor(ContextCompat.getColor(context, R.color.main_color));
            viewHolder.iv_clock.setImageResource(R.drawable.clock_press);
            viewHolder.tv_what_clock.setTextColor(ContextCompat.getColor(context, R.color.main_color));
        } else {
            viewHolder.tv_desc.setTextColor(ContextCompat.getColor(context, R.color.main_text_color));
            viewHolder.iv_clock.setImageResource(R.drawable.clock_no_press);
            viewHolder.tv_what_clock.setTextColor(ContextCompat.getColor(context, R.color.main_text_color));
        }
        return view;
    }

    private void setPrice(ViewHolder holder, double price) {
        // Only a positive price is shown, with a yen sign and Java's default double text, so 20.0
        // becomes "¥20.0". Zero or a negative price uses GONE, so the view takes no space.
        if (price > 0) {
            holder.tv_privce.setText("¥" + price);
            holder.tv_privce.setVisibility(View.VISIBLE);
        } else {
            holder.tv_privce.setVisibility(View.GONE);
        }
    }

    public void setSelectItem(int selectItem) {
        this.mSelectItem = selectItem;
    }

    static class ViewHolder {
        SimpleDraweeView sdv_conver;
        TextView tv_desc;
        ImageView iv_clock;
        TextView tv_live;
        ImageView iv_voice;
        TextView tv_what_clock;
        TextView tv_privce;
    }
}
