/*
 * Bottom popup that lists the lessons of an audio series in a five-column grid and lets the user
 * flip their order. The constructor looks up the views, wires the order toggle, builds the grid
 * adapter and fills the episode-count header, in that order, since each later step uses a view
 * found by the first. The current play id and the price are kept in fields so that every rebuilt
 * adapter receives them again. The header shows the lesson count, with the number drawn in the
 * main color.
 */
package com.hr.sxzx.live.v;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.hr.sxzx.R;
import com.hr.sxzx.live.VideoXuanJiRVAdapter;
import com.hr.sxzx.live.m.TopicDetailBean;
import com.hr.sxzx.utils.StringUtils;
import com.hr.sxzx.view.popupwindow.BasePopupWindow;

import java.util.Collections;
import java.util.List;

public class AudioSeriesXuanjiPopup extends BasePopupWindow {
    private RecyclerView lvCatalog;
    private View popupView;
    private TextView tv_qishu,tv_control_daoxu;
    VideoXuanJiRVAdapter xuanJiRVAdapter;

    List<TopicDetailBean.ObjBean.LESSONLISTBean> lessonlistBeans;
    private int curPlayId;
    /**
     * True while lessonlistBeans is reversed from the order it was passed in; each click on
     * tv_control_daoxu toggles it and swaps the icon.
     */
    private boolean isDaoxu = false;
    /**
     * Boxed so that null means no price has been set yet; setListViewAdapter forwards it only
     * after setPrice has been called.
     */
    private Double price;
    private Activity context;

    public AudioSeriesXuanjiPopup(Activity context, List<TopicDetailBean.ObjBean.LESSONLISTBean> lessonlistBeans) {
        super(context);
        this.context = context;
        this.lessonlistBeans = lessonlistBeans;

        bindEvent();

        setListener();

        setListViewAdapter();

        setData();
    }

    public void setCurPlayId(int curPlayId) {
        this.curPlayId = curPlayId;

        // With no adapter yet, the full adapter build runs instead, which applies curPlayId as
        // well.
        if (xuanJiRVAdapter != null){
            xuanJiRVAdapter.setPosition(curPlayId);
        }else {
            setListViewAdapter();
        }
    }

    public void setPrice(double price){
        this.price = price;

        if (xuanJiRVAdapter != null){
            xuanJiRVAdapter.setPrice(price);
        }
    }

    private void setListener() {
        tv_control_daoxu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches reverse the same list, so two clicks restore the original order;
                // only the flag and the icon differ.
                if (isDaoxu){    //正序
                    isDaoxu = false;
                    Drawable drawable = getContext().getResources().getDrawable(R.drawable.live_sort_daoxu);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth()  , drawable.getMinimumHeight());
                    tv_control_daoxu.setCompoundDrawables(null, null, drawable, null);

                    // Collections.reverse works in place on the list given to the constructor, so
                    // the caller sees the new order too. A new adapter is then built over it.
                    Collections.reverse(lessonlistBeans);
                    setListViewAdapter();

                }else {        //倒叙
                    isDaoxu = true;
                    Drawable drawable = getContext().getResources().getDrawable(R.drawable.live_audio_zheng);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth()  , drawable.getMinimumHeight());
                    tv_control_daoxu.setCompoundDrawables(null, null, drawable, null);

                    Collections.reverse(lessonlistBeans);
                    setListViewAdapter();

                }
            }
        });
    }

    private void setData() {
        if(lessonlistBeans != null &&
                lessonlistBeans.size() >0 ){

            // Example: 7 lessons give the four-character prefix, then "07", then the final
            // character. The colored span runs from index 4 to length minus 1, covering just the
            // number. With 123 lessons it still fits, since %02d only pads and never truncates.
            int xuhao = lessonlistBeans.size();
            String xj_num = "更新至第"+ String.format("%02d",xuhao)+ "集";
            tv_qishu.setText(StringUtils.getColorString(xj_num,4,xj_num.length()-1, ContextCompat.getColor(context,R.color.main_color)));
        }else {
            tv_qishu.setText("即将更新");
        }
    }


    @Override
    protected Animation initShowAnimation() {
        return getTranslateAnimation(500, 0, 300);
    }

    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.tv_close_popup_window);
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.audio_series_bottom_popup, null);

        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_anima);
    }



    private void bindEvent() {
        if (popupView != null) {
            lvCatalog = (RecyclerView) popupView.findViewById(R.id.lv_catalog);
            tv_qishu = (TextView) popupView.findViewById(R.id.tv_qishu);
            tv_control_daoxu = (TextView) popupView.findViewById(R.id.tv_control_daoxu);
        }
    }


    private void setListViewAdapter() {
        // Rebuilt from scratch on each call together with a new five-column GridLayoutManager, so
        // order, play position and price are all reapplied to the grid.
        xuanJiRVAdapter = new VideoXuanJiRVAdapter();
        xuanJiRVAdapter.setNewData(lessonlistBeans);
        xuanJiRVAdapter.setAudioSeriesBottomPopup(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),5);
        lvCatalog.setLayoutManager(gridLayoutManager);
        xuanJiRVAdapter.setPosition(curPlayId);
        if (price != null) {
            xuanJiRVAdapter.setPrice(price);
        }
        lvCatalog.setAdapter(xuanJiRVAdapter);
    }


}
