/*
 * ListView adapter for purchased course rows. Each row shows the image, title, presenter, price
 * and buyer count of a HasLessonModel.ObjBean. Rows are recycled through a MineHolder kept in the
 * view's tag. The holder also wires tv_continue, which looks up the row's bean by the holder's
 * stored position and passes its lesson id, price and title to a new WXPayManager.
 */
package com.hr.sxzx.courselib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.utils.LogUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hr.sxzx.R;
import com.hr.sxzx.model.HasLessonModel;
import com.hr.sxzx.live.p.WXPayManager;
import com.hr.sxzx.view.PricesView;

import java.util.List;

public class BoughtCourseAdapter extends BaseAdapter {
    private LayoutInflater mInflater = null;
    private List<HasLessonModel.ObjBean> mResultDatas = null;
    /**
     * Typed as BaseActivity because the row click handler hands it to WXPayManager both as
     * constructor argument and as wxBuySomething argument.
     */
    private BaseActivity mContext = null;

    public BoughtCourseAdapter(BaseActivity context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Null or empty input is ignored, so the previously set list stays in place. The list is kept
     * by reference, and nothing here notifies the list view of the change.
     */
    public void setDatas(List<HasLessonModel.ObjBean> data) {
        if (data != null && data.size() > 0) {
            mResultDatas = data;
        }
    }


    @Override
    public int getCount() {
        // Returns zero until setDatas has stored a non-empty list.
        return mResultDatas != null && mResultDatas.size() > 0 ? mResultDatas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        if(mResultDatas.get(position) != null){
            mResultDatas.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MineHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.bought_course_item, null);
            holder = new MineHolder(convertView, position);
            convertView.setTag(holder);
        } else {
            holder = (MineHolder) convertView.getTag();
        }
        // recycled rows must point at the row they now show
        holder.position = position;

        // Bean values go straight into the views. The buyer count is joined to a suffix, so a sum
        // of 12 shows as "12人已购".
        HasLessonModel.ObjBean bean = mResultDatas.get(position);
        holder.sdv_image.setImageURI(bean.getImg());
        holder.tv_title.setText(bean.getTitle());
        holder.tv_master.setText("主讲人：" + bean.getMemberName());
        holder.pricesDisplay.setPrices(bean.getGradePrice());
        holder.tv_peoples.setText(bean.getSum() + "人已购");

        return convertView;
    }

    class MineHolder {
        SimpleDraweeView sdv_image;
        TextView tv_title;
        TextView tv_master;
        PricesView pricesDisplay;
        TextView tv_peoples;
        TextView tv_data;
        TextView tv_continue;
        RelativeLayout rl_bottom;
        /**
         * Index into mResultDatas read by the tv_continue handler. getView overwrites it on every
         * bind.
         */
        int position = 0;
        public MineHolder(View convertView, int position) {
            sdv_image = (SimpleDraweeView) convertView.findViewById(R.id.sdv_image);
            tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            tv_master = (TextView) convertView.findViewById(R.id.tv_master);
            pricesDisplay = (PricesView) convertView.findViewById(R.id.prices_display);
            tv_peoples = (TextView) convertView.findViewById(R.id.tv_peoples);
            tv_data = (TextView) convertView.findViewById(R.id.tv_data);
            tv_continue = (TextView) convertView.findViewById(R.id.tv_continue);
            rl_bottom = (RelativeLayout) convertView.findViewById(R.id.rl_bottom);
            this.position = position;
            setListener();

        }


        /**
         * Registered once per holder rather than once per bind. The handler reads position when
         * the click happens, so it follows whichever row the holder currently shows.
         */
        public void setListener(){
            tv_continue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.e("position："+position);
                    HasLessonModel.ObjBean clickBean = mResultDatas.get(position);
                    WXPayManager wxPayManager = new WXPayManager(mContext);
                    // setNeedParams receives the lesson id together with 0 and 1. The grade price
                    // and title then go to wxBuySomething along with mContext.
                    wxPayManager.setNeedParams(clickBean.getLsnId(), 0, 1);
                    wxPayManager.wxBuySomething(mContext, clickBean.getGradePrice(), clickBean.getTitle(), 1);
                }
            });

        }
    }

}
