/*
 * Feeds homepage activity items to a LimitScrollerView as scrolling rows of title and intro.
 * setDatas stores the context and list and then starts the scroll. It must run before getView,
 * which needs that context to inflate rows.
 */
package com.hr.sxzx.homepage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.lanvetix.engine.weiget.LimitScrollerView;

import com.hr.sxzx.R;
import com.hr.sxzx.homepage.m.HomepageBean;

import java.util.List;

public class YZActivityAdapter implements LimitScrollerView.LimitScrollAdapter {

    private Context context = null;
    private List<HomepageBean.DataBean.HomePageActivityVosBean> datas = null;

    public YZActivityAdapter() {

    }

    public void setDatas(Context context, List<HomepageBean.DataBean.HomePageActivityVosBean> datas, LimitScrollerView limitScroll) {
        this.context = context;
        this.datas = datas;
        limitScroll.startScroll();
    }

    @Override
    public int getCount() {
        // A null list counts as zero items.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public View getView(int index) {

        // Every call inflates a new view; no view is recycled.
        View itemView = LayoutInflater.from(context).inflate(R.layout.homepage_yzactivity_item, null, false);
        TextView tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        TextView tv_desc = (TextView) itemView.findViewById(R.id.tv_desc);

        HomepageBean.DataBean.HomePageActivityVosBean data = datas.get(index);

        // The bean is stored as the view's tag so it can be read back from the view.
        itemView.setTag(data);
        tv_title.setText(data.getTitle());
        tv_desc.setText(data.getIntro());
        return itemView;
    }


}
