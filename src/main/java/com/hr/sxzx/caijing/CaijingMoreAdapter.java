/*
 * Adapts a list of finance albums into ListView rows: cover, name, speaker, description and up to
 * two episode lines built inside ll_parent_program. When an album has more than two episodes, the
 * rl_all entry appears and opens a CjItemAllDialog listing all of them. The top area opens the
 * album's first episode and each episode line opens its own episode. Every navigation goes through
 * intentActivity with the episode's financeId and id. As in the other adapters, setCurPosition
 * must run before setData on each bind.
 */
package com.hr.sxzx.caijing;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;

import com.bumptech.glide.Glide;
import com.hr.sxzx.R;
import com.hr.sxzx.caijing.m.CaijingMoreBean;
import com.hr.sxzx.caijing.v.CaijingDetailActivity;
import com.hr.sxzx.caijing.v.CjItemAllDialog;

import java.util.List;

/**
 * 音频、视频直播adapter
 *
 */

public class CaijingMoreAdapter extends BaseAdapter {

    private BaseActivity activity = null;
    private LayoutInflater mInflater = null;
    /** CaijingMoreBean实体整合 */
    private List<CaijingMoreBean.DataBean> mResultData = null;
    /**
     * One field shared by all rows; each tap on an rl_all entry replaces it with a new dialog.
     */
    private CjItemAllDialog cjItemAllDialog = null;
    /**
     * 构造方法
     * @param activity 上下文
     */
    public CaijingMoreAdapter(BaseActivity activity) {
        this.activity = activity;
        mInflater = LayoutInflater.from(activity);
    }

    /**
     * 设置数据
     * @param datas 数据
     */
    public void setDatas(List<CaijingMoreBean.DataBean> datas) {
        // Null or empty lists are ignored and the earlier data is kept.
        if (datas!=null&&datas.size()>0) {
            mResultData = datas;
        }
    }
    @Override
    public int getCount() {
        // Returns 0 until a non-empty list has been set.
        return (mResultData != null && mResultData.size() > 0) ? mResultData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null with no data; otherwise the position must be within the list.
        if (null!=mResultData)
            return mResultData.get(position);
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
            convertView = mInflater.inflate(R.layout.caijing_more_item, null);
            holder = new MineHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (MineHolder) convertView.getTag();
        }
        // Loads the bean and its episode list before setData draws them.
        holder.setCurPosition(position);
        holder.setData();
        return convertView;
    }

    class MineHolder {
        //第一个条目
        RelativeLayout rl_first_item;
        ImageView iv_image;
        TextView tv_title,tv_name,tv_desc;
        ImageView iv_play;
        LinearLayout ll_parent_program;
        RelativeLayout rl_all;
        //CaijingMoreBean实体
        CaijingMoreBean.DataBean dataBean;
        /** financeProgramVos里面的实体 */
        List<CaijingMoreBean.DataBean.FinanceProgramVosBean> vosBeanList;
        public MineHolder(View convertView) {

            rl_first_item = (RelativeLayout) convertView.findViewById(R.id.rl_first_item);
            iv_image = (ImageView) convertView.findViewById(R.id.iv_image);
            tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            tv_desc = (TextView) convertView.findViewById(R.id.tv_desc);
            iv_play = (ImageView) convertView.findViewById(R.id.iv_play);
            ll_parent_program = (LinearLayout)convertView.findViewById(R.id.ll_parent_program);
            rl_all = (RelativeLayout)convertView.findViewById(R.id.rl_all);
            initListener();
        }

        void setCurPosition(int position){
            dataBean = mResultData.get(position);
            // May be null; every use checks it first.
            vosBeanList = dataBean.getFinanceProgramVos();
        }

        void initListener(){
            rl_first_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Nothing happens when the album has no episodes.
                    if (vosBeanList!=null&&vosBeanList.size()>0){
                        //第一个条目，固定显示vosBeanList集合的0-index条目
                        intentActivity(vosBeanList.get(0).getFinanceId(),vosBeanList.get(0).getId());
                    }
                }
            });
            rl_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the album's id and name, read from the row's current bean at tap
                    // time.
                    cjItemAllDialog = new CjItemAllDialog(activity,dataBean.getId(),dataBean.getFinanceName());
                    cjItemAllDialog.show();
                }
            });
        }
        @SuppressLint("SetTextI18n")
        void setData(){
            Glide.with(activity)
                    .load(dataBean.getImg())
                    .into(iv_image);
            tv_title.setText(dataBean.getFinanceName());
            // Speaker name is shown after a fixed label prefix.
            tv_name.setText("主讲人："+dataBean.getMemberName());
            tv_desc.setText(dataBean.getFinanceDesc());

            /** 展示列表 */
            if(vosBeanList!=null&&vosBeanList.size()>0){

                if (vosBeanList.size()>0){
                    //大于2只显示前两条并展示全部入口，否则显示全部条目
                    int moreSize = 2;
                    // Worked cases: 5 episodes gives moreSize 2 and shows rl_all; 2 gives 2 and
                    // hides it; 1 gives 1 and hides it.
                    if (vosBeanList.size() > 2){
                        moreSize = 2;
                        rl_all.setVisibility(View.VISIBLE);
                    }else {
                        moreSize = vosBeanList.size();
                        rl_all.setVisibility(View.GONE);
                    }
                    //重复使用必须先移除，然后在创建
                    ll_parent_program.removeAllViews();
                    ll_parent_program.setVisibility(View.VISIBLE);
                    for (int i = 0; i < moreSize; i++) {
                        // Episode lines are newly inflated on every bind, so they carry no state
                        // from earlier rows.
                        View view = mInflater.inflate(R.layout.ll_program_child, null);
                        TextView tv_time = view.findViewById(R.id.tv_time);
                        tv_time.setText(vosBeanList.get(i).getCreateTime());
                        TextView tv_desc = view.findViewById(R.id.tv_desc);
                        tv_desc.setText(vosBeanList.get(i).getProgramTitle());

                        ll_parent_program.addView(view);
                        // Final copy of the loop index so the click listener can read it later.
                        final int index = i;
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Reads the holder's current episode list at tap time using the
                                // captured index.
                                intentActivity(vosBeanList.get(index).getFinanceId(),
                                        vosBeanList.get(index).getId());
                            }
                        });
                    }
                }

            }else {
                // Rows without episodes hide both the episode area and the "all" entry; old child
                // views stay in the hidden container.
                ll_parent_program.setVisibility(View.GONE);
                rl_all.setVisibility(View.GONE);
            }
        }

        /**
         * Opens the detail screen for one episode with the slide-in animation pair used across
         * these adapters.
         */
        private void intentActivity(int financeId,int id){
            Intent intent = new Intent(activity, CaijingDetailActivity.class);
            intent.putExtra("financeId",financeId);
            intent.putExtra("selectNoId",id);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.activity_in_from_left,R.anim.activity_out_from_right);
        }
    }
}
